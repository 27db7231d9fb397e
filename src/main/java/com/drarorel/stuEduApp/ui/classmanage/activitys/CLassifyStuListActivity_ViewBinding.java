/*
 * Looks up the activity's list, count label, layout row and two clickable views in a source view
 * and stores them in the activity's fields. Taps on the two clickable views go to onViewClicked.
 * unbind reverses this once: it nulls the fields, detaches the listeners and refuses any later
 * call.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class CLassifyStuListActivity_ViewBinding implements Unbinder {
  private CLassifyStuListActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296955;

  private View view2131296336;

  @UiThread
  public CLassifyStuListActivity_ViewBinding(CLassifyStuListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CLassifyStuListActivity_ViewBinding(final CLassifyStuListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the string is used
    // only in that error message.
    target.rvClassifyStulist = Utils.findRequiredViewAsType(source, R.id.rv_classify_stulist, "field 'rvClassifyStulist'", RecyclerView.class);
    target.tvChoseItems = Utils.findRequiredViewAsType(source, R.id.tv_chose_items, "field 'tvChoseItems'", TextView.class);
    target.rlAddTolesson = Utils.findRequiredViewAsType(source, R.id.rl_add_tolesson, "field 'rlAddTolesson'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tolesson, "field 'tv_add_tolesson' and method 'onViewClicked'");
    target.tv_add_tolesson = Utils.castView(view, R.id.tv_add_tolesson, "field 'tv_add_tolesson'", TextView.class);
    view2131296955 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // then passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_chosen, "field 'btn_see_chosen' and method 'onViewClicked'");
    target.btn_see_chosen = Utils.castView(view, R.id.btn_see_chosen, "field 'btn_see_chosen'", Button.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CLassifyStuListActivity target = this.target;
    // A second call throws here instead of failing on the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassifyStulist = null;
    target.tvChoseItems = null;
    target.rlAddTolesson = null;
    target.tv_add_tolesson = null;
    target.btn_see_chosen = null;

    // Removing the listeners stops these views from calling into the released activity.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
