/*
 * Renders Node rows of a tree list in list_item, styling text by tree level and choosing a side
 * icon from the inherited isNation flag, courseType, progress status and expand state. The row
 * whose position equals choseItem is drawn in the app colour. Every other row gets its level
 * colour back, because views are reused.
 */
package com.drarorel.stuEduApp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.utils.node.Node;
import com.drarorel.stuEduApp.utils.node.adapter.TreeListViewAdapter;

import java.util.List;

public class ClassMenuAdapter<T> extends TreeListViewAdapter<T> {

    //课程类型
    private int courseType = -1;

    /**
     * List position of the highlighted row, with -1 for none. It is compared against the adapter
     * position, not a node identity.
     */
    private int choseItem = -1;

    /**
     * Passes the tree options to TreeListViewAdapter and keeps courseType, which decides which
     * progress status counts as read.
     */
    public ClassMenuAdapter(Context context, ListView mListView, List<T> datas,
                            int defaultExpandLevel, boolean isSort, boolean isAdd, int courseType)
            throws IllegalAccessException, IllegalArgumentException {
        super(context, mListView, datas, defaultExpandLevel, isSort, isAdd);
        this.courseType = courseType;
    }

    @Override
    public View getConvertView(final Node node, int position, View convertView, ViewGroup parent) {
        // Reuses the tag holder when a recycled view is passed, so the lookups run only once per
        // inflated row.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mText = (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.vw_menu_read = (ImageView) convertView.findViewById(R.id.vw_menu_read);
            viewHolder.fl_leaf = (FrameLayout) convertView.findViewById(R.id.fl_leaf);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Level 0 rows use 15sp black text and deeper levels use 13sp black2. The chosen-row step
        // below may override the colour.
        if (node.getLevel() == 0) {
            //为第一层添加字体样式
            viewHolder.mText.setTextSize(15);
            viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            viewHolder.mText.setTextSize(13);
            viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
        }
        // In nation mode the icon shows only for a matching pair: course type 0 with progress 1,
        // or course type 1 with progress 4. For example, type 1 with progress 1 hides it.
        if (isNation) {
            if ((courseType == 0) && (node.getProgressStatus() == 1)) {
                viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
            } else if ((courseType == 1) && (node.getProgressStatus() == 4)) {
                viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vw_menu_read.setVisibility(View.GONE);
            }
        } else if (node.isLeaf()) {
            viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
        }
        // An inherited expand level of 6 uses the insert image; any other level uses img_read.
        if (defaultExpandLevel == 6) {
            viewHolder.vw_menu_read.setImageResource(R.drawable.insert);
        } else {
            viewHolder.vw_menu_read.setImageResource(R.drawable.img_read);
        }
        // Outside nation mode this replaces the image chosen above: leaves show img_read, expanded
        // nodes btn_anglet and collapsed nodes btn_angleb.
        if (!isNation) {
            if (node.isLeaf()) {
                viewHolder.vw_menu_read.setImageResource(R.drawable.img_read);
            } else if (node.isExpend()) {
                viewHolder.vw_menu_read.setImageResource(R.drawable.btn_anglet);
            } else {
                viewHolder.vw_menu_read.setImageResource(R.drawable.btn_angleb);
            }
        }
        // Runs after the level colour, so the chosen row's colour wins. Every other row keeps
        // its level colour.
        if (choseItem > -1 && choseItem == position) {
            //已选,更改字体颜色
            viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        } else {
            // The level colour is reapplied because a recycled view may still carry app_color from
            // a previously chosen row.
            viewHolder.mText.setTextColor(ContextCompat.getColor(mContext,
                    node.getLevel() == 0 ? R.color.black : R.color.black2));
        }
        viewHolder.mText.setText(node.getName());
        return convertView;
    }

    /**
     * Caches the row's views on the convert view's tag.
     */
    private class ViewHolder {
        TextView mText;
        ImageView vw_menu_read;
        FrameLayout fl_leaf;
    }

    public int getChoseItem() {
        return choseItem;
    }

    /**
     * Only stores the position. The list shows the new highlight after the caller refreshes it.
     */
    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
    }
}
