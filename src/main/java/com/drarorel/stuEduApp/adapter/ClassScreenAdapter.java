/*
 * Shows filter conditions from MineClassScreenModel in item_class_screen. Each model's checked
 * flag sets the text colour and select icon, while the label itself comes from the position. Row
 * taps reach the host through the item-child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.MineClassScreenModel;

/**
 * 筛选条件adapter
 */

public class ClassScreenAdapter extends BGARecyclerViewAdapter<MineClassScreenModel> {
    public ClassScreenAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_screen);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.cl_screen_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MineClassScreenModel model) {
        // A checked model gets app_color text and the lect_click icon, and an unchecked one gets
        // app_black and lect_optional. Both states are set so recycled rows don't keep old
        // styling.
        if (model.isChecked()) {
            helper.setTextColorRes(R.id.tv_class_screen, R.color.app_color);
            helper.setImageResource(R.id.iv_class_screen_select, R.drawable.lect_click);
        } else {
            helper.setTextColorRes(R.id.tv_class_screen, R.color.app_black);
            helper.setImageResource(R.id.iv_class_screen_select, R.drawable.lect_optional);
        }
        // The label uses the position, not model data. For example, row 4 reads "筛选条件4".
        helper.setText(R.id.tv_class_screen, "筛选条件" + position);
    }
}
