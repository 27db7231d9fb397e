/*
 * Connects the views of a MissionListActivity layout to that activity's fields, then routes clicks
 * on five text views to its single onViewClicked handler. The constructor resolves every view by
 * id under a root view, and unbind later undoes all of it. The private View fields hold the
 * clickable views so their listeners can be removed on unbind. Each instance binds once and can be
 * unbound once.
 */
package com.drarorel.stuEduApp.ui.home.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity while bound; a null target marks the bindings as already cleared.
 */
public class MissionListActivity_ViewBinding implements Unbinder {

  private MissionListActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the four View
   * fields below.
   */
  private View tvDrawerReviewflagScreenView;

  private View tvDrawerTypeScreenView;

  private View tvDrawerCourseScreenView;

  private View tvScreenCancelView;

  private View tvScreenEnseureView;

  public MissionListActivity_ViewBinding(MissionListActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or every required lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of another class stops binding with an
   * error that quotes the field description string.
   */
  public MissionListActivity_ViewBinding(final MissionListActivity target, View source) {
    this.target = target;

    target.rvStuworkMissions = Utils.findRequiredViewAsType(source, R.id.rv_stuwork_missions,
        "field 'rvStuworkMissions'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
        "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils
        .findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'",
            ImageView.class);
    target.loadingProgress = Utils
        .findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'",
            ProgressBar.class);
    target.emptyText = Utils
        .findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'",
        LinearLayout.class);
    target.tvStuReviewflag = Utils.findRequiredViewAsType(source, R.id.tv_stu_reviewflag,
        "field 'tvStuReviewflag'", TextView.class);
    // Looks up the plain View first and casts it in a second step, because the uncast View is also
    // stored for listener removal and given a click listener.
    View view = Utils.findRequiredView(source, R.id.tv_drawer_reviewflag_screen,
        "field 'tvDrawerReviewflagScreen' and method 'onViewClicked'");
    target.tvDrawerReviewflagScreen = Utils.castView(view, R.id.tv_drawer_reviewflag_screen,
        "field 'tvDrawerReviewflagScreen'", TextView.class);
    tvDrawerReviewflagScreenView = view;
    // A debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a fast double tap runs the handler once. All five listeners pass the clicked
    // view on, and the activity tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvScreenReviewflag = Utils.findRequiredViewAsType(source, R.id.rv_screen_reviewflag,
        "field 'rvScreenReviewflag'", RecyclerView.class);
    target.tvStuType = Utils.findRequiredViewAsType(source, R.id.tv_stu_type, "field 'tvStuType'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_type_screen,
        "field 'tvDrawerTypeScreen' and method 'onViewClicked'");
    target.tvDrawerTypeScreen = Utils.castView(view, R.id.tv_drawer_type_screen,
        "field 'tvDrawerTypeScreen'", TextView.class);
    tvDrawerTypeScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvScreenType = Utils.findRequiredViewAsType(source, R.id.rv_screen_type, "field 'rvScreenType'",
        RecyclerView.class);
    target.tvStuCourse = Utils.findRequiredViewAsType(source, R.id.tv_stu_course, "field 'tvStuCourse'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_course_screen,
        "field 'tvDrawerCourseScreen' and method 'onViewClicked'");
    target.tvDrawerCourseScreen = Utils.castView(view, R.id.tv_drawer_course_screen,
        "field 'tvDrawerCourseScreen'", TextView.class);
    tvDrawerCourseScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvScreenCourse = Utils.findRequiredViewAsType(source, R.id.rv_screen_course,
        "field 'rvScreenCourse'", RecyclerView.class);
    // The cancel and confirm buttons in the drawer get the same handler, but only a field and a
    // listener; no text view or list is paired with them.
    view = Utils.findRequiredView(source, R.id.tv_screen_cancel,
        "field 'tvScreenCancel' and method 'onViewClicked'");
    target.tvScreenCancel = Utils.castView(view, R.id.tv_screen_cancel, "field 'tvScreenCancel'",
        TextView.class);
    tvScreenCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_enseure,
        "field 'tvScreenEnseure' and method 'onViewClicked'");
    target.tvScreenEnseure = Utils.castView(view, R.id.tv_screen_enseure, "field 'tvScreenEnseure'",
        TextView.class);
    tvScreenEnseureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content,
        "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout,
        "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before releasing anything, so a second
    // unbind call fails at the null check instead of running twice.
    MissionListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every view field on the activity so the views are no longer reachable through it once
    // it is unbound.
    target.rvStuworkMissions = null;
    target.mRefreshLayout = null;
    target.emptyImage = null;
    target.loadingProgress = null;
    target.emptyText = null;
    target.empty = null;
    target.tvStuReviewflag = null;
    target.tvDrawerReviewflagScreen = null;
    target.rvScreenReviewflag = null;
    target.tvStuType = null;
    target.tvDrawerTypeScreen = null;
    target.rvScreenType = null;
    target.tvStuCourse = null;
    target.tvDrawerCourseScreen = null;
    target.rvScreenCourse = null;
    target.tvScreenCancel = null;
    target.tvScreenEnseure = null;
    target.drawerContent = null;
    target.drawerLayout = null;

    // Each listener refers to the target, so each is detached from its view before the stored view
    // reference is dropped.
    tvDrawerReviewflagScreenView.setOnClickListener(null);
    tvDrawerReviewflagScreenView = null;
    tvDrawerTypeScreenView.setOnClickListener(null);
    tvDrawerTypeScreenView = null;
    tvDrawerCourseScreenView.setOnClickListener(null);
    tvDrawerCourseScreenView = null;
    tvScreenCancelView.setOnClickListener(null);
    tvScreenCancelView = null;
    tvScreenEnseureView.setOnClickListener(null);
    tvScreenEnseureView = null;
  }
}
