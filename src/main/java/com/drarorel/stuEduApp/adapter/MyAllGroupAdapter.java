/*
 * Shows GroupModel items as a single-choice list in list_item rows. setChoseItem records which
 * position is chosen and redraws every row. fillData then colours that row with the app colour and
 * shows the select image, while all other rows get the plain colour and have the image hidden. The
 * starting value -1 means no row is highlighted.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;

public class MyAllGroupAdapter extends BGARecyclerViewAdapter<GroupModel> {
    /**
     * Holds the adapter position of the highlighted row, or -1 for none. It is compared directly
     * to the position argument of fillData.
     */
    private int choseItem = -1;

    public MyAllGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    public void setChoseItem(int position) {
        this.choseItem = position;
        // The whole list is refreshed so that the old row and the new row both rebind.
        notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on fl_leaf reach the item-child click listener. A caller can then pass the position
        // to setChoseItem.
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupModel model) {
        // A null model or an empty name leaves a blank label. The indent and image hiding happen
        // only for named groups.
        if (model != null && !TextUtils.isEmpty(model.getGroupName())) {
            helper.setText(R.id.item_text, model.getGroupName());
            helper.getTextView(R.id.item_text).setPadding(30, 0, 0, 0);
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        } else {
            helper.setText(R.id.item_text, "");
        }
        // This check runs after the name branch, so the chosen row always shows the select image,
        // even when its name is blank.
        if (choseItem == position) {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.app_color));
            helper.getImageView(R.id.vw_menu_read).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_select));
            helper.setVisibility(R.id.vw_menu_read, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.black2));
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }
    }
}
