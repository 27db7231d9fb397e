/*
 * Lists courses from the classes model as selectable filter rows, each showing the course name and
 * an icon chosen by the item's check flag. It reuses the same row layout as the mission filter
 * list, with the divider hidden. Taps on fl_leaf are delivered as item-child clicks.
 */
package com.drarorel.stuEduApp.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;

public class CheckScreenCourseAdapter extends BGARecyclerViewAdapter<MineClassesModel.ClassListBean> {
    public CheckScreenCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only fl_leaf is registered, so a tap on that area is what reaches the owner's item-child
        // click listener.
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MineClassesModel.ClassListBean checkScreenModel) {
        helper.setText(R.id.item_text,checkScreenModel.getCourseName());
        helper.setVisibility(R.id.vw_line,View.GONE);
        // Checked items show the lect_click drawable and all others show lect_optional; the icon
        // changes only when the row is rebound.
        if (checkScreenModel.isCheck())
            helper.setImageDrawable(R.id.vw_menu_read, ContextCompat.getDrawable(mContext, R.drawable.lect_click));
        else
            helper.setImageDrawable(R.id.vw_menu_read, ContextCompat.getDrawable(mContext, R.drawable.lect_optional));
    }
}
