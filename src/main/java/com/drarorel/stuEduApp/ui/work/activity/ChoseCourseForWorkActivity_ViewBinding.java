/*
 * Connects ChoseCourseForWorkActivity's annotated button and list fields to views in its layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id, failing if a view is missing, and sends debounced
 * clicks on the next button to onViewClicked.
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

public class ChoseCourseForWorkActivity_ViewBinding implements Unbinder {
  private ChoseCourseForWorkActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View btnGoNextView;

  @UiThread
  public ChoseCourseForWorkActivity_ViewBinding(ChoseCourseForWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCourseForWorkActivity_ViewBinding(final ChoseCourseForWorkActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not found in the layout.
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
    ChoseCourseForWorkActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoNext = null;
    target.rvChoseCourse = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnGoNextView.setOnClickListener(null);
    btnGoNextView = null;
  }
}
