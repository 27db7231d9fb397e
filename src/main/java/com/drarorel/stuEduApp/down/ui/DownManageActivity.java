/*
 * Hosts two download list pages as tabs over a swipeable pager. initView fills parallel lists of
 * titles and fragments, with DowningFragment at index 0 and DownedFragment at index 1. initData
 * then hands both lists to one adapter, links the tab strip to the pager, and opens the page given
 * by the starting intent.
 */
package com.drarorel.stuEduApp.down.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.mine.contract.DownManageContract;
import com.drarorel.stuEduApp.ui.mine.presenter.DownManagePresenter;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

public class DownManageActivity extends BaseActivity<DownManagePresenter> implements DownManageContract.View {

    TabLayout tabClasses;
    ScrollableViewpager svClasses;


    /**
     * fragments and titles are read together by index, so entry i of one must belong with entry i
     * of the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Page index taken from the "openPosition" intent extra, 0 when the extra is absent; 0 selects
     * DowningFragment and 1 selects DownedFragment.
     */
    private int openPosition;
    private int currentTab;

    private DownManagePresenter mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = new DownManagePresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_down_manage;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.down_lesson);
    }

    @Override
    public void initView() {
        // Read here, before initData, which uses the value to pick the first page shown.
        receiveData();
        titles.add("下载中");
        titles.add("已下载");

        DowningFragment downingFragment = new DowningFragment();
        DownedFragment downedFragment = new DownedFragment();
        fragments.add(downingFragment);
        fragments.add(downedFragment);
    }

    private void receiveData() {
        openPosition = getIntent().getIntExtra("openPosition", 0);
    }

    @Override
    public void initData() {
        // Depends on initView having filled both lists first, because the adapter is built from
        // them.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        svClasses.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles, which is why it follows
        // setAdapter.
        tabClasses.setupWithViewPager(svClasses);
        svClasses.setCurrentItem(openPosition);
    }

    @Override
    public void setListener() {
        svClasses.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentTab = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
