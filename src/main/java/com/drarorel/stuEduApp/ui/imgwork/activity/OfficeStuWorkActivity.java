/*
 * Shows one student work's details, fetched by the presenter using the work code from the
 * launching intent, and lets the viewer like it, delete it, or open it for editing if the viewer
 * is its author. initView reads the intent extras. initData builds the attachment list and asks
 * the presenter for the detail and the scan record. The presenter answers through the contract
 * callbacks showWorkDetail, showParseResult, deleteWork and showErrorView. showWorkDetail fills
 * the shared fields localMedia, isCanEdit, workDetailModel and isPraise, which the click handlers
 * read later, so those handlers depend on the detail having arrived first.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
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
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.imgwork.adapter.LinearWordAdapter;
import com.drarorel.stuEduApp.ui.imgwork.contract.OfficeStuWorkContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.imgwork.presenter.OfficeStuWorkPresenter;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.web.WebCacheActivity;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 学生作品详情  Activity
 */
public class OfficeStuWorkActivity extends BaseActivity<OfficeStuWorkPresenter> implements OfficeStuWorkContract.View {
    @BindView(R.id.tv_stuwork_communicate)TextView tvStuworkCommunicate;
    @BindView(R.id.nsv_office_work)NestedScrollView nsv_office_work;
    @BindView(R.id.tv_stuwork_mark)TextView tvStuworkMark;
    @BindView(R.id.tv_stuwork_history)TextView tvStuworkHistory;
    @BindView(R.id.tv_stuwork_recomment)TextView tvStuworkRecomment;
    @BindView(R.id.tv_stuwork_share)TextView tvStuworkShare;
    @BindView(R.id.ll_stuwork_bottom)LinearLayout llStuworkBottom;
    @BindView(R.id.tv_stu_work_title)TextView tvStuWorkTitle;
    @BindView(R.id.tv_img_work_author)TextView tvImgWorkAuthor;
    @BindView(R.id.tv_img_work_time)TextView tvImgWorkTime;
    @BindView(R.id.tv_img_work_push)ImageView tvImgWorkPush;
    @BindView(R.id.tv_img_word_grade)TextView tvImgWordGrade;
    @BindView(R.id.tv_img_word_class)TextView tv_img_word_class;//班级信息
    @BindView(R.id.rv_stuwork_offices)RecyclerView rvStuworkOffices;
    @BindView(R.id.tv_img_word_lesson)TextView tvImgWordLesson;
    @BindView(R.id.tv_img_word_parse)TextView tvImgWordParse;
    @BindView(R.id.tv_img_word_readnum)TextView tvImgWordReadnum;//阅读数
    @BindView(R.id.tv_img_word_read_teacher)TextView tvImgWordReadTeacher;//指导老师
    @BindView(R.id.vw_line_red)View vwLineRed;
    @BindView(R.id.tv_evalute_content)TextView tvEvaluteContent;
    @BindView(R.id.tv_evaluate_teacher)TextView tvEvaluateTeacher;
    @BindView(R.id.rl_evalute)RelativeLayout rl_evalute;//评价内容
    private OfficeStuWorkPresenter mPresenter;
    /**
     * Attachments converted from the detail's attachment list. Adapter positions index into this
     * list, and it is only assigned in showWorkDetail.
     */
    private List<LocalMedia> localMedia;  //图片消息体

    /**
     * True only when the detail's userId equals the logged-in user's id. It decides how the review
     * button looks and whether tapping it does anything.
     */
    private boolean isCanEdit;//判断是否可以编辑上传
    private String workCode; //作品号
    private String courseCode; //课程code
    private WorkDetailModel workDetailModel; //作品详情数据
    private LinearWordAdapter linearWordAdapter;//Adapter
    /**
     * Local like state, seeded from each detail load and flipped on every like response.
     */
    private boolean isPraise;//是否被赞的标识
    /**
     * Read from the intent and 0 when the extra is absent. The value 99 makes showWorkDetail click
     * the review button by itself.
     */
    private int reviewFlag;// 标记进入 标识约定 99作品评审

