/*
 * Connects DownBookFragment's fullVideo, webView and layoutWeb fields to the views with ids
 * full_video, tx_webview and layout_web inside the given root, and clears them on unbind.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.drarorel.stuEduApp.down.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

public class DownBookFragment_ViewBinding implements Unbinder {
  private DownBookFragment target;

  @UiThread
  public DownBookFragment_ViewBinding(DownBookFragment target, View source) {
    this.target = target;

    target.fullVideo = Utils.findRequiredViewAsType(source, R.id.full_video, "field 'fullVideo'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tx_webview, "field 'webView'", CustomActionWebView.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownBookFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullVideo = null;
    target.webView = null;
    target.layoutWeb = null;
  }
}
