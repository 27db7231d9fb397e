/*
 * Binds AssessListModel entries into item_passed_stu_work rows. Each row shows the work title,
 * student, reviewing teacher, group, like and read counts, score and creation time, plus a
 * recommend badge. The creation time goes through formatDate, which cuts a fixed slice of digits
 * from the raw string and formats it as yyyy-MM-dd HH:mm. Taps on the row container reach the
 * item-child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.utils.DateTimeUtil;

public class PassedWorkAdapter extends BGARecyclerViewAdapter<AssessListModel> {
    public PassedWorkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_passed_stu_work);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the whole row container so the item-child click listener sees taps anywhere on
        // the card.
        helper.setItemChildClickListener(R.id.layout_passed_stu_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AssessListModel bean) {
        helper.setText(R.id.tv_stuwork_title,bean.getStudentWorkName());
        helper.setText(R.id.tv_work_stu_name,bean.getUserName());
        helper.setText(R.id.tv_work_teac_name,bean.getReviewsTeacherName());
        helper.setText(R.id.tv_work_stu_group,bean.getWorkGroupName());
        // The counts are appended as they are, with no cast, so the label shows whatever the
        // getter's string form is.
        helper.setText(R.id.tv_stu_work_good,"点赞 "+bean.getPraiseCount());
        helper.setText(R.id.tv_stu_work_scan,"阅读 "+bean.getScanCount());
        helper.setText(R.id.tv_work_prize,bean.getScore());
        helper.setText(R.id.tv_stu_work_time,formatDate(bean.getCreateTime()));
        // A recommend value above zero shows the badge. Zero or less hides it, which also resets
        // recycled rows.
        if (bean.getRecommend()>0){
            helper.setVisibility(R.id.iv_push_first,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.iv_push_first,View.GONE);
        }
    }

    /**
     * Takes the 13 characters at indexes 6 to 18 and parses them as a long. For example,
     * "/Date(1500000000000)/" gives 1500000000000, which is then formatted with the pattern. A
     * non-empty string shorter than 19 characters throws StringIndexOutOfBoundsException.
     * Non-digits in the slice throw NumberFormatException.
     */
    private String formatDate(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            return DateTimeUtil.formatDateTime(Long.parseLong(dateStr.substring(6, 19)), "yyyy-MM-dd HH:mm");
        } else {
            return "";
        }
    }
}
