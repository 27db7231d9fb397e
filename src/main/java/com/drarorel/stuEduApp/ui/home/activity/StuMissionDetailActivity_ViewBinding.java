/*
 * Binds the mission detail screen's views into the activity's fields and routes clicks on four of
 * them to the activity's onViewClicked handlers. The constructor finds each required view under a
 * root view and casts it to its widget type. It also keeps each clickable view in its own field so
 * the listener can be removed later. unbind reverses this and may run only once: it clears the
 * activity's view fields first, then detaches the four listeners.
 */
package com.drarorel.stuEduApp.ui.home.activity;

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

/**
 * 个人任务详情页
 */

public class StuMissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released, and a second
   * unbind call throws.
   */
  private StuMissionDetailActivity target;

  /**
   * These four fields keep the clickable views reachable after the activity's own fields are
   * nulled, so unbind can still remove their listeners.
   */
  private View view2131296340;

  private View view2131297067;

  private View view2131296544;

  private View view2131297023;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's current view hierarchy.
   */
  public StuMissionDetailActivity_ViewBinding(StuMissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuMissionDetailActivity_ViewBinding(final StuMissionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the widget type
    // differs; the quoted text names the field in that error, so the layout and these bindings
    // must change together.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296340 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once; the listener holds the activity through the
    // captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMissionName = Utils.findRequiredViewAsType(source, R.id.tv_mission_name, "field 'tvMissionName'", TextView.class);
    target.tvMissionDetailPushTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_push_time, "field 'tvMissionDetailPushTime'", TextView.class);
    target.imgMissionExcellent = Utils.findRequiredViewAsType(source, R.id.img_mission_excellent, "field 'imgMissionExcellent'", ImageView.class);
    // The status text shares the same onViewClicked(View) handler as the submit button, so the
    // handler can tell them apart only by the passed view.
    view = Utils.findRequiredView(source, R.id.tv_mission_status, "field 'tvMissionStatus' and method 'onViewClicked'");
    target.tvMissionStatus = Utils.castView(view, R.id.tv_mission_status, "field 'tvMissionStatus'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_detail_stu_works = Utils.findRequiredViewAsType(source, R.id.rv_detail_stu_works, "field 'rv_detail_stu_works'", RecyclerView.class);
    target.tvMissionDetailType = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_type, "field 'tvMissionDetailType'", TextView.class);
    target.tvMissionDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_class, "field 'tvMissionDetailClass'", TextView.class);
    target.tvMissionDetailLesson = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_lesson, "field 'tvMissionDetailLesson'", TextView.class);
    // This view is bound to two handler methods, so each click calls both overloads.
    view = Utils.findRequiredView(source, R.id.iv_contral_data, "field 'ivContralData', method 'onViewClicked', and method 'onViewClicked'");
    target.ivContralData = Utils.castView(view, R.id.iv_contral_data, "field 'ivContralData'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters here: the overload taking the view runs first, then the no-argument
        // overload.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_look, "field 'tvGoLook' and method 'onViewClicked'");
    target.tvGoLook = Utils.castView(view, R.id.tv_go_look, "field 'tvGoLook'", TextView.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are display-only and get no listener, so unbind only nulls their
    // fields.
    target.llStuMissionData = Utils.findRequiredViewAsType(source, R.id.ll_stu_mission_data, "field 'llStuMissionData'", LinearLayout.class);
    target.llDetailData = Utils.findRequiredViewAsType(source, R.id.ll_detail_data, "field 'llDetailData'", LinearLayout.class);
    target.tv_mission_describe = Utils.findRequiredViewAsType(source, R.id.tv_mission_describe, "field 'tv_mission_describe'", TextView.class);
    target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
    target.tv_mine_work = Utils.findRequiredViewAsType(source, R.id.tv_mine_work, "field 'tv_mine_work'", TextView.class);
    target.tvMissionSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_mission_submit_count, "field 'tvMissionSubmitCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets this.target be cleared up front while the local is still
    // used to null each view field.
    StuMissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tvMissionName = null;
    target.tvMissionDetailPushTime = null;
    target.imgMissionExcellent = null;
    target.tvMissionStatus = null;
    target.rv_detail_stu_works = null;
    target.tvMissionDetailType = null;
    target.tvMissionDetailClass = null;
    target.tvMissionDetailLesson = null;
    target.ivContralData = null;
    target.tvComplete = null;
    target.tvCompleteNum = null;
    target.tvGoLook = null;
    target.llStuMissionData = null;
    target.llDetailData = null;
    target.tv_mission_describe = null;
    target.tvMissionType = null;
    target.tv_mine_work = null;
    target.tvMissionSubmitCount = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity; each stored view is then nulled.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
