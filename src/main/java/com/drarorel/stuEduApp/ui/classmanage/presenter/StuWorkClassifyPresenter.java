/*
 * Shows an input dialog for entering a work classify name and reports the result with a toast.
 * addNewClassify inflates the dialog layout, prefills the text field, then wires a TextWatcher
 * that keeps a live character count and recolors the OK label and counter as the text changes.
 * Cancel just dismisses; OK ignores empty input, otherwise dismisses and picks the toast message
 * from the flag argument, compared against the two type constants. Nothing is passed back to the
 * view; the toast is the only visible outcome.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuWorkClassifyContract;

public class StuWorkClassifyPresenter extends BasePresenter<StuWorkClassifyContract.View> implements StuWorkClassifyContract.Presenter {
    /**
     * Instance fields rather than static, so callers need a presenter object to read them; passed
     * as the flag argument of addNewClassify.
     */
    public final int TYPE_ADD_NEW = 12;//创建新的
    public final int TYPE_RENAME = 11;//重命名

    public StuWorkClassifyPresenter(Context context, StuWorkClassifyContract.View view) {
        super(context, view);
    }

    //    #region 作品分类输入框对话框
    public void addNewClassify(Context context, String content, int flag) {
        // Inflated with a null root, so the dialog itself supplies the layout parameters once set
        // as its view.
        View view_dialog = LayoutInflater.from(context).inflate(R.layout.edit_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view_dialog);
        final AlertDialog showClearDialog = builder.create();
        // A BitmapDrawable with no bitmap draws nothing, so the window background is replaced by
        // an empty one and only the inflated layout's own look shows.
        showClearDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Shown before the listeners are attached; the views are found on the inflated layout,
        // which already exists, so order does not matter for lookup.
        showClearDialog.show();
        EditText et_input = (EditText) view_dialog.findViewById(R.id.et_input_text);
        TextView tv_cancel = (TextView) view_dialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view_dialog.findViewById(R.id.tv_ok);
        TextView tv_input_text = (TextView) view_dialog.findViewById(R.id.tv_et_nums);
        TextView tv_et_max_nums = (TextView) view_dialog.findViewById(R.id.tv_et_max_nums);
        et_input.setHint(R.string.init_classify);
        // content must not be null: content.length() below is called directly and would throw.
        et_input.setText(content);
        // Counter starts from the prefilled text, e.g. "Art" shows 3 before any typing.
        tv_input_text.setText(et_input.getText().length()+"");
        // Prefilled text starts the OK label in the active color; with empty content it keeps the
        // layout's own color until typing.
        if (content.length() > 0) {
            tv_ok.setTextColor(ContextCompat.getColor(context, R.color.app_color));
        }
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts on every change, so pasting or deleting several characters updates the
                // number in one step.
                tv_input_text.setText(et_input.getText().length()+"");
                if (et_input.getText().length() > 0) {
                    tv_ok.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                } else {
                    tv_ok.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
                }
                // Red applies only when the length is exactly 40; every other length, below or
                // above, gets an orange count and grey maximum label.
                if (et_input.getText().length() == 40) {
                    tv_input_text.setTextColor(ContextCompat.getColor(context, R.color.app_red));
                    tv_et_max_nums.setTextColor(ContextCompat.getColor(context, R.color.app_red));
                } else {
                    tv_input_text.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    tv_et_max_nums.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is guarded by isShowing so a second tap after dismissal does nothing.
                if (showClearDialog != null && showClearDialog.isShowing()) {
                    showClearDialog.dismiss();
                }
            }
        });
        // Captured copy of the same dialog reference used by the OK listener.
        final AlertDialog finalShowClearDialog = showClearDialog;
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input leaves the dialog open and shows no toast.
                if (et_input.getText().length() == 0) {
                    return;
                }
                // The dialog closes before the toast, so the toast appears over the underlying
                // screen.
                if (finalShowClearDialog != null && finalShowClearDialog.isShowing()) {
                    finalShowClearDialog.dismiss();
                }
                // A flag other than TYPE_ADD_NEW (12) or TYPE_RENAME (11) closes the dialog
                // without any toast.
                if (flag == TYPE_ADD_NEW) {
                    // Concatenating the Editable appends its current text, e.g. input "Art" gives
                    // "创建一个新的:Art".
                    Toast.makeText(context, "创建一个新的:" + et_input.getText(), Toast.LENGTH_SHORT).show();
                } else if (flag == TYPE_RENAME) {
                    Toast.makeText(context, "重命名:" + et_input.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
//    #endregion
}
