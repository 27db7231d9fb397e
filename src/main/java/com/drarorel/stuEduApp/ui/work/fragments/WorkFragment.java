/*
 * Hosts the works screen: a title bar with a "mine" label, a hidden push label and a sort button
 * above a pager. initData asks the presenter for all classes, and showPopClass then builds the
 * pager around a MineWorkFragment that receives the class list. The PopUtils singleton reports
 * course choices, popup dismissal and sort selections, and this fragment passes them on to
 * mineWorkFragment. currentTab decides which analytics events are sent. onResume goes back to tab
 * 0 and registers the PopUtils callbacks again.
 */
package com.drarorel.stuEduApp.ui.work.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.work.contract.WorkContract;
import com.drarorel.stuEduApp.ui.work.presenter.WorkPresenter;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseFragment<WorkPresenter> implements WorkContract.View {


    TextView tvWorkMine;
    TextView tvWorkPush;
    TextView tvSort;
    ConstraintLayout classesTitle;
    ScrollableViewpager svClasseContainer;
    Unbinder unbinder;

    private WorkPresenter mPresenter;

    /**
     * Pager position last selected; analytics events are only sent while it is 0.
     */
    private int currentTab;

    /**
     * Starts empty so that a failed class request still builds the pager with an empty course
     * list.
     */
    private List<MineClassesModel.ClassListBean> choseList = new ArrayList<>();

    private MineWorkFragment mineWorkFragment;

    List<Fragment> fragments = new ArrayList<>();
    List<String> title = new ArrayList<>();

    /**
     * Tracks whether the sort dialog is taken to be open; popDismiss resets it to false.
     */
    private boolean isSortOpen = false;
    /**
     * Last chosen sort order, passed to the sort dialog so it shows the current choice.
     */
    private int orderType;


    @Override
    protected void initPresenter() {
        mPresenter = new WorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //解决顶部背景被状态栏遮住的问题
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) classesTitle.getLayoutParams();
            // The top margin equals the status bar height, so the title bar starts just below it.
            params.topMargin = UiUtils.getStatusHeight(getActivity());
            classesTitle.setLayoutParams(params);
        }
    }

    @Override
    public void initView() {
        tvWorkMine.setText("我的作品");
        // Only the "mine" tab is shown; the push label is hidden, although onPageSelected still
        // styles it for a second page.
        tvWorkPush.setVisibility(View.GONE);
        tvSort.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The response comes back through showPopClass, and that is where the pager and
        // mineWorkFragment are created.
        mPresenter.shoeAllClassData();
    }

    @Override
    public void setListener() {
        PopUtils.getInstance().setOnChoseCourse(new PopUtils.OnChoseCourse() {
            @Override
            public void onEnsureClickListener(String teacherName, String courseCode, boolean close, int courseItem) {
                // Only a choice that reports close is forwarded, so a tap that leaves the popup
                // open does not reload the list.
                if (close) {
                    mineWorkFragment.updateList(teacherName, courseCode, courseItem);
                }
            }
        });
        PopUtils.getInstance().setOnPopDismiss(new PopUtils.OnPopDismiss() {
            @Override
            public void onPopDismissListener() {
                // Relies on mineWorkFragment already existing, which is only true after
                // showPopClass has run.
                mineWorkFragment.dissmissView();
            }
        });
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before it is flipped below: when it was false the dialog is
                // shown, and when it was true only the icon is reset.
                if (isSortOpen) {
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.btn_angle_white), null);
                } else {
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.btn_angle_white), null);
                    PopUtils.getInstance().showStuWorkSortDialog(getActivity(), tvSort, orderType);
                    if (currentTab == 0)
                        MobclickAgent.onEvent(getActivity(), "myworks_sorting");
                }
                isSortOpen = !isSortOpen;
            }
        });

        PopUtils.getInstance().setOnStuWorkSortClick(new PopUtils.OnStuWorkSortClick() {
            @Override
            public void onSortClick(String sortName, int orderType) {
                // The order is stored here for the next time the dialog opens, and it is passed to
                // mineWorkFragment only while the first tab is current.
                WorkFragment.this.orderType = orderType;
                if (currentTab == 0) {
                    if (mineWorkFragment != null) mineWorkFragment.setOrderType(orderType);
                    MobclickAgent.onEvent(getActivity(), "myworks_sorting_finish");
                }
            }

            @Override
            public void popDismiss() {
                isSortOpen = false;
                tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.btn_angle_white), null);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_work;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    private void initFragment(List<MineClassesModel.ClassListBean> classVoBeanList) {
        // The child fragment gets the class list as its argument, so it never sees a later change
        // to choseList.
        mineWorkFragment = MineWorkFragment.newInstance(classVoBeanList);
        fragments.add(mineWorkFragment);
        title.add("我的作品");
        FragmentViewPagerAdapter pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, title);
        svClasseContainer.setAdapter(pagerAdapter);
        // Keeps every page alive, since the limit equals the page count (one here).
        svClasseContainer.setOffscreenPageLimit(title.size());
        svClasseContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates currentTab as well as switchTab, so the analytics
                // checks follow either kind of navigation.
                currentTab = position;
                if (position == 0) {
                    tvWorkPush.setTextColor(ContextCompat.getColor(getActivity(), R.color.trans_white));
                    tvWorkMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvWorkMine.setTextSize(18);
                    tvWorkPush.setTextAppearance(getActivity(), R.style.text_default_style);
                    tvWorkMine.setTextAppearance(getActivity(), R.style.text_bold_style);
                } else if (position == 1) {
                    tvWorkPush.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvWorkMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.trans_white));
                    tvWorkPush.setTextSize(18);
                    tvWorkPush.setTextAppearance(getActivity(), R.style.text_bold_style);
                    tvWorkMine.setTextAppearance(getActivity(), R.style.text_default_style);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_mine:
                switchTab(0);
                break;
            case R.id.tv_class_all:
                switchTab(1);
                break;

            default:
                break;
        }
    }

    public void switchTab(int index) {
        // currentTab is set before setCurrentItem, so the value is already correct if the page
        // listener runs.
        currentTab = index;
        svClasseContainer.setCurrentItem(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns to the first tab, whatever page was showing before.
        switchTab(0);
        // PassedStuWorkActivity clears the shared sort callback when it closes; take it back.
        setListener();
        MobclickAgent.onEvent(getActivity(), "work_model");
    }

    @Override
    public void showPopClass(JsonList<MineClassesModel.ClassListBean> classList) {
        // A response with code 200 replaces the list; any other result, or null, builds the pager
        // with the list it already had.
        if (classList != null && classList.getCode() == 200) {
            choseList = classList.getData();
            initFragment(choseList);
        } else {
            initFragment(choseList);
        }
    }
}
