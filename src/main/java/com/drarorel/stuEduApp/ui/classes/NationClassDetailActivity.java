/*
 * Shows the detail screen for one course and lets the user study, download, like or open student
 * work for it. The launch extras are read in initView, and initData uses them to ask the presenter
 * for either locally stored data (when opened from the downloaded list) or network details plus
 * the student-work list. The presenter answers through the ClassDetailContract.View callbacks,
 * which fill the views. The catalog is kept in menuAllModel and rebuilt into a fresh tree adapter
 * on every expand or collapse; that adapter drives the learn button and the download checks.
 * Downloading starts here at index 0 and continues through downHtmlNext.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassMenuAdapter;
import com.drarorel.stuEduApp.adapter.StuListAdapter;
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
import com.drarorel.stuEduApp.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NationClassDetailActivity extends BaseActivity<ClassDetailPresenter> implements ClassDetailContract.View {


    @BindView(R.id.tv_detail_ensure)
    TextView tvDetailEnsure;
    @BindView(R.id.iv_detail_class)
    ImageView ivDetailClass;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_detail_teacher_title)
    TextView tvDetailTeacherTitle;
    @BindView(R.id.tv_details_read_num)
    TextView tvDetailsReadNum;
    @BindView(R.id.tv_details_share)
    TextView tvDetailsShare;
    @BindView(R.id.empty_imag)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.lv_detail_menu)
    MyListView lvDetailMenu;
    @BindView(R.id.tv_detail_work)
    TextView tv_detail_work;
    @BindView(R.id.ivDetailsOpen)
    ImageView ivDetailsOpen;
    @BindView(R.id.cl_details_open)
    ConstraintLayout clDetailsOpen;
    @BindView(R.id.tvDetailsOpen)
    TextView tvDetailsOpen;
    @BindView(R.id.rv_details_stu_works)
    ExpandableListView rvDetailStuWorks;
    @BindView(R.id.tv_details_download)
    TextView tvDetailsDownload;
    @BindView(R.id.tv_details_like_num)
    TextView tvDetailsLikeNum;
    @BindView(R.id.tv_no_menu_data)
    TextView tv_no_menu_data;
    @BindView(R.id.rl_details_stuwork_title)
    RelativeLayout rl_details_stuwork_title;

    /**
     * Replaced by a new instance on every notifyAdapter call. openHtmlAct checks it for null.
     * downloadCourse reaches it only after menuAllModel is non-empty, which showMenuList fills
     * just before its first notifyAdapter call.
     */
    private ClassMenuAdapter menuAdapter;
    /**
     * Holds the value that the next toggle will pass to notifyAdapter. It starts false, so the
     * first tap on the toggle builds the adapter with false, even though showMenuList first built
     * it with true.
     */
    private boolean isMenuClose = false;
    private String lessonId;
    private ClassDetailPresenter mPresenter;
    private String courseCode;
    private boolean isLike;
    private int shareType;
    /**
     * Starting like count taken from the launch extras and shown once; handleLikeSuccess works
     * from the displayed text instead.
     */
    private int likeCount;
    private boolean isFromDowned;//判断是否是从已下载界面来的详情
    private ClassDetailModel classDetailModel;


    private List<ClassesDetailMenuModel> menuModels = new ArrayList<>();
    /**
     * Every catalog entry received is appended here. Expand or collapse, download and downHtmlNext
     * all index into this same list.
     */
    private List<ClassesDetailMenuModel> menuAllModel = new ArrayList<>();
    /**
     * Set from the "isMine" extra. It shows the student-work entry and picks which analytics event
     * names are sent.
     */
    private boolean isShowManage;

    /**
     * 开启详情页面。
     *
     * @param context  上下文。
     * @param lessonId 课程id。
     * @param shareType 分享类型。
     * @param itemView 共享元素动画的视图。
     * @param isLike 是否喜欢。
     * @param likeNum 喜欢的数量。
     * @param isMine 是否是我的课程。
     * */
    public static void actionStart(Context context, String lessonId, int shareType, View itemView, boolean isLike, int likeNum, boolean isMine) {
        // The extra keys written here must match the ones initView reads back.
        Intent intent = new Intent(context, NationClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isLike", isLike);
        intent.putExtra("likeCount", likeNum);
        intent.putExtra("isMine", isMine);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the context is cast to Activity for the shared-element
            // transition, so callers must pass an Activity there. The "myButton2" name must match
            // a transition name in the opened layout.
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, itemView, "myButton2").toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Overload used from the downloaded list: it sends no like or ownership extras, so initView
     * falls back to not liked, count 0 and not mine. It uses the "myButton1" transition name.
     */
    public static void actionStart(Context context, String lessonId, int shareType, View itemView, boolean isFromDowned) {
        Intent intent = new Intent(context, NationClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isFromDowned", isFromDowned);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, itemView, "myButton1").toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nation_class_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClassDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_data);
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        lessonId = getIntent().getStringExtra("lessonId");
        // Defaults when an extra is absent: shareType -1, isLike false, likeCount 0, isFromDowned
        // false, isShowManage false.
        shareType = getIntent().getIntExtra("shareType", -1);
        isLike = getIntent().getBooleanExtra("isLike", false);
        likeCount = getIntent().getIntExtra("likeCount", 0);
        isFromDowned = getIntent().getBooleanExtra("isFromDowned", false);
        isShowManage = getIntent().getBooleanExtra("isMine", false);

        // Sends the analytics event only after isShowManage is known, because the event name
        // depends on it.
        initUmengData();

        if (isShowManage) {
            tv_detail_work.setVisibility(View.VISIBLE);
        }
        //设置成自己的样式后需要去掉左侧的箭头样式
        rvDetailStuWorks.setGroupIndicator(null);
    }

    private void initUmengData() {
        // The same screen reports under two event keys, one for the user's own courses and one for
        // the course center.
        if (isShowManage) {
            MobclickAgent.onEvent(this, "mycourse_details");
        } else {
            MobclickAgent.onEvent(this, "Coursecenter_details");
        }
    }

    @Override
    public void initData() {
        // With no lessonId there is nothing to load, so the empty view is shown; tapping it calls
        // initData again.
        if (TextUtils.isEmpty(lessonId)) {
            showEmptyView();
        } else {
            if (isFromDowned) {
                // A downloaded copy has no share, download or like actions, so they are hidden
                // (INVISIBLE keeps their space) before reading from the database.
                tvDetailsShare.setVisibility(View.INVISIBLE);
                tvDetailsDownload.setVisibility(View.INVISIBLE);
                tvDetailsLikeNum.setVisibility(View.INVISIBLE);
                mPresenter.loadDbDatas(lessonId);
            } else {
                // Details and the student-work list are requested separately; their results arrive
                // in showDetailsInfo and showDetailStuList.
                mPresenter.getDetailsData(lessonId, NetBufferConfig.UN_BUFFER);
                //获取学员作业列表
                mPresenter.getDetailStuList(lessonId);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the screen is destroyed.
        mPresenter.unSubscribe();
    }

    @Override
    public void showErrorView() {
        // The empty layout is also a click target (see onViewClicked), so the error state doubles
        // as a retry button.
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

    @Override
    public void showDetailsInfo(ClassDetailModel classDetailModel) {
        if (classDetailModel != null) {
            // courseCode is needed later by the like, student-work and my-work actions, which show
            // a refresh toast while it is still empty.
            courseCode = classDetailModel.getCourseCode();
            this.classDetailModel = classDetailModel;
            String titleName = classDetailModel.getTitleName();
            String realName = classDetailModel.getRealName();
            // For course type 1 the creator line becomes grade name + subject name + a fixed
            // suffix, and the personal job title is hidden.
            if (classDetailModel.getCourseType() == 1) {
                realName = classDetailModel.getGradeName() + classDetailModel.getSubjectName() + "备课组";
                tvDetailTeacherTitle.setVisibility(View.GONE);
            }

            isEmpty(tvTitle, classDetailModel.getCourseName(), "暂无课程名信息");
            isEmpty(tvTerm, classDetailModel.getSemesterName(), "暂无学年信息");
            isEmpty(tvRange, classDetailModel.getDepartmentName(), "暂无学校信息");
            isEmpty(tvTeacher, realName, "暂无编创者信息");
            isEmpty(tvDetailTeacherTitle, titleName, "暂无职称信息");
            // likeCount + "" is never empty, so the empty placeholder here is never used.
            isEmpty(tvDetailsLikeNum, likeCount + "", "");

            if (TextUtils.isEmpty(titleName)) {
                tvDetailTeacherTitle.setVisibility(View.GONE);
            }

            if (isLike) {
                //已经点过赞了
                tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(NationClassDetailActivity.this, R.drawable.opt_like_h), null, null);
            } else {
                tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(NationClassDetailActivity.this, R.drawable.opt_like), null, null);
            }

            // The cover is loaded only when a URI is present; otherwise the image set in the
            // layout stays.
            if (!TextUtils.isEmpty(classDetailModel.getCoverUri())) {
                ImageUtils.loadImg(this, classDetailModel.getCoverUri(), ivDetailClass, R.drawable.ic_nation_default);
            }

            // workAutoPublish 1 shows the student-work section and 0 hides it; any other value
            // leaves it unchanged.
            if (classDetailModel.getWorkAutoPublish() == 1) {
                //显示学员作业
                rvDetailStuWorks.setVisibility(View.VISIBLE);
                rl_details_stuwork_title.setVisibility(View.VISIBLE);
            } else if (classDetailModel.getWorkAutoPublish() == 0) {
                rvDetailStuWorks.setVisibility(View.GONE);
                rl_details_stuwork_title.setVisibility(View.GONE);
            }
            //隐藏掉学员作业。
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);

            // A successful load removes any empty or error state left from an earlier attempt.
            empty.setVisibility(View.GONE);
        }

    }

    @Override
    public void showStuWork() {

    }

    @Override
    public void showMenuList(List<ClassesDetailMenuModel> menus) {

        if (menus != null && menus.size() > 0) {
            // The expand or collapse toggle appears only when more than 15 top-level entries
            // arrive; for example, 20 entries show it and 15 do not.
            if (menus.size() > 15) {
                clDetailsOpen.setVisibility(View.VISIBLE);
            } else {
                clDetailsOpen.setVisibility(View.GONE);
            }
            // Entries are appended, not replaced, so the download chain and the adapter see every
            // entry received so far.
            menuAllModel.addAll(menus);
            //默认收起目录
            notifyAdapter(menuAllModel, true);
            tv_no_menu_data.setVisibility(View.GONE);
        } else {
            clDetailsOpen.setVisibility(View.GONE);
            tv_no_menu_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMenuDetails(List<PotDetailsData> data) {


    }

    @Override
    public void handleLikeSuccess() {
        //点赞情况。
        isLike = !isLike;
        // Reads the count back from the label, which showDetailsInfo set to a plain integer. For
        // example, "7" becomes "8" when the course turns liked and "6" when it turns unliked.
        int likeCount = Integer.parseInt(tvDetailsLikeNum.getText().toString());
        if (isLike) {
            tvDetailsLikeNum.setText((likeCount + 1) + "");
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(NationClassDetailActivity.this, R.drawable.opt_like_h), null, null);
        } else {
            tvDetailsLikeNum.setText((likeCount - 1) + "");
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(NationClassDetailActivity.this, R.drawable.opt_like), null, null);
        }

        // Posts the new state, the displayed count and lessonId on RxBus so that subscribers can
        // update without reloading.
        LikeEntity likeEntity = new LikeEntity(isLike, tvDetailsLikeNum.getText().toString(), lessonId);
        RxBus.getInstance().post(likeEntity);
    }

    @Override
    public void showDetailStuList(List<StuWorkListModel> data) {
        if (data != null && data.size() > 0) {
            StuListAdapter adapter = new StuListAdapter(this, data);
            //设置适配器
            rvDetailStuWorks.setAdapter(adapter);
            //设置默认展开的分组
            rvDetailStuWorks.expandGroup(0);

            adapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String stuUserId) {
                    // Type 2 opens a student's work, keyed by that student's user id. The learning
                    // paths use type 1 with a catalog node id.
                    CourseDetailActivity.actionStart(NationClassDetailActivity.this, 2,
                            lessonId, stuUserId, classDetailModel.getDepartmentName(), classDetailModel.getCoverImgSmall());
                }
            });
        } else {
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);
        }

        //隐藏掉学员作业。
        rvDetailStuWorks.setVisibility(View.GONE);
        rl_details_stuwork_title.setVisibility(View.GONE);
    }

    @OnClick({R.id.cl_details_open, R.id.empty, R.id.tv_details_download, R.id.tv_detail_ensure, R.id.tv_detail_minework, R.id.tv_details_like_num, R.id.tv_details_share, R.id.tv_detail_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_work:
                //查看学员作业
                if (TextUtils.isEmpty(courseCode)) {
                    Toast.makeText(this, "请刷新获取数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                PassedStuWorkActivity.actionStart(this, courseCode);
                break;
            case R.id.cl_details_open:
                handleMenuOpen();
                break;
            case R.id.empty:
                // Tapping the empty or error view retries the whole load.
                initData();
                break;
            case R.id.tv_details_download:
                downloadCourse();
                break;
            case R.id.tv_detail_minework:
                if (TextUtils.isEmpty(courseCode)) {
                    Toast.makeText(this, "请刷新获取数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                MineWorkActivity.actionStart(this, courseCode);
                break;

            case R.id.tv_detail_ensure:
                openHtmlAct();
                break;
            case R.id.tv_details_like_num:
                // Sends courseCode, not lessonId, to the presenter; its success path comes back in
                // handleLikeSuccess.
                mPresenter.handleGood(courseCode);
                break;
            case R.id.tv_details_share:
                Toast.makeText(this, "正在开发中！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 下载课程。
     */
    private void downloadCourse() {
        // Checks run in order: details not loaded, already downloaded, status 2 (downloading),
        // status -1 (paused, resumed here), empty catalog, no clickable nodes. Each of these ends
        // the method with a toast, except that a paused course is resumed before returning.
        if (classDetailModel == null) {
            Toast.makeText(this, "请刷新获取数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // The local record is looked up by the course code from the details, not by lessonId.
        DownCourseEntity entity = DataBaseTool.queryCourse(classDetailModel.getCourseCode());
        if (entity != null && entity.getIsDownload()) {
            Toast.makeText(this, "该课程已经下载", Toast.LENGTH_SHORT).show();
            return;
        }
        if (entity != null && entity.getDownStatus() == 2) {
            Toast.makeText(this, "该课程正在下载", Toast.LENGTH_SHORT).show();
            return;
        }
        //继续下载暂停的课程
        if (entity != null && entity.getDownStatus() == -1) {
            DownloadManagerImpl.getInstance().starDownCourse(entity);
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
            return;
        }
        //下载课程
        if (menuAllModel.size() <= 0) {
            Toast.makeText(this, "该课程暂无内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only nodes the adapter lists as clickable count. If there are none, nothing is
        // downloaded, even when the catalog is non-empty.
        List<Node> clickNodes = menuAdapter.getmClickShowNodes();
        if (clickNodes != null && clickNodes.size() > 0) {
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
            //跳转下载管理页面
            openActivity(DownManageActivity.class);
        } else {
            Toast.makeText(this, "暂无可下载的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts the chain at index 0. Later entries are requested through downHtmlNext, which
        // sets the last-entry flag.
        mPresenter.downloadDetail(menuAllModel, 0, classDetailModel, DataCommon.TYPE_NATION, false);
    }

    @Override
    public void downHtmlNext(int index) {
        // An index past the end stops the chain. With 3 entries, index 1 passes false, index 2
        // passes true, and index 3 returns without a request.
        if (index >= menuAllModel.size()) {
            return;
        }
        //遍历下载
        boolean lastFlag = false;
        if (index == menuAllModel.size() - 1) {
            lastFlag = true;
        } else {
            lastFlag = false;
        }
        mPresenter.downloadDetail(menuAllModel, index, classDetailModel, DataCommon.TYPE_NATION, lastFlag);

    }


    private void openHtmlAct() {
        if (menuAdapter == null) {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        // Learning starts at the first non-null leaf node. The loop breaks after opening one
        // screen, so at most one activity starts.
        List<Node> leafNode = menuAdapter.getLeafNodes();
        if (leafNode != null && leafNode.size() > 0) {

            if (isShowManage) {
                MobclickAgent.onEvent(this, "mycourse_details_learning");
            } else {
                MobclickAgent.onEvent(this, "Coursecenter_details_learning");
            }
            for (int i = 0; i < leafNode.size(); i++) {
                if (leafNode.get(i) == null) {
                    continue;
                } else {
                    if (isFromDowned) {
                        // From the downloaded list the stored record is opened at page 0 instead
                        // of the online course view.
                        DownCourseEntity entity = DataBaseTool.queryCourse(lessonId);
                        DownedHtmlActivity.actionStart(this, entity, 0, true);
                    } else {
                        CourseDetailActivity.actionStart(this, 1,
                                lessonId, leafNode.get(i).getId(), classDetailModel.getDepartmentName(), classDetailModel.getCoverImgSmall());
                    }
                    break;
                }
            }
        } else {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleMenuOpen() {
        // Updates the label and arrow for the state being entered, rebuilds the adapter with the
        // current flag, then flips the flag ready for the next tap.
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


    private void notifyAdapter(List<ClassesDetailMenuModel> menuModels, boolean isMenuClose) {
        //课程类型，未加载详情时为-1
        int courseType = classDetailModel == null ? -1 : classDetailModel.getCourseType();

        try {
            // A new adapter is built each time instead of refreshing the old one. The click
            // listener below must therefore be attached again on every call.
            menuAdapter = new ClassMenuAdapter<>(this, lvDetailMenu, menuModels, 5, isMenuClose, true, courseType);
            lvDetailMenu.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // The rest runs only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    if (isShowManage) {
                        MobclickAgent.onEvent(NationClassDetailActivity.this, "mycourse_details_learning_directory");
                    } else {
                        MobclickAgent.onEvent(NationClassDetailActivity.this, "Coursecenter_details_learning_directory");
                    }
                    // index counts only nodes whose progress status fits the course type: status 1
                    // for type 0, status 4 for type 1. Unmatched nodes are skipped and are not
                    // counted.
                    int index = 0;
                    for (int i = 0; i < menuAdapter.getmAllNodes().size(); i++) {
                        Node node1 = (Node) menuAdapter.getmAllNodes().get(i);
                        //流程状态判断
                        if ((courseType == 0 && node1.getProgressStatus() == 1) ||
                                (courseType == 1 && node1.getProgressStatus() == 4)) {
                            // The clicked node opens at its position among the matching nodes. For
                            // example, with matching nodes A, B and C, tapping C passes index 2. A
                            // tapped node with a non-matching status opens nothing.
                            if (node1.getId().equals(node.getId())) {
                                if (isFromDowned) {
                                    DownCourseEntity entity = DataBaseTool.queryCourse(lessonId);
                                    DownedHtmlActivity.actionStart(NationClassDetailActivity.this, entity, index, true);
                                } else {
                                    CourseDetailActivity.actionStart(NationClassDetailActivity.this, 1, lessonId, node.getId(), classDetailModel.getDepartmentName(), classDetailModel.getCoverImgSmall());
                                }
                                // The loop keeps going after a match, so index is reset here and
                                // then incremented for the matched node.
                                index = 0;
                            }
                            index++;
                        }
                    }
                }
            }
        });
    }
}
