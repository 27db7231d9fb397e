/*
 * Lets the user pick either classmates or guiding teachers, chosen by the choseType extra, from a
 * letter-sorted list capped at a limit, and returns the picks as the activity result. Preselected
 * members from the intent seed checkMembers. Each list load from the presenter (own class, another
 * class, or a school's teachers) replaces azItemEntities, sorts it and re-links preselected
 * entries to the loaded objects so their check marks show. Checkbox clicks add to or remove from
 * checkMembers and rewrite the bottom name line. The action-bar button opens a class or school
 * picker whose choice triggers a new load, and the ensure button converts checkMembers back into
 * CoStudentWorkMember objects for the caller.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.minework.adapter.ItemAdapter;
import com.drarorel.stuEduApp.ui.minework.contract.ChoseListContract;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.ClassModel;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SchoolModel;
import com.drarorel.stuEduApp.ui.minework.model.UserClass;
import com.drarorel.stuEduApp.ui.minework.presenter.ChoseListPresenter;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.sorta_z.AZItemEntity;
import com.drarorel.stuEduApp.utils.sorta_z.AZTitleDecoration;
import com.drarorel.stuEduApp.utils.sorta_z.LettersComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ChoseListActivity extends BaseActivity<ChoseListPresenter> implements ChoseListContract.View {
    RecyclerView rvChoseList;
    TextView tvMembers;
    Button btnEnsure;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout empty;
    /**
     * Backing list of the adapter; it is cleared and refilled in place on each load, so the
     * adapter built in initView keeps pointing at it.
     */
    private List<AZItemEntity<ClassModel>> azItemEntities = new ArrayList<>();
    private ItemAdapter mAdapter;
    private ChoseListPresenter mPresenter;
    /**
     * People currently chosen, shown in the bottom text and returned on confirm; once
     * handleCheckedMember has matched an entry, it is the same object as the list item.
     */
    private List<ClassModel> checkMembers = new LinkedList<>();
    /**
     * Other classes for the picker; while null or empty the action-bar button only shows a toast.
     */
    private List<AllClassesModel> classModels;
    private List<SchoolModel> schoolModels;
    private String classCode;
    /**
     * The user's own class code from showUserClass, passed to the class picker; reset to null once
     * another class has been picked.
     */
    private String userClassCode;
    /**
     * Either DataCommon.TYPE_MEM or TYPE_TEAC; it is -1 when the extra is absent, in which case
     * none of the type branches run.
     */
    private int choseType;
    /**
     * Upper bound on the size of checkMembers; initView adds the preselected count to the value
     * from the intent.
     */
    private int limitedCount = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new ChoseListPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        if(choseType == DataCommon.TYPE_MEM){
            if(null != classModels && classModels.size()>0) {
                mPresenter.showAllClassDialog(userClassCode, classModels);
            }else{
                Toast.makeText(ChoseListActivity.this, "找不到其他班级", Toast.LENGTH_SHORT).show();
            }
        }else if(choseType == DataCommon.TYPE_TEAC){
            if(null != schoolModels && schoolModels.size()>0) {
                mPresenter.showAllSchoolDialog(schoolModels);
            }else{
                Toast.makeText(ChoseListActivity.this, "找不到其他学校", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        classCode = intent.getStringExtra("classCode");
        choseType = intent.getIntExtra("choseType", -1);
        limitedCount = intent.getIntExtra("limitedCount", 0);
        // The members extra must be present, though it may be empty, because initCheckList calls
        // size() on it.
        List<CoStudentWorkMember> coStudentWorkMembers = (List<CoStudentWorkMember>) intent.getSerializableExtra("members");
        initCheckList(coStudentWorkMembers);
        // Example: limitedCount 3 from the intent and 2 preselected members give a cap of 5 chosen
        // in total.
        limitedCount += checkMembers.size();
        initRecycleView(rvChoseList);
        AZTitleDecoration decoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this));
        rvChoseList.addItemDecoration(decoration);
        mAdapter = new ItemAdapter(azItemEntities, this);
        rvChoseList.setAdapter(mAdapter);
    }

    /**
     * Copies each incoming member into a checked ClassModel so it can later be matched by userId
     * against loaded list items.
     */
    private void initCheckList(List<CoStudentWorkMember> coStudentWorkMembers) {
        for(int i=0;i<coStudentWorkMembers.size();i++){
            ClassModel classModel = new ClassModel<>();
            classModel.setType(coStudentWorkMembers.get(i).getType());
            classModel.setCheck(true);
            classModel.setUserId(coStudentWorkMembers.get(i).getUserId());
            classModel.setRealName(coStudentWorkMembers.get(i).getRealName());
            classModel.setDepartmentId(coStudentWorkMembers.get(i).getDepartmentId());
            classModel.setDepartmentName(coStudentWorkMembers.get(i).getDepartmentName());
            classModel.setClassId(coStudentWorkMembers.get(i).getClassId());
            classModel.setClassName(coStudentWorkMembers.get(i).getClassName());

            checkMembers.add(classModel);
        }
    }

    @Override
    public void initData() {
        // Member mode requests the own class list, all classes for the picker and the user's class
        // code; the replies come back through showClassList, showAllClassList and showUserClass.
        if(choseType == DataCommon.TYPE_MEM) {
            setActTitle("选择成员");
            tvMembers.setText("成员：");
            getActionbar().setRightTitle(getString(R.string.more_class));
            mPresenter.getClassList(classCode);
            mPresenter.getALLClass(classCode);
            mPresenter.getUserClass(classCode);
        }else if(choseType == DataCommon.TYPE_TEAC) {
            setActTitle("选择指导老师");
            tvMembers.setText("指导老师：");
            mPresenter.getTeacherList(classCode);
            // The school list is looked up by the logged-in user's id, so a stored user is
            // required.
            mPresenter.getAllSchoolList(SpUtil.getUserInfo().getUser().getUserId());
        }
    }

    @Override
    public void setListener() {
        //点击复选框的时候，刷新底部成员列表，和保持选中状态
        mAdapter.setChoseMemClick(new ItemAdapter.ChoseMemClick() {
            @Override
            public void onMemClick(int pos, boolean isChecked) {
                if(choseType == DataCommon.TYPE_MEM){
                    // The cap is the caller's limitedCount more picks on top of the preselected ones.
                    handleMemClick(limitedCount,pos,isChecked);
                }else if(choseType == DataCommon.TYPE_TEAC){
                    handleMemClick(limitedCount,pos,isChecked);

                }
            }
        });
    }

    /**
     * nm is the cap: a check is accepted only while fewer than nm are chosen, so with a cap of 5
     * the fifth pick succeeds and the sixth shows the limit toast and leaves the item unchecked.
     */
    private void handleMemClick(int nm, int pos, boolean isChecked) {
        ClassModel classModel = azItemEntities.get(pos).getmValue();
        if(isChecked){
            if(checkMembers.size()<nm) {
                classModel.setCheck(isChecked);
                mAdapter.notifyDataSetChanged();
                checkMembers.add(classModel);
                handlerBotText();
            }else{
                if(choseType == DataCommon.TYPE_MEM){
                    Toast.makeText(ChoseListActivity.this, "选择成员已超过限制个数", Toast.LENGTH_SHORT)
                            .show();
                }else if(choseType == DataCommon.TYPE_TEAC){
                    Toast.makeText(ChoseListActivity.this, "选择指导老师已超过限制个数", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }else{
            // Unchecking removes the chosen entry by userId rather than by object identity, so a
            // preselected copy that was never linked to a list item is dropped too.
            classModel.setCheck(isChecked);
            mAdapter.notifyDataSetChanged();
            for(int i=0;i<checkMembers.size();i++){
                if(checkMembers.get(i).getUserId().equals(classModel.getUserId())){
                    checkMembers.remove(i);
                }
            }
            handlerBotText();
        }
    }

    private void handlerBotText() {
        pastLeep2(checkMembers);

        // Names are joined with commas and no trailing separator, e.g. picks named A and B give
        // "A,B" after the label.
        StringBuffer stringBuffer = new StringBuffer();
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        for (int i = 0; i < checkMembers.size(); i++) {
            stringBuffer.append(checkMembers.get(i).getRealName());
            if (i != (checkMembers.size() - 1)) {
                stringBuffer.append(",");
            }
        }
        if(choseType == DataCommon.TYPE_MEM) {
            tvMembers.setText("成员：" + stringBuffer.toString());
        }else if(choseType == DataCommon.TYPE_TEAC) {
            tvMembers.setText("指导老师：" + stringBuffer.toString());
        }
    }

    @Override
    public void showErrorView() {
        // Only reveals the empty view; whatever the adapter already holds stays in place.
        empty.setVisibility(View.VISIBLE);
        emptyText.setText("暂未找到数据");
    }

    @Override
    public void showClassList(List<ClassModel> result) {
        empty.setVisibility(View.GONE);
        // The whole list is replaced rather than appended to, then sorted with LettersComparator
        // before the chosen entries are matched.
        azItemEntities.clear();
        List<AZItemEntity<ClassModel>> classModel = mPresenter.fillData(result);
        azItemEntities.addAll(classModel);
        Collections.sort(azItemEntities, new LettersComparator());
        handleCheckedMember();
    }

    /**
     * 处理已经选择过的成员
     */
    private void handleCheckedMember() {
        // For each chosen entry, finds the loaded item with the same userId, copies the chosen
        // type onto it, marks it checked and puts it at the same index of checkMembers, so later
        // checkbox changes and the chosen list act on one object.
        for(int i=0;i<checkMembers.size();i++){
            for(int j=0;j<azItemEntities.size();j++){
                ClassModel classModel = azItemEntities.get(j).getmValue();
                if(checkMembers.get(i).getUserId().equals(classModel.getUserId())){
                    classModel.setType(checkMembers.get(i).getType());
                    classModel.setCheck(true);
                    checkMembers.remove(checkMembers.get(i));
                    checkMembers.add(i,classModel);
                    break;
                }
            }
        }
        // The bottom text and the adapter are refreshed even when nothing matched, so both reflect
        // the newly loaded list.
        handlerBotText();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllClassList(List<AllClassesModel> result) {
        classModels = result;
    }

    @Override
    public void showAllSchool(List<SchoolModel> result) {
        schoolModels = result;
    }

    @Override
    public void returnClassData(AllClassesModel allClassesModel) {
        // Called with the class picked in the dialog; a null class or one without an ID is
        // ignored.
        if(null != allClassesModel && !TextUtils.isEmpty(allClassesModel.getID())){
            mPresenter.getClassMemberById(allClassesModel.getID(), allClassesModel);
            // After another class is chosen, later class dialogs receive null instead of the
            // user's own class code.
            userClassCode = null;
        }
    }

    @Override
    public void returnSchoolData(SchoolModel schoolModel) {
        // Called with the school picked in the dialog; a null school or one without a department
        // id is ignored.
        if(null != schoolModel && !TextUtils.isEmpty(schoolModel.getDeptId())) {
            mPresenter.getTeacherById(schoolModel.getDeptId(), schoolModel);
        }
    }

    @Override
    public void showClassListById(List<ClassModel> result) {
        // Handles another class's members the same way as showClassList, so choices made in
        // earlier lists carry over through checkMembers.
        empty.setVisibility(View.GONE);
        azItemEntities.clear();
        List<AZItemEntity<ClassModel>> classModel = mPresenter.fillData(result);
        azItemEntities.addAll(classModel);
        Collections.sort(azItemEntities, new LettersComparator());
        handleCheckedMember();
    }

    @Override
    public void showUserClass(UserClass userClass) {
        userClassCode = userClass.getClassCode();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chose_list;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void onViewClicked() {
        // Member mode returns even an empty selection, while teacher mode needs at least one pick
        // and otherwise keeps the screen open with a toast.
        List<CoStudentWorkMember> members = mPresenter.transFormModel(checkMembers, choseType);
        if(choseType == DataCommon.TYPE_MEM) {
            Intent intent = new Intent();
            intent.putExtra("members",(Serializable) members);
            setResult(DataCommon.RESPONSE_MEMBER,intent);
            finish();
        }else if(choseType == DataCommon.TYPE_TEAC) {
            if(null != members && members.size()>0) {
                Intent intent = new Intent();
                intent.putExtra("members", (Serializable) members);
                setResult(DataCommon.RESPONSE_TEACHER, intent);
                finish();
            }else{
                Toast.makeText(ChoseListActivity.this, "请选择教师",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * For each pair of entries sharing a userId, removes the earlier entry from checkMembers,
     * which is also the list passed in.
     */
    private void pastLeep2(List<ClassModel> list){
        for(int i=0;i<list.size();i++){
            for(int j=i+1;j<list.size();j++){
                if(list.get(i).getUserId().equals(list.get(j).getUserId())){
                    checkMembers.remove(list.get(i));
                }
            }
        }
    }
}
