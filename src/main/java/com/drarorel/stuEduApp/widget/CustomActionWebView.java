package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * X5 web view whose text-selection menu shows the titles given to setActionList (from Android 6;
 * with no titles the system menu stays). A tapped title and the selected text go to the
 * ActionSelectListener. The page learns how to hand its selection back in linkJSInterface, which
 * must run again after every page load.
 */
public class CustomActionWebView extends WebView {
    /**
     * Name of the Java object the pages call, and the script linkJSInterface puts into a page.
     */
    static final String JS_NAME = "ActionSelectBridge";
    static final String SELECT_SCRIPT = "window.actionSelect=function(i){" + JS_NAME
            + ".onSelect(window.getSelection().toString(),i);};";

    private List<String> mActionList = new ArrayList<>();
    private ActionSelectListener mActionSelectListener;

    public CustomActionWebView(Context context) {
        this(context, null);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new SelectBridge(), JS_NAME);
    }

    public void setActionList(List<String> actionList) {
        mActionList = actionList;
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        mActionSelectListener = actionSelectListener;
    }

    public void linkJSInterface() {
        evaluateJavascript(SELECT_SCRIPT, null);
    }

    /**
     * The X5 view wraps the web view that starts the selection menu, so the menu is met here.
     */
    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback, int type) {
        if (mActionList.isEmpty()) {
            return super.startActionModeForChild(originalView, callback, type);
        }
        return super.startActionModeForChild(originalView, new ActionCallback(callback, mActionList) {
            @Override
            void onAction(int index) {
                evaluateJavascript(actionScript(index), null);
            }
        }, type);
    }

    static String actionScript(int index) {
        return "window.actionSelect&&window.actionSelect(" + index + ");";
    }

    private class SelectBridge {
        @JavascriptInterface
        public void onSelect(final String text, final int index) {
            post(() -> {
                if (mActionSelectListener != null && index < mActionList.size()) {
                    mActionSelectListener.onClick(mActionList.get(index), text);
                }
            });
        }
    }

    /**
     * Wraps the web view's own selection callback: the menu holds only the given titles, and a
     * tapped title calls onAction with its index, then closes the menu.
     */
    abstract static class ActionCallback extends ActionMode.Callback2 {
        private final ActionMode.Callback mBase;
        private final List<String> mActions;

        ActionCallback(ActionMode.Callback base, List<String> actions) {
            mBase = base;
            mActions = actions;
        }

        abstract void onAction(int index);

        private void fillMenu(Menu menu) {
            menu.clear();
            for (int i = 0; i < mActions.size(); i++) {
                menu.add(Menu.NONE, i, i, mActions.get(i));
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mBase.onCreateActionMode(mode, menu);
            fillMenu(menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            mBase.onPrepareActionMode(mode, menu);
            fillMenu(menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            onAction(item.getItemId());
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mBase.onDestroyActionMode(mode);
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            if (mBase instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) mBase).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }
    }
}
