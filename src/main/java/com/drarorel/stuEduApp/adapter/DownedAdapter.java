/*
 * Shows downloaded courses in a RecyclerView and picks a school-course row or a nation-course row
 * from each course's type. setDates supplies the list that getItemViewType reads, while fillData
 * binds the entity handed in from the base adapter's own data, so both lists must line up by
 * position for the types to match the rows. Both layouts share the title, range, teacher and cover
 * views.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.utils.ImageUtils;

import java.util.List;

public class DownedAdapter extends BGARecyclerViewAdapter<DownCourseEntity> {
    /**
     * Read only for view types, and set through setDates rather than through the base adapter's
     * data.
     */
    private List<DownCourseEntity> downCourseEntities;

    public void setDates(List<DownCourseEntity> downCourseEntities) {
        this.downCourseEntities = downCourseEntities;
        notifyDataSetChanged();
    }

    public DownedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_school_class);
    }

    @Override
    public int getItemViewType(int position) {
        // Until setDates supplies a non-empty list, every row uses the default school layout.
        if (downCourseEntities != null && downCourseEntities.size() > 0) {
            int viewType = downCourseEntities.get(position).getCourseType();
            if (viewType == DataCommon.TYPE_SCHOOL) {
                return super.getItemViewType(position);
            } else {
                // The returned value doubles as the layout resource inflated for the row, so any
                // course type other than TYPE_SCHOOL gets item_nation_classes.
                return R.layout.item_nation_classes;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.rl_nation_item);
        helper.setItemChildLongClickListener(R.id.rl_nation_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DownCourseEntity model) {
        helper.setText(R.id.tv_title, model.getCourseName());
        helper.setText(R.id.tv_range, model.getCourseSchool());
        helper.setText(R.id.tv_teacher, model.getCourseTeacher());
        ImageView imageView = helper.getImageView(R.id.iv_nation_class);
        ImageUtils.loadImg(mContext, model.getImgUrl(), imageView, R.drawable.ic_nation_default);

    }
}
