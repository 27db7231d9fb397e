/*
 * Shows MineClassesModel.ClassListBean entries as a single-choice list keyed by course name, using
 * the list_item layout. setChoseItem stores a position and refreshes every row. On rebind, the
 * matching row gets the app colour and a select image, and all others revert to the plain colour.
 * Every row hides its divider line.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;

public class MyWorkClassAdapter extends BGARecyclerViewAdapter<MineClassesModel.ClassListBean> {
    /**
     * Holds the highlighted position, starting at -1 so that no row matches until a caller chooses
     * one.
     */
    private int choseItem = -1;

    public MyWorkClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    public void setChoseItem(int position) {
        this.choseItem = position;
        // Refreshing all rows clears the highlight from the previously chosen row as well as
        // drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Tap events on fl_leaf go to the item-child click listener, which can report the position
        // back here.
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MineClassesModel.ClassListBean model) {
        // Rows without a course name show blank text and skip the 30 px left indent.
        if (model != null && !TextUtils.isEmpty(model.getCourseName())) {
            helper.setText(R.id.item_text, model.getCourseName());
            helper.getTextView(R.id.item_text).setPadding(30, 0, 0, 0);
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        } else {
            helper.setText(R.id.item_text, "");
        }
        // Runs after the name branch and sets the image visibility in both outcomes, so recycled
        // rows never keep a stale check mark.
        if (choseItem == position) {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.app_color));
            helper.getImageView(R.id.vw_menu_read).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_select));
            helper.setVisibility(R.id.vw_menu_read, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.black2));
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }
        // The divider is hidden on every row, whether or not it is chosen.
        helper.setVisibility(R.id.vw_line,View.GONE);
    }
}
