/*
 * Shows the home screen's mission entries, giving each its name and an icon picked by its position
 * in the list. Taps on item_mission are reported as item-child clicks.
 */
package com.drarorel.stuEduApp.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.home.model.MissionModel;

public class HomeMissionAdapter extends BGARecyclerViewAdapter<MissionModel> {
  int[] imgs = new int[]{R.drawable.img_task_xs, R.drawable.img_actor_xs, R.drawable.img_courses};

  public HomeMissionAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.item_home_mission);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, MissionModel model) {
    helper.setText(R.id.tv_mission_name, model.getMissionName());
    helper.setItemChildClickListener(R.id.item_mission);
    // Icons come from imgs by position, so row 0 gets img_task_xs, row 1 img_actor_xs and row 2
    // img_courses.
    helper.setImageResource(R.id.iv_mission_icon, imgs[position]);
  }
}
