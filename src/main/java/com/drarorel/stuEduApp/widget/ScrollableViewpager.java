package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The horizontal pager of the tabbed screens (a ViewPager, so TabLayout can follow it).
 */
public class ScrollableViewpager extends ViewPager {

    public ScrollableViewpager(Context context) {
        super(context);
    }

    public ScrollableViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
