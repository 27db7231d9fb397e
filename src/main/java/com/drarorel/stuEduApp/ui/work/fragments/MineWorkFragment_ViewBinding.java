/*
 * Connects a MineWorkFragment to its layout. The constructor looks up each bound view in source by
 * resource id and stores it in the fragment's fields. It also wires twelve of these views to the
 * fragment's single onViewClicked handler through debouncing listeners. unbind reverses both
 * steps: it clears the fragment's view fields and detaches each listener, so the views stop
 * holding the fragment. The constructor needs a layout that has all these ids. unbind may run only
 * once afterwards, and a second call throws.
 */
package com.drarorel.stuEduApp.ui.work.fragments;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.github.clans.fab.FloatingActionButton;

/**
 * Implements ButterKnife's Unbinder, whose unbind method is the one teardown call for this
 * binding.
 */
public class MineWorkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it to null, and unbind
   * relies on that null to detect a repeated call.
   */
  private MineWorkFragment target;

  /**
   * Each ClickView field keeps the view that a listener was set on. unbind needs these same
   * references to remove the listeners, because by then it has already nulled the fragment's own
   * fields.
   */
  private View fabAddTextClickView;
  private View fabAddWordClickView;
  private View fabAddImgClickView;
  private View emptyClickView;
  private View tvWorkGroupClickView;
  private View tvWorkTimeScreenClickView;
  private View tvWorkClassScreenClickView;
  private View tvWorkGroupScreenClickView;
  private View tvScreenCancelClickView;
  private View tvScreenEnseureClickView;
  private View tvStartTimeClickView;
  private View tvEndTimeClickView;

  /**
   * source must contain every id looked up below. If one is missing, a required-view lookup throws
   * and the constructor stops part way, with the fields assigned before that point left in place
   * on the fragment.
   */
  public MineWorkFragment_ViewBinding(final MineWorkFragment target, View source) {
    this.target = target;

    // Temporary used for views that get a listener. The view is found untyped first, so that one
    // reference can be cast into the fragment field and also kept for unbinding.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the error raised when the id is missing or the view has another type.
    target.rvMineWorks = Utils.findRequiredViewAsType(source, R.id.rv_mine_works, "field 'rvMineWorks'", RecyclerView.class);
    // For a clickable view the description names both the field and onViewClicked, so an error for
    // a missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.fab_add_text, "field 'fab_add_text' and method 'onViewClicked'");
    target.fab_add_text = Utils.castView(view, R.id.fab_add_text, "field 'fab_add_text'", FloatingActionButton.class);
    fabAddTextClickView = view;
    // The anonymous listener captures the final target, so while it is set the view keeps the
    // fragment reachable. That is why unbind removes it. ButterKnife's debouncing listener also
    // ignores further clicks until a reset posted to the main thread runs, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve clickable views forward to this same handler and pass the clicked view, which
        // is the only thing that tells them apart there.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_word, "field 'fab_add_word' and method 'onViewClicked'");
    target.fab_add_word = Utils.castView(view, R.id.fab_add_word, "field 'fab_add_word'", FloatingActionButton.class);
    fabAddWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_img, "field 'fab_add_img' and method 'onViewClicked'");
    target.fab_add_img = Utils.castView(view, R.id.fab_add_img, "field 'fab_add_img'", FloatingActionButton.class);
    fabAddImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The empty-state image and text are bound for their content only; of the empty-state views,
    // only the container empty gets a click listener.
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // A tap on the empty container is routed to onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout and the top filter labels are plain lookups with no listener.
    target.slWorkRefresh = Utils.findRequiredViewAsType(source, R.id.sl_work_refresh, "field 'slWorkRefresh'", SwipeRefreshLayout.class);
    target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    target.tvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot1, "field 'tvDot1'", TextView.class);
    target.tvClassScreen = Utils.findRequiredViewAsType(source, R.id.tv_class_screen, "field 'tvClassScreen'", TextView.class);
    target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'tvDot2'", TextView.class);
    target.tvGroupScreen = Utils.findRequiredViewAsType(source, R.id.tv_group_screen, "field 'tvGroupScreen'", TextView.class);
    // tvWorkGroup is the one clickable view in the top bar.
    view = Utils.findRequiredView(source, R.id.tv_work_group, "field 'tvWorkGroup' and method 'onViewClicked'");
    target.tvWorkGroup = Utils.castView(view, R.id.tv_work_group, "field 'tvWorkGroup'", TextView.class);
    tvWorkGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.llTopScreen = Utils.findRequiredViewAsType(source, R.id.ll_top_screen, "field 'llTopScreen'", RelativeLayout.class);
    target.tvStuDate = Utils.findRequiredViewAsType(source, R.id.tv_stu_date, "field 'tvStuDate'", TextView.class);
    // The id tv_work_time_screen is stored in the field tvDrawerTimeScreen, while its listener
    // reference is named after the id. The class and group screen views below follow the same
    // split, so when renaming, keep both names pointing at the same id.
    view = Utils.findRequiredView(source, R.id.tv_work_time_screen, "field 'tvDrawerTimeScreen' and method 'onViewClicked'");
    target.tvDrawerTimeScreen = Utils.castView(view, R.id.tv_work_time_screen, "field 'tvDrawerTimeScreen'", TextView.class);
    tvWorkTimeScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each drawer section binds a container and a RecyclerView for its choices next to its
    // clickable header.
    target.rlTimeScreen = Utils.findRequiredViewAsType(source, R.id.rl_time_screen, "field 'rlTimeScreen'", RelativeLayout.class);
    target.rvScreenTime = Utils.findRequiredViewAsType(source, R.id.rv_screen_time, "field 'rvScreenTime'", RecyclerView.class);
    target.tvStuClass = Utils.findRequiredViewAsType(source, R.id.tv_stu_class, "field 'tvStuClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_class_screen, "field 'tvDrawerClassScreen' and method 'onViewClicked'");
    target.tvDrawerClassScreen = Utils.castView(view, R.id.tv_work_class_screen, "field 'tvDrawerClassScreen'", TextView.class);
    tvWorkClassScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTimeClass = Utils.findRequiredViewAsType(source, R.id.rl_time_class, "field 'rlTimeClass'", RelativeLayout.class);
    target.rvScreenClass = Utils.findRequiredViewAsType(source, R.id.rv_screen_class, "field 'rvScreenClass'", RecyclerView.class);
    target.tvStuGroup = Utils.findRequiredViewAsType(source, R.id.tv_stu_group, "field 'tvStuGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_group_screen, "field 'tvDrawerGroupScreen' and method 'onViewClicked'");
    target.tvDrawerGroupScreen = Utils.castView(view, R.id.tv_work_group_screen, "field 'tvDrawerGroupScreen'", TextView.class);
    tvWorkGroupScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTimeGroup = Utils.findRequiredViewAsType(source, R.id.rl_time_group, "field 'rlTimeGroup'", RelativeLayout.class);
    target.rvScreenGroup = Utils.findRequiredViewAsType(source, R.id.rv_screen_group, "field 'rvScreenGroup'", RecyclerView.class);
    // The cancel and confirm views of the drawer screen both go through the same handler.
    view = Utils.findRequiredView(source, R.id.tv_screen_cancel, "field 'tvScreenCancel' and method 'onViewClicked'");
    target.tvScreenCancel = Utils.castView(view, R.id.tv_screen_cancel, "field 'tvScreenCancel'", TextView.class);
    tvScreenCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_enseure, "field 'tvScreenEnseure' and method 'onViewClicked'");
    target.tvScreenEnseure = Utils.castView(view, R.id.tv_screen_enseure, "field 'tvScreenEnseure'", TextView.class);
    tvScreenEnseureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The drawer and its content panel are looked up only, with no listener attached here.
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // ll_custom_time is bound before the start and end time views it sits beside, and it has no
    // listener of its own.
    target.ll_custom_time = Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'll_custom_time'", LinearLayout.class);
    // The start and end time views are the last two clickable views, which brings the count of
    // saved listener views to twelve.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reads the fragment into a local and sets the field to null before clearing anything. A second
   * call therefore finds null and throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    MineWorkFragment target = this.target;
    // The constructor always sets target, so null here only means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views the constructor assigned, so the fragment does
    // not keep the old layout alive. Any binding added to the constructor needs a matching line
    // here.
    target.rvMineWorks = null;
    target.fab_add_text = null;
    target.fab_add_word = null;
    target.fab_add_img = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.slWorkRefresh = null;
    target.tvTimeScreen = null;
    target.tvDot1 = null;
    target.tvClassScreen = null;
    target.tvDot2 = null;
    target.tvGroupScreen = null;
    target.tvWorkGroup = null;
    target.tvWorkCount = null;
    target.llTopScreen = null;
    target.tvStuDate = null;
    target.tvDrawerTimeScreen = null;
    target.rlTimeScreen = null;
    target.rvScreenTime = null;
    target.tvStuClass = null;
    target.tvDrawerClassScreen = null;
    target.rlTimeClass = null;
    target.rvScreenClass = null;
    target.tvStuGroup = null;
    target.tvDrawerGroupScreen = null;
    target.rlTimeGroup = null;
    target.rvScreenGroup = null;
    target.tvScreenCancel = null;
    target.tvScreenEnseure = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.ll_custom_time = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are removed through the saved ClickView references, because the matching fragment
    // fields were just set to null. Each reference is then cleared as well.
    fabAddTextClickView.setOnClickListener(null);
    fabAddTextClickView = null;
    fabAddWordClickView.setOnClickListener(null);
    fabAddWordClickView = null;
    fabAddImgClickView.setOnClickListener(null);
    fabAddImgClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    tvWorkGroupClickView.setOnClickListener(null);
    tvWorkGroupClickView = null;
    tvWorkTimeScreenClickView.setOnClickListener(null);
    tvWorkTimeScreenClickView = null;
    tvWorkClassScreenClickView.setOnClickListener(null);
    tvWorkClassScreenClickView = null;
    tvWorkGroupScreenClickView.setOnClickListener(null);
    tvWorkGroupScreenClickView = null;
    tvScreenCancelClickView.setOnClickListener(null);
    tvScreenCancelClickView = null;
    tvScreenEnseureClickView.setOnClickListener(null);
    tvScreenEnseureClickView = null;
    tvStartTimeClickView.setOnClickListener(null);
    tvStartTimeClickView = null;
    // This last listener view finishes the teardown. After this, neither the binding nor the views
    // keep a reference to the fragment.
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;
  }
}
