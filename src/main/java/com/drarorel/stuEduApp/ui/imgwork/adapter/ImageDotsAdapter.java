/*
 * Draws one indicator dot per attachment, giving the dot whose position equals the stored
 * selection the selected shape and every other dot the unselected shape.
 */
package com.drarorel.stuEduApp.ui.imgwork.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;

public class ImageDotsAdapter extends BGARecyclerViewAdapter<Attachment> {

    private int selectedPos = 0;//记录当前的position

    public ImageDotsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dot);
    }

    /**
     * Rebinds every row so the old dot loses its selected shape too; a position with no dot leaves
     * all dots unselected.
     */
    public void setSelectedPos(int selectPos){
        this.selectedPos = selectPos;
        notifyDataSetChanged();
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Attachment model) {
        if(selectedPos == position){
            helper.setBackgroundRes(R.id.iv_img_dot,R.drawable.shape_dot_selected);
        }else{
            helper.setBackgroundRes(R.id.iv_img_dot,R.drawable.shape_dot_unselected);
        }

    }
}
