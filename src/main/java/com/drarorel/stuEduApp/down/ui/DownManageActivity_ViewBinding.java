/*
 * Connects DownManageActivity's tabClasses and svClasses fields to the views with ids tab_classes
 * and sv_classes, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.drarorel.stuEduApp.down.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class DownManageActivity_ViewBinding implements Unbinder {
  private DownManageActivity target;

  @UiThread
  public DownManageActivity_ViewBinding(DownManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownManageActivity_ViewBinding(DownManageActivity target, View source) {
    this.target = target;

    target.tabClasses = Utils.findRequiredViewAsType(source, R.id.tab_classes, "field 'tabClasses'", TabLayout.class);
    target.svClasses = Utils.findRequiredViewAsType(source, R.id.sv_classes, "field 'svClasses'", ScrollableViewpager.class);
  }

  @Override
  public void unbind() {
    DownManageActivity target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabClasses = null;
    target.svClasses = null;
  }
}
