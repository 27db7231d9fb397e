/*
 * Renders a mission's student works as cards. Each card shows a status flag chosen from the work's
 * review flag, along with title, submitter, teacher, like and read counts, creation time and
 * score. Every bind first resets visibility to a default state, then adjusts it per status, so
 * recycled rows do not keep an earlier row's state. Clicks on the card, delete icon and edit icon
 * are reported as item-child clicks.
 */
package com.drarorel.stuEduApp.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.utils.DateTimeUtil;

public class MissionDetailStuWorkAdapter extends BGARecyclerViewAdapter<WorkDetailModel> {

  private String missionId;

  public MissionDetailStuWorkAdapter(RecyclerView recyclerView,String missionId) {
    super(recyclerView, R.layout.item_detail_work);
    this.missionId=missionId;
  }

  @Override
  protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    super.setItemChildListener(helper, viewType);
    // Three separate targets share the item-child listener, so the owner tells card, delete and
    // edit apart by the clicked view's id.
    helper.setItemChildClickListener(R.id.rl_detail_work);
    helper.setItemChildClickListener(R.id.iv_work_del);
    helper.setItemChildClickListener(R.id.iv_work_edit);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, WorkDetailModel stuMissionModel) {

    ImageView recommendTag = helper.getImageView(R.id.iv_stu_work_excellent);
    ImageView mEditImg = helper.getImageView(R.id.iv_work_edit);
    ImageView mDelImg = helper.getImageView(R.id.iv_work_del);
    TextView tvScore = helper.getTextView(R.id.tv_work_prize);
    TextView mStatusTv = helper.getTextView(R.id.tv_detail_stuwork_status);
    // Defaults for every row: status text hidden, flag, edit and delete icons shown, and score
    // hidden; the branches below override these per review state.
    mStatusTv.setVisibility(View.GONE);
    recommendTag.setVisibility(View.VISIBLE);
    mEditImg.setVisibility(View.VISIBLE);
    mDelImg.setVisibility(View.VISIBLE);
    tvScore.setVisibility(View.GONE);

    // A passed work gets the publish flag, or the excellent flag when recommend is above zero. Its
    // edit and delete icons are hidden and its score is shown.
    if (stuMissionModel.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {//审阅通过
      recommendTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.flag_publish));
      if (null != stuMissionModel && stuMissionModel.getRecommend() > 0) {
        recommendTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_excellentq));
      }
      mEditImg.setVisibility(View.GONE);
      mDelImg.setVisibility(View.GONE);
      tvScore.setVisibility(View.VISIBLE);
    } else if (stuMissionModel.getReviewFlag() == DataCommon.TYPE_NO_PASS) {  //审阅不通过
      recommendTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.flag_return));
    } else if (stuMissionModel.getReviewFlag() == DataCommon.TYPE_NO_ASSESS) {    //待评阅
      recommendTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.flag_appraise));
    } else if (stuMissionModel.getReviewFlag() == DataCommon.TYPE_NO_SUBMIT) {     //未提交
      recommendTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.flag_incomplete));
    } else if (stuMissionModel.getReviewFlag() == DataCommon.TYPE_DRAFT) {    //草稿
      recommendTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.flag_nopublish));
      mStatusTv.setVisibility(View.VISIBLE);
      mStatusTv.setText("草稿");
    }else if(stuMissionModel.getReviewFlag()==DataCommon.TYPE_LOCAL){
      recommendTag.setVisibility(View.GONE);
      mStatusTv.setVisibility(View.VISIBLE);
      mStatusTv.setText("本地");
    }

    if (null != stuMissionModel) {
      helper.setText(R.id.tv_stuwork_title, stuMissionModel.getStudentWorkName());
      helper.setText(R.id.tv_work_stu_name, "提交： " + stuMissionModel.getUserName());
      helper.setText(R.id.tv_work_teac_name, "教师： " + stuMissionModel.getAdvisorName());
      helper.setText(R.id.tv_stu_work_good, "点赞 " + (int) stuMissionModel.getPraiseCount());
      helper.setText(R.id.tv_stu_work_scan, "阅读 " + (int) stuMissionModel.getScanCount());
      helper.setText(R.id.tv_stu_work_time, formatDate(stuMissionModel.getCreateTime()));
      // Score text is only visible for passed works, though it is set on every row.
      tvScore.setText(stuMissionModel.getScore() );
    }
  }

  /**
   * Takes the characters at indexes 6 through 18 of a date string and parses them as a long. For
   * "/Date(1500000000000)/" that is "1500000000000", which is then formatted as "yyyy-MM-dd
   * HH:mm".
   */
  private String formatDate(String dateStr) {
    // A null or empty date gives an empty label instead of parsing.
    if (TextUtils.isEmpty(dateStr)) {
      return "";
    }
    // Input shorter than 19 characters throws StringIndexOutOfBoundsException, and non-digits in
    // the slice make parseLong throw NumberFormatException.
    dateStr = dateStr.substring(6, 19);
    long time = Long.parseLong(dateStr);
    String date = DateTimeUtil.formatDateTime(time, "yyyy-MM-dd HH:mm");
    return date;
  }

}
