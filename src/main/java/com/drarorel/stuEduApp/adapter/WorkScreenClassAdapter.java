/*
 * Binds AllClassesModel entries into item_stuwork_screen rows. Each row has a name and a checkbox,
 * and the checkbox state is read from the model's isChecked on every bind. Taps on fl_screen_group
 * reach the item-child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;

public class WorkScreenClassAdapter extends BGARecyclerViewAdapter<AllClassesModel> {

    public WorkScreenClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_stuwork_screen);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.fl_screen_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AllClassesModel model) {
        helper.setText(R.id.tv_screen_title,model.getName());
        // The checkbox mirrors the model, so a changed selection only shows once the model is
        // updated and the row is rebound.
        helper.setChecked(R.id.cb_stu_screen,model.isChecked());
        // The divider is hidden on every row.
        helper.setVisibility(R.id.vw_line,View.GONE);
    }
}
