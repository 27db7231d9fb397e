/*
 * Shows a list of AddFileInfo items in a RecyclerView through the BGA adapter base class, with
 * each row inflated from R.layout.list_item. The base class calls setItemChildListener to register
 * child click targets and fillData to write each item's name and icon.
 */
package com.drarorel.stuEduApp.editnote.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.widget.AddFileInfo;

public class OpenOfficeAdapter extends BGARecyclerViewAdapter<AddFileInfo> {

    public OpenOfficeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Makes taps on fl_leaf item-child clicks, so a listener set on this adapter receives them
        // with the row position; super keeps whatever the base class registers.
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AddFileInfo model) {
        helper.setText(R.id.item_text,model.getName());
        helper.setImageResource(R.id.vw_menu_read, R.drawable.btn_uplpad);
    }
}
