/*
 * Renders a list of missions, each with its group name, course and a personal or group label. It
 * also shows an action button and a status image derived from whether several works may be
 * submitted and from the review flag. Missions that allow multiple works always show a "去编创"
 * button and flag only a rejected review. Single-work missions show a different button, score or
 * badge for each review state. Taps on the row and on the action button are reported as item-child
 * clicks.
 */
package com.drarorel.stuEduApp.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;

/**
 * 个人任务列表
 */

public class StuMissionAdapter extends BGARecyclerViewAdapter<StuMissionModel> {
  /**
   * Constants the owner passes as fromType to say which screen created the adapter.
   */
  public static int TYPE_FROM_HOME = 0X01;
  public static int TYPE_FROM_LIST = 0X02;
  public static int TYPE_FROM_DETAIL = 0X03;

  /**
   * Holds the constructor's fromType; it stays -1 only until the constructor assigns it.
   */
  private int fromType = -1;

  public StuMissionAdapter(RecyclerView recyclerView, int fromType) {
    super(recyclerView, R.layout.item_stu_mission);
    this.fromType = fromType;
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, StuMissionModel model) {
    // Both the row and its action button go to the owner's item-child listener, which
    // distinguishes them by view id.
    helper.setItemChildClickListener(R.id.layout_item_mission);
    helper.setItemChildClickListener(R.id.btn_go_evaluate);
    helper.setText(R.id.tv_mission_name, model.getGroupName());
    helper.setText(R.id.tv_mission_class, "课程:" + model.getCourseName());
    // The grade button is hidden on every bind and shown again only for a passed single-work
    // mission, so recycled rows do not keep a score.
    helper.setVisibility(R.id.btn_mission_grade, View.GONE);
    // A mission type of 0 is labelled "个人任务"; any other value, including negatives, is labelled
    // "小组任务".
    helper.setText(R.id.tv_mission_type, model.getMissionType() == 0 ? "个人任务" : "小组任务");


    if (model.isMultiWorks()) {//可提交多篇作品
      helper.setVisibility(R.id.btn_go_evaluate, View.VISIBLE);
      helper.setText(R.id.btn_go_evaluate, "去编创");
      helper.setText(R.id.tv_mission_submit_count, "可提交多篇");
      // In multi-work mode only a rejected review shows a flag; pending, passed and other states
      // hide the image.
      if (model.getReviewFlag() == DataCommon.TYPE_NO_PASS) {//审阅不通过
        helper.setVisibility(R.id.iv_work_img, View.VISIBLE);
        helper.setImageDrawable(R.id.iv_work_img, ContextCompat.getDrawable(mContext, R.drawable.flag_return));
      } else {
        helper.setVisibility(R.id.iv_work_img, View.GONE);
      }
    } else {  //只可提交一篇作品
      helper.setText(R.id.tv_mission_submit_count, "可提交一篇");
      // A single work awaiting review hides the action button and shows the appraise flag.
      if (model.getReviewFlag() == DataCommon.TYPE_NO_ASSESS) { //待评阅
        helper.setVisibility(R.id.btn_go_evaluate, View.GONE);
        helper.setImageDrawable(R.id.iv_work_img, ContextCompat.getDrawable(mContext, R.drawable.flag_appraise));
        helper.setVisibility(R.id.iv_work_img, View.VISIBLE);
      } else if (model.getReviewFlag() == DataCommon.TYPE_NO_PASS) { //审阅不通过
        helper.setVisibility(R.id.btn_go_evaluate, View.VISIBLE);
        helper.setText(R.id.btn_go_evaluate, "去修改");
        helper.setVisibility(R.id.iv_work_img, View.GONE);
        helper.setImageDrawable(R.id.iv_work_img, ContextCompat.getDrawable(mContext, R.drawable.flag_return));
        helper.setVisibility(R.id.iv_work_img, View.VISIBLE);
      } else if (model.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {  //审阅通过
        helper.setVisibility(R.id.btn_go_evaluate, View.GONE);
        helper.setVisibility(R.id.btn_mission_grade, View.VISIBLE);
        helper.setText(R.id.btn_mission_grade, model.getScore());
        if(model.getRecommend() == 1 ){
          helper.setImageDrawable(R.id.iv_work_img, ContextCompat.getDrawable(mContext,R.drawable.img_excellentq));
          helper.setVisibility(R.id.iv_work_img, View.VISIBLE);
        } else  {
          helper.setVisibility(R.id.iv_work_img, View.GONE);
        }
      } else {
        helper.setVisibility(R.id.btn_go_evaluate, View.VISIBLE);
        helper.setText(R.id.btn_go_evaluate, "去完成");
        helper.setVisibility(R.id.iv_work_img, View.GONE);
      }
    }
  }
}
