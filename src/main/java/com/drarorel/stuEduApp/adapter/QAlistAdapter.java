/*
 * Fills item_qrlist rows for a raw-typed adapter. Only items whose runtime class is exactly
 * QAListModel are bound. The author, date, question and source labels are filled with fixed text
 * followed by the row position, and every even position shows a "我的提问" tag.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.quesAns.model.QAListModel;

/**
 * Extends the raw BGARecyclerViewAdapter, so items arrive as Object and fillData checks their type
 * itself.
 */
public class QAlistAdapter extends BGARecyclerViewAdapter{

    public QAlistAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_qrlist);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object model) {
        // An exact class comparison, so subclasses of QAListModel are not bound. Rows for other
        // objects keep whatever their views held before.
        if (model.getClass()== QAListModel.class){

            // The row position stands in for the displayed value, e.g. position 3 shows "作者：3".
            helper.setText(R.id.tv_user_name,"作者："+ position);
            helper.setText(R.id.tv_user_date,"日期："+ position);
            helper.setText(R.id.tv_ques,"\u95ee\u9898\u5c11\u65f6\u8bf5\u8bd7\u4e66\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240ssssssssssssssssssss\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\uff1a"+ position);
            helper.setText(R.id.tv_ques_artical,"\u95ee\u9898\u6765\u6e90\u5c11\u65f6\u8bf5\u8bd7\u4e66\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\uff1a"+ position);
            // Even positions show the tag and odd ones hide it. For example, 0, 2 and 4 show it.
            if (position%2==0){
                helper.setText(R.id.tv_tip,"我的提问");
                helper.setVisibility(R.id.tv_tip, View.VISIBLE);
            }else {
                helper.setVisibility(R.id.tv_tip, View.GONE);
            }
        }
    }
}
