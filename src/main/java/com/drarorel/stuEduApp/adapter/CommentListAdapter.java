/*
 * Binds each course comment record to one item_comment_list row in a RecyclerView. The row shows
 * the commenter's avatar as a circle image, the name, the comment text, a formatted creation time
 * and a star rating. The time view is collapsed when formatting gives nothing. The rating bar is
 * displayed but cannot be changed by touch.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.GetCommentListModel;
import com.drarorel.stuEduApp.utils.CommUtils;
import com.drarorel.stuEduApp.utils.ImageUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class CommentListAdapter extends BGARecyclerViewAdapter<GetCommentListModel.CoCourseCommentListBean> {
    public CommentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, GetCommentListModel.CoCourseCommentListBean model) {
        ImageView imageView = viewHolder.getImageView(R.id.iv_item_comment_list);
        ImageUtils.loadCircleImg(mContext, model.getLogo(), imageView,R.drawable.icon_none);
        viewHolder.setText(R.id.tv_name_item_comment_list, model.getRealName());
        // TextUtils.isEmpty treats both null and "" as empty. An unformattable time therefore
        // hides the view with GONE, which removes its space from the layout. VISIBLE is set again
        // in the other branch because recycled rows may have been hidden before.
        if (!TextUtils.isEmpty(CommUtils.formatDate(model.getCreatetime())) ){
            viewHolder.setText(R.id.tv_time_item_comment_list, CommUtils.formatDate(model.getCreatetime()));
            viewHolder.setVisibility(R.id.tv_time_item_comment_list,View.VISIBLE);
        }else {
            viewHolder.setVisibility(R.id.tv_time_item_comment_list,View.GONE);
        }
        viewHolder.setText(R.id.tv_content_item_comment_list, model.getComment());
        SimpleRatingBar simpleRatingBar = viewHolder.getView(R.id.ratingBar_class_details_comment);
        // Indicator mode is turned off, so touches are blocked only by the listener below. It
        // returns true, which consumes every event before the bar can react.
        simpleRatingBar.setIndicator(false);
        simpleRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//设置为不可点击
            }
        });
        simpleRatingBar.setRating((float) model.getStar());
    }
}
