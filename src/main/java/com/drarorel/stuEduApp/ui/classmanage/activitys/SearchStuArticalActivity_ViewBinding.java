/*
 * Finds the seven views of SearchStuArticalActivity by id and assigns them to its fields. Clicks
 * on iv_search_back, iv_search and tv_chose all go to the one onViewClicked(View), which receives
 * the clicked view so it can switch on its id. Each clickable view is kept in its own field so
 * unbind can remove its listener after nulling the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class SearchStuArticalActivity_ViewBinding implements Unbinder {
  private SearchStuArticalActivity target;

  /**
   * One of three raw view references that exist only so unbind can detach the matching click
   * listeners.
   */
  private View ivSearchBackView;

  private View ivSearchView;

  private View tvChoseView;

  public SearchStuArticalActivity_ViewBinding(SearchStuArticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchStuArticalActivity_ViewBinding(final SearchStuArticalActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; each result is copied to its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so onViewClicked's switch sees R.id.iv_search_back
        // here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The field ivDelete is bound to the id et_delete, so renaming either one means updating this
    // lookup.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.et_delete, "field 'ivDelete'", ImageView.class);
    target.rlSearchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_layout, "field 'rlSearchLayout'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    // Bound last among the clickable views; its clicks carry R.id.tv_chose, which makes the
    // activity return checkedList.
    view = Utils.findRequiredView(source, R.id.tv_chose, "field 'tvChose' and method 'onViewClicked'");
    target.tvChose = Utils.castView(view, R.id.tv_chose, "field 'tvChose'", TextView.class);
    tvChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStuArticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.rlSearchLayout = null;
    target.rvSearchList = null;
    target.tvChose = null;

    // Each of the three listeners captured target, so removing them stops these views from keeping
    // the activity reachable.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
  }
}
