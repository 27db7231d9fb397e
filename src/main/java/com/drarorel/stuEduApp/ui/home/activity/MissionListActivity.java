/*
 * Shows a paged, pull-to-refresh list of student missions, with a side drawer for filtering by
 * review flag, work type and course. Taps in the drawer rebuild three shared selection lists and
 * their label texts. Confirming the drawer resets pageIndex to 1, and showList turns those lists
 * into arrays for the presenter's getMissions call. Results come back through showStuMissions,
 * showEmptyView, showErrorView and showChoseCourse, which fill adapters or swap in the empty
 * layout. Refresh, empty-view taps, confirm and RxBus events reset pageIndex to 1, and load-more
 * increments it; showStuMissions reads it to choose between replacing and appending rows.
 */
package com.drarorel.stuEduApp.ui.home.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.home.adapter.CheckMissionScreenAdatper;
import com.drarorel.stuEduApp.ui.home.adapter.CheckScreenCourseAdapter;
import com.drarorel.stuEduApp.ui.home.adapter.StuMissionAdapter;
import com.drarorel.stuEduApp.ui.home.contract.MissionListContract;
import com.drarorel.stuEduApp.ui.home.model.CheckMissionsScreenModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.home.presenter.MissionListPresenter;
import com.drarorel.stuEduApp.utils.DynamicTimeFormat;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.drarorel.stuEduApp.utils.rxbus.DetailDeleteEv;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class MissionListActivity extends BaseActivity<MissionListPresenter> implements MissionListContract.View {

    @BindView(R.id.rv_stuwork_missions)
    RecyclerView rvStuworkMissions;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.tv_stu_type)
    TextView tvStuType;
    @BindView(R.id.tv_drawer_type_screen)
    TextView tvDrawerTypeScreen;
    @BindView(R.id.rv_screen_type)
    RecyclerView rvScreenType;
    @BindView(R.id.tv_stu_course)
    TextView tvStuCourse;
    @BindView(R.id.tv_drawer_course_screen)
    TextView tvDrawerCourseScreen;
    @BindView(R.id.rv_screen_course)
    RecyclerView rvScreenCourse;
    @BindView(R.id.tv_stu_reviewflag)
    TextView tvStuReviewflag;
    @BindView(R.id.tv_drawer_reviewflag_screen)
    TextView tvDrawerReviewflagScreen;
    @BindView(R.id.rv_screen_reviewflag)
    RecyclerView rvScreenReviewflag;
    @BindView(R.id.tv_screen_cancel)
    TextView tvScreenCancel;
    @BindView(R.id.tv_screen_enseure)
    TextView tvScreenEnseure;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.image_empty)
    ImageView emptyImage;
    @BindView(R.id.text_empty)
    TextView emptyText;
    @BindView(R.id.layout_empty)
    LinearLayout empty;

    /**
     * Kept here so the View callbacks and showList can call the presenter directly.
     */
    private MissionListPresenter mPresenter;
    /**
     * 1-based page number sent with every request; page 1 means the list is rebuilt rather than
     * appended to.
     */
    private int pageIndex = 1;
    private CompositeDisposable compositeDisposable;
    /**
     * Each flag records whether its filter section is currently expanded in the drawer; all start
     * false.
     */
    private boolean isShowType,isShowCourse,isShowReviewFlag;
    private CheckMissionScreenAdatper screenTypeAdapter,screenreviewflagAdapter;
    private CheckScreenCourseAdapter screenCourseAdapter;
    private StuMissionAdapter stuMissionAdapter;
    /**
     * Rows accumulated across loaded pages; the adapter is always given this whole list.
     */
    private List<StuMissionModel> checkMissionModels = new ArrayList<>();
    /**
     * Selections collected by the drawer click listeners; showList reads them at request time, so
     * they apply to any later load, not only to confirm.
     */
    private List<Integer> reviewTypeList = new ArrayList<>();
    private List<String> courseCodesList = new ArrayList<>();
    private List<Integer> workTypeList = new ArrayList<>();
    private ClassicsHeader mClassicsHeader;
    private ClassicsFooter mClassicsFooter;
    private Drawable mDrawableProgress;

    @Override
    protected void initPresenter() {
        mPresenter = new MissionListPresenter(this, this);
        // init is called right after construction, before any other view setup uses the presenter.
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.mission);
        // Taps on this image arrive in onActionbarRightImgClick, which toggles the filter drawer.
        getActionbar().setRightImg(R.drawable.img_screen_small);
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // A single button both opens and closes the drawer, depending on its current state.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    public void initView() {

        initRefreshView();

        // Each RecyclerView goes through initRecycleView before its adapter is attached.
        initRecycleView(rvStuworkMissions);
        stuMissionAdapter = new StuMissionAdapter(rvStuworkMissions, StuMissionAdapter.TYPE_FROM_LIST);
        rvStuworkMissions.setAdapter(stuMissionAdapter);

        initRecycleView(rvScreenReviewflag);
        screenreviewflagAdapter = new CheckMissionScreenAdatper(rvScreenReviewflag);
        rvScreenReviewflag.setAdapter(screenreviewflagAdapter);

        initRecycleView(rvScreenType);
        screenTypeAdapter = new CheckMissionScreenAdatper(rvScreenType);
        rvScreenType.setAdapter(screenTypeAdapter);

        initRecycleView(rvScreenCourse);
        screenCourseAdapter = new CheckScreenCourseAdapter(rvScreenCourse);
        rvScreenCourse.setAdapter(screenCourseAdapter);
    }

    private void initRefreshView() {
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsFooter = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        // Reads the last refresh time from preferences, falling back to the current time when none
        // is stored, and shows it in the header.
        long lastTime = (long) PrefUtils.get(this, "refresh", System.currentTimeMillis());
        mClassicsHeader.setLastUpdateTime(new Date(lastTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 是 ClassicsHeader 内部进度图标的 id
        View progress = mClassicsHeader.findViewById(3);
        mDrawableProgress = ((ImageView) progress).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
    }

    @Override
    public void initData() {
        // The course filter is filled separately in showChoseCourse, while the first page is
        // requested here with the still-empty selections.
        mPresenter.shoeAllClassData();
        showList();

        // Review-flag and work-type filter entries come straight from the presenter, so item 0 of
        // each is whatever the presenter puts first.
        screenreviewflagAdapter.setData(mPresenter.handleReviewFlagData());
        screenTypeAdapter.setData(mPresenter.handleWorkTypesData());


    }

    /**
     * Builds the three filter arrays from the current selections and requests the page in
     * pageIndex.
     */
    private void showList() {
        int[] reviewTypeArray = handleList2Array(reviewTypeList);
        int[] workTypeArray = handleList2Array(workTypeList);

        //去重
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            courseCodesList = courseCodesList.stream().distinct().collect(Collectors.toList());

        // A null anywhere in the course codes makes the array empty; otherwise every code is
        // copied in order. Example: ["A","B"] gives ["A","B"], while ["A", null] gives [].
        String[] courseCodesArray = new String[courseCodesList.contains(null) ? 0 : courseCodesList.size()];
        for (int i = 0; i < courseCodesArray.length; i++) {
            String item = courseCodesList.get(i);
            courseCodesArray[i] = item;
        }

        // The presenter receives null for a work or review filter that is absent, empty or headed
        // by -2 (see handleList2Array).
        mPresenter.getMissions(pageIndex, reviewTypeArray, courseCodesArray, workTypeArray);
    }

    /**
     * Turns a code list into an int array, or null for no filter. On API 24 and above duplicates
     * are removed first, so [3,3,5] becomes [3,5]; on older devices duplicates pass through
     * unchanged.
     */
    private int[] handleList2Array(List<Integer> data) {
        if (data == null) return null;
        //去重
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            data = data.stream().distinct().collect(Collectors.toList());

        // A leading -2 discards the whole selection and the method returns null, as it does for an
        // empty list at the end.
        if (data != null && data.size() > 0 && data.get(0) == -2)
            return null;

        int[] workTypeArray = new int[data.size()];
        for (int i = 0; i < data.size(); i++) {
            int item = data.get(i);
            workTypeArray[i] = item;
        }
        if (workTypeArray.length == 0) return null;
        return workTypeArray;
    }

    @Override
    public void setListener() {
        //审阅标记点击事件
        screenreviewflagAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // 切换状态
                CheckMissionsScreenModel checkScreenCour = screenreviewflagAdapter.getData().get(position);
                // Position 0 acts as a select-all switch, and every item is set to the opposite of
                // item 0's current state. Example: with item 0 checked, one tap unchecks all items
                // and a second tap checks them all.
                if (position == 0) {
                    boolean flag = screenreviewflagAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenreviewflagAdapter.getData().size(); i++) {
                        CheckMissionsScreenModel checkScreenCourse = screenreviewflagAdapter.getData().get(i);
                        checkScreenCourse.setCheck(!flag);
                    }
                } else {
                    // Any other item flips on its own, and item 0 is unchecked so it no longer
                    // shows everything as selected.
                    checkScreenCour.setCheck(!checkScreenCour.isCheck());
                    screenreviewflagAdapter.getData().get(0).setCheck(false);
                }
                // Redraws all rows, because a tap on item 0 can change every checkbox.
                screenreviewflagAdapter.notifyDataSetChanged();

                //------------------收集选中项-------------
                reviewTypeList.clear();
                // Collects the code of each checked item in list order, plus a label such as
                // "A,B," in which every name is followed by a comma.
                StringBuffer courseStr = new StringBuffer();

                for (int i = 0; i < screenreviewflagAdapter.getData().size(); i++) {
                    if (screenreviewflagAdapter.getData().get(i).isCheck()) {
                        reviewTypeList.add(screenreviewflagAdapter.getData().get(i).getcheckScreenCode());
                        courseStr.append(screenreviewflagAdapter.getData().get(i).getcheckScreenStr()).append(",");

                    } else if (reviewTypeList.size() > 0 && reviewTypeList.contains(screenreviewflagAdapter.getData().get(i).getcheckScreenCode())) {
                        reviewTypeList.remove(screenreviewflagAdapter.getData().get(i).getcheckScreenCode());
                    }
                }
                // Only the label updates here; the new selection is sent when a load runs, for
                // example on confirm.
                tvDrawerReviewflagScreen.setText(courseStr.toString());
            }
        });

        //工作类型点击事件
        screenTypeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // 切换状态
                CheckMissionsScreenModel checkScreenCour = screenTypeAdapter.getData().get(position);
                // Same toggle rules as the review-flag list: item 0 switches all items, and any
                // other item flips itself and clears item 0.
                if (position == 0) {
                    boolean flag = screenTypeAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenTypeAdapter.getData().size(); i++) {
                        CheckMissionsScreenModel checkScreenCourse = screenTypeAdapter.getData().get(i);
                        checkScreenCourse.setCheck(!flag);
                    }
                } else {
                    checkScreenCour.setCheck(!checkScreenCour.isCheck());
                    screenTypeAdapter.getData().get(0).setCheck(false);
                }
                screenTypeAdapter.notifyDataSetChanged();

                //------------------收集选中项-------------
                workTypeList.clear();
                // Rebuilds workTypeList and the label from the checked items, in the same way as
                // for review flags.
                StringBuffer courseStr = new StringBuffer();
                for (int i = 0; i < screenTypeAdapter.getData().size(); i++) {
                    if (screenTypeAdapter.getData().get(i).isCheck()) {
                        workTypeList.add(screenTypeAdapter.getData().get(i).getcheckScreenCode());
                        courseStr.append(screenTypeAdapter.getData().get(i).getcheckScreenStr()).append(",");

                    } else if (workTypeList.size() > 0 && workTypeList.contains(screenTypeAdapter.getData().get(i).getcheckScreenCode())) {
                        workTypeList.remove(screenTypeAdapter.getData().get(i).getcheckScreenCode());
                    }
                }
                tvDrawerTypeScreen.setText(courseStr.toString());
            }
        });

        //课程按钮点击事件
        screenCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // 切换状态
                MineClassesModel.ClassListBean checkScreenCour;

                // Item 0 is the select-all entry that showChoseCourse inserts; tapping it sets
                // every course to the opposite of its current state.
                if (position == 0) {
                    boolean flag = screenCourseAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenCourseAdapter.getData().size(); i++) {
                        checkScreenCour = screenCourseAdapter.getData().get(i);
                        checkScreenCour.setCheck(!flag);
                    }
                } else {
                    checkScreenCour = screenCourseAdapter.getData().get(position);
                    checkScreenCour.setCheck(!checkScreenCour.isCheck());
                    screenCourseAdapter.getData().get(0).setCheck(false);
                }
                screenCourseAdapter.notifyDataSetChanged();

                //------------------收集选中项-------------

                courseCodesList.clear();
                // Collects the course codes and names of checked items; a null code gathered here
                // later makes showList send an empty course array.
                StringBuffer courseStr = new StringBuffer();
                for (int i = 0; i < screenCourseAdapter.getData().size(); i++) {
                    if (screenCourseAdapter.getData().get(i).isCheck()) {
                        courseCodesList.add(screenCourseAdapter.getData().get(i).getCourseCode());
                        courseStr.append(screenCourseAdapter.getData().get(i).getCourseName()).append(",");

                    } else if (courseCodesList.size() > 0 && courseCodesList.contains(screenCourseAdapter.getData().get(i).getCourseCode())) {
                        courseCodesList.remove(screenCourseAdapter.getData().get(i).getCourseCode());
                    }
                }
                tvDrawerCourseScreen.setText(courseStr.toString());
            }
        });

        //列表点击事件（跳转详情）
        stuMissionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Opens the detail screen for the tapped row, using its group id and course code.
                StuMissionModel mGuidListBean = stuMissionAdapter.getData().get(position);
                StuMissionDetailActivity.actionStart(MissionListActivity.this,mGuidListBean.getGroupId(),mGuidListBean.getCourseCode());
            }
        });

        //refreshLayout添加加载事件
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moving to the next page makes showStuMissions append to the existing rows
                // instead of replacing them.
                pageIndex++;
                showList();
            }
        });

        //refreshLayout添加刷新事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from page 1 with the current filter
                // selections.
                pageIndex=1;
                showList();
            }
        });

        // Tapping the empty or error placeholder retries page 1.
        empty.setOnClickListener((v) -> {
            pageIndex=1;
            showList();
        });

        // Holds the two RxBus subscriptions below; onDestroy disposes it, so setListener has to
        // run before onDestroy.
        compositeDisposable = new CompositeDisposable();

        RxBus.getInstance()
                .toObservable(PassedStuListEv.class)
                .subscribe(new Observer<PassedStuListEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy end this subscription along
                        // with the other one.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PassedStuListEv mPassedStuListEv) {
                        // Reloads from page 1 only when the event asks for a list update.
                        if (mPassedStuListEv.isUpdateList()) {
                            pageIndex = 1;
                            showList();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });


        RxBus.getInstance()
                .toObservable(DetailDeleteEv.class)
                .subscribe(new Observer<DetailDeleteEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DetailDeleteEv mDetailDeleteEv) {
                        // A detail event that requests an update also reloads from page 1.
                        if (mDetailDeleteEv.isUpdate()) {
                            pageIndex = 1;
                            showList();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i("rxbus", t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // On completion the whole composite is handed to RxBus.rxBusUnbund, which
                        // covers both subscriptions.
                        RxBus.rxBusUnbund(compositeDisposable);
                    }

                });
    }

    /**
     * After delay milliseconds, ends the refresh animation and shows the list in place of the
     * placeholder. The null check skips this if the views are gone by the time the runnable runs.
     */
    private void onRefreshDelay(int delay) {
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null || empty == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        }, delay);
    }

    @Override
    public void showStuMissions(List<StuMissionModel> mStuworkMissionModels) {
        // For an empty result, the drawer is closed first. On page 1 the placeholder is shown and
        // the method stops; on later pages it falls through, so existing rows stay. Example: if
        // page 3 returns [], checkMissionModels is unchanged and load-more still finishes.
        if (mStuworkMissionModels == null || mStuworkMissionModels.size() <= 0) {
            if (drawerLayout.isDrawerOpen(drawerContent)) {
                drawerLayout.closeDrawer(drawerContent);
            }
            if (pageIndex == 1) {
                showEmptyView();
                return;
            }
        }


        // Page 1 replaces the accumulated rows, and any later page appends to them.
        if (pageIndex == 1)
            checkMissionModels.clear();
        if (mStuworkMissionModels != null)
            checkMissionModels.addAll(mStuworkMissionModels);
        stuMissionAdapter.setData(checkMissionModels);
        // Both the refresh and the load-more indicators finish after 200 ms.
        onRefreshDelay(200);
        mRefreshLayout.finishLoadMore(200);
    }

    @Override
    public void showEmptyView() {
        // Hides the list and shows the placeholder, whose click listener retries page 1.
        empty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无任务，点击刷新");
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showErrorView(String msg) {
        empty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        // Falls back to the error_note string when msg is null or empty.
        emptyText.setText(TextUtils.isEmpty(msg) ? getString(R.string.error_note) : msg);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showChoseCourse(List<MineClassesModel.ClassListBean> classList) {
        // A null or empty course list leaves the course filter as it was.
        if (classList == null || classList.size() <= 0) return;
        // A synthetic first item, checked at the start, serves as the select-all entry that the
        // course click listener handles at position 0. It is inserted into the caller's list
        // itself.
        MineClassesModel.ClassListBean checkAllFlagItem = new MineClassesModel.ClassListBean();
        checkAllFlagItem.setCourseName("全部");
        checkAllFlagItem.setCheck(true);
        classList.add(0, checkAllFlagItem);
        screenCourseAdapter.setData(classList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the layout after the base class has finished
        // onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mission_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus events from reaching this activity after it is destroyed.
        if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();

    }

    @OnClick({R.id.tv_drawer_type_screen, R.id.tv_drawer_course_screen, R.id.tv_drawer_reviewflag_screen, R.id.tv_screen_cancel, R.id.tv_screen_enseure})
    public void onViewClicked(View view) {
        // Both arrow drawables are loaded on every click, even when the click only closes the
        // drawer.
        Drawable downDs = ContextCompat.getDrawable(this, R.drawable.btn_angleb_down);
        Drawable upds = ContextCompat.getDrawable(this, R.drawable.btn_angleb_up);
        switch (view.getId()) {
            case R.id.tv_drawer_type_screen:
                // When the section is shown, it is hidden and gets the up arrow; when hidden, it
                // is shown with the down arrow. Since the flag starts false, the first tap takes
                // the show branch.
                if (isShowType) {
                    tvDrawerTypeScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, upds, null);
                    rvScreenType.setVisibility(View.GONE);
                } else {
                    tvDrawerTypeScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, downDs, null);
                    rvScreenType.setVisibility(View.VISIBLE);
                }
                isShowType = !isShowType;
                break;
            case R.id.tv_drawer_course_screen:
                if (isShowCourse) {
                    tvDrawerCourseScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, upds, null);
                    rvScreenCourse.setVisibility(View.GONE);
                } else {
                    tvDrawerCourseScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, downDs, null);
                    rvScreenCourse.setVisibility(View.VISIBLE);
                }
                isShowCourse = !isShowCourse;
                break;
            case R.id.tv_drawer_reviewflag_screen:
                if (isShowReviewFlag) {
                    tvDrawerReviewflagScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, upds, null);
                    rvScreenReviewflag.setVisibility(View.GONE);
                } else {
                    tvDrawerReviewflagScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, downDs, null);
                    rvScreenReviewflag.setVisibility(View.VISIBLE);
                }
                isShowReviewFlag = !isShowReviewFlag;
                break;
            case R.id.tv_screen_cancel:
                // Cancel only closes the drawer. Selections made in it remain in the lists and
                // apply to the next load, such as a refresh.
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                break;
            case R.id.tv_screen_enseure:
                // Confirm reloads page 1 with the current selections, then closes the drawer.
                pageIndex = 1;
                showList();
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                break;
        }
    }

}
