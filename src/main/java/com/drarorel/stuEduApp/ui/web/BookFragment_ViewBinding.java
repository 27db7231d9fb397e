/*
 * Fills BookFragment's fullVideo and webView from the inflated layout by id, failing when either
 * view is missing or has the wrong type, and sets both fields to null on unbind.
 */
package com.drarorel.stuEduApp.ui.web;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

public class BookFragment_ViewBinding implements Unbinder {
    private BookFragment target;

    public BookFragment_ViewBinding(BookFragment target, View source) {
        this.target = target;

        target.fullVideo = Utils.findRequiredViewAsType(source, R.id.full_video, "field 'fullVideo'", FrameLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.tx_webview, "field 'webView'", CustomActionWebView.class);
    }

    @Override
    public void unbind() {
        BookFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullVideo = null;
        target.webView = null;
    }
}
