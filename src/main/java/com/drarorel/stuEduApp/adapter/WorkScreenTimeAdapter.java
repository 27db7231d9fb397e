/*
 * Binds each StuWorkDateModel to a list row showing its date text with left padding, and shows the
 * select icon only on the row whose position equals choseItem. setChoseItem stores a position and
 * redraws every row, so at most one row shows the icon. Taps on fl_leaf go to the adapter's item
 * child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;

public class WorkScreenTimeAdapter extends BGARecyclerViewAdapter<StuWorkDateModel> {
    /**
     * Position of the chosen row; -1 matches no position, so no row shows the icon at the start.
     */
    private int choseItem;

    public WorkScreenTimeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
        choseItem = -1;
    }

    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
        // Rebinds all rows so the row chosen before hides its icon again.
        notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StuWorkDateModel model) {
        helper.getTextView(R.id.item_text).setPadding(50, 3, 3, 3);
        helper.setText(R.id.item_text, model.getDataText());
        helper.setImageDrawable(R.id.vw_menu_read, ContextCompat.getDrawable(mContext, R.drawable.img_select));
        if (choseItem == position) {
            helper.setVisibility(R.id.vw_menu_read, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }
        helper.setVisibility(R.id.vw_line, View.GONE);
    }
}
