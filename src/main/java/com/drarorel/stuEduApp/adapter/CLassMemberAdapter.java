/*
 * Shows the real name of the ClassModel wrapped in each AZItemEntity, using a row layout chosen by
 * the caller. That layout must contain tv_member_name.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.ClassModel;
import com.drarorel.stuEduApp.utils.sorta_z.AZItemEntity;

/**
 * 班级成员
 */

public class CLassMemberAdapter extends BGARecyclerViewAdapter<AZItemEntity<ClassModel>> {
    public CLassMemberAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, AZItemEntity azItemEntity) {
        // The parameter is a raw AZItemEntity, so the wrapped value is cast to ClassModel. Any
        // other wrapped type would throw ClassCastException here.
        helper.setText(R.id.tv_member_name, ((ClassModel) azItemEntity.getmValue()).getRealName());
    }
}
