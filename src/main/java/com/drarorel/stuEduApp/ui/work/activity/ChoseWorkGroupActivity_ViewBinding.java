/*
 * Connects ChoseWorkGroupActivity's button and list fields to views in its layout, and undoes that
 * in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each required id and routes debounced clicks on the next button to
 * onViewClicked.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ChoseWorkGroupActivity_ViewBinding implements Unbinder {
  private ChoseWorkGroupActivity target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View btnGoNextView;

  @UiThread
  public ChoseWorkGroupActivity_ViewBinding(ChoseWorkGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseWorkGroupActivity_ViewBinding(final ChoseWorkGroupActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_go_next, "field 'btnGoNext' and method 'onViewClicked'");
    target.btnGoNext = Utils.castView(view, R.id.btn_go_next, "field 'btnGoNext'", Button.class);
    btnGoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvChoseCourse = Utils.findRequiredViewAsType(source, R.id.rv_chose_course, "field 'rvChoseCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseWorkGroupActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoNext = null;
    target.rvChoseCourse = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    btnGoNextView.setOnClickListener(null);
    btnGoNextView = null;
  }
}
