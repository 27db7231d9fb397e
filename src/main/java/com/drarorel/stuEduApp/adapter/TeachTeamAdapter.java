/*
 * Binds ClassDetailModel.MembersBean entries into item_teach_team rows. Each row shows the
 * member's name and has its logo loaded through ImageUtils.loadCircleImg into the round icon view,
 * with icon_none passed as the drawable resource argument.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.ClassDetailModel;
import com.drarorel.stuEduApp.utils.ImageUtils;

public class TeachTeamAdapter extends BGARecyclerViewAdapter<ClassDetailModel.MembersBean> {

    public TeachTeamAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_teach_team);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClassDetailModel.MembersBean model) {
        ImageView imageView=helper.getImageView(R.id.iv_teacher_icon);
        // The image is loaded into the row's view on each bind, using the adapter's context, so a
        // recycled row gets the current member's logo.
        ImageUtils.loadCircleImg(mContext,model.getLogo(),imageView,R.drawable.icon_none);
        helper.setText(R.id.tv_teacher_name,model.getUserName());
    }
}
