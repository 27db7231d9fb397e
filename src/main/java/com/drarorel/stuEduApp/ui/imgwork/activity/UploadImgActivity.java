/*
 * A screen for picking up to nine images with a description and submitting them as a student work:
 * a new one, either from a StuMissionModel with a course code or with neither model, or an edit of
 * an existing WorkDetailModel. Pressing the action bar's right text checks the note and the
 * selection, then hands selectList to the presenter to upload. The presenter answers through
 * uploadSuccess, which keeps the returned attachments and picks the next step. An edit goes
 * straight to updateStuWork. A mission upload first opens ChoseTeacherActivity, and when the
 * chosen work code comes back, uploadImgData builds a CoStudentWork; separately, any
 * LocalWorkDataEvent received on RxBus builds one from the event's codes. selectList is the shared
 * state changed by the picker result and by dragging and read by the preview, and a successful
 * submit posts refresh events and closes the screen.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.home.activity.ChoseTeacherActivity;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.imgwork.adapter.GridImageAdapter;
import com.drarorel.stuEduApp.ui.imgwork.contract.UploadImgContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.imgwork.presenter.UploadImgPresenter;
import com.drarorel.stuEduApp.ui.imgwork.util.FullyGridLayoutManager;
import com.drarorel.stuEduApp.ui.imgwork.util.ItemDragHelperCallBack;
import com.drarorel.stuEduApp.ui.imgwork.util.OnItemDragListener;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.ChoseCourseForWorkActivity;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.rxbus.LocalWorkDataEvent;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.utils.rxbus.UpdateEvent;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传图片
 */
