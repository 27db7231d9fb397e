/*
 * Binds a list of AllClassesModel rows into item_all_class, showing each class name and a round
 * marker that is lit for exactly one position. Taps on the cl_all_class container go through the
 * library's item-child click listener, so the host can pick a row and then call setSelectItem and
 * rebind.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;

/**
 * 全部班级
 */

public class AllClassAdapter extends BGARecyclerViewAdapter<AllClassesModel> {

    /**
     * Highlighted position. It starts at 0, so the first row shows as selected before any choice
     * is made.
     */
    private int selectItem = 0;

    public AllClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_all_class);
    }

    /**
     * Only stores the index. Rows already on screen keep their old marker until the host triggers
     * a rebind.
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
    protected void fillData(BGAViewHolderHelper helper, int position, AllClassesModel model) {
        helper.setText(R.id.tv_class_name, model.getName());
        // One lit image at the selected position, the plain one elsewhere. Both branches set the
        // image because holders are reused.
        if (selectItem == position) {
            helper.setImageResource(R.id.iv_class_select, R.drawable.img_round_light);
        } else {
            helper.setImageResource(R.id.iv_class_select, R.drawable.img_round);
        }
    }

}
