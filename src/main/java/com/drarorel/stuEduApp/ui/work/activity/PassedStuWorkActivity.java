/*
 * Shows the students' works submitted for one course as a list, with filters for time range, class
 * and group in a side drawer and a sort popup on the action bar. PassedStuWorkPresenter fetches
 * the classes, the groups and the work list, and it answers through the View callbacks
 * showAllClassList, showGroups, showList, showEmptyView and showErrorView. The filter state is
 * held in the fields startTime, endTime, classIds, groupIds and orderType. Every loadAccessList
 * call passes these fields with page 1. Drawer item taps only change the fields, and a reload
 * happens on swipe refresh, on the confirm button, on a sort choice, on a tap of the empty view,
 * or when an RxBus PassedStuListEv asks for one. When the screen is opened with a groupId, the
 * group filter is fixed to that id and the group controls are hidden.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.PassedWorkAdapter;
import com.drarorel.stuEduApp.adapter.WorkScreenClassAdapter;
import com.drarorel.stuEduApp.adapter.WorkScreenGroupAdapter;
import com.drarorel.stuEduApp.adapter.WorkScreenTimeAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.imgwork.activity.ImgStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.OfficeStuWorkActivity;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.work.contract.PassedStuWorkContract;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;
import com.drarorel.stuEduApp.ui.work.presenter.PassedStuWorkPresenter;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.CalendarDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PassedStuWorkActivity extends BaseActivity<PassedStuWorkPresenter> implements PassedStuWorkContract.View {

    public static final int                  TYPE_FROM_UPLOAD = 1041;
    @BindView(R.id.drawer_layout)
    DrawerLayout                             drawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout                           drawerContent;
    @BindView(R.id.rv_screen_group)
    RecyclerView                             rvScreenGroup;
    @BindView(R.id.rv_screen_time)
    RecyclerView                             rvScreenTime;
    @BindView(R.id.rv_screen_class)
    RecyclerView                             rvScreenClass;
    @BindView(R.id.tv_work_group)
    TextView                                 tvWorkGroup;
    @BindView(R.id.tv_screen_enseure)
    TextView                                 tvScreenEnseure;
    @BindView(R.id.tv_screen_cancel)
    TextView                                 tvScreenCancel;
    @BindView(R.id.ll_top_screen)
    RelativeLayout                           llTopScreen;
    @BindView(R.id.rv_work)
    RecyclerView                             rvWork;
    @BindView(R.id.sl_work_refresh)
    SwipeRefreshLayout                       slWorkRefresh;
    @BindView(R.id.empty_text)
    TextView                                 emptyText;
    @BindView(R.id.empty_image)
    ImageView                                emptyImage;
    @BindView(R.id.empty)
    LinearLayout                             empty;
    @BindView(R.id.tv_work_count)
    TextView                                 tv_work_count;
    @BindView(R.id.rl_time_class)
    RelativeLayout                           rlTimeClass;
    @BindView(R.id.rl_time_screen)
    RelativeLayout                           rlTimeScreen;
    @BindView(R.id.rl_time_group)
    RelativeLayout                           rlTimeGroup;
    @BindView(R.id.id_container)
    LinearLayout                             idContainer;
    /**
     * Holds the RxBus subscription made in setListener; onDestroy releases it through
     * RxBus.rxBusUnbund.
     */
    private CompositeDisposable              compositeDisposable;
    /**
     * showGroups replaces this list with the server's groups and puts the "全部分组" placeholder at
     * index 0, so the positions in groupAdapter index straight into this list.
     */
    private List<GroupModel>                 groupModels      = new ArrayList<>();
    /**
     * Entries are added in the order they are tapped; after "全部分组" is checked this also holds the
     * placeholder itself.
     */
    private List<GroupModel>                 choseGroups      = new ArrayList<>();   //将选择的分组以集合的形式存起来
    /**
     * showAllClassList replaces this list with the presenter's list and puts allClassesModel at
     * index 0, matching the positions in classAdapter.
     */
    private List<AllClassesModel>            classModels      = new ArrayList<>();   //所有的班级
    private List<AllClassesModel>            choseclasses     = new ArrayList<>();   //选择的班级
    /**
     * Created in initPresenter; every load and every list-to-string conversion of the chosen
     * groups or classes goes through it.
     */
    private PassedStuWorkPresenter           mPresenter;
    private WorkScreenTimeAdapter            timeAdapter;    //时间筛选适配器
    private WorkScreenClassAdapter           classAdapter;   //班级筛选适配器
    private WorkScreenGroupAdapter           groupAdapter;   //分组筛选适配器
    private PassedWorkAdapter                passedWorkAdapter;
    /**
     * The time list starts expanded, so this starts true; switchWorkType reads the flag before it
     * is flipped, so true means collapse on the next tap.
     */
    private boolean isScreenTimeOpen  = true;          //时间筛选抽屉开合标志
    private boolean isScreenClassOpen = false;         //班级筛选抽屉开合标志
    private boolean isScreenGroupOpen = false;         //分组筛选抽屉开合标志
    /**
     * Flipped on each sort tap and forced back to false by popDismiss, so the arrow icon matches
     * whether the popup is showing.
     */
    private boolean isSortOpen        = false;         //排序抽屉开合标志
    /**
     * Same instance is inserted at index 0 of classModels and later looked up with contains/remove
     * on choseclasses.
     */
    private AllClassesModel                  allClassesModel;
    private GroupModel                       groupModel;
    /**
     * Preset date ranges from mPresenter.getPastDate; the last entry is treated as the custom
     * range that reveals the start/end pickers.
     */
    private List<StuWorkDateModel>           mWorkDates;
    private CalendarDialog                   calendarDialog;

    /**
     * Sort parameter passed to loadAccessList; starts at 0 and is replaced by the type the sort
     * popup reports.
     */
    int orderType = 0;
    /**
     * Records which label the calendar dialog will fill; TIME_NONE means no custom date was picked
     * since the last clear, which makes the confirm button skip its date checks.
     */
    private             int                  selectCalendarType  = TIME_NONE;
    private static final int                 START_TIME_TYPE     = 1001;             //开始选择时间
    private static final int                 END_TIME_TYPE       = 1002;             //结束选择时间
    private static final int                 TIME_NONE           = 1003;             //未选择  其他
    private              String              courseCode;                             //课程code
    @BindView(R.id.ll_custom_time)
                         LinearLayout        ll_custom_time;
    @BindView(R.id.tv_dot1)
                         TextView            tvDot1;
    @BindView(R.id.tv_start_time)
                         TextView            tvStartTime;
    @BindView(R.id.tv_dot2)
                         TextView            tvDot2;
    @BindView(R.id.tv_end_time)
                         TextView            tvEndTime;                //结束时间
    @BindView(R.id.tv_time_screen)
                         TextView            tvTimeScreen;
    @BindView(R.id.tv_group_screen)
                         TextView            tvGroupScreen;
    @BindView(R.id.tv_class_screen)
                         TextView            tvClassScreen;
    @BindView(R.id.tv_drawer_time_screen)
                         TextView            tvDrawerTimeScreen;
    @BindView(R.id.tv_drawer_group_screen)
                         TextView            tvDrawerGroupScreen;
    @BindView(R.id.tv_drawer_class_screen)
                         TextView            tvDrawerClassScreen;


    /**
     * Decimal strings of the time values; null until a preset or a calendar date is chosen, and
     * passed as they are to loadAccessList.
     */
    String startTime;
    String endTime;
    /**
     * Id strings built by the presenter from the chosen lists; set to "" when the "all" entry is
     * toggled, and null at first unless a groupId extra preset groupIds.
     */
    String classIds;
    String groupIds;
    /**
     * Display text for the filter summaries in the top bar and the drawer headers.
     */
    String classStrs;
    String groupStrs;


    /**
     * 操作：进入作品集
     */
    public static void actionStart(Context context, String courseCode) {
        Intent intent = new Intent(context, PassedStuWorkActivity.class);
        // The extra key "courseCode" must match the one initView reads.
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    /**
     * 操作：直接进入同学作品
     */
    public static void actionStart(Context context, String courseCode, String groupId) {
        Intent intent = new Intent(context, PassedStuWorkActivity.class);
        intent.putExtra("courseCode", courseCode);
        // A non-empty groupId makes initView lock the group filter to this id and retitle the
        // screen.
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_passed_stu_work;
    }

    @Override
    protected void initPresenter() {
        // initAdapters calls mPresenter.getPastDate, so the presenter must exist before initView
        // runs.
        mPresenter = new PassedStuWorkPresenter(this,this);
        mPresenter.init();
    }



    @Override
    public void initTitle() {
        setActTitle("作品集");
        emptyText.setText("暂无数据，点击刷新");

        // Styles the action bar's right text as the "排序" sort button, with the open arrow as its
        // drawable.
        TextView mRightText = getActionbar().getmRightText();
        mRightText.setTextColor(ContextCompat.getColor(this, R.color.black));
        mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_open), null);
        getActionbar().setRightTitle("排序");
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        //排序按钮被点击了
        TextView mRightText = getActionbar().getmRightText();
        // When the popup is closed, this tap shows it and switches to the close arrow; when it is
        // open, only the arrow is reset, because popDismiss handles the popup's own dismissal.
        if (isSortOpen) {
            mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_open), null);
        } else {
            mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_close), null);
            PopUtils.getInstance().showStuWorkSortDialog(this, mRightText, orderType);
            MobclickAgent.onEvent(this, "mycourse_workslist_sorting");
        }
        isSortOpen = !isSortOpen;

        // Closes the filter drawer so it and the sort popup are not open at the same time.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public void initView() {
        // May be null if the intent lacks the extra; it is forwarded unchecked to every presenter
        // call and to the detail screens.
        courseCode = getIntent().getStringExtra("courseCode");

        // 直接进入同学作品
        String groupId = getIntent().getStringExtra("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            setActTitle("同学作品");
        }
        // Runs before the adapters and the drawer are set up, so the group controls are already
        // hidden when the screen first appears.
        initScreenData(groupId);
        initAdapters();

        initDrawer();

        initAllData();

        initDialog();
    }

    private void initScreenData(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // Every later load sends this id; the group controls are hidden so the user cannot
            // change it.
            this.groupIds = groupId;
            tvGroupScreen.setVisibility(View.GONE);
            rlTimeGroup.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        calendarDialog = new CalendarDialog(this);
        calendarDialog.setOnCalenderSelect((year, month, day) -> {
            // Month and day are joined without zero padding, and DateTimeUtil.stringParserLong
            // parses that form.
            String date = year + "-" + month + "-" + day;
            try {
                if (selectCalendarType == START_TIME_TYPE) {
                    tvStartTime.setText(date);
                    startTime = "" + DateTimeUtil.stringParserLong(date);
                } else if (selectCalendarType == END_TIME_TYPE) {
                    tvEndTime.setText(date);
                    // The end bound uses the day after the chosen one, so works from the whole end
                    // day fall inside the range.
                    String hourDate = year + "-" + month + "-" + (day + 1);
                    endTime = "" + DateTimeUtil.stringParserLong(hourDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendarDialog.hide();
        });
    }

    private void initAllData() {
        //“全部班级”，“全部分组”
        allClassesModel = new AllClassesModel();
        allClassesModel.setName("全部班级");
        groupModel = new GroupModel();
        groupModel.setGroupName("全部分组");
    }

    private void initAdapters() {
        initRecycleView(rvWork);
        passedWorkAdapter = new PassedWorkAdapter(rvWork);
        rvWork.setAdapter(passedWorkAdapter);

        initRecycleView(rvScreenTime);
        timeAdapter = new WorkScreenTimeAdapter(rvScreenTime);
        rvScreenTime.setAdapter(timeAdapter);
        // The time adapter shows this same list, so a clicked position indexes mWorkDates
        // directly.
        mWorkDates = mPresenter.getPastDate();
        timeAdapter.setData((ArrayList<StuWorkDateModel>) mWorkDates);

        initRecycleView(rvScreenGroup);
        groupAdapter = new WorkScreenGroupAdapter(rvScreenGroup);
        rvScreenGroup.setAdapter(groupAdapter);

        initRecycleView(rvScreenClass);
        classAdapter = new WorkScreenClassAdapter(rvScreenClass);
        rvScreenClass.setAdapter(classAdapter);
    }

    private void initDrawer() {
        //设置布局宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
        params.width = width / 10 * 8;
        drawerContent.setLayoutParams(params);
    }


    @Override
    public void initData() {
        // 获取所有班级
        mPresenter.getALLClass(courseCode);
        // 获取所有分组
        mPresenter.getWorkGroup(courseCode);
        // 获取作品
        mPresenter.loadAccessList(classIds, courseCode, 1, orderType, groupIds, startTime, endTime);
    }


    @Override
    public void setListener() {

        // Must be created before subscribing, because onSubscribe adds the disposable to it.
        compositeDisposable = new CompositeDisposable();
        //订阅刷新
        RxBus.getInstance().toObservable(PassedStuListEv.class)
                .subscribe(new Observer<PassedStuListEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PassedStuListEv mEv) {
                        // Reloads page 1 with the current filters only when the event asks for an
                        // update; other events are ignored.
                        if (mEv.isUpdateList()) {
                            mPresenter.loadAccessList(classIds, courseCode, 1, orderType, groupIds, startTime, endTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        slWorkRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.app_color));
        //刷新数据
        slWorkRefresh.setOnRefreshListener(() -> mPresenter.loadAccessList(classIds, courseCode, 1, orderType, groupIds, startTime, endTime));
        //设置时间适配器的点击事件
        timeAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Every position except the last is a preset, so any custom date picked earlier is
            // cleared and its pickers are hidden; the last position opens the custom start/end
            // pickers.
            timeAdapter.setChoseItem(position);
            if (position != timeAdapter.getData().size() - 1) {
                clearTimeSelect();
                ll_custom_time.setVisibility(View.GONE);
            } else {
                //点击自定义时间
                ll_custom_time.setVisibility(View.VISIBLE);
            }
            // The range comes from the clicked entry even for the custom item; calendar picks made
            // after that overwrite these two fields.
            startTime = "" + mWorkDates.get(position).getLastTime();
            endTime = "" + mWorkDates.get(position).getSecondTime();

            tvTimeScreen.setText(mWorkDates.get(position).getDataText());
            tvDrawerTimeScreen.setText(mWorkDates.get(position).getDataText());
        });

        //条目点击
        passedWorkAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            MobclickAgent.onEvent(this, "mycourse_workslist_details");
            // workType 2 opens the Office viewer and 1 the image viewer; any other value opens the
            // local web page.
            AssessListModel model = this.passedWorkAdapter.getData().get(position);
            if (model.getWorkType() == 2) {  //Office作品
                OfficeStuWorkActivity.actionStart(this, model.getStudentWorkCode(), courseCode);
            } else if (model.getWorkType() == 1) {
                ImgStuWorkActivity.actionStart(this, model.getStudentWorkCode(), courseCode);
            } else {
                LocalWebActivity.actionStart(this, model.getStudentWorkCode(), 1, courseCode, true);
            }
        });

        /**
         * 设置左侧栏分组条目点击事件
         */
        groupAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // The state the tapped row will have after this tap.
            boolean isChecked = !groupModels.get(position).isChecked();

            // Position 0 is "全部分组": checking it selects every row including the placeholder, and
            // unchecking it clears them all. groupIds becomes "" in both cases, so neither choice
            // sends a group filter.
            if (position == 0) {
                choseGroups.clear();
                if (isChecked) {
                    choseGroups.addAll(groupModels);
                }
                for (int i = 0; i < groupModels.size(); i++) {
                    groupModels.get(i).setChecked(isChecked);
                }
                groupAdapter.notifyDataSetChanged();
                groupStrs = "全部分组";
                groupIds = "";
            } else {
                groupModels.get(position).setChecked(isChecked);
                if (isChecked) {
                    choseGroups.add(groupModels.get(position));
                } else {
                    // Unchecking one group also unchecks "全部分组" if it was selected. For example,
                    // with 3 groups all selected (4 entries) and one unchecked, 2 entries remain
                    // and groupIds lists those 2.
                    choseGroups.remove(groupModels.get(position));

                    //取消单项时同时取消“全部分组”
                    if (choseGroups.contains(groupModel)) {
                        choseGroups.remove(groupModel);
                        groupModels.get(0).setChecked(isChecked);
                    }
                }
                groupAdapter.notifyDataSetChanged();
                // The presenter turns the chosen list into display names and the id string sent to
                // the server.
                groupStrs = mPresenter.transGroupNameList2Str(choseGroups);
                groupIds = mPresenter.transGroupIdList2Str(choseGroups);
            }
            tvGroupScreen.setText(groupStrs);
            tvDrawerGroupScreen.setText(groupStrs);
        });



        classAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Mirrors the group logic: position 0 is allClassesModel and toggles every class, and
            // classIds becomes "" either way.
            boolean isChecked = !classModels.get(position).isChecked();

            if (position == 0) {
                //点了全部班级
                choseclasses.clear();
                if (isChecked) {
                    choseclasses.addAll(classModels);
                }
                for (int i = 0; i < classModels.size(); i++) {
                    classModels.get(i).setChecked(isChecked);
                }
                classAdapter.notifyDataSetChanged();
                classStrs = "全部班级";
                classIds = "";
            } else {
                classModels.get(position).setChecked(isChecked);
                if (isChecked) {
                    choseclasses.add(classModels.get(position));
                } else {
                    choseclasses.remove(classModels.get(position));

                    // Unchecking a single class also drops and unchecks "全部班级" if it was selected.
                    if (choseclasses.contains(allClassesModel)) {
                        choseclasses.remove(allClassesModel);
                        classModels.get(0).setChecked(isChecked);
                    }
                }
                classAdapter.notifyDataSetChanged();
                classStrs = mPresenter.transClassNameList2Str(choseclasses);
                classIds = mPresenter.transClassIdList2Str(choseclasses);
            }
            tvClassScreen.setText(classStrs);
            tvDrawerClassScreen.setText(classStrs);
        });

        // PopUtils is a shared instance, so this listener is cleared in onDestroy so that it no
        // longer calls back into this screen.
        PopUtils.getInstance().setOnStuWorkSortClick(new PopUtils.OnStuWorkSortClick() {
            @Override
            public void onSortClick(String name, int type) {
                // Unlike the drawer filters, a sort choice reloads at once with the current
                // filters.
                orderType = type;
                mPresenter.loadAccessList(classIds, courseCode, 1, orderType, groupIds, startTime, endTime);
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                MobclickAgent.onEvent(PassedStuWorkActivity.this, "mycourse_workslist_sorting_finish");
            }

            @Override
            public void popDismiss() {
                // The popup can close without a choice, so the arrow and isSortOpen are reset here
                // to keep the next tap opening it.
                getActionbar().getmRightText().setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(PassedStuWorkActivity.this, R.drawable.ic_work_open), null);
                isSortOpen = false;
            }
        });
    }

    @Override
    public void showList(List<AssessListModel> list) {
        // Stops the refresh spinner and shows the item count as, for example, "12篇".
        slWorkRefresh.setRefreshing(false);
        passedWorkAdapter.setData(list);
        empty.setVisibility(View.GONE);
        tv_work_count.setText(list.size() + "篇");
    }



    /**
     * A failure leaves classModels as it was, so the class list stays empty or shows the previous
     * data.
     */
    @Override
    public void showALLClassFail() {
        //获取全部班级失败
    }

    @Override
    public void showGroupFiled() {
        //获取分组失败
    }

    @Override
    public void showEmptyView() {
        // The empty and error cases look the same: a cleared list, "0篇", and the empty view, which
        // reloads when tapped.
        slWorkRefresh.setRefreshing(false);
        passedWorkAdapter.setData(new ArrayList<>());
        tv_work_count.setText("0篇");
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        slWorkRefresh.setRefreshing(false);
        passedWorkAdapter.setData(new ArrayList<>());
        tv_work_count.setText("0篇");
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAllClassList(List<AllClassesModel> model) {
        // The presenter's list itself gets the placeholder inserted and is also passed to the
        // adapter, so adapter positions and classModels indices match.
        classModels = model;
        classModels.add(0, allClassesModel);
        classAdapter.setData(model);
    }

    @Override
    public void showGroups(JsonList<GroupModel> model) {
        //获取全部分组成功
        if (model.getCode() == 200 && model.getData() != null) {
            groupModels = model.getData();
            groupModels.add(0, groupModel);
            groupAdapter.setData(groupModels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the drawer toggle, the confirm/cancel buttons, the section headers, the
     * date labels and the empty view.
     */
    @OnClick({R.id.tv_work_group, R.id.tv_screen_cancel, R.id.tv_screen_enseure, R.id.tv_drawer_time_screen, R.id.tv_drawer_group_screen, R.id.tv_drawer_class_screen, R.id.tv_start_time, R.id.tv_end_time, R.id.empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_group:
                //作品分组
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                } else {
                    drawerLayout.openDrawer(drawerContent);
                    MobclickAgent.onEvent(this, "mycourse_workslist_selection");
                }
                break;

            // Cancel only resets the date labels and selectCalendarType; startTime, endTime and
            // the class/group ids keep their values and are used by the next load.
            case R.id.tv_screen_cancel:
                //取消
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                clearTimeSelect();
                break;
            case R.id.tv_screen_enseure:

                // The labels are checked for their placeholder text only when a calendar pick
                // happened since the last clear.
                if (selectCalendarType != TIME_NONE) {
                    if (tvStartTime.getText().toString().equals("开始时间") && tvEndTime.getText().toString().equals("结束时间")) {
                        Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (tvStartTime.getText().toString().equals("开始时间")) {
                        Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (tvEndTime.getText().toString().equals("结束时间")) {
                        Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Picking the same start and end day passes, because endTime is one day after that
                // day, so only an end day before the start day is rejected.
                if (endTime != null && startTime != null && Long.parseLong(endTime) <= Long.parseLong(startTime)) {
                    Toast.makeText(this, "结束时间应在开始时间之后", Toast.LENGTH_SHORT).show();
                    clearTimeSelect();
                    return;
                }

                // Applies every filter field at once; clearTimeSelect afterwards resets the labels
                // but keeps startTime and endTime.
                mPresenter.loadAccessList(classIds, courseCode, 1, orderType, groupIds, startTime, endTime);
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                MobclickAgent.onEvent(this, "mycourse_workslist_selection_finish");
                clearTimeSelect();
                break;
            case R.id.tv_drawer_time_screen:
                //时间筛选
                switchWorkType(tvDrawerTimeScreen, isScreenTimeOpen, rvScreenTime);
                isScreenTimeOpen = !isScreenTimeOpen;
                break;
            case R.id.tv_drawer_group_screen:
                //分组筛选
                switchWorkType(tvDrawerGroupScreen, isScreenGroupOpen, rvScreenGroup);
                isScreenGroupOpen = !isScreenGroupOpen;
                break;
            case R.id.tv_drawer_class_screen:
                //班级筛选
                switchWorkType(tvDrawerClassScreen, isScreenClassOpen, rvScreenClass);
                isScreenClassOpen = !isScreenClassOpen;
                break;
            case R.id.tv_start_time:
                // Tells the shared calendar callback to fill the start label and startTime.
                selectCalendarType = START_TIME_TYPE;
                calendarDialog.show();
                break;
            case R.id.tv_end_time:
                selectCalendarType = END_TIME_TYPE;
                calendarDialog.show();
                break;
            // A tap on the empty view retries the load with the current filters.
            case R.id.empty:
                mPresenter.loadAccessList(classIds, courseCode, 1, orderType, groupIds, startTime, endTime);
                break;
        }
    }

    private void clearTimeSelect() {
        // Resets only the custom date pickers to their placeholder labels; the time fields are
        // left unchanged.
        selectCalendarType = TIME_NONE;
        tvStartTime.setText("开始时间");
        tvEndTime.setText("结束时间");
    }

    /**
     * 设置图标
     */
    private void switchWorkType(TextView tvWorkType, boolean isOpen, RecyclerView rvScreenType) {
        if (isOpen) {
            tvWorkType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_open), null);
            rvScreenType.setVisibility(View.GONE);
        } else {
            tvWorkType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_close), null);
            rvScreenType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the calendar dialog before the activity is torn down, then releases the RxBus
        // subscription and the sort listener.
        calendarDialog.dismiss();
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
        PopUtils.getInstance().setOnStuWorkSortClick(null);
    }
}