public class UploadImgActivity extends BaseActivity<UploadImgPresenter> implements
        UploadImgContract.View {


    /**
     * Filled by ButterKnife.bind in onCreate through UploadImgActivity_ViewBinding; these fields
     * stay package-visible so the binding can assign them, and its unbind sets them back to null.
     */
    EditText etImgNote;
    RecyclerView recyclerImg;
    NestedScrollView nestScroll;


    /**
     * Set once in initPresenter; every upload and submit call in this screen goes through this
     * reference.
     */
    private UploadImgPresenter mPresenter;

    private GridImageAdapter adapter;
    /**
     * Attachments returned by the presenter in uploadSuccess; null until then, and both create
     * paths read it to attach files to the new work.
     */
    private List<Attachment> attachmentList;
    /**
     * Images shown in the grid, in display order; it is replaced, not cleared, by initView on edit
     * and by each picker result, so code must read the field rather than hold an earlier list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private CompositeDisposable compositeDisposable;

    /**
     * Only set by the mission variant of actionStart, and only forwarded to ChoseTeacherActivity.
     */
    private String courseCode;
    private StuMissionModel stuMissionModel;
    private WorkDetailModel workDetailModel;
    private CoStudentWork coStudentWork;

    /**
     * 最大上传图片数
     */
    private int maxSelectNum = 9;
    /**
     * 内容选择样式
     */
    private int themeId = R.style.picture_default_style;


    /**
     * Opens the screen in edit mode: initView fills the grid and note from this model, and
     * uploadSuccess then updates the existing work instead of creating one.
     */
    public static void actionStart(Context context, WorkDetailModel workDetailModel) {
        Intent intent = new Intent(context, UploadImgActivity.class);
        intent.putExtra("workDetailModel", workDetailModel);
        context.startActivity(intent);
    }

    /**
     * 从学员任务进入上传图片界面
     *
     * @param context
     * @param stuMissionModel
     * @param courseCode
     */
    public static void actionStart(Context context, StuMissionModel stuMissionModel, String courseCode) {
        // With this model set, uploadSuccess goes to the teacher chooser and the work is created
        // in uploadImgData after it returns.
        Intent intent = new Intent(context, UploadImgActivity.class);
        intent.putExtra("stuMissionModel", stuMissionModel);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_img;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return true;
    }

    @Override
    protected void initPresenter() {
        // Stores the presenter in the field the rest of the class calls, and runs init on it right
        // away.
        mPresenter = new UploadImgPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // This right title is the submit trigger handled in onActionbarRightTextClick.
        getActionbar().setRightTitle("完成");
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // All checks and the upload run only when ButtonUtils.isFastClick() returns true;
        // otherwise the tap does nothing.
        if (ButtonUtils.isFastClick()) {
            //第一步：如果ScrollView没有滚动到顶部
            if (nestScroll.getScrollY() != 0) {
                //智能滚动到顶部
                nestScroll.smoothScrollTo(0, 0);
                return;
            }
            // The note is checked before the images, so an empty note is reported even when images
            // are chosen.
            if (TextUtils.isEmpty(etImgNote.getText().toString())) {
                Toast.makeText(this, "请输入图片描述", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty grid gives size 0 and stops here, so this button never sends an empty list
            // to the presenter.
            if (selectList.size() <= 0) {
                Toast.makeText(this, "请至少添加一张图片", Toast.LENGTH_SHORT).show();
                return;
            }

            // The result arrives later through uploadSuccess or uploadFail; no work is submitted
            // until then.
            mPresenter.uploadImages(selectList);

        }
    }


    @Override
    public void initView() {
        // Each actionStart variant sets only its own model, so when started through them at most
        // one of the two models is non-null, and courseCode is null unless the mission variant was
        // used.
        Intent intent = getIntent();
        workDetailModel = (WorkDetailModel) intent.getSerializableExtra("workDetailModel");
        stuMissionModel = (StuMissionModel) intent.getSerializableExtra("stuMissionModel");
        courseCode = intent.getStringExtra("courseCode");
        //修改
        if (workDetailModel != null) {
            // The previous selectList object is dropped; the converted attachments become the
            // grid's content, so a resubmit includes the existing images.
            selectList = mPresenter.transList(workDetailModel.getAttachmentList());//获取原有图片列表
            etImgNote.setText(workDetailModel.getContent());//图片内容
        }

        // Three columns laid out vertically, inside the NestedScrollView.
        recyclerImg.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Same limit of 9 as the picker's maxSelectNum, so the grid and the gallery agree on the
        // cap.
        adapter.setSelectMax(maxSelectNum);
        recyclerImg.setAdapter(adapter);

        ItemDragHelperCallBack callback = new ItemDragHelperCallBack(new OnItemDragListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // Moves inside the field selectList as the grid moves the item, so the order sent
                // to uploadImages is the dragged order. Because it reads the field, it also
                // follows the list replaced in onActivityResult.
                selectList.add(toPosition, selectList.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerImg);
    }

    @Override
    public void initData() {
        mPresenter.isUseTencentCloud();
    }

    @Override
    public void setListener() {
        // Created before subscribing because onSubscribe adds the RxBus disposable to it, and
        // onDestroy disposes it to end that subscription.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(LocalWorkDataEvent.class).subscribe(new Observer<LocalWorkDataEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LocalWorkDataEvent s) {
                // Skips the event when the view field is null, as the binding's unbind leaves it.
                if (etImgNote == null) {
                    return;
                }
                // An empty note ends the handler without submitting and without any message.
                String note = etImgNote.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    return;
                }
                // The title is the note with line breaks removed. When that exceeds 30 characters,
                // the first 30 characters of that text are used, so a 45-character note
                // gives a 30-character title.
                String conRep = note.replaceAll("\n", "").replaceAll("\r", "");
                String title = conRep;
                if (conRep.length() > 30) {
                    title = conRep.substring(0, 30);
                }
                // The stored user supplies the user id, and its organization id is used as the
                // unit id.
                UserData userData = SpUtil.getUserInfo();
                CoStudentWork workData = new CoStudentWork();
                workData.setUserId(userData.getUser().getUserId());
                workData.setUnitId(userData.getOrganization().getOrgId());
                workData.setContent(note);
                workData.setTemplate(1);
                workData.setWorkType(1);
                // Course, work and group codes come from the event here, not from stuMissionModel
                // as in uploadImgData.
                workData.setCourseCode(s.getCourseCode());
                workData.setStudentWorkCode(s.getWorkCode());
                workData.setCatalogCode(s.getGroupCode());
                workData.setReviewFlag(0);
                workData.setStudentWorkName(title);
                // Each uploaded attachment is stamped with the event's work code before sending.
                workData.setAttachmentList(uploadAttachMent(attachmentList, s.getWorkCode()));
                mPresenter.addStudentWorkNew(workData);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("rxbus", e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.i("rxbus", "rxbus结束");
                // Completion releases the subscriptions collected in compositeDisposable.
                RxBus.rxBusUnbund(compositeDisposable);
            }
        });

        //页面发生滑动
        nestScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At offset 0 the back icon is restored; any other offset passes 0 to clear it.
                if (scrollY == 0) {
                    getActionbar().setLeftImg(R.drawable.ic_back);
                } else {
                    getActionbar().setLeftImg(0);
                }
            }
        });
        etImgNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //滚动到该布局
                int top = view.getTop();
                nestScroll.smoothScrollTo(0, top);
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position comes from the adapter; the size check keeps an empty list from
                // being indexed.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // Only type 1 opens the full-screen preview over all of selectList, starting
                    // at the tapped image; other types do nothing.
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(UploadImgActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean b) {
                // On grant the picker's cache files are deleted; on refusal only a toast is shown,
                // and errors are ignored.
                if (b) {
                    PictureFileUtils.deleteCacheDirFile(UploadImgActivity.this);
                } else {
                    Toast.makeText(UploadImgActivity.this,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes studentWorkCode into each attachment in place and returns the same list, so the
     * caller's list changes too; the list must be non-null, and an empty one comes back unchanged.
     */
    private List<Attachment> uploadAttachMent(List<Attachment> attachmentList, String studentWorkCode) {
        for (int i = 0; i < attachmentList.size(); i++) {
            Attachment attachment = attachmentList.get(i);
            attachment.setStudentworkcode(studentWorkCode);
        }
        return attachmentList;
    }

    /**
     * 选择内容类型：图片
     */
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Passes selectList as already-selected media so the current images come up checked, and uses
     * request code 188, which onActivityResult matches.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(UploadImgActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(false)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code; the request code is checked inside each case.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {
                    // Merges by path: current images go in first, then picked ones with a new
                    // path. With grid [a, b] and picks [b, c], the result is [a, b, c]; an image
                    // missing from the picks stays in the list.
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    Map<String, LocalMedia> map = new LinkedHashMap<>();
                    for (LocalMedia localMedia : selectList) {
                        map.put(localMedia.getPath(), localMedia);
                    }
                    for (LocalMedia localMedia : mediaList) {
                        if (!map.containsKey(localMedia.getPath())) {
                            map.put(localMedia.getPath(), localMedia);
                        }
                    }
                    Iterator iterator = map.entrySet().iterator();
                    // The rebuilt list keeps the order of the grid, then of selection.
                    selectList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        selectList.add((LocalMedia) entry.getValue());
                    }
                    for (Iterator mediaIterator = selectList.iterator(); mediaIterator.hasNext(); ) {
                        Log.i("图片-----》", ((LocalMedia) mediaIterator.next()).getPath());
                    }

                    // The field now points to a new list, so the adapter is given it again before
                    // redrawing.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
            // The chooser's result code and REQUEST_CHOSE_TEACHER must both match and data must be
            // present, or nothing is submitted.
            case DataCommon.RESULT_CHOSE_TEACHER://选择老师后返回
                if (requestCode == DataCommon.REQUEST_CHOSE_TEACHER && data != null) {
                    String workCode = data.getStringExtra("workCode");
                    // Only the mission branch of uploadSuccess opens the teacher chooser, so
                    // stuMissionModel is set here; the returned work code is then used for the
                    // work and for each attachment.
                    stuMissionModel.setStudentWorkCode(workCode);
                    uploadImgData();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three view fields through UploadImgActivity_ViewBinding, after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void uploadSuccess(List<Attachment> attachmentList) {
        // Kept in the field because the teacher-chooser path and the RxBus handler read it later.
        this.attachmentList = attachmentList;//上传成功的附件列表，带正确url和type
        //上传成功的通知
        String note = etImgNote.getText().toString();
        // Checked again because the note can change while the upload runs; returning here leaves
        // the attachments stored but unsubmitted.
        if (TextUtils.isEmpty(note)) {
            Toast.makeText(this, "请输入图片描述", Toast.LENGTH_SHORT).show();
            return;
        }
        // There are three paths: with neither model the course chooser opens with the note, a
        // mission opens the teacher chooser for a result, and an edit updates the work right away.
        if (workDetailModel == null) {// 添加(单纯的图片，需选课程)
            if (stuMissionModel == null) {
                ChoseCourseForWorkActivity.actionStart(this, note, 1);
            } else {
                //图片上传完之后跳转到选择老师界面
                Intent intent = new Intent(UploadImgActivity.this, ChoseTeacherActivity.class);
                intent.putExtra("courseCode", courseCode);
                startActivityForResult(intent, DataCommon.REQUEST_CHOSE_TEACHER);
            }

        } else {//修改
            String studentWorkCode = workDetailModel.getStudentWorkCode();
            int isAutoCheckStudentWork = workDetailModel.getIsAutoCheckStudentWork();
            String catalogCode = workDetailModel.getCatalogCode();
            // Assigns the parameter, which is the same list as the field, after stamping each
            // attachment with the existing work code.
            attachmentList = uploadAttachMent(this.attachmentList, studentWorkCode);
            String content = note;
            String attachmentJson = new Gson().toJson(attachmentList);
            // The note fills both text arguments before the auto-check flag, and the attachments
            // go as a Gson JSON string.
            mPresenter.updateStuWork(studentWorkCode, note, content, isAutoCheckStudentWork, catalogCode, attachmentJson);

        }
    }

    @Override
    public void uploadFail() {//上传失败

    }


    /**
     * Reached only after the teacher chooser returns a work code; builds the new work from
     * stuMissionModel and the attachments kept by uploadSuccess.
     */
    private void uploadImgData() {
        String note = etImgNote.getText().toString();
        if (TextUtils.isEmpty(note)) {
            Toast.makeText(this, "请输入图片描述", Toast.LENGTH_SHORT).show();
            return;
        }
        // The title is built the same way as in the LocalWorkDataEvent handler: line breaks
        // removed, and when longer than 30, the first 30 characters of that text.
        String conRep = note.replaceAll("\n", "").replaceAll("\r", "");
        String title = conRep;
        if (conRep.length() > 30) {
            title = conRep.substring(0, 30);
        }
        UserData userData = SpUtil.getUserInfo();
        CoStudentWork workData = new CoStudentWork();
        workData.setUserId(userData.getUser().getUserId());
        workData.setUnitId(userData.getOrganization().getOrgId());
        workData.setContent(note);
        workData.setTemplate(1);
        workData.setWorkType(1);
        // Course, work and catalog codes come from stuMissionModel, with its group id as the
        // catalog code.
        workData.setCourseCode(stuMissionModel.getCourseCode());
        workData.setStudentWorkCode(stuMissionModel.getStudentWorkCode());
        workData.setCatalogCode(stuMissionModel.getGroupId());
        workData.setReviewFlag(0);
        workData.setStudentWorkName(title);
        workData.setAttachmentList(uploadAttachMent(attachmentList, stuMissionModel.getStudentWorkCode()));
        mPresenter.addStudentWorkNew(workData);
    }

    @Override
    public void showSubmitSuccess(JsonData jsonData) {
        // Both RxBus events are posted before finish closes the screen.
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        //发通知，刷新界面
        UpdateEvent workEvent = new UpdateEvent(true, false);
        RxBus.getInstance().post(workEvent);
        //  发送消息
        PassedStuListEv passedStuListEv = new PassedStuListEv(true);
        RxBus.getInstance().post(passedStuListEv);
        finish();
    }

    @Override
    public void showSubmitFail(JsonData jsonData) {
        // On failure the screen stays open with its note and images, so submit can be pressed
        // again.
        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the LocalWorkDataEvent subscription, so the bus no longer calls into this
        // activity after it is destroyed.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

}
