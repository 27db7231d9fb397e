package com.drarorel.stuEduApp.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.drarorel.stuEduApp.widget.DetailWebView;

import java.util.Collections;
import java.util.List;

/**
 * Web view of a local work page: its selection menu holds "批注", which hands the selected text
 * and that action to the ActionSelectListener.
 */
public class LocalWebView extends DetailWebView {
    private static final List<String> ACTIONS = Collections.singletonList("批注");
    private ActionSelectListener mActionSelectListener;

    public LocalWebView(Context context) {
        this(context, null);
    }

    public LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        mActionSelectListener = actionSelectListener;
    }

    @Override
    protected List<String> getActionList() {
        return ACTIONS;
    }

    @Override
    protected void onActionSelected(String title, String selectText) {
        if (mActionSelectListener != null) {
            mActionSelectListener.onClick(selectText, title);
        }
    }
}
