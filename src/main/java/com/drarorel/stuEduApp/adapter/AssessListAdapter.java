/*
 * Fills item_assess_layout rows without reading the model. Every text is built from a label plus
 * the row position. The type passed to the constructor decides whether the grade and share views
 * appear. Share-icon and row taps are reported through the item-child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;

/**
 * 考核列表
 */

public class AssessListAdapter<M> extends BGARecyclerViewAdapter<M> {

    /**
     * Fixed at construction; compared against DataCommon.TYPE_HAVE_PASS on every bind.
     */
    private int typeAssess = 0;

    public AssessListAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_assess_layout);
        this.typeAssess = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, M model) {
        // Registers both click targets on every bind rather than once per holder.
        helper.setItemChildClickListener(R.id.iv_assess_share);
        helper.setItemChildClickListener(R.id.cl_assess_item);
        // Only TYPE_HAVE_PASS shows grade and share. Any other type hides both, and both branches
        // set both views since holders are recycled.
        if (typeAssess == DataCommon.TYPE_HAVE_PASS) {
            helper.setVisibility(R.id.tv_stu_grade, View.VISIBLE);
            helper.setVisibility(R.id.iv_assess_share, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.iv_assess_share, View.GONE);
            helper.setVisibility(R.id.tv_stu_grade, View.GONE);
        }
        // The model is ignored here. For example, position 2 shows "标题2", "分类2" and so on.
        helper.setText(R.id.tv_stu_title, "标题" + position);
        helper.setText(R.id.tv_stu_classify, "分类" + position);
        helper.setText(R.id.tv_stu_grade, "评级" + position);
        helper.setText(R.id.tv_stu_name, "姓名" + position);
        helper.setText(R.id.tv_stu_date, "日期" + position);
        // Every third row, at positions 0, 3, 6 and so on, shows iv_push_first, and all others
        // hide it.
        if (position % 3 == 0)
            helper.setVisibility(R.id.iv_push_first, View.VISIBLE);
        else
            helper.setVisibility(R.id.iv_push_first, View.GONE);
    }
}
