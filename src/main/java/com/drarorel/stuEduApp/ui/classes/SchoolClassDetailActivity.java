/*
 * Shows the detail screen of a school-based course, either fetched from the network or read back
 * from a downloaded copy in the local database, and lets the user like it, download it and open
 * its lessons. A caller opens it through one of the two actionStart overloads, which pass the
 * lesson id and flags as intent extras. initView reads those extras and initData picks the data
 * source. ClassDetailPresenter does the loading and calls back into the ClassDetailContract.View
 * methods here, which fill the header, teacher team, menu tree and student works. The menu list
 * kept in menuAllModel feeds both the tree adapter used to open lessons and the step-by-step
 * download that goes through downHtmlNext.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassMenuAdapter;
import com.drarorel.stuEduApp.adapter.StuListAdapter;
import com.drarorel.stuEduApp.adapter.TeachTeamAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.model.eventbus.LikeEntity;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.down.ui.DownManageActivity;
import com.drarorel.stuEduApp.down.ui.DownedHtmlActivity;
import com.drarorel.stuEduApp.down.util.DownloadManagerImpl;
import com.drarorel.stuEduApp.ui.classes.contract.ClassDetailContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassDetailModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsData;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.classes.presenter.ClassDetailPresenter;
import com.drarorel.stuEduApp.ui.minework.MineWorkActivity;
import com.drarorel.stuEduApp.ui.web.CourseDetailActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.ImageUtils;
import com.drarorel.stuEduApp.utils.node.Node;
import com.drarorel.stuEduApp.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.ExpanableTextView;
import com.drarorel.stuEduApp.widget.MyExpanableListView;
import com.drarorel.stuEduApp.widget.MyListView;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:校本课程数-详情
 */
public class SchoolClassDetailActivity extends BaseActivity<ClassDetailPresenter> implements ClassDetailContract.View {


    /**
     * Cover image of the newer header layout; it is filled only when the course has a non-empty
     * cover uri.
     */
    @BindView(R.id.iv_class_bg)
    ImageView ivClassBg;

    @BindView(R.id.lv_detail_menu)
    MyListView lvDetailMenu;

    @BindView(R.id.rv_teach_team)
    RecyclerView rvTeachTeam;

    /**
     * Container for the teacher team; it is hidden when the course has no members, so the
     * horizontal list is never shown empty.
     */
    @BindView(R.id.ll_teacher_members)
    LinearLayout ll_teacher_members;

