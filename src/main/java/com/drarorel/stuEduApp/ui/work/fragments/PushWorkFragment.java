/*
 * Shows a swipe-refreshable list of the student's works, narrowed to those whose review flag is 1
 * and filtered by a course picked from a popup. The class list for that popup comes in through the
 * fragment arguments and can be replaced later by the presenter's showPopClass callback. The
 * current course code, order type and time range go to showMineWorkList on the first load, on
 * swipe refresh, on tapping the empty view and after a course is chosen. The presenter answers
 * through showList or showErrorView, and both stop the refresh spinner. Whether the popup is open
 * is tracked in isClassPopOpen, which onViewClicked and dissmissView keep in step with the label's
 * arrow icon.
 */
package com.drarorel.stuEduApp.ui.work.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.MineWorkAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.ui.work.contract.PushWorkContract;
import com.drarorel.stuEduApp.ui.work.presenter.PushWorkPresenter;
import com.drarorel.stuEduApp.utils.PopUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushWorkFragment extends BaseFragment<PushWorkPresenter> implements PushWorkContract.View {

    TextView tvClassType;
    RecyclerView rvMineWorks;
    SwipeRefreshLayout slWorkRefresh;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout empty;
    Unbinder unbinder;

    private String courseCode;

    private PushWorkPresenter mPresenter;

    /**
     * Class entries offered in the course popup, taken from the arguments in onCreate and replaced
     * by showPopClass only when it gets a non-empty list.
     */
    private List<MineClassesModel.ClassListBean> choseList;

    private MineWorkAdapter adapter;
    /**
     * Index of the last chosen popup entry, passed back to the popup so it can open on the same
     * item.
     */
    private int choseCourseItem = 0;

    /**
     * True while the course popup is taken to be open; it picks the arrow icon and whether a tap
     * shows the popup.
     */
    private boolean isClassPopOpen;
    private int orderType;
    private String startTime;
    private String endTime;

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * serializable for the Bundle to accept it.
     */
    public static PushWorkFragment newInstance(List<MineClassesModel.ClassListBean> classList) {
        PushWorkFragment fragment = new PushWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classList",(Serializable) classList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null ){
            choseList = (List<MineClassesModel.ClassListBean>) getArguments().getSerializable("classList");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PushWorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        initRecycleView(rvMineWorks);
        // The adapter is built here, and setListener and showList rely on it, so this must run
        // before either of them.
        adapter = new MineWorkAdapter(rvMineWorks, DataCommon.PAGE_PUSH);
        rvMineWorks.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Refreshes the popup's class list, then loads works with the filter state as it stands;
        // before any course is chosen courseCode is null and orderType is 0.
        mPresenter.shoeAllClassData();
        mPresenter.showMineWorkList(courseCode,orderType,startTime,endTime);
        slWorkRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.app_color));
        slWorkRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads with the same filter fields, so any sort set through
                // setOrderType only takes effect on this or a later reload.
                mPresenter.showMineWorkList(courseCode,orderType,startTime,endTime);
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Each value is read from the row at the clicked position; the review flag is
                // stored as a floating value and is narrowed to int for LocalWebActivity.
                LocalWebActivity.actionStart(getActivity(), adapter.getData().get(position).getStudentWorkCode(),
                        (int) adapter.getData().get(position).getReviewFlag(),adapter.getData().get(position).getCourseCode(),DataCommon.PAGE_PUSH);
            }
        });
        PopUtils.getInstance().setOnChoseCourse(new PopUtils.OnChoseCourse() {
            @Override
            public void onEnsureClickListener(String teacherName, String courseCode, boolean close,int choseCourseItem) {
                // The listener's second argument (the course code) becomes the filter, and its
                // first argument becomes the label text shown in tvClassType.
                updateList(teacherName,courseCode, choseCourseItem);
                // After a choice the popup is treated as closed, so the arrow icon and
                // isClassPopOpen are reset.
                dissmissView();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_push_work;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }


    @Override
    public void showList(List<MineWorkModel> list) {
        // Old rows are always dropped first, so a reload never appends to the previous result.
        adapter.clear();
        slWorkRefresh.setRefreshing(false);
        if (list != null && list.size() > 0) {
            List<MineWorkModel> reviewedList = refreshLis(list);
            adapter.addNewData(reviewedList);
            // The server may return rows that are all filtered out; for example, flags 0, 0 and 2
            // leave nothing, and the empty view is shown even though the response was not empty.
            empty.setVisibility(reviewedList.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    // Keeps only the works whose review flag is 1
    private List<MineWorkModel> refreshLis(List<MineWorkModel> list) {
        List<MineWorkModel> projectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MineWorkModel model = list.get(i);
            if (model.getReviewFlag() == 1.0) {
                projectList.add(list.get(i));
            }
        }
        return projectList;
    }


    @Override
    public void showErrorView(String error) {
        // The error text replaces the empty view's message, and that message stays in place for
        // later empty results too.
        emptyText.setText(error);
        slWorkRefresh.setRefreshing(false);
        adapter.clear();
        // notifyDataSetChanged makes the RecyclerView redraw after the rows are cleared.
        adapter.notifyDataSetChanged();
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopClass(JsonList<MineClassesModel.ClassListBean> list) {
        // A null or empty response keeps the list from the arguments, so the popup is never given
        // an emptier list than it already had.
        if (list != null && list.getData() != null && list.getData().size() > 0) {
            choseList = list.getData();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment's callbacks from the PopUtils singleton so it no longer calls
        // into a destroyed fragment.
        PopUtils.getInstance().setOnChoseCourse(null);
        PopUtils.getInstance().setOnPopDismiss(null);
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding happens after the base class inflates the layout, so the view fields are null
        // until this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty:
                // A tap on the empty view retries the load with the current filter and hides the
                // empty view while the request runs.
                mPresenter.showMineWorkList(courseCode,orderType,startTime,endTime);
                empty.setVisibility(View.GONE);
                break;
            case R.id.tv_class_type:
                // The icon is switched from the state before the toggle: closed to open shows
                // ic_work_close, and open to closed shows ic_work_open.
                switchWorkType();
                if (!isClassPopOpen) {
                    // The popup is only shown when going from closed to open; a second tap only
                    // changes the icon and the flag.
                    PopUtils.getInstance().showStuWorksPop(getActivity(), tvClassType, choseList,false,choseCourseItem);
                }
                isClassPopOpen = !isClassPopOpen;
                break;
        }
    }

    private void switchWorkType() {
        if (isClassPopOpen) {
            tvClassType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_work_open), null);
        } else {
            tvClassType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_work_close), null);
        }
    }

    /**
     * Does nothing unless the popup is marked open, so it can be called after any dismissal
     * without flipping the icon the wrong way.
     */
    public void dissmissView(){
        if (isClassPopOpen){
            switchWorkType();
            isClassPopOpen =false;
        }
    }

    /**
     * The first argument is only display text; the second is stored as the course code filter and
     * the reload uses it at once.
     */
    public void updateList(String content, String teacherName,int choseCourseItem) {
        this.courseCode = teacherName;
        this.choseCourseItem = choseCourseItem;
        tvClassType.setText(content);
        mPresenter.showMineWorkList(courseCode,orderType,startTime,endTime);
    }

    /**
     * Only stores the value; the list is not reloaded here.
     */
    public void setOrderType(int orderType){
        this.orderType = orderType;
    }
}
