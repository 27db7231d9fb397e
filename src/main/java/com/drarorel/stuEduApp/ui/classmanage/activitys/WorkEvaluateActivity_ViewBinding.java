/*
 * Fills WorkEvaluateActivity's tab layout and scrollable pager fields from the views with ids
 * tab_assess and sv_assess, and clears them on unbind. A lookup throws if its view is absent or of
 * the wrong type. The single-argument constructor searches the activity window's decor view.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class WorkEvaluateActivity_ViewBinding implements Unbinder {
  private WorkEvaluateActivity target;

  @UiThread
  public WorkEvaluateActivity_ViewBinding(WorkEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkEvaluateActivity_ViewBinding(WorkEvaluateActivity target, View source) {
    this.target = target;

    target.tabAssess = Utils.findRequiredViewAsType(source, R.id.tab_assess, "field 'tabAssess'", TabLayout.class);
    target.svAssess = Utils.findRequiredViewAsType(source, R.id.sv_assess, "field 'svAssess'", ScrollableViewpager.class);
  }

  @Override
  public void unbind() {
    WorkEvaluateActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAssess = null;
    target.svAssess = null;
  }
}
