/*
 * Wraps an inflated layout holding an EditText, an optional left icon, an optional right eye
 * toggle and a hidden tip row, configured from StrongEditText XML attributes. The constructor
 * reads the attributes into fields first. init then builds the child views from those fields.
 * setListener then wires the eye toggle, so this order is required. init also blocks the
 * long-press menu, the selection action mode and the editor handles. Callers read and write text
 * and tips through the public methods and receive each edit through OntextChangeListener.
 */
package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.utils.UiUtils;

import java.lang.reflect.Field;

public class StrongEditText extends FrameLayout {
    private OntextChangeListener ontextChangeListener;
    private EditText mEditText;
    private TextView mTips;
    private ImageView mIvLeft, mIvRight, mIvTips;

    /**
     * Tracks the eye toggle state. It starts true, so the first click on the eye reveals the text.
     */
    private boolean isEyeOff = true;
    private boolean isEyeShow = false;
    private boolean isShowLeft = false;
    private int drawableLeft, drawableTips;
    private String hint;

    public StrongEditText(Context context) {
        this(context, null);
    }

    public StrongEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrongEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When the one- or two-argument constructor passes null attrs, every read below falls back
        // to its default value.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StrongEditText, 0, 0);
        // The indices are positions in the generated StrongEditText styleable array, so they must
        // match the order R assigns to the attributes. getResourceId returns 0 when an attribute
        // is absent.
        isEyeShow = typedArray.getBoolean(2, false);
        isShowLeft = typedArray.getBoolean(3, true);
        drawableLeft = typedArray.getResourceId(0, 0);
        drawableTips = typedArray.getResourceId(4, 0);

        hint = typedArray.getString(1);
        // The fields already hold every value read above, so the TypedArray can be recycled before
        // init runs.
        typedArray.recycle();

        // init must come first because setListener uses mIvRight, which init assigns.
        init(context);
        setListener();
    }

    private void init(Context context) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.strong_edittext, null);
        mEditText = inflate.findViewById(R.id.se_edittext);
        mTips = inflate.findViewById(R.id.tv_tips);
        mIvLeft = inflate.findViewById(R.id.iv_left);
        mIvRight = inflate.findViewById(R.id.iv_right);
        mIvTips = inflate.findViewById(R.id.iv_tips);
        // Inflating with a null root drops the XML root's layout params. The width is taken from
        // the parent and the height is fixed at 67dp, converted to pixels.
        addView(inflate, FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dp2px(context, 67.0F));

        // Left padding is 60dp when the left icon is shown and 10dp when it is hidden.
        if (isShowLeft) {
            mIvLeft.setVisibility(VISIBLE);
            mEditText.setPadding(UiUtils.dp2px(context, 60.0F), 0, 0, 0);
        } else {
            mIvLeft.setVisibility(GONE);
            mEditText.setPadding(UiUtils.dp2px(context, 10.0F), 0, 0, 0);
        }

        if (isEyeShow)
            mIvRight.setVisibility(VISIBLE);
        else
            mIvRight.setVisibility(GONE);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener fires after every edit, including programmatic setText calls.
                // Nothing happens until a listener is set.
                if (ontextChangeListener != null)
                    ontextChangeListener.onTextChanged(s);
            }
        });
        mEditText.setHint(hint);
        // A missing drawable attribute yields id 0, which leaves the icon empty.
        mIvLeft.setImageResource(drawableLeft);
        // The eye starts closed, matching isEyeOff being true.
        mIvRight.setImageResource(R.drawable.person_eyeclose);
        mIvTips.setImageResource(drawableTips);
        mIvTips.setVisibility(View.GONE);
        mTips.setVisibility(View.GONE);

        /**
         * 禁止长按弹出框
         */
        mEditText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;   //禁止长按弹出框
            }
        });
        // This works together with the listener above, which returns true to consume the long
        // press, so no copy/paste popup appears.
        mEditText.setLongClickable(false);
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The handles are disabled again on every press.
                        setInsertionDisabled(mEditText);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                // Returning false lets the EditText still handle the touch, so focusing and
                // placing the cursor keep working.
                return false;
            }
        });
        mEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the selection action mode, so no cut/copy/paste menu is
                // created.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    // Turns off the editor's insertion and selection handles via reflection
    private void setInsertionDisabled(EditText edittext) {
        try {
            // These are private framework fields. Any lookup or access failure is caught below and
            // only printed, which leaves the handles enabled.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(edittext);

            Class<?> editorClass = Class.forName("android.widget.Editor");

            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mIvRight.setOnClickListener(v -> {
            // With the eye closed, a click switches to plain text and shows the open eye. With the
            // eye open, a click restores the password variation and shows the closed eye. The flag
            // then flips.
            if (isEyeOff) {
                mIvRight.setImageResource(R.drawable.person_eyeopen);
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mIvRight.setImageResource(R.drawable.person_eyeclose);
            }
            isEyeOff = !isEyeOff;
        });
    }

    /**
     * Only the input type changes here. isEyeOff and the eye icon keep their current values.
     */
    public void setPwdType() {
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    /**
     * The icon and the text are shown together, and hideTips hides both again.
     */
    public void showTips(String info) {
        mIvTips.setVisibility(View.VISIBLE);
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(info);
    }

    public void hideTips() {
        mIvTips.setVisibility(View.GONE);
        mTips.setVisibility(View.GONE);
    }

    public void setText(String content) {
        mEditText.setText(content);
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setOntextChangeListener(OntextChangeListener ontextChangeListener) {
        this.ontextChangeListener = ontextChangeListener;
    }

    /**
     * Receives the full Editable after each change to the inner EditText.
     */
    public interface OntextChangeListener {
        void onTextChanged(Editable s);
    }
}
