/*
 * Finds the WorkFragment title views and pager in the inflated layout by id and assigns them to
 * the fragment's fields. The mine and push labels get debouncing click listeners that call
 * onViewClicked, which switches the pager tab. unbind releases everything a single time: it nulls
 * the fields and removes the two listeners.
 */
package com.drarorel.stuEduApp.ui.work.fragments;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * The two clickable labels are kept here so unbind can remove their listeners.
   */
  private View view2131296971;

  private View view2131296970;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_class_mine, "field 'tvWorkMine' and method 'onViewClicked'");
    target.tvWorkMine = Utils.castView(view, R.id.tv_class_mine, "field 'tvWorkMine'", TextView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push label is still bound and clickable even though initView hides it, so its id must
    // stay in the layout.
    view = Utils.findRequiredView(source, R.id.tv_class_all, "field 'tvWorkPush' and method 'onViewClicked'");
    target.tvWorkPush = Utils.castView(view, R.id.tv_class_all, "field 'tvWorkPush'", TextView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort button is only looked up here; WorkFragment attaches its own click listener in
    // setListener.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvSort'", TextView.class);
    target.classesTitle = Utils.findRequiredViewAsType(source, R.id.classes_title, "field 'classesTitle'", ConstraintLayout.class);
    target.svClasseContainer = Utils.findRequiredViewAsType(source, R.id.sv_classe_container, "field 'svClasseContainer'", ScrollableViewpager.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkMine = null;
    target.tvWorkPush = null;
    target.tvSort = null;
    target.classesTitle = null;
    target.svClasseContainer = null;

    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
