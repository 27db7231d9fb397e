/*
 * Fills item_classify_layout rows from their position, ignoring the model. The constructor type
 * decides the trailing icon and whether it is clickable. Row taps, plus the more-icon in
 * student-classify mode, reach the host through the item-child click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;

/**
 * 分类列表
 */

public class ClassifyListAdapter<M> extends BGARecyclerViewAdapter<M> {

    /**
     * Fixed at construction; compared with the DataCommon type constants on every bind.
     */
    private int type = 0;

    public ClassifyListAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_classify_layout);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, M model) {
        helper.setItemChildClickListener(R.id.cl_classify_item);
        // Student classify rows get a clickable img_more icon. The lesson chooser shows img_nexts
        // without a click target, and any other type leaves the layout's image.
        if (type == DataCommon.TYPE_STU_CLASSIFY) {
            helper.setItemChildClickListener(R.id.iv_classify_more);
            helper.setImageResource(R.id.iv_classify_more, R.drawable.img_more);
        } else if (type == DataCommon.TYPE_CHOSE_LESSION) {
            helper.setImageResource(R.id.iv_classify_more, R.drawable.img_nexts);
        }
        // For example, position 3 shows "分类标题3" with the count "(3)".
        helper.setText(R.id.tv_classify_title, "分类标题" + position);
        helper.setText(R.id.tv_classify_items, "(" + position + ")");
    }
}
