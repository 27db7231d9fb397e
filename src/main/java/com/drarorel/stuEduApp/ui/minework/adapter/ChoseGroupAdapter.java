/*
 * Binds GroupModel items into a RecyclerView list of group choices, showing each group's name and
 * showing a select mark only on the row whose position equals selectPos. Taps on the row container
 * reach the library's item-child click listener. Setting a new selection only stores the index, so
 * the owner must refresh the list afterwards.
 */
package com.drarorel.stuEduApp.ui.minework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;

/**
 * @description: 选择分组适配器
 */
public class ChoseGroupAdapter extends BGARecyclerViewAdapter<GroupModel> {

    /**
     * Starts at 0, so the first group shows as selected until setSelectPos changes it.
     */
    private int selectPos = 0;
    public ChoseGroupAdapter(RecyclerView recyclerView,int pos) {
        super(recyclerView, R.layout.item_class_screen);
    }

    /**
     * Rows already on screen keep their old mark until they are bound again.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the whole row container so that its taps reach the item-child click listener.
        helper.setItemChildClickListener(R.id.cl_screen_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupModel model) {
        helper.setImageResource(R.id.iv_class_screen_select,R.drawable.img_select);
        helper.setText(R.id.tv_class_screen,model.getGroupName());

        // Both branches set visibility because a recycled row may still carry the mark from an
        // earlier position.
        if (position == selectPos) {
            helper.setVisibility(R.id.iv_class_screen_select, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.iv_class_screen_select, View.GONE);

        }
    }
}
