/*
 * Shows a student's mission detail screen and the student's works for it. initView reads the
 * mission id and course code from the intent and builds the adapter. initData asks the presenter
 * for the detail, and showDetail receives it. showDetail stores the model and derives isMutiWork,
 * workType, studentWorkInfo, isPrivateWork and isPassedWork, which the click handlers read later.
 * The works list merges drafts from the local database with works returned by the server. Taps
 * route by work type (1 image, 2 document, otherwise editor) to upload, viewer or editor screens,
 * preferring a local draft when one exists. An RxBus UpdateEvent, a recall success and a
 * successful delete all re-run initData to refresh the page.
 */
package com.drarorel.stuEduApp.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.home.adapter.MissionDetailStuWorkAdapter;
import com.drarorel.stuEduApp.ui.home.contract.StuMissionDetailContract;
import com.drarorel.stuEduApp.ui.home.model.StuMissionDetailModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.home.presenter.StuMissionDetailPresenter;
import com.drarorel.stuEduApp.ui.imgwork.activity.ImgStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.OfficeStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadImgActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadWordActivity;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.drarorel.stuEduApp.utils.rxbus.DetailDeleteEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.utils.rxbus.UpdateEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 学生任务详情
 */
public class StuMissionDetailActivity extends BaseActivity<StuMissionDetailPresenter> implements StuMissionDetailContract.View {
    /**
     * Intent extra keys: actionStart writes them and initView reads them back.
     */
    private static final String MISSION_ID = "missionId";
    private static final String COURSE_CODE = "courseCode";
    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;
    @BindView(R.id.tv_mission_status)
    TextView tvMissionStatus;
    @BindView(R.id.tv_go_look)
    TextView tvGoLook;
    @BindView(R.id.tv_mission_class)
    TextView tvMissionDetailClass;
    @BindView(R.id.tv_mission_detail_type)
    TextView tvMissionDetailType;
    @BindView(R.id.tv_mission_type)
    TextView tvMissionType;
    @BindView(R.id.tv_mission_lesson)
    TextView tvMissionDetailLesson;
    @BindView(R.id.tv_mission_push_time)
    TextView tvMissionDetailPushTime;
    @BindView(R.id.tv_mission_name)
    TextView tvMissionName;
    @BindView(R.id.tv_mission_submit_count)
    TextView tvMissionSubmitCount;
    @BindView(R.id.tv_mission_describe)
    TextView tv_mission_describe;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_detail_stu_works)
    RecyclerView rv_detail_stu_works;

    @BindView(R.id.ll_stu_mission_data)
    LinearLayout llStuMissionData;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.img_mission_excellent)
    ImageView imgMissionExcellent;
    @BindView(R.id.ll_detail_data)
    LinearLayout llDetailData;

    @BindView(R.id.iv_contral_data)
    ImageView ivContralData;

    @BindView(R.id.tv_mine_work)
    TextView tv_mine_work;

    private String missionId;
    private String courseCode;
    private MissionDetailStuWorkAdapter adapter;
    private StuMissionDetailPresenter mPresenter;
    private WorkDetailModel studentWorkInfo;
    private StuMissionDetailModel stuMissionDetailModel;
    /**
     * When true the mission accepts several works, so the submit button opens a work-type chooser
     * and a saved local draft is never reopened in place of a new work.
     */
    private boolean isMutiWork;//是否多次作业
    /**
     * Copy of the mission's review flag, taken in showDetail.
     */
    private int reviewFlag;

    /**
     * Set from the detail's isIsPrivate; when true, viewing classmates' works needs isPassedWork.
     */
    private boolean isPrivateWork;
    /**
     * True when at least one row in the merged works list has the TYPE_HAVE_PASS flag.
     */
    private boolean isPassedWork;
    /**
     * 1 图片
     * 2 文档
     * 其它 编辑器
     */
    private int workType;

    /**
     * Starts this screen with the mission id and course code packed as string extras under the two
     * keys above.
     */
    public static void actionStart(Context context, String missionId, String courseCode) {
        Intent intent = new Intent(context, StuMissionDetailActivity.class);
        intent.putExtra(MISSION_ID, missionId);
        intent.putExtra(COURSE_CODE, courseCode);
        context.startActivity(intent);
    }

    /**
     * Creates the presenter that loads the detail, formats text, reads local drafts and shows the
     * dialogs and popup for this view.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new StuMissionDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stu_mission_detail;
    }

    @Override
    public void initTitle() {
        setActTitle(getString(R.string.mission));
    }

    @Override
    public void initView() {
        // missionId is also passed to the adapter and used for local draft lookups, so it must be
        // read here before initData or any click handler uses it.
        missionId = getIntent().getStringExtra(MISSION_ID);
        courseCode = getIntent().getStringExtra(COURSE_CODE);

        initRecycleView(rv_detail_stu_works);

        // setListener attaches the child-click listener to this adapter, so the adapter must exist
        // before setListener runs.
        adapter = new MissionDetailStuWorkAdapter(rv_detail_stu_works, missionId);
        rv_detail_stu_works.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The loaded detail comes back through showDetail. Every refresh path in this screen calls
        // this method again.
        mPresenter.getMissionDetail(missionId);
    }

    private CompositeDisposable compositeDisposable;

    @Override
    public void setListener() {
        // onSubscribe adds each subscription to this container, so onDestroy can dispose all of
        // them together.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance()
                .toObservable(UpdateEvent.class)
                .subscribe(new Observer<UpdateEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UpdateEvent event) {
                        // Only events that request a page update reload the detail; all other
                        // UpdateEvents are ignored.
                        if (event.isUpdatePage()) {
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError the stream delivers no more events, so refreshes from the
                        // bus stop for this screen.
                        Log.i("rxbus", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // On completion the subscriptions are released through the RxBus helper.
                        RxBus.rxBusUnbund(compositeDisposable);
                    }
                });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position indexes the merged list that showDetail built: local drafts come
                // first and server works follow. With 2 drafts and 3 server works, position 2 is
                // the first server work.
                WorkDetailModel model = adapter.getData().get(position);
                // Tapping a row opens it by type. Type 2 opens the document viewer and type 1 the
                // image viewer. Any other type opens the editor when a local copy exists, and
                // otherwise the read-only web view.
                if (childView.getId() == R.id.rl_detail_work) {
                    if (model.getWorkType() == 2) {//文档
                        OfficeStuWorkActivity.actionStart(StuMissionDetailActivity.this, model.getStudentWorkCode(), (int) model.getReviewFlag(), courseCode);
                    } else if (model.getWorkType() == 1) {//图片
                        ImgStuWorkActivity.actionStart(StuMissionDetailActivity.this, model.getStudentWorkCode(), (int) model.getReviewFlag(), courseCode);
                    } else {
                        // Creation time is the key that links a list row to its copy in the local
                        // database.
                        MineWorkModel localWork = mPresenter.getLocalWorksByCreatTime(model.getCreateTime());
                        if (localWork != null) {
                            StuMissionModel stuMissionModel = new StuMissionModel(stuMissionDetailModel.getCourseCode(), stuMissionDetailModel.getMissionId(), "");
                            EditWorkActivity.actionStart(StuMissionDetailActivity.this, localWork, stuMissionModel, courseCode);
                        } else {
                            LocalWebActivity.actionStart(StuMissionDetailActivity.this, model.getStudentWorkCode(), (int) model.getReviewFlag(), courseCode, false);
                        }
                    }
                } else if (childView.getId() == R.id.iv_work_del) {
                    // If the row exists in the local database, it is deleted there and the page
                    // reloads with no server call. Otherwise the presenter shows a delete dialog
                    // for the server work, and its result arrives in deleteWork.
                    MineWorkFatherModel localW = DataBaseTool.queryMineWorksById(model.getCreateTime());
                    if (localW != null) {
                        DataBaseTool.deleteWorkEntity(localW);
                        initData();
                    } else {
                        mPresenter.deleteWorkDialog(model.getStudentWorkCode());
                    }
                } else if (childView.getId() == R.id.iv_work_edit) { //编辑
                    // A work under review must be recalled before editing. The presenter's dialog
                    // handles the recall, and success comes back through updateReviewFlagSuccess.
                    if (model.getReviewFlag() == DataCommon.TYPE_NO_ASSESS) { //审核中
                        mPresenter.reviewFlagDialog(model.getStudentWorkCode());
                    } else {
                        // Without a local copy, the server detail is fetched and showWorkDetail
                        // picks the editing screen.
                        MineWorkModel localW = mPresenter.getLocalWorksByCreatTime(model.getCreateTime());
                        if (localW != null) {
                            StuMissionModel stuMissionModel = new StuMissionModel(stuMissionDetailModel.getCourseCode(), stuMissionDetailModel.getMissionId(), "");
                            EditWorkActivity.actionStart(StuMissionDetailActivity.this, localW, stuMissionModel, courseCode);
                        } else {
                            mPresenter.getWorkDetail(model.getStudentWorkCode());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_submit, R.id.tv_mission_status, R.id.tv_go_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
            case R.id.tv_mission_status:
                // The popup offers the mission's work types. The student's choice comes back
                // through choseWorktype, which calls gotoEditWork.
                if (isMutiWork) {//多次作业
                    mPresenter.showChoseWorktypePop(tv_mission_describe, stuMissionDetailModel.getWorkTypes());
                } else {
                    // Relies on showDetail having stored stuMissionDetailModel. For a passed work
                    // no branch matches, but showDetail hides the button in that state.
                    if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_NO_SUBMIT) {//待完成
                        gotoEditWork(workType);
                    } else if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_NO_PASS
                            || stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_DRAFT) {//去修改
                        // A local draft for this mission is preferred over fetching the submitted
                        // work from the server.
                        MineWorkModel localWork = mPresenter.getLocalWorks(missionId);
                        if (localWork != null) {//如果本地有草稿，直接去本地的
                            StuMissionModel stuMissionModel = new StuMissionModel(stuMissionDetailModel.getCourseCode(), stuMissionDetailModel.getMissionId(), "");
                            EditWorkActivity.actionStart(StuMissionDetailActivity.this, localWork, stuMissionModel, courseCode);
                        } else {
                            // studentWorkInfo is assigned only for single-work missions whose
                            // detail returned at least one work.
                            mPresenter.getWorkDetail(studentWorkInfo.getStudentWorkCode());
                        }

                    } else if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_NO_ASSESS) {//审核中
                        // Same recall dialog as the list's edit icon, here for the single
                        // submitted work.
                        mPresenter.reviewFlagDialog(studentWorkInfo.getStudentWorkCode());
                    }
                }
                break;
            case R.id.tv_go_look:
                // Private missions show classmates' works only after the student has a passed
                // work; otherwise a toast explains why.
                if (isPrivateWork) {//作品不公开
                    if (isPassedWork) {//自己有通过的作品才可查看
                        PassedStuWorkActivity.actionStart(this, courseCode, stuMissionDetailModel.getMissionId());
                    } else {
                        Toast.makeText(this, getString(R.string.check_other_stu_work), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PassedStuWorkActivity.actionStart(this, courseCode, stuMissionDetailModel.getMissionId());
                }
                break;
        }
    }


    private void gotoEditWork(int workType) {
        // The third constructor argument is always passed empty from this screen.
        StuMissionModel stuMissionModel = new StuMissionModel(stuMissionDetailModel.getCourseCode(), stuMissionDetailModel.getMissionId(), "");
        // Type 2 opens the document upload screen, type 1 the image upload screen, and anything
        // else the editor.
        if (workType == 2) {//文档
            UploadWordActivity.actionStart(this, stuMissionModel, courseCode);
        } else if (workType == 1) {//图片
            UploadImgActivity.actionStart(this, stuMissionModel, courseCode);
        } else {//编辑器
            MineWorkModel localWork = mPresenter.getLocalWorks(missionId);
            // A draft is reused only for single-work missions, so each multi-work entry starts a
            // blank editor.
            if (localWork != null && !isMutiWork) {//如果本地有草稿，直接去本地的
                EditWorkActivity.actionStart(this, localWork, stuMissionModel, courseCode);
            } else {
                EditWorkActivity.actionStart(this, stuMissionModel, courseCode);
            }
        }
    }

    /**
     * Load failures are not shown; the screen keeps whatever it displayed before.
     */
    @Override
    public void showDetailError() {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showDetail(StuMissionDetailModel stuMissionDetailModel) {
        tvMissionName.setText(stuMissionDetailModel.getMissionName());
        // The post time is formatted by the presenter and shown after the "布置：" prefix.
        tvMissionDetailPushTime.setText("布置：" + mPresenter.formatDate(stuMissionDetailModel.getPostTime()));

        this.stuMissionDetailModel = stuMissionDetailModel;

        // The button is made visible first because a previous load with a passed flag may have
        // hidden it.
        btnSubmit.setVisibility(View.VISIBLE);
        isMutiWork = stuMissionDetailModel.isMultiWorks();
        // An empty type list gives 0, which routes to the editor. For example, types [1, 2] give
        // 1, the image upload.
        workType = stuMissionDetailModel.getWorkTypes().isEmpty() ? 0 : stuMissionDetailModel.getWorkTypes().get(0);
        // The status label is hidden once the server has returned any work for this student.
        if (stuMissionDetailModel.getStudentWorkInfo() != null && stuMissionDetailModel.getStudentWorkInfo().size() > 0) {
            tvMissionStatus.setVisibility(View.GONE);
            if (!isMutiWork) {//如果不是多次作业，获取studentWorkInfo
                // For multi-work missions studentWorkInfo is not assigned here and keeps its
                // previous value.
                studentWorkInfo = stuMissionDetailModel.getStudentWorkInfo().get(0);
            }
        } else {
            tvMissionStatus.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(stuMissionDetailModel.getDescription())) {
            tv_mission_describe.setVisibility(View.GONE);
        } else {
            tv_mission_describe.setVisibility(View.VISIBLE);
            tv_mission_describe.setText(stuMissionDetailModel.getDescription());
        }

        //我的作品（本地保存的作品加上接口返回的作品）
        List<MineWorkFatherModel> mineWorks = DataBaseTool.queryMineWorkListByMissionId(stuMissionDetailModel.getMissionId());
        // Local drafts are converted to list rows carrying the student's real name, and the
        // server's works are appended after them. For example, 2 drafts and 3 server works give 5
        // rows and the label "我的作品(5)".
        List<WorkDetailModel> mineWorkList = mPresenter.transWorkList(mineWorks, stuMissionDetailModel.getRealName());
        if (stuMissionDetailModel.getStudentWorkInfo() != null) {
            mineWorkList.addAll(stuMissionDetailModel.getStudentWorkInfo());
        }
        adapter.setData(mineWorkList);

        tv_mine_work.setText("我的作品(" + mineWorkList.size() + ")");

        // Mission type 0 means a personal task; any other value is shown as a group task.
        String missionType = stuMissionDetailModel.getMissionType() == 0 ? "个人任务" : "小组任务";
        tvMissionType.setText(missionType);

        // Each review flag sets its own badge and button text. The passed state hides the submit
        // button entirely.
        if (!isMutiWork) {//多次作业 不显示状态
            if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {//已通过
                tvMissionStatus.setVisibility(View.GONE);
                imgMissionExcellent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flag_publish));
                btnSubmit.setVisibility(View.GONE);
            } else if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_NO_PASS) {
                tvMissionStatus.setText("未通过");
                tvMissionStatus.setVisibility(View.GONE);
                imgMissionExcellent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flag_return));
                btnSubmit.setText("去修改");
            } else if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_NO_ASSESS) {
                tvMissionStatus.setText("待审核");
                tvMissionStatus.setVisibility(View.GONE);
                imgMissionExcellent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flag_appraise));
                btnSubmit.setText("撤回修改");
            } else if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_NO_SUBMIT) {//待完成
                tvMissionStatus.setText("去完成");
                tvMissionStatus.setVisibility(View.VISIBLE);
                imgMissionExcellent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flag_incomplete));
                btnSubmit.setText("去完成");
            } else if (stuMissionDetailModel.getReviewFlag() == DataCommon.TYPE_DRAFT) {//草稿
                tvMissionStatus.setText("草稿");
                tvMissionStatus.setVisibility(View.GONE);
                imgMissionExcellent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flag_nopublish));
                btnSubmit.setText("去修改");
            }
            // Single-work missions allow one submission; multi-work missions get their own button
            // text and count label in the else branch.
            tvMissionSubmitCount.setText("可提交一篇");
        } else {
            btnSubmit.setText("去编创（可提交多篇）");
            tvMissionSubmitCount.setText("可提交多篇");
        }

        // This check overrides the earlier status settings: the label is visible only when the
        // merged list is empty. A local draft with no server work hides it even though the earlier
        // branch showed it.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            tvMissionStatus.setVisibility(View.GONE);
        } else {
            tvMissionStatus.setVisibility(View.VISIBLE);
        }

        isPrivateWork = stuMissionDetailModel.isIsPrivate();
        reviewFlag = stuMissionDetailModel.getReviewFlag();
        // The scan covers local drafts as well as server works.
        isPassedWork = handlePassedWorks(mineWorkList);

        tvCompleteNum.setText(stuMissionDetailModel.getCompletedStudentCount());
        // The presenter turns the work-type list and the teams into display strings.
        tvMissionDetailType.setText(mPresenter.handleMissionType(stuMissionDetailModel.getWorkTypes()));
        tvMissionDetailClass.setText(mPresenter.handleMissionClass(stuMissionDetailModel.getTeams()));
        tvMissionDetailLesson.setText("课程：《" + stuMissionDetailModel.getCourseName() + "》");
    }

    /**
     * Linear scan that returns true at the first work flagged TYPE_HAVE_PASS. An empty list
     * returns false.
     */
    private boolean handlePassedWorks(List<WorkDetailModel> mineWorkList) {
        for (int i = 0; i < mineWorkList.size(); i++) {
            if (mineWorkList.get(i).getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void updateReviewFlagSuccess() {
        // Reloading lets the badge and button reflect the recalled state.
        Toast.makeText(this, "撤回成功", Toast.LENGTH_SHORT).show();
        initData();
    }

    @Override
    public void deleteWork(int result) {
        // Only a result of 200 counts as success. It posts a DetailDeleteEv for other listeners on
        // the bus, shows a toast and reloads; any other result does nothing.
        if (result == 200) {
            DetailDeleteEv detailDeleteEv = new DetailDeleteEv(true);
            RxBus.getInstance().post(detailDeleteEv);

            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            initData();
        }
    }

    @Override
    public void showWorkDetail(WorkDetailModel workDetailModel) {
        // A fetched document or image work opens in its upload screen with the existing work model
        // for editing. Editor works reopen a local draft only in single-work missions; otherwise
        // they open the rich editor with the work's code.
        if (workDetailModel.getWorkType() == 2) {//文档
            UploadWordActivity.actionStart(this, workDetailModel);
        } else if (workDetailModel.getWorkType() == 1) {//图片
            UploadImgActivity.actionStart(this, workDetailModel);
        } else {//编辑器
            MineWorkModel localWork = mPresenter.getLocalWorks(missionId);
            if (localWork != null && !isMutiWork) {//如果本地有草稿，直接去本地的
                StuMissionModel stuMissionModel = new StuMissionModel(stuMissionDetailModel.getCourseCode(), stuMissionDetailModel.getMissionId(), "");
                EditWorkActivity.actionStart(this, localWork, stuMissionModel, courseCode);
            } else {
                RichEditorActivity.actionStart(this, workDetailModel.getStudentWorkCode(), courseCode, workDetailModel);
            }
        }
    }

    @Override
    public void choseWorktype(String workType) {
        // The popup returns the type as a string. Integer.parseInt throws NumberFormatException if
        // it is not a number.
        gotoEditWork(Integer.parseInt(workType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the bus subscriptions stops events arriving after destroy from calling
        // initData on this activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Tracks whether the detail block is expanded. It starts false, so the first tap expands it.
     */
    private boolean isDetailDataShow = false;

    @OnClick(R.id.ll_stu_mission_data)
    public void onViewClicked() {
        // Each tap flips the arrow icon and the block's visibility, then inverts the flag.
        if (isDetailDataShow) {
            ivContralData.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_angleb_down));
            llDetailData.setVisibility(View.GONE);
        } else {
            ivContralData.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_angleb_up));
            llDetailData.setVisibility(View.VISIBLE);
        }
        isDetailDataShow = !isDetailDataShow;
    }
}