    /**
     * Review entry point. With reviewFlag 99, an author is sent straight to the edit screen once
     * the detail loads.
     */
    public static void actionStart(Context context, String workCode, int reviewFlag, String courseCode) {
        Intent intent = new Intent(context, OfficeStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("reviewFlag", reviewFlag);
        context.startActivity(intent);
    }

    /**
     * Plain entry point. Neither reviewFlag nor fromType is put, so initView reads both as 0.
     */
    public static void actionStart(Context context, String workCode, String courseCode) {
        Intent intent = new Intent(context, OfficeStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    /**
     * A fromType of 122 hides the bottom action bar in initView, and any other value leaves it
     * shown.
     */
    public static void actionStart(Context context, String workCode, String courseCode, int fromType) {
        Intent intent = new Intent(context, OfficeStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_office_stu_work;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OfficeStuWorkPresenter(this,this);
        mPresenter.init();

    }

    @Override
    public void initTitle() {
        // The first right image triggers delete and the second triggers like, through the two
        // overrides below.
        getActionbar().setRightImg(R.drawable.opt_del);
        getActionbar().setRightImg2(R.drawable.opt_like);
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        //删除作品
        mPresenter.deleteWorkDialog(workCode);
    }

    @Override
    protected void onActionbarRightImg2Click() {
        super.onActionbarRightImg2Click();
        //点赞作品
        mPresenter.parseStuWork(workCode,courseCode);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        workCode = intent.getStringExtra("workCode");
        courseCode = intent.getStringExtra("courseCode");
        // Missing extras read as 0, so only the third actionStart can hide the bar.
        int intExtra = intent.getIntExtra("fromType", 0);
        reviewFlag = intent.getIntExtra("reviewFlag", 0);
        if(intExtra==122){  //fromType为122时 隐藏底部操作栏
            llStuworkBottom.setVisibility(View.GONE);
        }

        // The mark button gets its normal icon and grey text here, and nothing in this class
        // changes them later.
        Drawable drawable1= ContextCompat.getDrawable(this, R.drawable.btn_work_mark);
        tvStuworkMark.setCompoundDrawablesWithIntrinsicBounds(null,drawable1,null,null);
        tvStuworkMark.setTextColor(ContextCompat.getColor(this,R.color.grey_color));
    }

    @Override
    public void initData() {
        //显示word列表
        initRecycleView(rvStuworkOffices);
        // Starts with a null list, which showWorkDetail replaces once the detail arrives.
        linearWordAdapter = new LinearWordAdapter(this,null,false);
        linearWordAdapter.setSelectMax(10);
        rvStuworkOffices.setAdapter(linearWordAdapter);

        // Both requests use the intent's workCode, and the detail answer comes back through
        // showWorkDetail.
        mPresenter.getWorkDetail(workCode);
        mPresenter.getStuWorkScan(workCode,courseCode);
    }

    @Override
    public void setListener() {
        // The adapter is created in initData, so this listener can only be attached after that has
        // run.
        linearWordAdapter.setOnItemClickListener(new LinearWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //跳转到的web界面
                LocalMedia localMedia1 = localMedia.get(position);
                // The position indexes localMedia, which matches the adapter's items because
                // showWorkDetail sets both from the same list. The item's path is opened in the
                // web screen.
                WebCacheActivity.actionStart(OfficeStuWorkActivity.this, localMedia1.getPath());
            }
        });
    }

    @Override
    public void showWorkDetail(WorkDetailModel workDetailModel) {
        // A null detail returns early, leaving the screen and every shared field unchanged.
        if(workDetailModel==null){
            return;
        }
        this.workDetailModel = workDetailModel;

        List<Attachment> attachmentList = workDetailModel.getAttachmentList();
        // Converting the attachments to LocalMedia lets one list feed both the adapter and the
        // item click handler.
        localMedia = mPresenter.transList(attachmentList);
        linearWordAdapter.setList(localMedia);
        linearWordAdapter.notifyDataSetChanged();

        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // Ownership check that compares the detail's owner with the stored login user.
        isCanEdit = this.workDetailModel.getUserId().equals(userId);
        //判断 评语按钮是否可以点击
        if(isCanEdit){//可以编辑 评语按钮可以点击
            //设置成 黑色 表示 作品详情可以点击
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.btn_work_praisal_h),null,null);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this,R.color.app_black));
        } else {
            //设置成灰色 表示作品详情不可点击
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.btn_work_praisal),null,null);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this,R.color.grey_color));
        }
        //是作品评审传的reviewFlag = 99 则直接触发评语按钮点击
        if(reviewFlag ==99){
            // The click is simulated only after isCanEdit is set. An author therefore lands in
            // UploadWordActivity and this screen finishes, while a non-author sees nothing happen.
            tvStuworkRecomment.performClick();
        }
        // Falls back to the content text when the work name is null or empty.
        if(TextUtils.isEmpty(this.workDetailModel.getStudentWorkName())){
            tvStuWorkTitle.setText(this.workDetailModel.getContent());
        } else {
            tvStuWorkTitle.setText(this.workDetailModel.getStudentWorkName());
        }
        //显示作者姓名
        String memberStudent = mPresenter.handleStuOrTeac(this.workDetailModel.getStudentWorkMember(),true);
        // The same member list yields the author when the flag is true, and the supervising
        // teacher further down when it is false.
        tvImgWorkAuthor.setText(memberStudent);
        //显示作品的时间
        tvImgWorkTime.setText(DateTimeUtil.DateStrToDate(this.workDetailModel.getCreateTime()));
        //显示作品是否推荐
        boolean isPush = this.workDetailModel.getRecommend() == 1;
        // A recommend value of 1 shows the badge, and any other value hides it.
        if(isPush){
            tvImgWorkPush.setVisibility(View.VISIBLE);
        } else {
            tvImgWorkPush.setVisibility(View.GONE);
        }
        //显示作品的评分
        tvImgWordGrade.setText(this.workDetailModel.getScore());
        //显示作品课程
        tvImgWordLesson.setText("所属课程："+this.workDetailModel.getCourseName());
        //显示作品的班级介绍
        String orgClassStr = this.workDetailModel.getOrgName()+"  "+this.workDetailModel.getClassName();
        tv_img_word_class.setText("学校班级："+orgClassStr);
        //显示作品的点赞数量
        tvImgWordParse.setText("点赞："+(int)this.workDetailModel.getPraiseCount());
        //显示作品的阅读数
        tvImgWordReadnum.setText("阅读："+(int)this.workDetailModel.getScanCount());
        //显示作品的老师姓名
        String handleStuOrTeacher = mPresenter.handleStuOrTeac(this.workDetailModel.getStudentWorkMember(),false);
        tvImgWordReadTeacher.setText("【指导教师："+handleStuOrTeacher+"】");
        //显示评价的内容
        if(TextUtils.isEmpty(this.workDetailModel.getReviews())){
            // Null or empty review text hides the whole evaluation block, including the teacher
            // line.
            rl_evalute.setVisibility(View.GONE);
        } else {
            rl_evalute.setVisibility(View.VISIBLE);
            tvEvaluteContent.setText(this.workDetailModel.getReviews());
            String reviewsTeacherName = this.workDetailModel.getReviewsTeacherName();
            if(TextUtils.isEmpty(reviewsTeacherName)){
                // A missing reviewer name shows the placeholder instead of a blank label.
                reviewsTeacherName = "暂无";
            }
            tvEvaluateTeacher.setText("指导教师："+reviewsTeacherName);
        }
        //显示是否被点赞了
        isPraise = this.workDetailModel.isIsPraise();
        // Resets the icon to the server's like state on every detail load.
        if(isPraise){
            //已点赞 显示高亮图标
            getActionbar().setRightImg2(R.drawable.opt_like_h);
        } else {
            //未点赞 显示普通图标
            getActionbar().setRightImg2(R.drawable.opt_like);
        }

    }

    @Override
    public void deleteWork(int code) {
        // Only code 200 counts as success, and other codes do nothing here. Before closing, it
        // posts PassedStuListEv(true) to any RxBus subscriber.
        if(code == 200){
            //删除作品成功  刷新作品界面   之后finish()当前界面
            RxBus.getInstance().post(new PassedStuListEv(true));
            finish();
            Toast.makeText(this, "删除作品成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDetailError() {

    }

    @Override
    public void showErrorView(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showParseResult(String s) {
        // The response text is ignored and every call flips the local state. For example, if
        // isPraise is false, the highlighted icon is shown and isPraise becomes true.
        if(!isPraise){
            //由未点赞变为已点赞 显示高亮图标
            getActionbar().setRightImg2(R.drawable.opt_like_h);
        } else {
            //由已点赞变为未点赞 显示普通图标
            getActionbar().setRightImg2(R.drawable.opt_like);
        }
        isPraise = !isPraise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_stuwork_recomment)
    public void onViewClicked() {
        // Non-authors can tap the button without effect. Authors open the editor with the loaded
        // detail, and this screen closes.
        if(isCanEdit){
            UploadWordActivity.actionStart(this,workDetailModel);
            finish();
        }
    }
}
