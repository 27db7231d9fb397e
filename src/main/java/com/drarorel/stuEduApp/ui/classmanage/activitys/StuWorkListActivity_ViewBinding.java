/*
 * Binds StuWorkListActivity's move-to text view and recycler view, and routes clicks on the
 * move-to view to the activity's onViewClicked. The clicked view is kept in tvMoveToView so that
 * unbind can detach the listener as well as clear both fields.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class StuWorkListActivity_ViewBinding implements Unbinder {
  private StuWorkListActivity target;

  private View tvMoveToView;

  @UiThread
  public StuWorkListActivity_ViewBinding(StuWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuWorkListActivity_ViewBinding(final StuWorkListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_move_to, "field 'tvMoveTo' and method 'onViewClicked'");
    target.tvMoveTo = Utils.castView(view, R.id.tv_move_to, "field 'tvMoveTo'", TextView.class);
    tvMoveToView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvStuWork = Utils.findRequiredViewAsType(source, R.id.rv_stu_work, "field 'rvStuWork'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StuWorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoveTo = null;
    target.rvStuWork = null;

    // Detaching the listener releases the anonymous class that captured target.
    tvMoveToView.setOnClickListener(null);
    tvMoveToView = null;
  }
}
