/*
 * Connects HomeFragment's five bound view fields to a layout: the constructor looks up each view
 * by id and casts it to the field's type, and unbind sets them back to null. ButterKnife.bind in
 * HomeFragment returns an instance of this type, and onDestroyView calls its unbind.
 */
package com.drarorel.stuEduApp.ui.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the source view or
    // the view has another type.
    target.rvHomeItem = Utils.findRequiredViewAsType(source, R.id.rv_home_item, "field 'rvHomeItem'", RecyclerView.class);
    target.rvMissionMore = Utils.findRequiredViewAsType(source, R.id.rv_mission_more, "field 'rvMissionMore'", RelativeLayout.class);
    target.rvRecentMission = Utils.findRequiredViewAsType(source, R.id.rv_recent_mission, "field 'rvRecentMission'", RecyclerView.class);
    target.tv_no_mission = Utils.findRequiredViewAsType(source, R.id.tv_no_mission, "field 'tv_no_mission'", TextView.class);
    target.slMissionRefresh = Utils.findRequiredViewAsType(source, R.id.sl_mission_refresh, "field 'slMissionRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeItem = null;
    target.rvMissionMore = null;
    target.rvRecentMission = null;
    target.tv_no_mission = null;
    target.slMissionRefresh = null;
  }
}
