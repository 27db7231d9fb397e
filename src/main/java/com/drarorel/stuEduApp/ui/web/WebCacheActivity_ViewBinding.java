/*
 * Fills the activity's three view fields from the layout by id and clears them again in unbind.
 * findRequiredViewAsType fails if a view is absent or has another type, and the one-argument
 * constructor searches the window's decor view.
 */
package com.drarorel.stuEduApp.ui.web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.CustomActionWebView;
import com.github.chrisbanes.photoview.PhotoView;

public class WebCacheActivity_ViewBinding implements Unbinder {
  private WebCacheActivity target;

  public WebCacheActivity_ViewBinding(WebCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebCacheActivity_ViewBinding(WebCacheActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.vwCache = Utils.findRequiredViewAsType(source, R.id.vw_cache, "field 'vwCache'", CustomActionWebView.class);
    target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", PhotoView.class);
  }

  @Override
  public void unbind() {
    WebCacheActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.vwCache = null;
    target.ivpic = null;
  }
}
