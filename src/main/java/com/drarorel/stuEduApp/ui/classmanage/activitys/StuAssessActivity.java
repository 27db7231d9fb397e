/*
 * Builds a student assessment screen with three tabs. Each tab is an AssessListFragment created
 * with a DataCommon type constant: TYPE_NO_ASSESS, TYPE_HAVE_PASS or TYPE_NO_PASS. initView fills
 * the fragments and titles lists in matching order, then gives both to a FragmentViewPagerAdapter
 * on svAssess and links tabAssess to that pager. A page-change listener added in setListener keeps
 * the selected page index in currentTab.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.AssessListFragment;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuAssessContract;
import com.drarorel.stuEduApp.ui.classmanage.presenter.StuAssessPresenter;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生考核
 */
public class StuAssessActivity extends BaseActivity<StuAssessPresenter> implements StuAssessContract.View {

    TabLayout tabAssess;
    ScrollableViewpager svAssess;

    private StuAssessPresenter mPresenter;
    /**
     * The same three instances are also held in fragments, at indexes 0, 1 and 2.
     */
    private AssessListFragment mFragment;
    private AssessListFragment mFragment1;
    private AssessListFragment mFragment2;

    /**
     * fragments and titles are parallel lists: entry i of one pairs with entry i of the other.
     * Adding to only one of them shifts every later tab label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Defaults to 0, which matches the pager's first page; only onPageSelected changes it.
     */
    private int currentTab;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stu_assess;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuAssessPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        setActTitle(R.string.student_assess);
    }

    @Override
    public void initView() {
        // initTabData has to come first so the adapter built in initTablayout receives three
        // fragments and three titles, not empty lists.
        initTabData();
        initTablayout();
    }

    private void initTablayout() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        svAssess.setAdapter(adapter);
        // TabLayout builds one tab per adapter page from the adapter's page titles and keeps the
        // selected tab and the pager position in sync.
        tabAssess.setupWithViewPager(svAssess);
    }

    private void initTabData() {
        // Index 0: the TYPE_NO_ASSESS fragment pairs with the first title; the next two pairs
        // follow the same pattern.
        mFragment = AssessListFragment.newInstance(DataCommon.TYPE_NO_ASSESS);
        fragments.add(mFragment);
        titles.add("待评价");
        mFragment1 = AssessListFragment.newInstance(DataCommon.TYPE_HAVE_PASS);
        fragments.add(mFragment1);
        titles.add("已通过");
        mFragment2 = AssessListFragment.newInstance(DataCommon.TYPE_NO_PASS);
        fragments.add(mFragment2);
        titles.add("未通过");

    }

    @Override
    public void setListener() {
        // Added alongside the listener that setupWithViewPager already attached, so both are
        // notified of page changes.
        svAssess.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0, 1 or 2, the index into fragments and titles.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

}
