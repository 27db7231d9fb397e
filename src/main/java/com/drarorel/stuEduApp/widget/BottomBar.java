/*
 * Creates its item views in setItemSize and keeps the icon and title views in parallel lists
 * indexed by item position. refresh recolours every title and sets each icon from the selected or
 * the normal list, depending on mSelected. It runs after the item count, either icon list or the
 * selection changes, while setTitle changes only text. A tap goes through select, which ignores
 * the current item and notifies the listener after repainting.
 */
package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the main screen: equal items of an icon over a title. The selected item (the
 * first at start) shows its selected icon and colour; tapping another item selects it and tells
 * the OnBottomBarSelectListener its index.
 */
public class BottomBar extends LinearLayout {
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    /**
     * Empty until set, so a refresh that runs first skips the icons.
     */
    private List<Integer> mNormalIcons = new ArrayList<>();
    private List<Integer> mSelectIcons = new ArrayList<>();
    /**
     * Both stay 0, fully transparent text, until the matching setter resolves a colour resource.
     */
    private int mNormalColor, mSelectColor;
    /**
     * Only select changes it, and setItemSize keeps it, so rebuilding keeps the same selected
     * index; if the new size is not larger than this index, no item shows as selected.
     */
    private int mSelected = 0;
    private OnBottomBarSelectListener mListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the items; call it before the icons and titles are set.
     */
    public void setItemSize(int size) {
        removeAllViews();
        mIcons.clear();
        mTitles.clear();
        Context context = getContext();
        // 24 dp in pixels; for example, a density of 3 gives 72 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        for (int i = 0; i < size; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // A final copy of the loop index, so each click lambda keeps its own item's index.
            final int index = i;
            item.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives every item an equal share. For example, four items in
            // 1080 px get 270 px each, ignoring padding.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mIcons.add(icon);
            mTitles.add(title);
        }
        // Applies the icons and colours already set to the new views.
        refresh();
    }

    public void setNormalIconAndColor(List<Integer> icons, int colorRes) {
        mNormalIcons = icons;
        // The icon list is held by reference, and colorRes is resolved to a colour value here.
        mNormalColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setSelectIconAndColor(List<Integer> icons, int colorRes) {
        mSelectIcons = icons;
        mSelectColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setTitle(List<String> titles) {
        // Stops at the shorter list: extra titles are ignored, and items without a title keep
        // their current text.
        for (int i = 0; i < mTitles.size() && i < titles.size(); i++) {
            mTitles.get(i).setText(titles.get(i));
        }
    }

    public void setOnBottomBarSelectListener(OnBottomBarSelectListener listener) {
        mListener = listener;
    }

    private void select(int index) {
        // Tapping the selected item again repaints nothing and does not notify.
        if (index == mSelected) return;
        mSelected = index;
        refresh();
        // Called only on a change made by a tap, so the starting selection of index 0 is never
        // reported.
        if (mListener != null) {
            mListener.onBottomBarSelect(index);
        }
    }

    private void refresh() {
        for (int i = 0; i < mIcons.size(); i++) {
            boolean selected = i == mSelected;
            List<Integer> icons = selected ? mSelectIcons : mNormalIcons;
            // An icon list shorter than the item count leaves the extra items' icons unchanged.
            // For example, with four items and three selected icons, item 3 keeps its old drawable
            // when selected.
            if (i < icons.size()) {
                mIcons.get(i).setImageResource(icons.get(i));
            }
            mTitles.get(i).setTextColor(selected ? mSelectColor : mNormalColor);
        }
    }

    public interface OnBottomBarSelectListener {
        void onBottomBarSelect(int index);
    }
}
