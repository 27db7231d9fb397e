/*
 * Binds comment rows from CommentModel: the selected text, the comment content, the formatted
 * time, the author name and a circular author avatar. Each row's rl_comment area reports long
 * clicks to the host's child long-click listener.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.utils.ImageUtils;

public class CommentAdapter extends BGARecyclerViewAdapter<CommentModel> {
    public CommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildLongClickListener(R.id.rl_comment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentModel model) {
        // A null model skips every setter, so the row keeps whatever a recycled view last showed.
        if (model != null) {

            helper.setText(R.id.tv_comment_text, model.getSelectedContent());
            helper.setText(R.id.tv_comment_result, model.getContent());
            helper.setText(R.id.tv_comment_time, model.getCreateTimeFormat());
            helper.setText(R.id.tv_comment_name, model.getCreateUserName());
            ImageView imageView=helper.getImageView(R.id.iv_comment_icon);
            // Passes icon_none as the fallback drawable for the avatar.
            ImageUtils.loadCircleImg(mContext,model.getCreateUserLogo(),imageView,R.drawable.icon_none);


        }
    }
}
