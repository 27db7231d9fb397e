/*
 * Lists candidate categories in item_class_screen, where the data items are never read and each
 * label comes from its position. A single chosen index puts a check mark on one row. Row taps
 * reach the host through the item-child click listener, and the host records the choice with
 * setChosenItem.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;

/**
 * 选择要移动到的分类
 */

public class ChoseMoveClassifyAdapter extends BGARecyclerViewAdapter {
    /**
     * -1 means nothing is chosen. Any negative value shows no check mark.
     */
    private int chosenItem = -1;

    public ChoseMoveClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_screen);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.cl_screen_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object model) {
        helper.setText(R.id.tv_class_screen, "备选分类" + position);
        // The check mark appears only when an index is set and matches. For example, with
        // chosenItem 2, only position 2 shows it.
        if (chosenItem >= 0 && position == chosenItem) {
            helper.setVisibility(R.id.iv_class_screen_select, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.iv_class_screen_select, View.GONE);
        }
    }

    public int getChosenItem() {
        return chosenItem;
    }

    /**
     * Does not refresh the list, so the caller must rebind for the check mark to move.
     */
    public void setChosenItem(int chosenItem) {
        this.chosenItem = chosenItem;
    }
}
