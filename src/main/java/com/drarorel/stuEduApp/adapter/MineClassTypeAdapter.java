/*
 * Lists work types as selectable rows and highlights one row by position. setChoseItem stores that
 * position and rebinds all rows, then fillData colours the text and shows a selection image only
 * on the matching row. Taps on fl_leaf go to the host's child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;

public class MineClassTypeAdapter extends BGARecyclerViewAdapter<WorkTypeModel> {

    /**
     * Minus one matches no position, so no row starts highlighted.
     */
    private int choseItem = -1;

    public MineClassTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
        notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorkTypeModel model) {
        // A null model or empty type clears the row's text, and the selection styling below still
        // applies.
        if (model != null && !TextUtils.isEmpty(model.getWorkType())) {
            helper.setText(R.id.item_text, model.getWorkType());
            // Sets a left padding of 30 pixels, because setPadding takes raw pixels, not dp.
            helper.getTextView(R.id.item_text).setPadding(30, 0, 0, 0);


            // Hidden here, then shown again below when this is the chosen row.
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        } else {
            helper.setText(R.id.item_text, "");
        }

        // Compares the stored position, so after items are inserted or removed the highlight stays
        // on the same index, not on the same model.
        if (choseItem == position) {

            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.app_color));

            helper.getImageView(R.id.vw_menu_read).setImageDrawable(ContextCompat.
                    getDrawable(mContext, R.drawable.img_select));
            helper.setVisibility(R.id.vw_menu_read, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.black2));
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }
        // The divider is hidden on every row regardless of selection.
        helper.setVisibility(R.id.vw_line, View.GONE);

    }


}
