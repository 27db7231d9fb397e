/*
 * Shows the user's works in a swipe-to-refresh list and lets them filter it from a side drawer by
 * work type, course and time range. The filter state lives in courseCode, typeCode, orderType,
 * startTime and endTime, and every reload passes all five to MineWorkPresenter.showMineWorkList,
 * which answers through showList or showErrorView. Both callbacks show works saved in the local
 * database, either ahead of the server results or in their place. Adapters are built in initData
 * and their listeners are attached in setListener, so setListener needs initData to have run
 * first. An RxBus UpdateEvent subscription triggers reloads and is disposed in onDestroyView.
 */
package com.drarorel.stuEduApp.ui.work.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.MineClassTypeAdapter;
import com.drarorel.stuEduApp.adapter.MineWorkAdapter;
import com.drarorel.stuEduApp.adapter.MyWorkClassAdapter;
import com.drarorel.stuEduApp.adapter.WorkScreenGroupAdapter;
import com.drarorel.stuEduApp.adapter.WorkScreenTimeAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.imgwork.activity.ImgStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.OfficeStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadImgActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadWordActivity;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.ui.work.contract.MineWorkContract;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;
import com.drarorel.stuEduApp.ui.work.presenter.MineWorkPresenter;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.utils.rxbus.UpdateEvent;
import com.drarorel.stuEduApp.widget.CalendarDialog;
import com.github.clans.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MineWorkFragment extends BaseFragment<MineWorkPresenter> implements MineWorkContract.View {

    /**
     * Stored in selectCalendarType to record which drawer field the calendar dialog is filling;
     * the dialog callback writes startTime when it holds this value.
     */
    private static final int START_TIME_TYPE = 1001;

    /**
     * Marks the end-time field; the dialog callback then stores the start of the day after the
     * chosen date in endTime.
     */
    private static final int END_TIME_TYPE = 1002;

    /**
     * Means no calendar pick has been made since the last clearTimeSelect, so the confirm button
     * skips its placeholder checks.
     */
    private static final int TIME_NONE = 1003;

    TextView tvStuClass;

    TextView tvStuGroup;

    TextView tvStuDate;

    LinearLayout empty;

    RecyclerView rvMineWorks;

    FloatingActionButton fab_add_text;

    FloatingActionButton fab_add_word;

    FloatingActionButton fab_add_img;

    SwipeRefreshLayout slWorkRefresh;

    TextView tvWorkCount;

    TextView emptyText;

    ImageView emptyImage;

    DrawerLayout drawerLayout;

    TextView tvWorkGroup;

    TextView tvEndTime;

    TextView tvStartTime;

    TextView tvScreenCancel;

    TextView tvScreenEnseure;

    LinearLayout ll_custom_time;

    /**
     * One of the three type constants above; it is set by the start and end time clicks and reset
     * by clearTimeSelect.
     */
    private int selectCalendarType = TIME_NONE;

    private CalendarDialog calendarDialog;

    private CompositeDisposable compositeDisposable;

    /**
     * Lower bound of the time filter, held as a decimal string of the long that DateTimeUtil
     * returns; it stays null until a preset or a calendar date is chosen.
     */
    private String startTime;

    /**
     * Upper bound of the time filter, in the same form as startTime; the confirm button rejects it
     * when its value is not greater than startTime.
     */
    private String endTime;

    RecyclerView rvScreenGroup;

    RecyclerView rvScreenTime;

    RecyclerView rvScreenClass;

    TextView tvDrawerGroupScreen;

    TextView tvDrawerTimeScreen;

    TextView tvDrawerClassScreen;

    TextView tvTimeScreen;

    TextView tvClassScreen;

    TextView tvGroupScreen;

    RelativeLayout llTopScreen;

    TextView tvDot2;

    TextView tvDot1;

    RelativeLayout rlTimeClass;

    RelativeLayout rlTimeGroup;

    RelativeLayout rlTimeScreen;

    Unbinder unbinder;

    private MineClassTypeAdapter workTypeAdapter;

    private MyWorkClassAdapter classAdapter;

    /**
     * Synthetic first row of the course list; its empty course code clears the course filter when
     * the user selects it.
     */
    private MineClassesModel.ClassListBean allClassesModel;

    /**
     * An empty string means no course filter, and getLocalWorks only merges offline works when
     * this is empty.
     */
    private String courseCode = "";

    /**
     * Work-type filter code from the selected type row; getLocalWorks merges offline works only
     * when it is empty or "100".
     */
    private String typeCode = "";

    private WorkScreenGroupAdapter groupAdapter;

    private WorkScreenTimeAdapter timeAdapter;

    private MineWorkPresenter mPresenter;

    private List<StuWorkDateModel> mWorkDates;

    private MineWorkAdapter adapter;

    private int choseCourseItem = 0;

    private int choseTypeItem = 0;

    /**
     * Tracks whether the time list in the drawer is visible; onViewClicked passes it to
     * switchWorkType and then flips it, and the class and group flags below work the same way.
     */
    private boolean isScreenTimeOpen = true;

    private boolean isScreenClassOpen = false;

    private boolean isScreenGroupOpen = false;

    private boolean isSortOpen = false;

    RelativeLayout drawerContent;

    private List<GroupModel> groupModels = new ArrayList<GroupModel>();

    private Handler mUiHandler = new Handler();

    //排序方式
    private int orderType;

    private boolean isClassPopOpen;

    private boolean isSuggesClassOpen;

    private List<MineClassesModel.ClassListBean> choseList;

    /**
     * Builds the fragment with the course list stored in its arguments, so the list is restored
     * together with the fragment. The list must really be Serializable, for example an ArrayList,
     * or the cast throws ClassCastException.
     */
    public static MineWorkFragment newInstance(List<MineClassesModel.ClassListBean> classList) {
        MineWorkFragment pastCoursesFragment = new MineWorkFragment();
        Bundle args = new Bundle();
        args.putSerializable("classList", (Serializable) classList);
        pastCoursesFragment.setArguments(args);
        return pastCoursesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast back to the list type that newInstance stored; choseList stays null
            // when no arguments were set.
            choseList = (List<MineClassesModel.ClassListBean>) args.getSerializable("classList");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_work;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        // The presenter is built here because initData, setListener and every reload call methods
        // on mPresenter.
        mPresenter = new MineWorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        initFab();
        initDrawer();
    }

    /**
     * Sizes the drawer panel to eight tenths of the screen width. Integer division drops the
     * remainder first: a 1085 px screen gives 1085 / 10 = 108, and 108 * 8 = 864 px.
     */
    private void initDrawer() {
        //获取窗口管理器
        WindowManager wm = getActivity().getWindowManager();
        //获取屏幕的宽
        int width = wm.getDefaultDisplay().getWidth();
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
        layoutParams.width = (width / 10) * 8;
        drawerContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        // Order matters here: initAllData creates the all-courses row that initAdapter inserts,
        // and the first load only runs once the adapters exist to receive the result.
        initAllData();
        initAdapter();
        mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
        slWorkRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.app_color));
        // A pull-to-refresh reloads with whatever filters are currently stored, including ones
        // picked in the drawer but not yet confirmed.
        slWorkRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
            }
        });
        initDialog();
    }

    private void initDialog() {
        calendarDialog = new CalendarDialog(getActivity());
        // The calendar callback turns the picked date into a "year-month-day" string. It fills the
        // field chosen by selectCalendarType and stores the parsed millis. If parsing fails, the
        // stack trace is printed, the field stays unchanged and the dialog still hides.
        calendarDialog.setOnCalenderSelect(new CalendarDialog.OnCalenderSelect() {
            @Override
            public void selectDate(int selectyear, int selectmonth, int selectday) {
                String time = selectyear + "-" + selectmonth + "-" + selectday;
                try {
                    if (selectCalendarType == START_TIME_TYPE) {
                        tvStartTime.setText(time);
                        startTime = DateTimeUtil.stringParserLong(time) + "";
                    } else if (selectCalendarType == END_TIME_TYPE) {
                        tvEndTime.setText(time);
                        // The day is bumped by one before parsing, so the end bound is the start
                        // of the following day and works from the whole chosen day fall inside the
                        // range; picking day 15 parses day 16.
                        String time2 = selectyear + "-" + selectmonth + "-" + (selectday + 1);
                        endTime = DateTimeUtil.stringParserLong(time2) + "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendarDialog.hide();
            }
        });
    }

    /**
     * Builds the all-courses row with an empty course code, so that choosing it clears the course
     * filter.
     */
    private void initAllData() {
        allClassesModel = new MineClassesModel.ClassListBean();
        allClassesModel.setCourseName("全部课程");
        allClassesModel.setCourseCode("");
    }

    private void initAdapter() {
        initRecycleView(rvMineWorks);
        adapter = new MineWorkAdapter(rvMineWorks, DataCommon.PAGE_UN_PUSH);
        rvMineWorks.setAdapter(adapter);

        initRecycleView(rvScreenGroup);
        workTypeAdapter = new MineClassTypeAdapter(rvScreenGroup);
        rvScreenGroup.setAdapter(workTypeAdapter);
        // Type rows come straight from the presenter; the selected row's getWorkTypeCode becomes
        // typeCode.
        workTypeAdapter.setData(mPresenter.getAllWorkTypes());

        initRecycleView(rvScreenTime);
        timeAdapter = new WorkScreenTimeAdapter(rvScreenTime);
        rvScreenTime.setAdapter(timeAdapter);
        mWorkDates = mPresenter.getPastDate();
        // The cast requires getPastDate to return an ArrayList; any other List implementation
        // throws ClassCastException here.
        timeAdapter.setData((ArrayList<StuWorkDateModel>) mWorkDates);

        initRecycleView(rvScreenClass);
        classAdapter = new MyWorkClassAdapter(rvScreenClass);
        rvScreenClass.setAdapter(classAdapter);
        // The caller's course list is set first and the all-courses row is then placed in front of
        // it, so position 0 is always the unfiltered choice.
        classAdapter.setData(choseList);
        classAdapter.addFirstItem(allClassesModel);
    }

    /**
     * Dereferences adapters built in initAdapter, so it must run after initData. Selecting a type,
     * course or time row only stores the filter and updates both the top bar and drawer labels;
     * the list reloads when the user confirms, refreshes or an event arrives.
     */
    @Override
    public void setListener() {
        workTypeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                workTypeAdapter.setChoseItem(position);
                String typeName = workTypeAdapter.getData().get(position).getWorkType();
                typeCode = workTypeAdapter.getData().get(position).getWorkTypeCode();
                tvGroupScreen.setText(typeName);
                tvDrawerGroupScreen.setText(typeName);
            }
        });

        classAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                classAdapter.setChoseItem(position);
                courseCode = classAdapter.getData().get(position).getCourseCode();
                String className = classAdapter.getData().get(position).getCourseName();
                tvClassScreen.setText(className);
                tvDrawerClassScreen.setText(className);
            }
        });

        timeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The last row of the time list is the custom range. Choosing any other row hides
                // the custom date inputs and resets them, while choosing the last row shows them.
                // In every case the bounds are first taken from the row's getLastTime and
                // getSecondTime.
                timeAdapter.setChoseItem(position);
                if (position != timeAdapter.getData().size() - 1) {
                    clearTimeSelect();
                    ll_custom_time.setVisibility(View.GONE);
                } else {
                    ll_custom_time.setVisibility(View.VISIBLE);
                }
                startTime = timeAdapter.getData().get(position).getLastTime() + "";
                endTime = timeAdapter.getData().get(position).getSecondTime() + "";
                tvTimeScreen.setText(timeAdapter.getData().get(position).getDataText());
                tvDrawerTimeScreen.setText(timeAdapter.getData().get(position).getDataText());
            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Guards against negative positions, which can come from a row that is no longer
                // bound, before the list is indexed.
                if (position < 0) {
                    return;
                }
                MineWorkModel model = adapter.getData().get(position);
                // Tapping the card opens works with reviewFlag 100 in the editor. Any other work
                // opens a viewer chosen by work type: 2.0 opens the office viewer, 1.0 the image
                // viewer, and anything else the local web page with its review flag.
                if (childView.getId() == R.id.cl_mine_work) {
                    if (model.getReviewFlag() == 100) {
                        EditWorkActivity.actionStart(getActivity(), model);
                    } else {
                        if (model.getWorkType() == 2.0) {
                            OfficeStuWorkActivity.actionStart(getActivity(), model.getStudentWorkCode(), courseCode);
                        } else if (model.getWorkType() == 1.0) {
                            ImgStuWorkActivity.actionStart(getActivity(), model.getStudentWorkCode(), courseCode);
                        } else {
                            LocalWebActivity.actionStart(getActivity(), model.getStudentWorkCode(), (int) model.getReviewFlag(), model.getCourseCode(), DataCommon.PAGE_UN_PUSH);
                        }
                        MobclickAgent.onEvent(getActivity(), "myworks_workdetails");
                    }

                } else if (childView.getId() == R.id.iv_work_share) {
                    if (model.getReviewFlag() == 99 || model.getReviewFlag() == 100 || model.getReviewFlag() == 2) {
                        mPresenter.deleteWorkDialog(model);
                    } else if (model.getReviewFlag() == 1) {
                        String author = handleStuOrTeac(model.getStudentWorkMember(), true);
                        PopUtils.getInstance().showShareDialog(getActivity(), rvMineWorks, "", "《" + model.getStudentWorkName() + "》" + "_" + author + "_" + model.getOrgName() + "_CNKI知网学堂", "学生作品", AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/StudentWork/" + model.getStudentWorkCode());
                    }
                }
            }
        });

        // A new composite is created on each call; onSubscribe adds the subscription to it, and
        // onDestroyView or onComplete dispose it through RxBus.rxBusUnbund.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(UpdateEvent.class)
                .subscribe(new Observer<UpdateEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UpdateEvent event) {
                        // The two flags are independent, so one event can both reload the list and
                        // show the local-save toast.
                        if (event.isUpdatePage()) {
                            mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
                        }

                        if (event.isFromLocal()) {
                            Toast.makeText(getActivity(), getString(R.string.local_work_save_success), Toast.LENGTH_SHORT).show();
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

    /**
     * With isStudent true, names of type 0 are appended as they are and names of type 1 get two
     * leading spaces, and the loop returns at the last member; members [type 0 "A", type 1 "B"]
     * give "A  B". With isStudent false, it returns the first type 2 name. An empty list, or no
     * type 2 member, gives "".
     */
    private String handleStuOrTeac(List<MineWorkModel.StudentWorkMemberBean> studentWorkMember, boolean isStudent) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < studentWorkMember.size(); i++) {
            if (isStudent) {
                if (studentWorkMember.get(i).getType() == 0) {
                    buffer.append(studentWorkMember.get(i).getRealName());
                } else if (studentWorkMember.get(i).getType() == 1) {
                    buffer.append("  " + studentWorkMember.get(i).getRealName());
                }
                if (i == studentWorkMember.size() - 1) {
                    return buffer.toString();
                }
            } else {
                if (studentWorkMember.get(i).getType() == 2) {
                    return studentWorkMember.get(i).getRealName();
                }
            }
        }
        return "";
    }

    /**
     * Turns paragraph openings and br tags into CRLF, removes every other tag, then deletes
     * spaces; "<p class=x>a b<br/>c</p>" becomes "\r\nab\r\nc". Null or empty input is returned
     * unchanged.
     */
    private String stripHtml(String htmlString) {
        return TextUtils.isEmpty(htmlString) ? htmlString : htmlString.replaceAll("<p .*?>", "\r\n").replaceAll("<br\\s*/?>", "\r\n").replaceAll("\\<.*?>", "").replaceAll(" ", "");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view, and the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the event subscription together with the view, so no reload reaches views that
        // no longer exist.
        RxBus.rxBusUnbund(compositeDisposable);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listeners on the shared PopUtils instance, so the singleton keeps no
        // callbacks after the fragment is gone.
        PopUtils.getInstance().setOnChoseCourse(null);
        PopUtils.getInstance().setOnPopDismiss(null);
    }

    public void dissmissView() {
        if (isClassPopOpen) {
            isClassPopOpen = false;
        }
        if (isSuggesClassOpen) {
            isSuggesClassOpen = false;
        }
    }

    /**
     * Applies a course filter chosen outside the drawer and reloads at once; the drawer labels and
     * class adapter selection are left as they were.
     */
    public void updateList(String className, String courseCode, int choseItem) {
        this.courseCode = courseCode;
        this.choseCourseItem = choseItem;
        mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
    }

    @Override
    public void showErrorView(String errmsg) {
        // On a failed load, offline works are shown instead of the server list when there are any;
        // otherwise the error text is shown in the empty view.
        slWorkRefresh.setRefreshing(false);
        adapter.clear();
        List<MineWorkModel> list = getLocalWorks();
        if (list != null && list.size() > 0) {
            adapter.setData(list);
            empty.setVisibility(View.GONE);
        } else {
            emptyText.setText(errmsg);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteWork(int position) {
        // Deletion reloads the whole list with the current filters instead of removing the single
        // row at position.
        mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
    }

    @Override
    public void goEdit() {
        openActivity(EditWorkActivity.class);
        MobclickAgent.onEvent(getActivity(), "mine_work_go_edit_work");
        MobclickAgent.onEvent(getActivity(), "myworks_create");
    }

    @Override
    public void goUpload() {
        // Opens the editor with the request value 2021, where goEdit opens it with no extras; both
        // record the same two analytics events.
        EditWorkActivity.actionStart(getActivity(), 2021);
        MobclickAgent.onEvent(getActivity(), "mine_work_go_edit_work");
        MobclickAgent.onEvent(getActivity(), "myworks_create");
    }

    @Override
    public void showList(List<MineWorkModel> list) {
        slWorkRefresh.setRefreshing(false);
        adapter.clear();
        // Offline works come first, and the server works are appended after them in one list.
        List<MineWorkModel> data = getLocalWorks();
        data.addAll(list);
        if (data != null && data.size() > 0) {
            empty.setVisibility(View.GONE);
            adapter.setData(data);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds list rows from works saved in the local database for the current user id. They are
     * added only when no course is filtered and the type filter is empty or "100"; otherwise the
     * result is an empty, non-null list. Each row gets an empty group name because local records
     * carry no group.
     */
    private List<MineWorkModel> getLocalWorks() {
        List<MineWorkModel> works = new ArrayList<MineWorkModel>();
        String uCode = SpUtil.getUserInfo().getUser().getUserId();
        //先看是否存在离线作品
        List<MineWorkFatherModel> fatherModels = DataBaseTool.queryMineWorks();
        List<MineWorkFatherModel> userModels = mPresenter.fliterUserId(fatherModels, uCode);
        if (userModels != null && userModels.size() > 0 && courseCode.equals("") && (typeCode.equals("") || typeCode.equals("100"))) {
            for (int i = 0; i < userModels.size(); i++) {
                MineWorkModel model = new MineWorkModel();
                model.setContent(userModels.get(i).getContent());
                model.setReviewFlag(userModels.get(i).getReviewFlag());
                model.setCatalogCode(userModels.get(i).getCatalogCode());
                model.setCreateTime(userModels.get(i).getCreateTime());
                MineWorkModel.StudentWorkGroupBean groupBean = new MineWorkModel.StudentWorkGroupBean();
                groupBean.setGroupName("");
                model.setStudentWorkGroup(groupBean);
                model.setStudentWorkName(userModels.get(i).getStudentWorkName());
                works.add(model);
            }
        }
        return works;
    }

    @OnClick({R.id.tv_work_group, R.id.fab_add_word, R.id.fab_add_img, R.id.fab_add_text, R.id.empty, R.id.tv_work_group_screen, R.id.tv_work_class_screen, R.id.tv_work_time_screen, R.id.tv_screen_cancel, R.id.tv_screen_enseure, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_group:
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                } else {
                    drawerLayout.openDrawer(drawerContent);
                    MobclickAgent.onEvent(getActivity(), "myworks_selection");
                }
                break;
            case R.id.empty:
                // Tapping the empty view retries the load and hides itself; showList or
                // showErrorView shows it again if the result is still empty.
                mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
                empty.setVisibility(View.GONE);
                break;
            case R.id.fab_add_text:
                goEdit();
                break;
            case R.id.fab_add_img:
                openActivity(UploadImgActivity.class);
                break;
            case R.id.fab_add_word:
                openActivity(UploadWordActivity.class);
                break;
            case R.id.tv_work_class_screen:
                // switchWorkType reads the current open flag before it is flipped, so an open list
                // is hidden and a closed one is shown.
                switchWorkType(tvDrawerClassScreen, isScreenClassOpen, rvScreenClass);
                isScreenClassOpen = !isScreenClassOpen;
                break;
            case R.id.tv_work_group_screen:
                switchWorkType(tvDrawerGroupScreen, isScreenGroupOpen, rvScreenGroup);
                isScreenGroupOpen = !isScreenGroupOpen;
                break;
            case R.id.tv_work_time_screen:
                switchWorkType(tvDrawerTimeScreen, isScreenTimeOpen, rvScreenTime);
                isScreenTimeOpen = !isScreenTimeOpen;
                break;
            case R.id.tv_screen_cancel:
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                // Cancel only resets the custom date fields; filter values already stored,
                // including startTime and endTime, stay in place for the next reload.
                clearTimeSelect();
                break;
            case R.id.tv_screen_enseure:
                // These checks run only after the user has opened a calendar picker. They compare
                // the field text with its placeholder to find which dates are still missing, and
                // the drawer stays open when one is missing.
                if (selectCalendarType != TIME_NONE) {
                    if (tvStartTime.getText().toString().equals("开始时间") && tvEndTime.getText().toString().equals("结束时间")) {
                        Toast.makeText(getActivity(), "请选择时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (tvStartTime.getText().toString().equals("开始时间")) {
                        Toast.makeText(getActivity(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (tvEndTime.getText().toString().equals("结束时间")) {
                        Toast.makeText(getActivity(), "请选择结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Both bounds must be set before they are compared. Equal values are rejected too:
                // start 1000 and end 1000 show the toast, and the date fields are reset.
                if (endTime != null && startTime != null && Long.parseLong(endTime) <= Long.parseLong(startTime)) {
                    Toast.makeText(getActivity(), "结束时间应在开始时间之后", Toast.LENGTH_SHORT).show();
                    clearTimeSelect();
                    return;
                }
                mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
                MobclickAgent.onEvent(getActivity(), "myworks_selection_finish");
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                clearTimeSelect();
                break;
            case R.id.tv_start_time:
                selectCalendarType = START_TIME_TYPE;
                calendarDialog.show();
                break;
            case R.id.tv_end_time:
                selectCalendarType = END_TIME_TYPE;
                calendarDialog.show();
                break;
        }
    }

    /**
     * Restores the placeholder texts that the confirm checks compare against and marks the
     * calendar as unused; startTime and endTime are not cleared.
     */
    private void clearTimeSelect() {
        selectCalendarType = TIME_NONE;
        tvStartTime.setText("开始时间");
        tvEndTime.setText("结束时间");
    }

    /**
     * costInclude is the section's current open state: true hides the list and shows the open
     * arrow, false shows the list and shows the close arrow.
     */
    private void switchWorkType(TextView tvCourse, boolean costInclude, RecyclerView recyclerView) {
        if (costInclude) {
            tvCourse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_work_open), null);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvCourse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_work_close), null);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "mine_work_list");
    }

    /**
     * Called from outside to change the sort order; it reloads with the other stored filters and
     * closes the drawer if it is open.
     */
    public void setOrderType(int type) {
        this.orderType = type;
        mPresenter.showMineWorkList(courseCode, typeCode, orderType, startTime, endTime);
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    private void initFab(){
    }
}
