/*
 * Shows ClassesModel entries in two layouts. getItemViewType sends rows with classType 1 or a
 * snapshot cover to the vertical nation layout, and all others to the horizontal school layout.
 * onBindViewHolder fills each text through isEmpty, so blank data becomes a placeholder, and joins
 * school names with commas. It loads the cover image and forwards row taps with their position to
 * the registered OnItemClick. The list is used by reference, so whoever calls setData must also
 * notify the adapter.
 */
package com.drarorel.stuEduApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.ClassesModel;
import com.drarorel.stuEduApp.utils.ImageUtils;

import java.util.List;

public class ClassesListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference. Size and indexing come straight from it, so it must be non-null before
     * the first layout pass.
     */
    private List<ClassesModel> mData;
    /**
     * Overwritten on every bind, so it refers to whichever holder was bound last, not to any
     * particular row.
     */
    private RecyclerView.ViewHolder holder;

    /**
     * Ordinals serve as view type ids: VERTICAL_ITEM is 0 and HORESONTAL_ITEM is 1.
     */
    public enum Item_Type {
        VERTICAL_ITEM,
        HORESONTAL_ITEM;
    }

    /**
     * Within this adapter only onItemClick is invoked, from the row container's tap.
     */
    public interface OnItemClick {
        public void onItemClick(int pos, RelativeLayout rl_nation_item);

        public void onManageClick();

        public void onShareClick();

        public void onGoodClick(int pos);
    }

    private OnItemClick onItemClick;

    /**
     * Must be set before any row is tapped, because the click handlers call the listener without a
     * check.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ClassesListAdapter(Context context, List<ClassesModel> data) {
        this.mData = data;
        this.context = context;
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter afterwards.
     */
    public void setData(List<ClassesModel> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns the ordinal returned by getItemViewType back into the matching layout and holder
        // class.
        if (viewType == Item_Type.VERTICAL_ITEM.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_nation_classes, null);
            return new VhVertical(v);
        } else if (viewType == Item_Type.HORESONTAL_ITEM.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_school_class, null);
            return new VhHorezontal(v);
        }
        return null;
    }

    /**
     * Last bound position, overwritten on each bind like holder.
     */
    private int position;

    public void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Remembers the most recent holder and position before filling the row.
        this.holder = holder;
        this.position = pos;
        // pos indexes mData directly, so the list must not change without a notify call.
        ClassesModel classesModel = mData.get(pos);
        if (holder instanceof VhVertical) {
            final VhVertical vHolder = (VhVertical) holder;
            //标题是text,为空的时候显示“暂无”
            isEmpty(vHolder.tv_title, classesModel.getResult().getCourseName(), "暂无标题");

            //学年信息
            isEmpty(vHolder.tv_term, classesModel.getResult().getSemesterName(), "暂无学年信息");

            //第三行，开课学校
            isEmpty(vHolder.tv_range, handleSchoolNames(
                    classesModel.getResult().getSchoolNames()), "暂无学校信息");
            // Reset to visible because the snapshot branch below can leave a recycled holder's
            // range INVISIBLE.
            vHolder.tv_range.setVisibility(View.VISIBLE);
            //编辑者职称处
            isEmpty(vHolder.tv_nation_teacher_title, classesModel.getResult().getTitleName(), "暂无职称信息");
            // An empty title hides the view entirely, even though isEmpty just filled it with
            // placeholder text.
            if (TextUtils.isEmpty(classesModel.getResult().getTitleName())) {
                vHolder.tv_nation_teacher_title.setVisibility(View.GONE);
            } else {
                vHolder.tv_nation_teacher_title.setVisibility(View.VISIBLE);
            }
            String teaName = classesModel.getResult().getRealName();
            //备课类型，名称显示为 年级 学科 备课组
            if ((double) 1 == classesModel.getResult().getCourseType()) {
                // For course type 1 the teacher line becomes grade + subject + "备课组", and the
                // title row is hidden. For example, grade "G1" and subject "Math" give
                // "G1Math备课组".
                teaName = classesModel.getResult().getGradeName() + classesModel.getResult().getSubjectName() + "备课组";
                vHolder.tv_nation_teacher_title.setVisibility(View.GONE);
            }
            isEmpty(vHolder.tv_teacher, teaName, "暂无编创者信息");

            // Loads the cover with the nation default drawable as fallback.
            ImageUtils.loadImg(context, classesModel.getResult().getCoverUri(), vHolder.iv_small, R.drawable.ic_nation_default);
            // A snapshot cover rearranges the rows. The term line shows the cover teacher, range
            // goes INVISIBLE and keeps its space, the title is hidden, and the teacher line lists
            // the schools. It runs last so it overrides the values set above.
            if (!TextUtils.isEmpty(mData.get(pos).getResult().getSnapshotCover())) {
                isEmpty(vHolder.tv_term, classesModel.getResult().getCoverTeacherName(), "暂无编创者信息");
                vHolder.tv_range.setVisibility(View.INVISIBLE);
                vHolder.tv_nation_teacher_title.setVisibility(View.GONE);
                isEmpty(vHolder.tv_teacher, handleSchoolNames(classesModel.getResult().getSchoolNames()), "暂无学校信息");
            }
            // A new listener is attached on each bind and captures this row's pos. This replaces
            // any listener left on a recycled view.
            vHolder.rl_nation_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(pos, vHolder.rl_nation_item);
                }
            });
        } else if (holder instanceof VhHorezontal) {
            // The school layout has no term or title-name rows, so only title, campuses and cover
            // teacher are filled.
            final VhHorezontal vHolder = (VhHorezontal) holder;
            isEmpty(vHolder.tv_title, classesModel.getResult().getCourseName(), "暂无标题");
            isEmpty(vHolder.tv_range, handleSchoolNames(
                    classesModel.getResult().getSchoolNames()), "暂无开课校区信息");
            isEmpty(vHolder.tv_teacher, classesModel.getResult().getCoverTeacherName(), "暂无编创者信息");

            ImageUtils.loadImg(context, classesModel.getResult().getCoverUri(), vHolder.iv_small, R.drawable.ic_school_default);
            vHolder.rl_nation_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(pos, vHolder.rl_nation_item);
                }
            });
        }
    }

    /**
     * Holder for item_nation_classes. The cover ImageView is looked up under the id
     * iv_nation_class.
     */
    class VhVertical extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_term, tv_range, tv_nation_teacher_title, tv_teacher;
        public RelativeLayout rl_nation_item;
        public ImageView iv_small;

        public VhVertical(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rl_nation_item = (RelativeLayout) view.findViewById(R.id.rl_nation_item);
            iv_small = (ImageView) view.findViewById(R.id.iv_nation_class);
            tv_term = (TextView) view.findViewById(R.id.tv_term);
            tv_range = (TextView) view.findViewById(R.id.tv_range);
            tv_nation_teacher_title = (TextView) view.findViewById(R.id.tv_nation_teacher_title);
            tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
        }
    }

    /**
     * Holder for item_school_class, sharing view ids with the vertical layout apart from its
     * missing rows.
     */
    class VhHorezontal extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_range, tv_teacher;
        public RelativeLayout rl_nation_item;
        public ImageView iv_small;


        public VhHorezontal(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rl_nation_item = (RelativeLayout) view.findViewById(R.id.rl_nation_item);
            iv_small = (ImageView) view.findViewById(R.id.iv_nation_class);
            tv_range = (TextView) view.findViewById(R.id.tv_range);
            tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
        }
    }

    /**
     * Joins names with commas and no trailing comma. For example, [A, B, C] gives "A,B,C". A null
     * or empty list gives "", which isEmpty then turns into the placeholder.
     */
    public String handleSchoolNames(List<ClassesModel.ResultBean.SchoolNamesBean> schoolnames) {
        StringBuffer stringBuffer = new StringBuffer();
        if (schoolnames != null && schoolnames.size() > 0) {
            for (int i = 0; i < schoolnames.size(); i++) {
                stringBuffer.append(schoolnames.get(i).getName());
                if (i < schoolnames.size() - 1) {
                    stringBuffer.append(",");
                }
            }
            return stringBuffer.toString();
        } else {
            return "";
        }
    }

    /**
     * Writes data when it has text; null and "" both fall back to the placeholder tx.
     */
    private void isEmpty(TextView tv_text, String data, String tx) {
        if (data != null && !TextUtils.isEmpty(data)) {
            tv_text.setText(data);
        } else {
            tv_text.setText(tx);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Vertical when classType equals 1 or the snapshot cover is non-empty, horizontal
        // otherwise. For example, classType 2 with no snapshot gives 1 (horizontal), and classType
        // 2 with a snapshot gives 0.
        if ((double) 1 != mData.get(position).getResult().getClassType() && TextUtils.isEmpty(mData.get(position).getResult().getSnapshotCover())) {
            if ((double) 1 == mData.get(position).getResult().getClassType()) {
                return -1;
            } else {
                return (Item_Type.HORESONTAL_ITEM.ordinal());
            }
        } else {
            return (Item_Type.VERTICAL_ITEM.ordinal());
        }
    }


    @Override
    public int getItemCount() {
        // Follows mData directly, so a null list throws here.
        return mData.size();
    }

}
