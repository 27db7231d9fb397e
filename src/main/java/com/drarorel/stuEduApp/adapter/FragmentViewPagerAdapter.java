/*
 * Backs a pager with caller-owned lists: the page count and the pages come from the fragment list,
 * and each page title is read at the same index from the title list.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles, which a TabLayout shows.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept by reference. The title list must have at least as many entries as the
     * fragment list, or getPageTitle throws IndexOutOfBoundsException.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
