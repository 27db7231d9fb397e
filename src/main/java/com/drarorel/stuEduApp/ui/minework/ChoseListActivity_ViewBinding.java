/*
 * Finds the activity's views in the source view and assigns them to its package-private fields,
 * and wires the ensure button to onViewClicked through a DebouncingOnClickListener. unbind clears
 * those fields and the click listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ChoseListActivity_ViewBinding implements Unbinder {
  private ChoseListActivity target;

  private View view2131296323;

  public ChoseListActivity_ViewBinding(ChoseListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseListActivity_ViewBinding(final ChoseListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent from the source view.
    target.rvChoseList = Utils.findRequiredViewAsType(source, R.id.rv_chose_list, "field 'rvChoseList'", RecyclerView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    // The button view is kept so that unbind can remove its click listener.
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoseList = null;
    target.tvMembers = null;
    target.btnEnsure = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
