/*
 * An expandable list adapter over StuWorkListModel groups, where each group's children are its
 * studentWorkList entries. Group and child views both inflate list_item. They differ only in left
 * padding (80 vs 130), text size and colour, which indents the children. A ViewHolder is stored in
 * the tag so recycled rows skip the findViewById calls. Taps on a child's fl_leaf send its
 * studentWorkCode to the OnItemClick set through setOnItemClick.
 */
package com.drarorel.stuEduApp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;

import java.util.List;

public class StuListAdapter extends BaseExpandableListAdapter{
    private Context mContext;
    private final LayoutInflater layoutInflater;
    /**
     * The caller's list is kept by reference and read on every count and bind. Each group's
     * studentWorkList must be non-null.
     */
    private List<StuWorkListModel> list;
    /**
     * Optional. Child taps are ignored while it is null.
     */
    private OnItemClick onItemClick;

    public StuListAdapter(Context mContext,List<StuWorkListModel> list) {
        this.mContext = mContext;
        this.list = list;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return list.get(i).getStudentWorkList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getStudentWorkList().get(i1);
    }

    /**
     * Ids are just positions, and hasStableIds returns false to match.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item, parent, false);
            // The padding is set only when the view is inflated. Recycled group views keep the 80
            // px indent from their first inflation.
            convertView.setPadding(80,3,3,3);
            holder = new ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.item_text);
            holder.vw_menu_read = (ImageView) convertView.findViewById(R.id.vw_menu_read);
            holder.fl_leaf= (FrameLayout) convertView.findViewById(R.id.fl_leaf);
            holder.vw_line=  convertView.findViewById(R.id.vw_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The arrow image reflects the group's expanded state on each bind.
        if(isExpanded){
            holder.vw_menu_read.setImageResource(R.drawable.btn_anglet);//组所有子项已展开
        }else{
            holder.vw_menu_read.setImageResource(R.drawable.btn_angleb);//组所有子项未展开
        }
        holder.mText.setTextSize(15);
        holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        holder.mText.setText(list.get(groupPosition).getGroupName());
        // Only the very last row of the whole list drops its divider. That happens for the last
        // group when it has no children. For example, with 2 groups where the second is empty,
        // group index 1 hides the line.
        if (groupPosition==list.size()-1&&list.get(groupPosition).getStudentWorkList().size()==0){
            holder.vw_line.setVisibility(View.GONE);
        }else {
            holder.vw_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item, parent, false);
            // The deeper padding of 130 indents children under their group.
            convertView.setPadding(130,3,3,3);
            holder = new ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.item_text);
            holder.vw_menu_read = (ImageView) convertView.findViewById(R.id.vw_menu_read);
            holder.fl_leaf= (FrameLayout) convertView.findViewById(R.id.fl_leaf);
            holder.vw_line=  convertView.findViewById(R.id.vw_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mText.setTextSize(13);
        holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black2));

        // The read image is forced visible here because the view may have been hidden by another
        // use of list_item.
        holder.vw_menu_read.setVisibility(View.VISIBLE);
        holder.vw_menu_read.setImageResource(R.drawable.img_read);

        holder.mText.setText(list.get(groupPosition).getStudentWorkList().get(childPosition).getStudentWorkName());
        // A new listener is set on every bind, so a recycled view reports the item it currently
        // shows and not the one it was created for.
        holder.fl_leaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick!=null){
                    onItemClick.onItemClickListener(list.get(groupPosition).getStudentWorkList().get(childPosition).getStudentWorkCode());
                }
            }
        });
        // Hides the divider only on the final child of the final group. For example, with groups
        // of sizes 2 and 3, only group 1, child 2, loses its line.
        if (groupPosition==list.size()-1&&childPosition==list.get(groupPosition).getStudentWorkList().size()-1){
            holder.vw_line.setVisibility(View.GONE);
        }else {
            holder.vw_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false keeps the list's own child selection off. Taps are handled through the
        // fl_leaf listener instead.
        return false;
    }

    /**
     * Caches the four views of list_item that both group and child rows update.
     */
    private class ViewHolder {
        TextView mText;
        ImageView vw_menu_read;
        FrameLayout fl_leaf;
        View vw_line;
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    /**
     * Callback that receives the studentWorkCode of a tapped child.
     */
    public interface OnItemClick{
        void onItemClickListener(String id);
    }

}
