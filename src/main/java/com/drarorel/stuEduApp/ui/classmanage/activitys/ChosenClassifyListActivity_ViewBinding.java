/*
 * Finds the list and the ensure button in the activity's view tree and stores them in its fields.
 * Ensure-button taps are forwarded to onViewClicked, which takes no view argument. unbind clears
 * both fields and the click listener and may be called only once.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ChosenClassifyListActivity_ViewBinding implements Unbinder {
  private ChosenClassifyListActivity target;

  private View view2131296324;

  @UiThread
  public ChosenClassifyListActivity_ViewBinding(ChosenClassifyListActivity target) {
    // Binds against the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosenClassifyListActivity_ViewBinding(final ChosenClassifyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvChosenClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_chosen_classify_list, "field 'rvChosenClassifyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure_edit, "field 'btnEnsureEdit' and method 'onViewClicked'");
    target.btnEnsureEdit = Utils.castView(view, R.id.btn_ensure_edit, "field 'btnEnsureEdit'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since onViewClicked here takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChosenClassifyListActivity target = this.target;
    // A second unbind fails here with a clear message rather than on the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChosenClassifyList = null;
    target.btnEnsureEdit = null;

    // Detaching the listener keeps taps after unbind from reaching the released activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
