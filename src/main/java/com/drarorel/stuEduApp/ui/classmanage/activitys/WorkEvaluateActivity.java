/*
 * Shows two StuEvaluateFragment pages, created with different DataCommon type constants, in a
 * scrollable pager with matching tabs. initView fills the fragment and title lists first, then
 * gives them to the pager adapter and links the TabLayout, so both lists must be filled before
 * initTablayout runs. A page change listener records the selected index in currentTab.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.StuEvaluateFragment;
import com.drarorel.stuEduApp.ui.classmanage.contract.WorkEvaluateContract;
import com.drarorel.stuEduApp.ui.classmanage.presenter.WorkEvaluatePresenter;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

public class WorkEvaluateActivity extends BaseActivity<WorkEvaluatePresenter> implements WorkEvaluateContract.View {

    @BindView(R.id.tab_assess)
    TabLayout            tabAssess;
    @BindView(R.id.sv_assess)
    ScrollableViewpager  svAssess;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String>   titles    = new ArrayList<>();
    private StuEvaluateFragment mFragment;
    private StuEvaluateFragment mFragment1;

    @Override
    protected void initPresenter() {
        // The presenter is kept only in this local variable, and nothing in this class uses it
        // after init.
        WorkEvaluatePresenter mPresenter = new WorkEvaluatePresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_evaluate;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ButterKnife.bind(this);
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.work_evaluate);
    }

    @Override
    public void initView() {
        initTabData();
        initTablayout();
    }

    private void initTablayout() {
        // The adapter pairs fragments and titles by index, so they must be added in the same order
        // and in equal numbers.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        svAssess.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must follow
        // setAdapter.
        tabAssess.setupWithViewPager(svAssess);
    }

    private void initTabData() {
        mFragment = StuEvaluateFragment.newInstance(DataCommon.TYPE_TAKE_SCORE);
        fragments.add(mFragment);
        titles.add("评分");

        mFragment1 = StuEvaluateFragment.newInstance(DataCommon.TYPE_TAKE_BACK);
        fragments.add(mFragment1);
        titles.add("退回");

    }

    @Override
    public void initData() {

    }

    private int currentTab;

    @Override
    public void setListener() {
        svAssess.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentTab starts at 0 and changes only when a page is selected; for example,
                // selecting the second page sets it to 1.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
