/*
 * Binds SchoolModel rows into the same item_all_class layout and view ids as the class picker,
 * showing each school's full name. One position is marked with the lit round image. Container taps
 * reach the host through the item-child click listener, and the host then moves the selection with
 * setSelectItem.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.SchoolModel;

/**
 * 全部学校
 */

public class AllSchoolAdapter extends BGARecyclerViewAdapter<SchoolModel> {

    /**
     * Selected position. It defaults to 0, so the first school appears chosen before any tap.
     */
    private int selectItem = 0;

    public AllSchoolAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_all_class);
    }

    /**
     * Stores the index without refreshing, so the caller must rebind for the marker to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.cl_all_class);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SchoolModel model) {
        helper.setText(R.id.tv_class_name, model.getFullName());
        // Exactly the selected position gets img_round_light, and every other row is reset to
        // img_round for reused holders.
        if (selectItem == position) {
            helper.setImageResource(R.id.iv_class_select, R.drawable.img_round_light);
        } else {
            helper.setImageResource(R.id.iv_class_select, R.drawable.img_round);
        }
    }

}
