/*
 * Shows class members as rows with a name, a circular avatar and a check box. The members arrive
 * as AZItemEntity entries from the letter-sorting base adapter. On each bind the member's UserId
 * is compared with the logged-in user's id from SpUtil. The current user's row is always shown
 * checked and disabled, and it ignores taps. Taps on other rows don't change the check box
 * themselves: they report the position and the inverted isCheck to the ChoseMemClick listener,
 * which has to update the model and refresh the list.
 */
package com.drarorel.stuEduApp.ui.minework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.minework.model.ClassModel;
import com.drarorel.stuEduApp.utils.ImageUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.sorta_z.AZBaseAdapter;
import com.drarorel.stuEduApp.utils.sorta_z.AZItemEntity;

import java.util.List;

/**
 * @description:字母排序适配器
 */
public class ItemAdapter  extends AZBaseAdapter<ClassModel, ItemAdapter.ItemHolder> {

    /**
     * Passed to ImageUtils so avatars load with this context rather than the parent view's.
     */
    private Context context;
    public ItemAdapter(List<AZItemEntity<ClassModel>> dataList,Context context) {
        super(dataList);
        this.context = context;
    }

    @Override
    public ItemAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_member, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // The position indexes mDataList directly, so the entries must be in display order.
        final ClassModel classModel = mDataList.get(position).getValue();
        holder.mTextName.setText(classModel.getRealName());
        String logo = classModel.getLogo();
        ImageUtils.loadCircleImg(context,logo,holder.iv_icon, R.drawable.icon_none);
        final boolean check = classModel.isCheck();
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The model's state is applied first so the current-user branch below can override it.
        holder.cb_chece.setChecked(check);
        if (classModel.getUserId().equals(userId)) {
            holder.cb_chece.setEnabled(false);
            holder.cb_chece.setChecked(true);
        }else {
            // Set explicitly because a recycled holder may come from the current user's disabled
            // row.
            holder.cb_chece.setEnabled(true);
        }

        // A fresh listener on each bind captures this row's model and position, replacing the one
        // left by the holder's previous row.
        holder.cl_chose_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!classModel.getUserId().equals(userId)) {
                    // Sends the opposite of the stored state without changing it; setChoseMemClick
                    // must have been called before any tap, since the field is used without a
                    // check.
                    choseMemClick.onMemClick(position,!classModel.isCheck());
                }
            }
        });
    }

    /**
     * Looks up the row's views once so that binding only fills them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;
        ImageView iv_icon;
        CheckBox cb_chece;
        RelativeLayout cl_chose_member;
        ItemHolder(View itemView) {
            super(itemView);
            mTextName = (TextView) itemView.findViewById(R.id.tv_member_name);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_member_icon);
            cb_chece = (CheckBox) itemView.findViewById(R.id.cb_stu_list);
            cl_chose_member = (RelativeLayout) itemView.findViewById(R.id.cl_chose_member);
        }
    }

    public void setChoseMemClick(ChoseMemClick choseMemClick) {
        this.choseMemClick = choseMemClick;
    }

    private ChoseMemClick choseMemClick;
    /**
     * The receiver decides whether to store the new isCheck value and redraw.
     */
    public interface ChoseMemClick {
        void onMemClick(int position,boolean isCheck);
    }
}
