/*
 * Home screen fragment with a three-column grid of entry icons and a refreshable list of recent
 * missions; the grid opens the mission list or FragmentWrappterActivity, and each list row opens
 * its mission detail. Data returns from HomePresenter through the HomeContract.View callbacks:
 * showTypeList caches course types for the entry screens, and showStuMission fills or hides the
 * recent list. Every click handler and the pull-to-refresh check the network first and show a
 * toast instead when offline. Two RxBus events reload the missions, and their subscriptions stay
 * in compositeDisposable until onDestroyView.
 */
package com.drarorel.stuEduApp.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.activity.FragmentWrappterActivity;
import com.drarorel.stuEduApp.ui.home.activity.MissionListActivity;
import com.drarorel.stuEduApp.ui.home.activity.StuMissionDetailActivity;
import com.drarorel.stuEduApp.ui.home.adapter.HomeMissionAdapter;
import com.drarorel.stuEduApp.ui.home.adapter.StuMissionAdapter;
import com.drarorel.stuEduApp.ui.home.contract.HomeContract;
import com.drarorel.stuEduApp.ui.home.model.MissionModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.home.presenter.HomePresenter;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.rxbus.DetailDeleteEv;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.rv_home_item)
    RecyclerView rvHomeItem;
    @BindView(R.id.rv_mission_more)
    RelativeLayout rvMissionMore;
    @BindView(R.id.rv_recent_mission)
    RecyclerView rvRecentMission;
    @BindView(R.id.tv_no_mission)
    TextView tv_no_mission;
    @BindView(R.id.sl_mission_refresh)
    SwipeRefreshLayout slMissionRefresh;

    /**
     * Column count of the entry grid in initView; setListener acts only on click positions 0 to 2.
     */
    int imageSpanCount = 3; //图片个数定义

    /**
     * Created in initPresenter and used by every load and reload below.
     */
    private HomePresenter homePresenter;
    private HomeMissionAdapter missionAdapter;
    private StuMissionAdapter stuMissionAdapter;

    /**
     * Stays empty until showTypeList runs; entry clicks before that pass the empty list on.
     */
    private List<ClassTypeModel> typeLists = new ArrayList<>();     //用于传递给课程fragment

    Unbinder unbinder;
    /**
     * Holds both RxBus subscriptions. It is created in setListener, so onDestroyView relies on
     * setListener having run.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return true;
    }

    @Override
    protected void initPresenter() {
        //实例化presenter
        homePresenter = new HomePresenter(getActivity(),this);
        homePresenter.init();
    }

    @Override
    public void initTitle() {
        setTitle(getString(R.string.app_name));
    }

    @Override
    public void initView() {
        initRefreshView();

        //首页课程图标初始化
        GridLayoutManager manager = new GridLayoutManager(getActivity(), imageSpanCount);
        rvHomeItem.setLayoutManager(manager);
        missionAdapter = new HomeMissionAdapter(rvHomeItem);
        rvHomeItem.setAdapter(missionAdapter);

        //最近学习初始化
        initRecycleView(rvRecentMission);
        stuMissionAdapter = new StuMissionAdapter(rvRecentMission, StuMissionAdapter.TYPE_FROM_HOME);
        rvRecentMission.setAdapter(stuMissionAdapter);
    }

    private void initRefreshView(){
        slMissionRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.app_color));
        slMissionRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped here, because no request is made that would
                // reach showStuMission.
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u786e\u8ba4\u7f51\u7edc\u60c5\u51b5", Toast.LENGTH_SHORT).show();
                    slMissionRefresh.setRefreshing(false);
                } else {
                    // showStuMission is where the spinner stops after this reload.
                    homePresenter.getMissions();
                }
            }
        });
    }

    @Override
    public void initData() {

        //设置初始状态的图标数据
        List<MissionModel> missionModels = homePresenter.handleMissions();
        missionAdapter.setData(missionModels);

        homePresenter.enterLesson();

        //获取课程与任务数
        homePresenter.getMissions();
    }

    @Override
    public void setListener() {

        missionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u786e\u8ba4\u7f51\u7edc\u60c5\u51b5", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Positions map to entries: 0 opens the mission list; 1 and 2 pass the position
                // itself and the cached typeLists to FragmentWrappterActivity; any other position
                // does nothing. For example, tapping index 2 calls actionStart with 2 and whatever
                // list showTypeList last stored.
                if (position == 0) {
                    //进入任务
                    openActivity(MissionListActivity.class);
                } else if (position == 1) {

                    //进入期刊
                    FragmentWrappterActivity.actionStart(getActivity(), position, typeLists);
                } else if (position == 2) {

                    //进入课程
                    FragmentWrappterActivity.actionStart(getActivity(), position, typeLists);
                }
            }
        });

        //任务更多点击事件
        rvMissionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u786e\u8ba4\u7f51\u7edc\u60c5\u51b5", Toast.LENGTH_SHORT).show();
                    return;
                }
                openActivity(MissionListActivity.class);
            }
        });

        //进入任务详情页
        stuMissionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u786e\u8ba4\u7f51\u7edc\u60c5\u51b5", Toast.LENGTH_SHORT).show();
                    return;
                }
                StuMissionModel stuMissionModel = stuMissionAdapter.getData().get(position);
                // Opens the detail using the clicked row's group id and course code. The position
                // indexes the adapter's current data, which showStuMission last set.
                StuMissionDetailActivity.actionStart(getActivity(), stuMissionAdapter.getData().get(position).getGroupId(), stuMissionAdapter.getData().get(position).getCourseCode());
            }
        });


        // Each onSubscribe below adds its Disposable here, so a single dispose in onDestroyView
        // stops both listeners.
        compositeDisposable = new CompositeDisposable();
        //rxbus 监听划分组 消息
        RxBus.getInstance().toObservable(PassedStuListEv.class).subscribe(new Observer<PassedStuListEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(PassedStuListEv stuListEv) {
                // Reloads only when the event asks for it; events with the flag false are ignored.
                if (stuListEv.isUpdateList()) {
                    homePresenter.getMissions();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        //rxbus 监听详情删除 消息
        RxBus.getInstance().toObservable(DetailDeleteEv.class).subscribe(new Observer<DetailDeleteEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(DetailDeleteEv detailDeleteEv) {
                // Same rule for delete events: only a true update flag triggers getMissions.
                if (detailDeleteEv.isUpdate()) {
                    homePresenter.getMissions();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("rxbus", e.getMessage());
            }

            @Override
            public void onComplete() {
                RxBus.rxBusUnbund(compositeDisposable);
            }
        });
    }

    @Override
    public void showTypeList(List<ClassTypeModel> typeLists) {
        // Stores the given list itself, not a copy; later entry clicks pass this same reference
        // on.
        this.typeLists = typeLists;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isDisposed check skips a repeat dispose. After that, unbind nulls the bound view
        // fields, so no callback should touch them past this point.
        if(!compositeDisposable.isDisposed()) compositeDisposable.dispose();
        unbinder.unbind();
    }

    @Override
    public void showStuMission(List<StuMissionModel> missionModelList) {
        // Stops the refresh spinner on every answer, empty or not.
        slMissionRefresh.setRefreshing(false);
        // Example: a null list or a list of size 0 goes to showEmptyList. The adapter keeps its
        // old rows, but the list is hidden behind the no-mission text.
        if (missionModelList != null && missionModelList.size() > 0) {
            stuMissionAdapter.setData(missionModelList);
            tv_no_mission.setVisibility(View.GONE);
            rvRecentMission.setVisibility(View.VISIBLE);
        } else {
            showEmptyList();
        }
    }

    @Override
    public void showEmptyList() {
        tv_no_mission.setVisibility(View.VISIBLE);
        rvRecentMission.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields once the base class has inflated the layout; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
