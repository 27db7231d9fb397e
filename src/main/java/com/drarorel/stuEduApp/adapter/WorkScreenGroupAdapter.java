/*
 * Binds GroupModel entries into the same item_stuwork_screen layout as the class screen list,
 * showing the group name and a checkbox. Taps on fl_screen_group go to the item-child click
 * listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;

public class WorkScreenGroupAdapter extends BGARecyclerViewAdapter<GroupModel> {

    public WorkScreenGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_stuwork_screen);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.fl_screen_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupModel model) {
        helper.setText(R.id.tv_screen_title,model.getGroupName());
        // The checkbox is driven only by the model's isChecked. Toggling it needs the model
        // changed and the row rebound, or a recycled row reverts.
        helper.setChecked(R.id.cb_stu_screen,model.isChecked());
        // Every row hides its divider.
        helper.setVisibility(R.id.vw_line,View.GONE);
    }
}
