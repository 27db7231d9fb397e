/*
 * Copies views of MineClassesFragment by id into its bound fields and routes clicks on the empty
 * view to onViewClicked. unbind clears those fields and removes the listener.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class MineClassesFragment_ViewBinding implements Unbinder {
  private MineClassesFragment target;

  /**
   * Keeps the empty view so that unbind can remove its click listener.
   */
  private View view2131296402;

  @UiThread
  public MineClassesFragment_ViewBinding(final MineClassesFragment target, View source) {
    this.target = target;

    View view;
    target.elvMineClasses = Utils.findRequiredViewAsType(source, R.id.elv_mine_classes, "field 'elvMineClasses'", ExpandableListView.class);
    target.fl_mine_classes = Utils.findRequiredViewAsType(source, R.id.fl_mine_classes, "field 'fl_mine_classes'", FrameLayout.class);
    target.swipt = Utils.findRequiredViewAsType(source, R.id.swipt, "field 'swipt'", SwipeRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The view is looked up once, then cast into the field and reused for the listener, so the
    // field and the click share one instance.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    view2131296402 = view;
    // DebouncingOnClickListener forwards the click through doClick to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineClassesFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvMineClasses = null;
    target.fl_mine_classes = null;
    target.swipt = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
