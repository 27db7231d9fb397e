/*
 * Stand-in for the MRichEditor library (com.even.mricheditor), written for this project from the
 * calls the app makes.
 */
package com.even.mricheditor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.even.mricheditor.ActionType;
import com.even.mricheditor.RichEditorAction;

import java.util.EnumSet;

/**
 * A toolbar button of the editor bound to one {@link ActionType}: command() runs the action on the
 * page, notifyFontStyleChange() tints it by the page's current style. In a layout the action is
 * given by the attribute app:actionType with an ActionType name, e.g. app:actionType="BOLD".
 */
public class ActionImageView extends ImageView {
    private static final EnumSet<ActionType> TOGGLES = EnumSet.of(ActionType.BOLD, ActionType.ITALIC,
            ActionType.UNDERLINE, ActionType.STRIKETHROUGH, ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT);

    private ActionType mActionType;
    private RichEditorAction mRichEditorAction;
    private int mActivatedColor;
    private int mDeactivatedColor;
    private boolean mUsed;

    public ActionImageView(Context context) {
        super(context);
    }

    public ActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("actionType", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        String type = a.getString(0);
        a.recycle();
        if (type != null) {
            mActionType = ActionType.valueOf(type);
        }
    }

    public void setActionType(ActionType actionType) {
        mActionType = actionType;
    }

    public void setRichEditorAction(RichEditorAction richEditorAction) {
        mRichEditorAction = richEditorAction;
    }

    /** Colour resource of the tint while the style is on. */
    public void setActivatedColor(int colorRes) {
        mActivatedColor = colorRes;
    }

    /** Colour resource of the tint while the style is off. */
    public void setDeactivatedColor(int colorRes) {
        mDeactivatedColor = colorRes;
    }

    /** Runs this button's action on the page; an on/off style is taken as switched until the page reports it. */
    public void command() {
        mRichEditorAction.command(mActionType);
        if (TOGGLES.contains(mActionType)) {
            mUsed = !mUsed;
        }
    }

    /** Whether this button's style is on at the cursor. */
    public boolean isUsed() {
        return mUsed;
    }

    /** Takes the page's value for this button's action ("true"/"false") and tints the button by it. */
    public void notifyFontStyleChange(ActionType type, String value) {
        if (type != mActionType) {
            return;
        }
        mUsed = Boolean.parseBoolean(value);
        setColorFilter(getContext().getColor(mUsed ? mActivatedColor : mDeactivatedColor));
    }
}
