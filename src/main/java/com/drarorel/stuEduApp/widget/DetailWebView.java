package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

/**
 * Framework web view with the selection bridge of CustomActionWebView: linkJSInterface puts the
 * script into each loaded page, and a subclass that names menu titles (getActionList) gets the
 * tapped title and the selected text in onActionSelected. This view names none, so its selection
 * menu is the system one.
 */
public class DetailWebView extends WebView {

    public DetailWebView(Context context) {
        this(context, null);
    }

    public DetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new SelectBridge(), CustomActionWebView.JS_NAME);
    }

    public void linkJSInterface() {
        evaluateJavascript(CustomActionWebView.SELECT_SCRIPT, null);
    }

    protected List<String> getActionList() {
        return Collections.emptyList();
    }

    protected void onActionSelected(String title, String selectText) {
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        if (getActionList().isEmpty()) {
            return super.startActionMode(callback, type);
        }
        return super.startActionMode(new CustomActionWebView.ActionCallback(callback, getActionList()) {
            @Override
            void onAction(int index) {
                evaluateJavascript(CustomActionWebView.actionScript(index), null);
            }
        }, type);
    }

    private class SelectBridge {
        @JavascriptInterface
        public void onSelect(final String text, final int index) {
            post(() -> {
                List<String> actions = getActionList();
                if (index < actions.size()) {
                    onActionSelected(actions.get(index), text);
                }
            });
        }
    }
}
