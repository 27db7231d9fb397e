/*
 * Shows a question-and-answer screen with two list pages in a swipeable pager, two tab labels and
 * a side filter drawer. onCreateView lets ButterKnife fill the view fields and route clicks on the
 * labels and filter icon to onViewClicked. A label click goes through switchTab, which moves the
 * pager; the pager's page listener then recolors the labels, so swipes and clicks end in the same
 * state. currentTab is written on both paths, and onDestroyView clears the bound views again.
 */
package com.drarorel.stuEduApp.ui.quesAns;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.adapter.QAScreenAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.quesAns.contract.QuesAnsContract;
import com.drarorel.stuEduApp.ui.quesAns.presenter.QuesAnsPresenter;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

public class QuesAnsFragment extends BaseFragment<QuesAnsPresenter> implements QuesAnsContract.View {

    /**
     * These view fields are assigned by QuesAnsFragment_ViewBinding during onCreateView and set
     * back to null by unbinder in onDestroyView, so they are only usable in between.
     */
    TextView tvClassAll;
    TextView tvClassMine;
    ConstraintLayout classesTitle;
    ImageView ivScreen;
    RelativeLayout drawerContent;
    DrawerLayout drawerLayout;
    ExpandableListView elvScreen;
    ScrollableViewpager svQsContainer;
    Unbinder unbinder;

    private QuesAnsPresenter mPresenter;

    /**
     * fragments and title are parallel lists filled by initFragment: index 0 is the own-classes
     * list, index 1 the other-classes list, matching pager positions and the tab numbers in
     * switchTab.
     */
    private QAListFragment qaListFragment1, qaListFragment2;
    List<Fragment> fragments = new ArrayList<>();
    List<String> title = new ArrayList<>();//ViewPager的Title

    /**
     * Updated both by switchTab and by the pager's onPageSelected.
     */
    private int currentTab;//当前页：0 我的班级、1 其他班级
    private boolean isOpenDrawer = false;//是否打开筛选栏

    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // getActivity() is the presenter's context, so the fragment must already be attached when
        // this runs.
        mPresenter = new QuesAnsPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // Above KitKat the status bar height becomes the top margin of the title row and of the
        // drawer panel, so neither sits under the status bar; the casts require those views'
        // parents to be a LinearLayout and a DrawerLayout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) classesTitle.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(getActivity());
            classesTitle.setLayoutParams(layoutParams);

            DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            layoutParams1.topMargin = UiUtils.getStatusHeight(getActivity());
            drawerContent.setLayoutParams(layoutParams1);
        }

        tvClassMine.setText(getString(R.string.mine_classes));
        tvClassAll.setText(getString(R.string.other_classes));
    }

    @Override
    public void initView() {
        initFragment();
    }

    private void initFragment() {
        // Each call appends to fragments and title, which are never cleared here, so the page
        // count grows with each call.
        qaListFragment1 = QAListFragment.newInstance(DataCommon.TYPE_QA_MINE);
        fragments.add(qaListFragment1);
        title.add(getString(R.string.mine_classes));
        qaListFragment2 = QAListFragment.newInstance(DataCommon.TYPE_QA_OTHER);
        fragments.add(qaListFragment2);
        title.add(getString(R.string.other_classes));

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        FragmentViewPagerAdapter fragmentViewPagerAdapter =
                new FragmentViewPagerAdapter(getChildFragmentManager(),
                        fragments, title);
        svQsContainer.setAdapter(fragmentViewPagerAdapter);
    }

    @Override
    public void initData() {
        QAScreenAdapter screenAdapter = new QAScreenAdapter(getActivity(), null);
    }

    @Override
    public void setListener() {
        // Keeps the label colors in step with the page shown. For example, moving to position 1
        // paints the other-classes label in the app color and the own-classes label black;
        // positions other than 0 and 1 leave the colors unchanged.
        svQsContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                if (position == 0) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));//APP主题色
                } else if (position == 1) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));//APP主题色
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the root view returned by the base class, so every required id
        // must exist in fragment_ques_ans.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and the click listeners are removed; a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ques_ans;
    }

    /**
     * Receives clicks from the binding class and dispatches by view id: tv_class_all selects page
     * 1 and tv_class_mine selects page 0.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_all:
                switchTab(1);
                break;
            case R.id.tv_class_mine:
                switchTab(0);
                break;
            case R.id.iv_screen://筛选
                // isOpenDrawer is read from the drawer state before each click and flips after
                // each click.
                isOpenDrawer = drawerLayout.isDrawerOpen(drawerContent);
                if (isOpenDrawer) {
                    drawerLayout.closeDrawer(drawerContent);
                } else {
                    drawerLayout.openDrawer(drawerContent);
                }
                isOpenDrawer = !isOpenDrawer;
                break;
            default:
                break;
        }
    }

    /**
     * tab is not range-checked, so callers pass 0 or 1; the page listener then updates the label
     * colors.
     */
    public void switchTab(int tab) {
        currentTab = tab;
        svQsContainer.setCurrentItem(tab);
    }

}
