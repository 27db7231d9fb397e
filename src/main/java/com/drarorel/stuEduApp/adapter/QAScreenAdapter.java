/*
 * Flattens a filter map into two parallel lists once, in the constructor, and answers an
 * ExpandableListView from them: group i holds the i-th key, and child list i holds that key's
 * value. Rows use the platform's built-in one-line layouts. A recycled view is reused and only its
 * text is reset.
 */
package com.drarorel.stuEduApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Filter list of the Q&A drawer: each group is a filter's name, its children are the filter's
 * options, in the map's order. A null map is an empty list.
 */
public class QAScreenAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater mInflater;
    /**
     * mGroups and mChildren stay index-aligned because the constructor adds to both in the same
     * loop. Their order follows the map's iteration order, so a HashMap gives no fixed order of
     * groups.
     */
    private final List<String> mGroups = new ArrayList<>();
    private final List<List<String>> mChildren = new ArrayList<>();

    public QAScreenAdapter(Context context, Map<String, List<String>> screens) {
        mInflater = LayoutInflater.from(context);
        if (screens != null) {
            for (Map.Entry<String, List<String>> entry : screens.entrySet()) {
                mGroups.add(entry.getKey());
                // Each value list must be non-null. It is stored without a check and is later
                // sized and indexed directly by getChildrenCount, getChild and getChildView.
                mChildren.add(entry.getValue());
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildren.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildren.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are just positions, so child ids repeat across groups. hasStableIds returns false, which
     * tells the list not to rely on these ids across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row take its layout params from the
            // list without being added to it here; the list adds the returned view itself.
            convertView = mInflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mGroups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mChildren.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
