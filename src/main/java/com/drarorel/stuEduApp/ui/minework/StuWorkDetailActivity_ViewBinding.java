/*
 * Wires the activity's wvDetail and fullVideo fields to their layout views for ButterKnife, and
 * unbind clears them again.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.DetailWebView;

public class StuWorkDetailActivity_ViewBinding implements Unbinder {
  private StuWorkDetailActivity target;

  @UiThread
  public StuWorkDetailActivity_ViewBinding(StuWorkDetailActivity target) {
    // Without an explicit root the views are searched in the window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuWorkDetailActivity_ViewBinding(StuWorkDetailActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails at once, naming the field in the message.
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", DetailWebView.class);
    target.fullVideo = Utils.findRequiredViewAsType(source, R.id.fullVideo, "field 'fullVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuWorkDetailActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvDetail = null;
    target.fullVideo = null;
  }
}
