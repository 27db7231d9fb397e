/*
 * Feeds a two-level ExpandableListView in which each MineClassesModel is a group and each entry of
 * its class list is a child row for one course. A group header shows its class type, a class count
 * and an expand arrow. A child row picks a school layout or a nation layout from the group's
 * classInt value and whether the course has a snapshot cover. It then fills the title, cover,
 * school, term and teacher text, using fallback wording where data is missing. Taps on a child's
 * rl_nation_item go to the OnItemClick set through setOnItemClick.
 */
package com.drarorel.stuEduApp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.utils.ImageUtils;

import java.util.List;
import java.util.Map;

public class MineClassesAdapter extends BaseExpandableListAdapter {
    /**
     * Each group and its class list must be non-null, because counts and lookups call them without
     * checks.
     */
    private List<MineClassesModel> list;
    private Context mContext;
    private final LayoutInflater layoutInflater;

    public MineClassesAdapter(Context mContext, List list) {
        this.mContext = mContext;
        // Keeps the caller's list reference, so later changes to that list show up after
        // notifyDataSetChanged.
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getClassList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getClassList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so the list cannot track rows across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        final HolderGroup holderGroup;
        // Group views are recycled: a view is inflated only when none is offered, and its holder
        // is kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_mine_group, null);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }

        holderGroup.tvGroupTitle.setText(list.get(groupPosition).getClassType());
        // A group with 3 classes shows "3门".
        holderGroup.tvMineClassNum.setText(list.get(groupPosition).getClassList().size() + "门");
        holderGroup.ivClassType.setVisibility(View.VISIBLE);
        // btn_anglet marks an expanded group and btn_angleb a collapsed one.
        if (isExpanded) {
            holderGroup.ivClassType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_anglet));
        } else {
            holderGroup.ivClassType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_angleb));
        }

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MineClassesModel.ClassListBean bean = list.get(groupPosition).getClassList().get(childPosition);
        final HolderChild finalChild;


        // Child rows always inflate a new view and holder. Groups with classInt 1 always use
        // item_nation_classes, and other groups use item_school_class when the snapshot cover is
        // empty and item_nation_classes otherwise.
        if (list.get(groupPosition).getclassInt() == 1) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nation_classes, null);
            finalChild = new HolderChild(convertView);
            convertView.setTag(finalChild);
        } else if (list.get(groupPosition).getclassInt() != 1) {
            if (TextUtils.isEmpty(list.get(groupPosition).getClassList().get(childPosition).getSnapshotCover())) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_class, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nation_classes, null);
            }
            finalChild = new HolderChild(convertView);
            convertView.setTag(finalChild);
        } else {
            finalChild = (HolderChild) convertView.getTag();
        }
        finalChild.tv_title.setText(bean.getCourseName());

        // Only the school layout case lands here: the cover with the school placeholder, the
        // joined school names and the cover teacher.
        if (list.get(groupPosition).getclassInt() != 1 && TextUtils.isEmpty(list.get(groupPosition).getClassList().get(childPosition).getSnapshotCover())) {
            if (list.get(groupPosition).getclassInt() != 1) {
                ImageUtils.loadCornerImg(mContext, bean.getCoverUri(), finalChild.iv_nation_class, R.drawable.ic_school_default);
                finalChild.tv_range.setText(isEmptyText(handleSchoolNames(bean.getSchoolNames()), "暂无学校数据"));
                finalChild.tv_teacher.setText(isEmptyText(bean.getCoverTeacherName(), "暂无教师数据"));

            }
        } else {
            // This is the nation layout case, which covers both classInt 1 groups and courses with
            // a snapshot cover.
            ImageUtils.loadCornerImg(mContext, bean.getCoverUri(), finalChild.iv_nation_class, R.drawable.ic_nation_default);
            finalChild.tv_range.setText(isEmptyText(bean.getDepartmentName(), "暂无学校数据"));
            if (TextUtils.isEmpty(bean.getSemesterName())) {
                finalChild.tv_term.setText("暂无学期数据");
            } else {
                finalChild.tv_term.setText(bean.getSemesterName());
            }
            if (TextUtils.isEmpty(bean.getTitleName())) {
                finalChild.tv_nation_teacher_title.setVisibility(View.GONE);
            } else {
                finalChild.tv_nation_teacher_title.setText(bean.getTitleName());
                finalChild.tv_nation_teacher_title.setVisibility(View.VISIBLE);
            }

            String teacherName = bean.getCoverTeacherName();
            // For course type 1 with both grade and subject, the teacher is replaced with a group
            // label and the title is hidden. For example, grade "G7" and subject "Math" give
            // "G7Math备课组".
            if (bean.getCourseType() == 1) {
                if (!TextUtils.isEmpty(bean.getGradeName()) && !TextUtils.isEmpty(bean.getSubjectName())) {
                    teacherName = bean.getGradeName() + bean.getSubjectName() + "备课组";
                    finalChild.tv_nation_teacher_title.setVisibility(View.GONE);
                }
            }
            finalChild.tv_teacher.setText(isEmptyText(teacherName, "暂无教师数据"));

            // A snapshot cover repurposes the fields: tv_term shows the cover teacher as creator
            // and tv_teacher shows the school names. Range and title are hidden, overriding what
            // was set just above.
            if (!TextUtils.isEmpty(list.get(groupPosition).getClassList().get(childPosition).getSnapshotCover())) {
                finalChild.tv_range.setVisibility(View.GONE);
                finalChild.tv_term.setText(isEmptyText(bean.getCoverTeacherName(), "暂无编创者信息"));
                finalChild.tv_teacher.setText(isEmptyText(handleSchoolNames(bean.getSchoolNames()), "暂无学校数据"));
                finalChild.tv_nation_teacher_title.setVisibility(View.GONE);

            }
        }
        // A new listener is attached on each bind and calls onItemClick without a null check, so
        // setOnItemClick must come before any tap.
        finalChild.rl_nation_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClickListener(groupPosition, childPosition, finalChild.rl_nation_item);
            }
        });

        return convertView;
    }

    /**
     * Joins each map's "name" value with commas, so names A and B give "A,B". A missing name
     * appends "null", as StringBuffer does, and a null or empty list gives the no-school-data
     * text.
     */
    public String handleSchoolNames(List<Map<String, Object>> schoolNames) {
        StringBuffer str = new StringBuffer();
        if (schoolNames != null && schoolNames.size() > 0) {
            for (int i = 0; i < schoolNames.size(); i++) {
                str.append(schoolNames.get(i).get("name"));
                if (i < (schoolNames.size() - 1)) {
                    str.append(",");
                }
            }
            return str.toString();
        } else {
            return "暂无学校数据";
        }
    }

    /**
     * Returns defaultText when data is null or empty, and otherwise returns data unchanged.
     */
    private String isEmptyText(String data, String defaultText) {
        if (TextUtils.isEmpty(data)) {
            data = defaultText;
        }
        return data;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps reach the host through the rl_nation_item listener
        // rather than the list's child-click callback.
        return false;
    }

    /**
     * Caches the views of one inflated child row; any id missing from the inflated layout comes
     * back null from findViewById.
     */
    class HolderChild {
        ImageView iv_nation_class;
        TextView tv_title, tv_nation_teacher_title, tv_range, tv_term, tv_teacher;
        RelativeLayout rl_nation_item;

        public HolderChild(View convertView) {
            iv_nation_class = (ImageView) convertView.findViewById(R.id.iv_nation_class);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_range = (TextView) convertView.findViewById(R.id.tv_range);
            tv_term = (TextView) convertView.findViewById(R.id.tv_term);
            tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            tv_nation_teacher_title = (TextView) convertView.findViewById(R.id.tv_nation_teacher_title);
            rl_nation_item = (RelativeLayout) convertView.findViewById(R.id.rl_nation_item);
        }
    }

    /**
     * Caches the header views of one group row so that a recycled view skips the lookups.
     */
    class HolderGroup {
        TextView tvGroupTitle;
        TextView tvMineClassNum;
        ImageView ivClassType;

        public HolderGroup(View convertView) {
            tvGroupTitle = (TextView) convertView.findViewById(R.id.tv_class_type);
            tvMineClassNum = (TextView) convertView.findViewById(R.id.tv_mine_class_num);
            ivClassType = (ImageView) convertView.findViewById(R.id.iv_class_type);

        }
    }


    /**
     * Of its four methods, this adapter only calls onItemClickListener.
     */
    public interface OnItemClick {
        //事件点击接口（item中view的点击事件）

        void onClickShareListener(int groupPsn, int childPsn, boolean share);

        void onClickManagerListener(int groupPsn, int childPsn);

        void onItemClickListener(int groupPsn, int childPsn, RelativeLayout rl_nation_item);

        void onClickLikeListener(int groupPsn, int childPsn, boolean love);//点赞事件

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private OnItemClick onItemClick;

}
