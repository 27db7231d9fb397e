/*
 * Lets a student enter a title, attach office documents and submit them, either as an update to an
 * existing work or as a new work. initView reads the intent extras and picks the mode: a
 * WorkDetailModel means edit and update through the presenter, a StuMissionModel means choosing a
 * teacher and then creating the work, and with neither the title goes to course selection.
 * Separately, a LocalWorkDataEvent arriving on RxBus builds and uploads a work from that event's
 * codes. selectList is the shared attachment list: the adapter shows it, drag moves and title
 * edits change it in place, and each submit path converts it into Attachment objects through the
 * presenter. A successful submit posts refresh events and closes the screen.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.editnote.widget.OpenOfficeActivity;
import com.drarorel.stuEduApp.ui.home.activity.ChoseTeacherActivity;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.imgwork.adapter.LinearWordAdapter;
import com.drarorel.stuEduApp.ui.imgwork.contract.UploadWordContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.imgwork.presenter.UploadWordPresenter;
import com.drarorel.stuEduApp.ui.imgwork.util.ItemDragHelperCallBack;
import com.drarorel.stuEduApp.ui.imgwork.util.OnItemDragListener;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.ChoseCourseForWorkActivity;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.rxbus.LocalWorkDataEvent;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.utils.rxbus.UpdateEvent;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UploadWordActivity extends BaseActivity<UploadWordPresenter> implements UploadWordContract.View {

    EditText etUploadTitle;
    RecyclerView rvUploadWords;
    private UploadWordPresenter mPresenter;
    private WorkDetailModel workDetailModel;
    /**
     * Starts empty for new works and is replaced in initView when editing. The same reference is
     * passed to the adapter, so later changes must go through this field and then notify the
     * adapter.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    private LinearWordAdapter linearWordAdapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Non-null only when started through the mission overload of actionStart; it selects the
     * teacher-choice branch on submit.
     */
    private StuMissionModel stuMissionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Opens the screen in edit mode. initView reads the extra back under the same key, so the two
     * keys must match.
     */
    public static void actionStart(Context context, WorkDetailModel workDetailModel) {
        Intent starter = new Intent(context, UploadWordActivity.class);
        starter.putExtra("workDetailModel", workDetailModel);
        context.startActivity(starter);
    }

    private String courseCode;

    /**
     * Opens the screen to create a work for a mission. courseCode is kept to pass on to
     * ChoseTeacherActivity.
     */
    public static void actionStart(Context context, StuMissionModel model,String courseCode) {
        Intent intent = new Intent(context, UploadWordActivity.class);
        intent.putExtra("stuMissionModel", model);
        intent.putExtra("courseCode",courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // The presenter is used by initView, by every submit path and by the title-edit listener.
        mPresenter=new UploadWordPresenter(this,this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        getActionbar().setRightTitle("提交");//显示右边按钮


    }
    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // An empty title shows a toast and nothing is sent; otherwise the branch depends on which
        // model arrived in the intent.
        String s=etUploadTitle.getText().toString();
        if (TextUtils.isEmpty(s)){
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
        }else{
            if (workDetailModel==null){
                if (stuMissionModel == null) {
                    ChoseCourseForWorkActivity.actionStart(this,s,2);
                }else {
                    Intent intent=new Intent(this, ChoseTeacherActivity.class);
                    intent.putExtra("courseCode",courseCode);
                    // The answer is handled in onActivityResult, which only continues when the
                    // result code is RESULT_CHOSE_TEACHER and data is present.
                    startActivityForResult(intent,DataCommon.REQUEST_CHOSE_TEACHER);
                }
            }else {
                String code=workDetailModel.getStudentWorkCode();
                int isAutoCheckStudentWork = workDetailModel.getIsAutoCheckStudentWork();
                String catalogCode = workDetailModel.getCatalogCode();

                // In edit mode the attachments are stamped with the existing work code and sent as
                // a JSON string, and the title is passed as both text arguments.
                List<Attachment> list = mPresenter.transFormList(selectList, code);
                Gson gson=new Gson();
                String s1 = gson.toJson(list);
                mPresenter.updateStuWork(code, s, s, isAutoCheckStudentWork, catalogCode, s1);
            }
        }
    }


    /**
     * Creates a new work from the mission. It runs only after a teacher was chosen, by which time
     * onActivityResult has written the returned work code into stuMissionModel.
     */
    private void uploadImgData() {
        String s=etUploadTitle.getText().toString();
        if (TextUtils.isEmpty(s)){
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
        }else {
            //处理字符串
            String s1 = s.replaceAll("\n", "");
            String s2 = s1.replaceAll("\r", "");
            String name="";
            // The name has line breaks removed and is cut to 30 characters. For example, a
            // 45-character one-line title keeps its first 30 characters, while content keeps the
            // full text with its breaks.
            if (s2.length()>30){
               name= s2.substring(0, 30);

            }else {
                name = s2;
            }

            UserData info = SpUtil.getUserInfo();
            CoStudentWork coStudentWork=new CoStudentWork();
            coStudentWork.setUserId(info.getUser().getUserId());
            coStudentWork.setUnitId(info.getOrganization().getOrgId());
            coStudentWork.setContent(s);
            coStudentWork.setTemplate(1);
            coStudentWork.setWorkType(2);
            coStudentWork.setCourseCode(stuMissionModel.getCourseCode());
            coStudentWork.setStudentWorkCode(stuMissionModel.getStudentWorkCode());
            // The mission's group id is used as the catalog code.
            coStudentWork.setCatalogCode(stuMissionModel.getGroupId());
            coStudentWork.setReviewFlag(0);//默认是0
            coStudentWork .setStudentWorkName(name);
            List<Attachment> list = mPresenter.transFormList(selectList,stuMissionModel.getStudentWorkCode());
            coStudentWork.setAttachmentList(list);
            mPresenter.addStudentWorkNew(coStudentWork);

        }
    }

    /**
     * Changes each element in place and returns the same list object, so the caller's list is
     * modified as well; an empty list comes back unchanged.
     */
    private List<Attachment> uploadAttachMent(List<Attachment> list,String studentworkcode) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setStudentworkcode(studentworkcode);
        }
        return list;
    }

    @Override
    public void initData() {

    }
    /**
     * Opens the office file picker; its result comes back through onActivityResult to
     * handleOffice.
     */
    LinearWordAdapter.onAddWordClickListener addWordClickListener=new LinearWordAdapter.onAddWordClickListener() {
        @Override
        public void onAddWordClick(){
            Intent intent=new Intent(UploadWordActivity.this, OpenOfficeActivity.class);
            intent.putExtra("searchType",DataCommon.REQUEST_OPEN_OFFICE);
            startActivityForResult(intent,DataCommon.REQUEST_OPEN_OFFICE);
        }
    };
    @Override
    public void initView() {
        Intent intent = getIntent();
        // Either extra may be null; which one is present decides the submit branch later.
        workDetailModel = (WorkDetailModel) intent.getSerializableExtra("workDetailModel");
        stuMissionModel=(StuMissionModel) intent.getSerializableExtra("stuMissionModel");
        courseCode= intent.getStringExtra("courseCode");
        if (workDetailModel!=null){
            List<Attachment> attachmentList = workDetailModel.getAttachmentList();
            // In edit mode, the existing attachments are converted into LocalMedia items so the
            // adapter can show and reorder them.
            selectList=mPresenter.transList(attachmentList);
            etUploadTitle.setText(workDetailModel.getContent());
        }
     initRecycleView(rvUploadWords);
        linearWordAdapter=new LinearWordAdapter(this,addWordClickListener,true);
        // The adapter is told to allow at most 10 items.
        linearWordAdapter.setSelectMax(10);
        linearWordAdapter.setList(selectList);
        rvUploadWords.setAdapter(linearWordAdapter);

        // Each drag step removes the item and reinserts it. For example, moving from 0 to 2 in
        // [A,B,C] removes A to give [B,C], then inserting at 2 gives [B,C,A].
        ItemTouchHelper  itemTouchHelper=new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // Moving the item in selectList keeps the submitted attachment order equal to the
                // dragged order on screen.
                selectList.add(toPosition,selectList.remove(fromPosition));
                linearWordAdapter.notifyItemMoved(fromPosition,toPosition);

            }
        }));
        itemTouchHelper.attachToRecyclerView(rvUploadWords);
    }

    @Override
    public void setListener() {
        // This is created only here, and onDestroy dereferences it, so setListener must run before
        // the activity is destroyed.
        compositeDisposable=new CompositeDisposable();

        //接收回调数据
        RxBus.getInstance().toObservable(LocalWorkDataEvent.class).subscribe(new Observer<LocalWorkDataEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LocalWorkDataEvent  localWorkDataEvent) {
                // An event can arrive after the views were cleared, and without this check the
                // next line would fail.
                if (etUploadTitle == null){
                    return;
                }
                String s=etUploadTitle.getText().toString();
                if (TextUtils.isEmpty(s)){
                    return;
                }else {
                    String s1 = s.replaceAll("\n", "");
                    String s2 = s1.replaceAll("\r", "");
                    String name="";
                    if (s2.length()>30){
                        name= s2.substring(0, 30);
                    }else {
                        name = s2;
                    }

                    UserData info = SpUtil.getUserInfo();
                    CoStudentWork coStudentWork=new CoStudentWork();

                    coStudentWork.setUserId(info.getUser().getUserId());

                    coStudentWork.setUnitId(info.getOrganization().getOrgId());

                    coStudentWork.setContent(s);

                    coStudentWork.setTemplate(1);

                    coStudentWork.setWorkType(2);
                    // Course, work and catalog codes come from the event instead of the mission,
                    // and the work is sent with uploadStuWork rather than addStudentWorkNew.
                    coStudentWork.setCourseCode(localWorkDataEvent.getCourseCode());
                    coStudentWork.setStudentWorkCode(localWorkDataEvent.getWorkCode());
                    coStudentWork.setCatalogCode(localWorkDataEvent.getGroupCode());
                    coStudentWork.setReviewFlag(0);//默认是0

                    coStudentWork .setStudentWorkName(name);
                    List<Attachment> list = mPresenter.transFormList(selectList,localWorkDataEvent.getWorkCode());
                    coStudentWork.setAttachmentList(list);
                    mPresenter.uploadStuWork(coStudentWork);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("rxbus",e.getMessage());

            }

            @Override
            public void onComplete() {
                Log.i("rxbus","rxbus结束");
                // On completion the collected subscriptions are released through the RxBus helper.
                RxBus.rxBusUnbund(compositeDisposable);
            }
        });

        linearWordAdapter.setOnonTitileOnclickListener(new LinearWordAdapter.OnTitileOnclickListener() {
            @Override
            public void onTitleClick(int position) {
                // The position indexes selectList directly; the edited title comes back through
                // changeTitle.
                LocalMedia localMedia = selectList.get(position);
                String title = localMedia.getTitle();
                mPresenter.showTitleEditDialog(position,title);
            }
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_word;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An office result is accepted whenever data is present, whatever the result code.
        if (requestCode==DataCommon.REQUEST_OPEN_OFFICE&&data!=null){
            handleOffice(data);
        }
        if (requestCode==DataCommon.REQUEST_CHOSE_TEACHER&&resultCode==DataCommon.RESULT_CHOSE_TEACHER&&data!=null) {
            String code = data.getStringExtra("workCode");
            // This request is only started from the mission branch, so stuMissionModel is expected
            // to be set; the returned code becomes the new work's code.
            stuMissionModel.setStudentWorkCode(code);
            uploadImgData();
        }
      }

    private void handleOffice(Intent data) {
        //获取office地址
        String path =  data.getStringExtra("offlicePath");
        //获取office名称和大小
        String name = data.getStringExtra("officeName");
        // A missing size becomes 0.
        long size = data.getLongExtra("officeSize", 0L);
        //获取fileCode
        String fileCode = data.getStringExtra("fileCode");
        LocalMedia media=new LocalMedia();
        media.setPath(path);
        media.setTitle(name);
        media.setFileSize(size);
        media.setFileCode(fileCode);
        // The document is appended at the end, and the whole list is redrawn.
        selectList.add(media);
        linearWordAdapter.setList(selectList);
        linearWordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This throws if setListener never ran, because the field would still be null.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void showSubmitSuccess(JsonData jsonData) {
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        //通知作业主界面更新
        UpdateEvent updateEvent = new UpdateEvent(true, false);
        RxBus.getInstance().post(updateEvent);
        //通知互评界面去更新数据
        PassedStuListEv passedStuListEv = new PassedStuListEv(true);
        RxBus.getInstance().post(passedStuListEv);
        // The refresh events are posted before the screen closes.
        finish();
    }

    @Override
    public void showSubmitFail(JsonData jsonData) {
        // The screen stays open with its data, so the user can submit again.
        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void changeTitle(int position, String title) {
        // The position comes from the title click listener, so it indexes the same selectList the
        // adapter shows.
        LocalMedia localMedia = selectList.get(position);
        localMedia.setTitle(title);
        linearWordAdapter.notifyDataSetChanged();
    }
}
