/*
 * Shows one student's image-and-text work. The actionStart overloads pack a work code, course code
 * and optional flags into an Intent, initView reads them back and builds the dots strip, and
 * initData asks the presenter for the work's details and calls getStuWorkScan. showWorkDetail, the
 * contract callback for the detail data, fills the image pager, author, counts, score and review
 * panel, and sets from the logged-in user id whether editing is allowed. Back, delete, share, like
 * and edit clicks all go through onViewClicked, and delete and like results come back through
 * deleteWork and showParseResult, which share the isPraise like state with showWorkDetail.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.imgwork.adapter.ImageDotsAdapter;
import com.drarorel.stuEduApp.ui.imgwork.adapter.SimpleFragmentAdapter;
import com.drarorel.stuEduApp.ui.imgwork.contract.ImgStuWorkContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.imgwork.presenter.ImgStuWorkPresenter;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;

import java.util.List;

/*
 * 图文学生作品展示页
 * */
public class ImgStuWorkActivity extends BaseActivity<ImgStuWorkPresenter> implements ImgStuWorkContract.View {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null until that
     * call, and they must not be private because the binding class assigns them directly.
     */
    @BindView(R.id.sv_img_stu_work)
    ScrollView sv_img_stu_work;
    @BindView(R.id.tv_stuwork_communicate)
    TextView tvStuworkCommunicate;
    @BindView(R.id.tv_stuwork_mark)
    TextView tvStuworkMark;
    @BindView(R.id.tv_stuwork_history)
    TextView tvStuworkHistory;
    @BindView(R.id.tv_stuwork_recomment)
    TextView tvStuworkRecomment;
    @BindView(R.id.tv_stuwork_share)
    TextView tvStuworkShare;
    @BindView(R.id.ll_stuwork_bottom)
    LinearLayout llStuworkBottom;
    @BindView(R.id.preview_pager)
    ViewPager previewPager;
    @BindView(R.id.iv_img_work_delete)
    ImageView ivImgWorkDelete;
    @BindView(R.id.iv_img_work_share)
    ImageView ivImgWorkShare;
    @BindView(R.id.iv_img_work_like)
    ImageView ivImgWorkLike;
    @BindView(R.id.rv_stu_img_dots)
    RecyclerView rvStuImgDots;
    @BindView(R.id.tv_img_num_progress)
    TextView tvImgNumProgress;
    @BindView(R.id.tv_img_work_author)
    TextView tvImgWorkAuthor;
    @BindView(R.id.tv_img_work_time)
    TextView tvImgWorkTime;
    @BindView(R.id.tv_img_work_push)
    ImageView tvImgWorkPush;
    @BindView(R.id.tv_img_word_grade)
    TextView tvImgWordGrade;
    @BindView(R.id.tv_img_word_content)
    TextView tvImgWordContent;
    @BindView(R.id.tv_img_word_lesson)
    TextView tvImgWordLesson;
    @BindView(R.id.tv_img_word_class)
    TextView tv_img_word_class;
    @BindView(R.id.tv_img_word_parse)
    TextView tvImgWordParse;
    @BindView(R.id.tv_img_word_readnum)
    TextView tvImgWordReadnum;
    @BindView(R.id.tv_img_word_read_teacher)
    TextView tvImgWordReadTeacher;
    @BindView(R.id.vw_line_red)
    View vwLineRed;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.tv_evaluate_teacher)
    TextView tvEvaluateTeacher;
    @BindView(R.id.rl_evalute)
    RelativeLayout rl_evalute;

    /**
     * Created in initPresenter; every data request plus the delete and like actions go through it.
     */
    private ImgStuWorkPresenter mPresenter;
    private String workCode;//作品编码
    private String courseCode;
    /**
     * True only when the work's user id equals the logged-in user's id; set in showWorkDetail and
     * checked before the editor opens.
     */
    private boolean isCanEdit;
    /**
     * Never changed in this class, so the pager always opens on the first image and the counter
     * starts at 1.
     */
    private int position = 0;
    private SimpleFragmentAdapter adapter;
    /**
     * Stays null until showWorkDetail gets data, which is why the share click checks it first.
     */
    private WorkDetailModel workDetailModel;//作品详情数据

    /**
     * Read from the intent with a default of 0; a value of 99 makes showWorkDetail click the edit
     * button by itself.
     */
    private int reviewFlag;
    /**
     * Current like state: seeded from the detail data and inverted by each showParseResult call.
     */
    private boolean isPraise;
    /**
     * Kept from showWorkDetail because handleShareWork puts it in the share title.
     */
    private String authorName;
    private ImageDotsAdapter imageDotsAdapter;

    /**
     * Sets neither reviewFlag nor fromType, so initView reads both as 0.
     */
    public static void actionStart(Context context, String workCode, String courseCode) {
        Intent intent = new Intent(context, ImgStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    /**
     * Only this overload passes reviewFlag.
     */
    public static void actionStart(Context context, String workCode, int reviewFlag, String courseCode) {
        Intent intent = new Intent(context, ImgStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("reviewFlag", reviewFlag);
        context.startActivity(intent);
    }

    /**
     * Only this overload passes fromType.
     */
    public static void actionStart(Context context, String workCode, String courseCode, int fromType) {
        Intent intent = new Intent(context, ImgStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_img_stu_work;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ImgStuWorkPresenter(this, this);
        mPresenter.init();
    }

    /**
     * On API levels above 19 the scroll view is pushed down by the status bar height, so content
     * starts below the bar; this screen has no common action bar.
     */
    @Override
    public void initTitle() {
        if (Build.VERSION.SDK_INT > 19){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sv_img_stu_work.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(this);
            sv_img_stu_work.setLayoutParams(layoutParams);
        }
    }

    /**
     * Missing int extras fall back to 0, so a plain launch keeps the bottom bar visible and never
     * triggers the automatic edit.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        workCode = intent.getStringExtra("workCode");
        courseCode = intent.getStringExtra("courseCode");
        int fromType = intent.getIntExtra("fromType", 0);
        reviewFlag = intent.getIntExtra("reviewFlag", 0);
        tvStuworkMark.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_mark), null, null);
        tvStuworkMark.setTextColor(ContextCompat.getColor(this, R.color.grey_color));

        // The dots run horizontally in a RecyclerView, and the adapter is given that RecyclerView
        // when it is built.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStuImgDots.setLayoutManager(linearLayoutManager);
        imageDotsAdapter = new ImageDotsAdapter(rvStuImgDots);
        rvStuImgDots.setAdapter(imageDotsAdapter);

        // 来源类型为 122 时隐藏底部操作栏
        if (fromType == 122) {
            llStuworkBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
    }

    /**
     * The two requests are sent one after the other, and nothing here makes the second wait for
     * the first.
     */
    @Override
    public void initData() {
        mPresenter.getWorkDetail(workCode);
        mPresenter.getStuWorkScan(workCode, courseCode);
    }

    /**
     * A null result returns at once, leaving the fields empty and workDetailModel null.
     */
    @Override
    public void showWorkDetail(WorkDetailModel data) {
        if (data == null) return;
        workDetailModel = data;
        initViewPageAdapterData(workDetailModel.getAttachmentList());
        authorName = mPresenter.handleStuOrTeac(workDetailModel.getStudentWorkMember(), true);
        tvImgWorkAuthor.setText(authorName);//学生名字

        // The edit button is drawn dark for the work's owner and grey for anyone else.
        String userCode = SpUtil.getUserInfo().getUser().getUserId();
        isCanEdit = workDetailModel.getUserId().equals(userCode);
        if (isCanEdit) {
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_praisal_h), null, null);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this, R.color.app_black));
        } else {
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_praisal), null, null);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
        }
        // reviewFlag 为 99 时自动触发编辑
        if (reviewFlag == 99) {
            tvStuworkRecomment.performClick();
        }

        tvImgWorkTime.setText(DateTimeUtil.DateStrToDate(workDetailModel.getCreateTime()));//创建时间
        // Recommend is numeric, and only exactly 1.0 shows the badge.
        boolean recommendFlag = workDetailModel.getRecommend() == 1.0;
        if (recommendFlag) {
            tvImgWorkPush.setVisibility(View.VISIBLE);
        } else {
            tvImgWorkPush.setVisibility(View.GONE);
        }
        tvImgWordGrade.setText(workDetailModel.getScore());//分数
        // The title shows the work name and falls back to the content text when the name is null
        // or empty.
        if (TextUtils.isEmpty(data.getStudentWorkName())) {
            tvImgWordContent.setText(workDetailModel.getContent());
        } else {
            tvImgWordContent.setText(workDetailModel.getStudentWorkName());
        }
        tvImgWordLesson.setText("所属课程：" + workDetailModel.getCourseName());//所属课程

        tv_img_word_class.setText("学校班级：" + workDetailModel.getOrgName() + "  " + workDetailModel.getClassName());
        // Counts are cast to int so that, for example, 12.0 shows as 12.
        tvImgWordParse.setText("点赞：" + ((int) workDetailModel.getPraiseCount()));//点赞
        tvImgWordReadnum.setText("阅读：" + ((int) workDetailModel.getScanCount()));//阅读
        // Same helper as for the author, called with false here.
        String teacherName1 = mPresenter.handleStuOrTeac(workDetailModel.getStudentWorkMember(), false);
        tvImgWordReadTeacher.setText("【指导教师：" + teacherName1 + "】");
        // With no review text the whole review panel is hidden; otherwise a missing reviewer name
        // shows a placeholder.
        if (TextUtils.isEmpty(workDetailModel.getReviews())) {
            rl_evalute.setVisibility(View.GONE);
        } else {
            rl_evalute.setVisibility(View.VISIBLE);
            tvEvaluteContent.setText(workDetailModel.getReviews());//评语
            String reviewsTeacherName = workDetailModel.getReviewsTeacherName();
            String teacherName2 = TextUtils.isEmpty(reviewsTeacherName) ? "暂无" : reviewsTeacherName;
            tvEvaluateTeacher.setText("指导教师：" + teacherName2);
        }
        isPraise = workDetailModel.isIsPraise();
        if (isPraise) {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transorange_circle));//点赞图标换成喜欢状态
        } else {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transgray_circle));
        }
    }

    /**
     * The counter is position+1 over the list size, so three attachments start at "1/3". When the
     * user turns to index 2 the listener sets "3/3" and moves the selected dot to match.
     */
    private void initViewPageAdapterData(List<Attachment> list) {
        tvImgNumProgress.setText((position + 1) + "/" + list.size());
        adapter = new SimpleFragmentAdapter(this, list);

        previewPager.setAdapter(adapter);
        previewPager.setCurrentItem(position);
        previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvImgNumProgress.setText((position + 1) + "/" + list.size());
                imageDotsAdapter.setSelectedPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dots get the same list as the pager, so dot i stands for page i.
        imageDotsAdapter.setData(list);
    }

    @Override
    public void showDetailError() {

    }

    /**
     * Only status 200 does anything: it posts PassedStuListEv(true) on RxBus so subscribers can
     * react, then closes the screen. Other codes are ignored.
     */
    @Override
    public void deleteWork(int statusCode) {
        if (statusCode == 200) {
            RxBus.getInstance().post(new PassedStuListEv(true));
            finish();
            Toast.makeText(this, "删除作品成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorView(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The argument is never read. The icon is swapped based on the current isPraise and then the
     * state is inverted, so each call toggles the like exactly once.
     */
    @Override
    public void showParseResult(String flag1) {
        if (isPraise) {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transgray_circle));
        } else {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transorange_circle));
        }
        isPraise = !isPraise;
    }

    /**
     * One handler serves all five clickable views and branches on the id.
     */
    @OnClick({R.id.iv_img_work_back, R.id.iv_img_work_delete, R.id.iv_img_work_share, R.id.iv_img_work_like, R.id.tv_stuwork_recomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img_work_back://返回按钮点击事件
                finish();
                break;
            case R.id.iv_img_work_delete://删除按钮点击事件
                mPresenter.deleteWorkDialog(workCode);
                break;
            case R.id.iv_img_work_share://分享按钮点击事件
                if (workDetailModel == null) break;
                // Sharing needs the work's review flag to be exactly 1.0; otherwise a toast
                // explains why.
                boolean canShare = workDetailModel.getReviewFlag() == 1.0;
                if (canShare) {//有没有评价通过
                    handleShareWork();
                } else {
                    Toast.makeText(this, "只有已通过作品才能分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_img_work_like://喜欢按钮点击事件
                mPresenter.parseStuWork(workCode, courseCode);
                break;
            // The owner goes to the upload screen with the current model, and this screen closes.
            case R.id.tv_stuwork_recomment://作者本人可编辑作品
                if (isCanEdit) {
                    UploadImgActivity.actionStart(this, workDetailModel);
                    finish();
                }
                break;
        }
    }

    /**
     * Title format is 《name》_author_org followed by a fixed suffix, so a work named A by author B
     * at org C gives 《A》_B_C_ plus the suffix. The URL joins the configured base URL, a fixed path
     * and the work code. The dialog is anchored to the scroll view.
     */
    private void handleShareWork() {
        String shareTitle =
                "《" + workDetailModel.getStudentWorkName() +
                        "》_" + authorName + "_"
                        + workDetailModel.getOrgName() + "_CNKI知网学堂";
        String shareUrl = AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/StudentWork/" + workDetailModel.getStudentWorkCode();
        PopUtils.getInstance().showShareDialog(this, sv_img_stu_work, "", shareTitle, "学生作品", shareUrl);
    }
}