    /**
     * Shared empty and error panel; clicking it retries the detail request, and showDetailsInfo
     * hides it again once data arrives.
     */
    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.sv_school_details)
    ScrollView sv_school_details;
    @BindView(R.id.rv_detail_stuworks)
    MyExpanableListView rvDetailStuWorks;

    @Override
    protected void initPresenter() {

        // The presenter gets this activity both as context and as the contract view it reports
        // results to.
        mPresenter = new ClassDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_class_detail;
    }


    @BindView(R.id.tv_details_download)
    TextView tvDetailsDownload;//下载

    private TeachTeamAdapter teachTeamAdapter;

    private ClassMenuAdapter menuAdapter;

    /**
     * Key for every request and database lookup on this screen; an empty value makes initData show
     * the empty view instead of loading.
     */
    private String lessonId;//课程id
    private int shareType;//分享类型
    /**
     * Filled from the loaded details and used for liking and for the finished-work screens, so it
     * stays null until showDetailsInfo has run with data.
     */
    private String courseCode;//学生作品列表id
    private boolean isMine;//是否是我的课程

    /**
     * Seeded from the intent and flipped by handleLikeSuccess; it chooses between the filled and
     * outline like icons.
     */
    private boolean isLike;//是否已点赞
    private int likeCount;


    @BindView(R.id.tv_detail_ensure)
    TextView tvDetailEnsure;//选课

    @BindView(R.id.tv_details_like_num)
    TextView tvDetailsLikeNum;//点赞

    @BindView(R.id.tv_details_read_num)
    TextView tvDetailsReadNum;//阅读人数

    @BindView(R.id.tv_details_share)
    TextView tvDetailsShare;

    @BindView(R.id.cl_details_open)
    ConstraintLayout clDetailsOpen;//展开收起菜单


    @BindView(R.id.tv_details_open)
    TextView tvDetailsOpen;

    @BindView(R.id.iv_details_open)
    ImageView ivDetailsOpen;//开关圆型图片

    @BindView(R.id.rl_school_layout)
    RelativeLayout rlSchoolLayout;
    @BindView(R.id.cl_school_layout_old)
    ConstraintLayout clSchoolLayoutOld;

    /**
     * Tracks the state of the expand and collapse toggle; handleMenuOpen passes it to the adapter
     * as the hide flag before flipping it.
     */
    private boolean isMenuClose = false;//菜单是否关闭
    /**
     * Collects the menu entries from every showMenuList call with addAll, so a second call appends
     * to the entries that are already here rather than replacing them.
     */
    private List<ClassesDetailMenuModel> menuAllModel = new ArrayList<>();//列表数据

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_maxStudent)
    TextView tvMaxStudent;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.tv_teacher)
    TextView tvTeacher;

    @BindView(R.id.tv_range)
    TextView tvRange;

    @BindView(R.id.tv_term)
    TextView tvTerm;//年级

    @BindView(R.id.tv_class_teacher)
    TextView tvClassTeacher;

    @BindView(R.id.tv_old_title)
    TextView tvOldTitle;
    @BindView(R.id.ivOldClassBg)
    ImageView ivOldClassBg;
    @BindView(R.id.tv_classes_term)
    TextView tvClassesTerm;
    @BindView(R.id.tv_open_school)
    TextView tvOpenSchool;
    @BindView(R.id.rl_classes_term)
    RelativeLayout rl_classes_term;
    @BindView(R.id.rl_class_teacher)
    RelativeLayout rl_class_teacher;
    @BindView(R.id.rl_school)
    RelativeLayout rl_school;
    @BindView(R.id.tv_introduce)
    ExpanableTextView tvIntroduce;

    @BindView(R.id.tv_detail_work)
    TextView tv_detail_work;//完成的作业
    @BindView(R.id.tv_detail_minework)
    TextView tv_detail_minework;//我的作业
    @BindView(R.id.rl_details_stuwork_title)
    RelativeLayout rl_details_stuwork_title;//学生作品标题


    /**
     * Last details passed to showDetailsInfo; downloadCourse and the lesson launchers read its
     * cover and code, so they depend on it being loaded first.
     */
    private ClassDetailModel classDetailModel;

    @BindView(R.id.tv_no_menu_data)
    TextView tv_no_menu_data;

    /**
     * True only when the second actionStart overload opened the screen from a downloaded course;
     * it switches loading and lesson opening to the local copy.
     */
    private boolean isFromDowned = false;

    /**
     * EmptyView相关
     */
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;

    private ClassDetailPresenter mPresenter;

    public SchoolClassDetailActivity() {
    }

    /**
     * 网络加载课程详情页
     */
    public static void actionStart(Context context, String lessonId, int shareType,
                                   View view, boolean isLike,
                                   int likeCount, boolean isMine) {

        Intent intent = new Intent(context, SchoolClassDetailActivity.class);

        // The network overload never sets isFromDowned, so initView reads false for it.
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isLike", isLike);
        intent.putExtra("likeCount", likeCount);
        intent.putExtra("isMine", isMine);

        // From Lollipop on, the given view is shared with the new screen under the transition name
        // myButton1; this path casts the context to Activity, so it needs an Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation((Activity) context, view, "myButton1")
                    .toBundle());
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * 本地数据库查询加载课程详情页
     */
    public static void actionStart(Context context, String lessonId, int shareType,
                                   View view, boolean isFromDowned) {
        // The downloaded-course overload passes no like state or isMine flag, so those read as
        // false and 0 in initView.
        Intent intent = new Intent(context, SchoolClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isFromDowned", isFromDowned);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation((Activity) context, view, "myButton1")
                    .toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_data);
        // Collapses the course introduction to one line at first.
        tvIntroduce.setMaxLineCount(1);

        // Starts the scroll view at the top of the page.
        sv_school_details.scrollTo(0, 0);
    }

    @Override
    public void setListener() {
    }

    /**
     * ActionBar右边textview点击事件
     */
    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();

    }


    @Override
    public void initView() {

        Intent intent = getIntent();
        lessonId = intent.getStringExtra("lessonId");
        // The share type defaults to -1 when the caller did not supply it.
        shareType = intent.getIntExtra("shareType", -1);

        isLike = intent.getBooleanExtra("isLike", false);
        likeCount = intent.getIntExtra("likeCount", 0);
        isMine = intent.getBooleanExtra("isMine", false);
        isFromDowned = intent.getBooleanExtra("isFromDowned", false);


        //如果是我的课程，就显示完成的作业
        if (isMine) {
            tv_detail_work.setVisibility(View.VISIBLE);
        }

        if (isMine) {
            // Reports a different analytics event for a course opened from the user's own courses
            // than for one opened from the course center.
            MobclickAgent.onEvent(this, "mycourse_details");
        } else {
            MobclickAgent.onEvent(this, "Coursecenter_details");
        }

        // The teacher team scrolls horizontally, and the student-work list gets no group
        // indicator.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeachTeam.setLayoutManager(linearLayoutManager);
        rvDetailStuWorks.setGroupIndicator(null);
        teachTeamAdapter = new TeachTeamAdapter(rvTeachTeam);
        rvTeachTeam.setAdapter(teachTeamAdapter);
    }


    @Override
    public void initData() {
        // With no lesson id nothing is requested, and the empty view is the final state.
        if (TextUtils.isEmpty(lessonId)) {
            showEmptyView();
        } else {
            if (isFromDowned) {
                // A downloaded course hides sharing, downloading and liking, and reads its data
                // from the database through the presenter.
                tvDetailsShare.setVisibility(View.INVISIBLE);
                tvDetailsDownload.setVisibility(View.INVISIBLE);
                tvDetailsLikeNum.setVisibility(View.INVISIBLE);
                mPresenter.loadDbDatas(lessonId);
            } else {
                // For the network case, both the details and the student-work list are requested.
                mPresenter.getDetailsData(lessonId, NetBufferConfig.NORMAL_BUFFER);
                mPresenter.getDetailStuList(lessonId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so that later results do not reach this destroyed
        // view.
        mPresenter.unSubscribe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds all @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * 显示点击屏幕重新请求的页面
     */
    @Override
    public void showErrorView() {

        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showEmptyView() {

        empty.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.empty_note));
        emptyImage.setImageResource(R.drawable.img_notes);

    }

    /**
     * 拿到详情数据后要做的事情
     */
    @Override
    public void showDetailsInfo(ClassDetailModel classDetailModel) {
        // A null model leaves every view untouched, including the empty panel.
        if (classDetailModel != null) {

            this.classDetailModel = classDetailModel;
            courseCode = classDetailModel.getCourseCode();



            // School names go through the presenter's formatting, and a fixed fallback message is
            // passed for when the result is empty.
            isEmpty(tvRange, mPresenter.handleSchool(classDetailModel.getSchoolNames()), "暂无开课校区信息");

            //编创者
            isEmpty(tvTeacher, classDetailModel.getCoverTeacherName(), "暂无编创者信息");

            isEmpty(tvTitle, classDetailModel.getCourseName(), "暂无课程名信息");

            isEmpty(tvClassesTerm, mPresenter.handleGrade(classDetailModel.getGradeNames()), "暂无学年信息");

            isEmpty(tvOpenSchool, mPresenter.handleSchool(classDetailModel.getSchoolNames()), "暂无开课校区信息");

            isEmpty(tvClassTeacher, classDetailModel.getElectCount(), "暂无面授最大学生数信息");
            // A non-empty snapshot cover selects the newer header layout, and an empty one selects
            // the older layout; both headers are filled below so that either can be shown.
            visibleNewType(!TextUtils.isEmpty(classDetailModel.getSnapshotCover()));

            visibleNewType(!TextUtils.isEmpty(classDetailModel.getSnapshotCover()));

            // A negative elect count hides the maximum student row altogether.
            if (classDetailModel.getElectCount() < 0) {
                rl_class_teacher.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(classDetailModel.getCoverUri())) {
                // The older header's cover image falls back to the default drawable when loading
                // fails.
                ImageUtils.loadImg(this, classDetailModel.getCoverUri(), ivOldClassBg, R.drawable.ic_nation_default);
            }


            isEmpty(tvOldTitle, classDetailModel.getCourseName(), "暂无课程名信息");


            if (classDetailModel.getMembers() != null && classDetailModel.getMembers().size() > 0) {
                teachTeamAdapter.setData(classDetailModel.getMembers());
            } else {
                ll_teacher_members.setVisibility(View.GONE);
            }

            // The like label is filled from the count passed by the caller. For example, likeCount
            // 7 gives the text "7", which handleLikeSuccess later parses back into a number.
            isEmpty(tvDetailsLikeNum, "" + likeCount, "");


            if (isLike) {
                tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);
            } else {
                tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);
            }

            // The grade row is shown only when the presenter's formatted grade text is not empty;
            // the school row below follows the same rule.
            if (TextUtils.isEmpty(mPresenter.handleGrade(classDetailModel.getGradeNames()))) {
                rl_classes_term.setVisibility(View.GONE);

            } else {
                rl_classes_term.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mPresenter.handleSchool(classDetailModel.getSchoolNames()))) {
                rl_school.setVisibility(View.GONE);

            } else {
                rl_school.setVisibility(View.VISIBLE);
            }

            // An empty introduction hides both the text and its label, so no heading stands alone.
            if (TextUtils.isEmpty(classDetailModel.getCourseIntroduction())) {
                tvIntroduce.setVisibility(View.GONE);
                tv_intro.setVisibility(View.GONE);
            } else {
                tvIntroduce.setContent(classDetailModel.getCourseIntroduction());

            }

            if (classDetailModel.getMembers() != null && classDetailModel.getMembers().size() > 0) {
                teachTeamAdapter.setData(classDetailModel.getMembers());
            } else {
                ll_teacher_members.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(classDetailModel.getCoverUri())) {
                ImageUtils.loadImg(this, classDetailModel.getCoverUri(), ivClassBg, R.drawable.ic_nation_default);
            }


            // Chooses the student-work section's visibility from workAutoPublish, where 1 shows it
            // and 0 hides it. The two lines that follow then set the section to GONE in every
            // case.
            if (classDetailModel.getWorkAutoPublish() == 1) {
                rvDetailStuWorks.setVisibility(View.VISIBLE);
                rl_details_stuwork_title.setVisibility(View.VISIBLE);
            } else if (classDetailModel.getWorkAutoPublish() == 0) {
                rvDetailStuWorks.setVisibility(View.GONE);
                rl_details_stuwork_title.setVisibility(View.GONE);
            }

            //学生作品隐藏
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);

            // Hides any empty or error panel now that details are on screen.
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the newer and the older header layouts; exactly one of the two is visible
     * after each call.
     */
    private void visibleNewType(boolean isNewType) {
        if (isNewType) {
            rlSchoolLayout.setVisibility(View.VISIBLE);
            clSchoolLayoutOld.setVisibility(View.GONE);
        } else {
            rlSchoolLayout.setVisibility(View.GONE);
            clSchoolLayoutOld.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 显示菜单数据
     */
    @Override
    public void showMenuList(List<ClassesDetailMenuModel> myServerMenuModels) {

        // The expand toggle is hidden whether or not menu data arrived, and the no-menu message
        // appears only when the list is null or empty.
        if (null != myServerMenuModels && myServerMenuModels.size() > 0) {

            clDetailsOpen.setVisibility(View.GONE);
            menuAllModel.addAll(myServerMenuModels);

            // Builds the tree adapter with the hide flag set to false.
            notifyAdapter(menuAllModel, false);
            tv_no_menu_data.setVisibility(View.GONE);
        } else {
            clDetailsOpen.setVisibility(View.GONE);
            tv_no_menu_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点赞成功
     */
    @Override
    public void handleLikeSuccess() {
        // Flips the local like state, then adjusts the count shown on screen. For example, if the
        // label reads "7" and isLike was false, it becomes true, the label becomes "8" and the
        // icon switches to the filled one. Parsing relies on the label holding the integer set in
        // showDetailsInfo.
        isLike = !isLike;
        int likeCount = Integer.parseInt(tvDetailsLikeNum.getText().toString());
        if (isLike) {

            tvDetailsLikeNum.setText("" + (likeCount + 1));
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);

        } else {

            tvDetailsLikeNum.setText("" + (likeCount - 1));
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);

        }

        // Posts the new state, the new count text and the lesson id on the RxBus singleton.
        LikeEntity likeEntity = new LikeEntity(isLike, tvDetailsLikeNum.getText().toString(), lessonId);
        RxBus.getInstance().post(likeEntity);

    }

    @Override
    public void showMenuDetails(List<PotDetailsData> potDetailsList) {

    }

    /**
     * 显示列表子项数据
     */

    @Override
    public void showDetailStuList(final List<StuWorkListModel> stuWorkListModels) {
        if (stuWorkListModels != null && stuWorkListModels.size() > 0) {
            // Each time data arrives, a new adapter replaces the old one, and the first group is
            // expanded.
            final StuListAdapter stuListAdapter = new StuListAdapter(this, stuWorkListModels);
            rvDetailStuWorks.setAdapter(stuListAdapter);
            rvDetailStuWorks.expandGroup(0);
            stuListAdapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String docIds) {
                    // Opens a student work with type 2 and the clicked document ids. It reads
                    // classDetailModel, so details must have loaded before a work is tapped.
                    CourseDetailActivity.actionStart(SchoolClassDetailActivity.this,
                            2,
                            lessonId,
                            docIds,
                            tvOpenSchool.getText().toString(),
                            classDetailModel.getCoverImgSmall());
                }
            });
        } else {
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);
        }

        //学生作品隐藏
        rvDetailStuWorks.setVisibility(View.GONE);
        // Whatever the branch above chose, the student-work list and its title end hidden.
        rl_details_stuwork_title.setVisibility(View.GONE);
    }

    @Override
    public void showStuWork() {

    }

    @OnClick({R.id.tv_details_like_num, R.id.tv_detail_ensure, R.id.cl_details_open, R.id.empty,
            R.id.tv_details_download, R.id.tv_details_share, R.id.tv_detail_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_details_like_num:
                // Likes the course by courseCode, which stays null until the details have loaded.
                mPresenter.handleGood(courseCode);
                break;
            case R.id.tv_detail_ensure:
                openHtmlAct();
                break;
            case R.id.cl_details_open:
                handleMenuOpen();
                break;
            case R.id.tv_detail_work:
                // The finished-work screen needs courseCode, so before the details load the user
                // is asked to refresh.
                if (!TextUtils.isEmpty(courseCode)) {

                    PassedStuWorkActivity.actionStart(this, courseCode);
                } else {
                    Toast.makeText(this, "请刷新获取数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_detail_minework:
                if (TextUtils.isEmpty(courseCode)) {
                    Toast.makeText(this, "请刷新获取数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                MineWorkActivity.actionStart(this, courseCode);
                break;
            case R.id.empty:
                // Retrying from the empty panel repeats only the detail request, with UN_BUFFER
                // instead of the NORMAL_BUFFER used in initData.
                mPresenter.getDetailsData(lessonId, NetBufferConfig.UN_BUFFER);
                break;
            case R.id.tv_details_download:
                //课程开始下载功能
                downloadCourse();
                break;
            case R.id.tv_details_share:
                // Sharing only shows a toast message.
                Toast.makeText(SchoolClassDetailActivity.this,
                        "正在开发中！", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * 下载课程
     */
    private void downloadCourse() {
        // classDetailModel must already be loaded. Until it is, the user is asked to refresh. The checks run
        // in this order: already downloaded, status 2 (in progress), status -1 (restart the stored
        // entity), otherwise a new download from the menu.
        if (classDetailModel == null) {
            Toast.makeText(this, "请刷新获取数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // Looks up the stored download record by the course code of the loaded details.
        DownCourseEntity downCourseEntity = DataBaseTool.queryCourse(classDetailModel.getCourseCode());
        if (downCourseEntity != null && downCourseEntity.getIsDownload()) {
            Toast.makeText(this, "该课程已经下载", Toast.LENGTH_SHORT).show();
        } else if (downCourseEntity != null && downCourseEntity.getDownStatus() == 2) {
            Toast.makeText(this, "该课程正在下载", Toast.LENGTH_SHORT).show();
        } else if (downCourseEntity != null && downCourseEntity.getDownStatus() == -1) {
            // Restarts the download manager with the stored entity for a record in status -1.
            DownloadManagerImpl.getInstance().starDownCourse(downCourseEntity);
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        } else if (menuAllModel.size() > 0) {
            // Starts the presenter's download at menu index 0, with isEnd false and the school
            // course type, and then opens the download manager screen.
            mPresenter.downloadDetail(menuAllModel, 0, classDetailModel, DataCommon.TYPE_SCHOOL, false);
            openActivity(DownManageActivity.class);
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "该课程暂无内容", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 下载的回调 中转
     */
    @Override
    public void downHtmlNext(int position) {
        // Continues the download one menu entry at a time. With three entries, positions 0 and 1
        // pass isEnd false, position 2 passes true, and position 3 or more returns without a
        // request.
        if (position >= menuAllModel.size()) {
            return;
        }

        boolean isEnd = position == menuAllModel.size() - 1 ? true : false;

        mPresenter.downloadDetail(menuAllModel, position, classDetailModel, DataCommon.TYPE_SCHOOL, isEnd);
    }

    /**
     * 跳到网页浏览界面
     */
    private void openHtmlAct() {

        // With no menu adapter or no leaf list, there is nothing to open, and a toast is shown
        // instead.
        if (menuAdapter == null) {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
        } else {
            final List menuList = menuAdapter.getLeafNodes();
            if (menuList == null) {
                Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
            } else {

                if (isMine) {
                    MobclickAgent.onEvent(this, "mycourse_details_learning");
                } else {
                    MobclickAgent.onEvent(this, "Coursecenter_details_learning");
                }
                // Scans the leaf list for its first non-null leaf and opens only that one, because
                // of the break below.
                for (int i = 0; i < menuList.size(); i++) {

                    Node node = (Node) menuList.get(i);
                    if (node != null && node.isLeaf()) {
                        //打开第一个叶子节点
                        if (isFromDowned) {
                            // A downloaded course opens its stored copy at index 0; otherwise the
                            // lesson opens online with type 1 and the leaf's node id.
                            DownedHtmlActivity.actionStart(this, DataBaseTool.queryCourse(lessonId),
                                    0, false);
                        } else {
                            CourseDetailActivity.actionStart(SchoolClassDetailActivity.this,
                                    1,
                                    lessonId,
                                    ((Node) menuList.get(i)).getId(),
                                    tvOpenSchool.getText().toString(),
                                    classDetailModel.getCoverImgSmall());
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 展开收列表
     */
    private void handleMenuOpen() {

        // When the menu is collapsed, the label and arrow switch to the open state, and otherwise
        // to the close state. The adapter is rebuilt with the old flag before the flag is flipped.
        if (isMenuClose) {
            tvDetailsOpen.setText(getString(R.string.open));
            ivDetailsOpen.setImageResource(R.drawable.btn_angleb);
        } else {
            tvDetailsOpen.setText(getString(R.string.close_to_15));
            ivDetailsOpen.setImageResource(R.drawable.btn_anglet);
        }

        notifyAdapter(menuAllModel, isMenuClose);
        isMenuClose = !isMenuClose;
    }

    /**
     * 刷新列表适配器
     */
    private void notifyAdapter(List<ClassesDetailMenuModel> menuAllModel, boolean isFirstHide) {

        try {
            // Each call creates a fresh adapter over the whole menu list and replaces the list
            // view's adapter. The hide flag is passed through, and the other constructor arguments
            // are fixed.
            menuAdapter = new ClassMenuAdapter<>(this, lvDetailMenu, menuAllModel, 5, isFirstHide, false, -1);

            lvDetailMenu.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //点击目录按钮触发;
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Clicks go through only when ButtonUtils.isFastClick returns true, and only leaf
                // nodes open a lesson.
                if (ButtonUtils.isFastClick()) {
                    if (!node.isLeaf()) {
                        return;
                    }
                    if (isMine) {
                        MobclickAgent.onEvent(SchoolClassDetailActivity.this, "mycourse_details_learning_directory");

                    } else {
                        MobclickAgent.onEvent(SchoolClassDetailActivity.this, "Coursecenter_details_learning_directory");
                    }
                    // Finds the clicked node's position among the leaf nodes by id. That index i
                    // is the start position for the downloaded-course viewer, while the online
                    // viewer gets the node id.
                    for (int i = 0; i < menuAdapter.getLeafNodes().size(); i++) {
                        if (((Node) menuAdapter.getLeafNodes().get(i)).getId().equals(node.getId())) {
                            if (isFromDowned) {
                                DownCourseEntity downCourseEntity = DataBaseTool.queryCourse(lessonId);
                                DownedHtmlActivity.actionStart(SchoolClassDetailActivity.this,
                                        downCourseEntity, i, false);
                            } else {
                                CourseDetailActivity.actionStart(SchoolClassDetailActivity.this,
                                        1,
                                        lessonId,
                                        ((Node) menuAdapter.getLeafNodes().get(i)).getId(),
                                        tvOpenSchool.getText().toString(),
                                        classDetailModel.getCoverImgSmall());
                            }
                        }
                    }
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports a course detail event each time the screen returns to the foreground.
        MobclickAgent.onEvent(this, "course_detail");
    }
}
