/*
 * Finds each view the PushWorkFragment layout must contain by id, assigns it to the fragment's
 * package-visible field, and sends clicks on the class-type label and the empty view to
 * onViewClicked through debouncing listeners. unbind reverses this a single time: it nulls the
 * fields and removes both click listeners.
 */
package com.drarorel.stuEduApp.ui.work.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class PushWorkFragment_ViewBinding implements Unbinder {
  private PushWorkFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131296976;

  private View view2131296402;

  public PushWorkFragment_ViewBinding(final PushWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field and method when the id is missing
    // from the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_class_type, "field 'tvClassType' and method 'onViewClicked'");
    target.tvClassType = Utils.castView(view, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    view2131296976 = view;
    // The debouncing listener drops taps that come too quickly after one another, so a double tap
    // does not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMineWorks = Utils.findRequiredViewAsType(source, R.id.rv_mine_works, "field 'rvMineWorks'", RecyclerView.class);
    target.slWorkRefresh = Utils.findRequiredViewAsType(source, R.id.sl_work_refresh, "field 'slWorkRefresh'", SwipeRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushWorkFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing listeners
    // on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassType = null;
    target.rvMineWorks = null;
    target.slWorkRefresh = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;

    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
