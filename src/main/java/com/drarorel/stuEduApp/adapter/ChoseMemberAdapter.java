/*
 * Lists group members as CoStudentWorkMember rows in item_members. The constructor flag picks
 * between a member view, where leaders are labelled and others get a set-leader action, and an
 * editing view, where every row shows a delete icon. Taps on tv_set_leader and iv_delete reach the
 * host through the item-child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;

/**
 * 选择小组成员
 */

public class ChoseMemberAdapter extends BGARecyclerViewAdapter<CoStudentWorkMember> {

    /**
     * Fixed per adapter. When true, the set-leader and leader labels are used; when false, rows
     * show the delete icon instead.
     */
    private boolean isMember = false;

    public ChoseMemberAdapter(RecyclerView recyclerView, boolean isMember) {
        super(recyclerView, R.layout.item_members);
        this.isMember = isMember;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_set_leader);
        helper.setItemChildClickListener(R.id.iv_delete);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoStudentWorkMember model) {
        helper.setText(R.id.tv_mem_name, model.getRealName());
        // A type value of 0 marks the leader; any other value is an ordinary member.
        boolean isLeader = model.getType() == 0 ? true : false;
        // In member mode the leader row shows tv_leader and every other row shows tv_set_leader,
        // so there is never both on one row.
        if (isMember) {
            if (isLeader) {
                helper.setVisibility(R.id.tv_leader, View.VISIBLE);
                helper.setVisibility(R.id.tv_set_leader, View.GONE);
            } else {
                helper.setVisibility(R.id.tv_leader, View.GONE);
                helper.setVisibility(R.id.tv_set_leader, View.VISIBLE);
            }
        } else {
            // Outside member mode both leader labels are hidden and delete is shown. In member
            // mode iv_delete is not touched here and keeps the layout's default.
            helper.setVisibility(R.id.tv_leader, View.GONE);
            helper.setVisibility(R.id.tv_set_leader, View.GONE);
            helper.setVisibility(R.id.iv_delete, View.VISIBLE);
        }
    }
}
