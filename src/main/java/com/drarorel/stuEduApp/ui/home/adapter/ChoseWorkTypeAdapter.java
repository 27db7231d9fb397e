/*
 * Lists the kinds of work a user can create, showing each type's title and note. Taps on a row's
 * ll_chose_worktype container are reported as item-child clicks for the owner to handle.
 */
package com.drarorel.stuEduApp.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;

/**
 * 选择创建作品类型
 */

public class ChoseWorkTypeAdapter extends BGARecyclerViewAdapter<WorkTypeModel> {

  public ChoseWorkTypeAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.item_chose_worktype);
  }

  @Override
  protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    super.setItemChildListener(helper, viewType);
    // Registers the whole row container as a child-click target, so the owner's item-child
    // listener receives the clicked position.
    helper.setItemChildClickListener(R.id.ll_chose_worktype);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, WorkTypeModel workTypeModel) {
    helper.setText(R.id.tv_worktype_title, workTypeModel.getWorkType());
    helper.setText(R.id.tv_worktype_note, workTypeModel.getChoseTypeNote());
  }
}
