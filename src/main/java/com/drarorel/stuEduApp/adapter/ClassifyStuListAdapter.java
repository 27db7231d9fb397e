/*
 * Binds student rows of a RecyclerView with placeholder text built from each model's id and the
 * row position, and decides per row whether a push icon or a checkbox shows. The checkbox can be
 * hidden for the whole list through isShowCb, which is set at construction or later through
 * setShowCb.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classmanage.model.CLassifyStuListModel;

public class ClassifyStuListAdapter extends BGARecyclerViewAdapter {

    /**
     * Defaults to showing checkboxes, but the constructor always overwrites it.
     */
    private boolean isShowCb = true;

    public ClassifyStuListAdapter(RecyclerView recyclerView, boolean isShowCb) {
        super(recyclerView, R.layout.item_classify_stu_list);
        this.isShowCb = isShowCb;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object model) {
        // The adapter is untyped, so a model of any other class leaves the recycled row exactly as
        // it was last bound.
        if (model instanceof CLassifyStuListModel) {
           CLassifyStuListModel studentModel = (CLassifyStuListModel) model;

            helper.setItemChildClickListener(R.id.cl_classify_stu_item);
            helper.setText(R.id.tv_classify_stu_title, "我是标题" + studentModel.getId());
            helper.setText(R.id.tv_classify_stu_date, "我是日期" + position);
            helper.setText(R.id.tv_stu_name, "我是姓名" + position);
            helper.setText(R.id.tv_stu_grade, "我是年级" + position);
            if (position % 3 == 0) {
                helper.setVisibility(R.id.iv_classify_push, View.VISIBLE);
                helper.setVisibility(R.id.cb_stu_list, View.GONE);
                helper.setVisibility(R.id.iv_stu_not_cb, View.VISIBLE);
            } else {
                // Only rows off the every-third pattern restore the model's checked state, for
                // example positions 1, 2, 4 and 5.
                helper.setChecked(R.id.cb_stu_list, studentModel.isChecked());
                helper.setVisibility(R.id.iv_classify_push, View.GONE);
                helper.setVisibility(R.id.cb_stu_list, View.VISIBLE);
                helper.setVisibility(R.id.iv_stu_not_cb, View.GONE);
            }
            // This runs after the branch above, so isShowCb decides checkbox visibility on every
            // row except every third row, which keeps the push icon alone.
            if (isShowCb && position % 3 != 0) {
                helper.setVisibility(R.id.cb_stu_list, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.cb_stu_list, View.GONE);
            }
        }

    }

    /**
     * Rows already on screen keep their old checkbox state until they are bound again, because
     * nothing here requests a rebind.
     */
    public void setShowCb(boolean showCb) {
        isShowCb = showCb;
    }
}
