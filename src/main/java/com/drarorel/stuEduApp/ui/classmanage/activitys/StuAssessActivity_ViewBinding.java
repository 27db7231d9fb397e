/*
 * Binds StuAssessActivity's tab strip and scrollable pager fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one accepts any root view. Each lookup throws if the id is missing
 * or the view has the wrong type, instead of leaving a null field.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class StuAssessActivity_ViewBinding implements Unbinder {
  private StuAssessActivity target;

  @UiThread
  public StuAssessActivity_ViewBinding(StuAssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuAssessActivity_ViewBinding(StuAssessActivity target, View source) {
    this.target = target;

    target.tabAssess = Utils.findRequiredViewAsType(source, R.id.tab_assess, "field 'tabAssess'", TabLayout.class);
    target.svAssess = Utils.findRequiredViewAsType(source, R.id.sv_assess, "field 'svAssess'", ScrollableViewpager.class);
  }

  @Override
  public void unbind() {
    StuAssessActivity target = this.target;
    // unbind may run only once, because the first call nulls target and a second call then hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAssess = null;
    target.svAssess = null;
  }
}
