/*
 * Lets the user build a work group for a course. The current user is placed first in the member
 * list and the course's first advisor is preloaded into the teacher list. Each list can be
 * extended through ChoseListActivity; its results come back in onActivityResult, are de-duplicated
 * by user id and replace the shown list. The two ChoseMemberAdapter instances display showMembers
 * and showTeachers and must be built in initView before initData and setListener use them.
 * Confirming joins members and teachers and hands them to the presenter, whose success callback
 * opens ChoseWorkGroupActivity or RichEditorActivity depending on the isFromLocal extra.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ChoseMemberAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.minework.contract.ChoseMemberContract;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.drarorel.stuEduApp.ui.minework.presenter.ChoseMemberPresenter;
import com.drarorel.stuEduApp.ui.work.activity.ChoseWorkGroupActivity;
import com.drarorel.stuEduApp.utils.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择组员
 */
public class ChoseMemberActivity extends BaseActivity<ChoseMemberPresenter> implements ChoseMemberContract.View {

    /**
     * These views are filled in by ChoseMemberActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and the two layouts also route their clicks to onViewClicked.
     */
    ConstraintLayout clChoseMember;
    RecyclerView rvMembers;
    ConstraintLayout clChoseTeacher;
    RecyclerView rvTeachers;

    private ChoseMemberPresenter mPresenter;
    private ChoseMemberAdapter memberAdapter;
    private ChoseMemberAdapter teacherAdapter;

    /**
     * These are the backing lists for the two adapters. showMembers keeps the current user at
     * index 0 after every initLeader call, and each list is sent whole to ChoseListActivity as the
     * entries already chosen.
     */
    private List<CoStudentWorkMember> showMembers = new ArrayList<>();
    private List<CoStudentWorkMember> showTeachers = new ArrayList<>();

    private String courseCode;
    private boolean isFromLocal;
    private String htmlStr;
    private int uploadType;

    /**
     * The caps count the current user and any preloaded advisor, because the quota passed to the
     * picker is the cap minus the current list size.
     */
    private static final int LIMITED_STU_COUNT = 9;//组员上限人数
    private static final int LIMITED_COUNT = 4;//导师数量设定


    /**
     * This is the plain entry: isFromLocal falls back to false in initView, so a successful submit
     * opens RichEditorActivity and closes this screen.
     */
    public static void actionStart(Context context, String courseCode) {
        Intent intent = new Intent(context, ChoseMemberActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    /**
     * This entry is used for local content; html and uploadType are only carried through to
     * ChoseWorkGroupActivity after a successful submit.
     */
    public static void actionStart(Context context, String courseCode, boolean isFromLocal, String html, int uploadType) {
        Intent intent = new Intent(context, ChoseMemberActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isFromLocal", isFromLocal);
        intent.putExtra("html", html);
        intent.putExtra("uploadType", uploadType);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChoseMemberPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chose_member;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.chose_members);
    }

    @Override
    public void initView() {
        // Missing extras fall back to null strings, false and 0.
        courseCode = getIntent().getStringExtra("courseCode");
        isFromLocal = getIntent().getBooleanExtra("isFromLocal", false);
        htmlStr = getIntent().getStringExtra("html");
        uploadType = getIntent().getIntExtra("uploadType",0);

        initRecycleView(rvMembers);
        initRecycleView(rvTeachers);
        memberAdapter = new ChoseMemberAdapter(rvMembers, true);
        rvMembers.setAdapter(memberAdapter);

        teacherAdapter = new ChoseMemberAdapter(rvTeachers, false);
        rvTeachers.setAdapter(teacherAdapter);
    }

    @Override
    public void initData() {
        // The leader is inserted before the adapter receives the list, so the first render already
        // shows the current user.
        initLeader();
        memberAdapter.addNewData(showMembers);
        // The advisor arrives later through showCurrentTeac.
        mPresenter.getAdvisors(courseCode);
    }

    private void initLeader() {
        // Builds the member entry for the logged-in user from the stored profile; the class,
        // section and work-code fields are set to empty strings rather than left null.
        UserData userInfo = SpUtil.getUserInfo();
        UserData.UserBean userBean = userInfo.getUser();
        CoStudentWorkMember workMember = new CoStudentWorkMember();
        workMember.setClassId("");
        workMember.setClassName("");
        workMember.setSectionId("");
        workMember.setSectionName("");
        workMember.setStudentWorkCode("");
        workMember.setUserId(userBean.getUserId());
        workMember.setRealName(userBean.getRealName());
        workMember.setDepartmentId(userInfo.getOrganization().getOrgId());
        workMember.setDepartmentName(userInfo.getOrganization().getFullName());
        // Type 1 is the same value the set-leader toggle gives to every row that is not tapped.
        workMember.setType(1);
        addLeaderMember(workMember);
    }

    /**
     * 添加组长到show list
     *
     * @param workMember
     */
    private void addLeaderMember(CoStudentWorkMember workMember) {
        // Removes at most one earlier entry with the same user id, then inserts at the front, so
        // re-running initLeader after the list is replaced never yields two rows for the current
        // user; for example [A, Me, B] becomes [Me, A, B].
        for (int i = 0; i < showMembers.size(); i++) {
            if (showMembers.get(i).getUserId().equals(workMember.getUserId())) {//将原来的组长从列表中移除
                showMembers.remove(showMembers.get(i));
                break;
            }
        }
        showMembers.add(0, workMember);
    }

    @Override
    public void setListener() {
        memberAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the tapped row gets type 0 and every other row gets 1; tapping row 2 of
                // four gives [1, 1, 0, 1].
                if (childView.getId() == R.id.tv_set_leader) {
                    for (int i = 0; i < showMembers.size(); i++) {
                        if (position == i) {
                            showMembers.get(i).setType(0);
                        } else {
                            showMembers.get(i).setType(1);
                        }
                    }
                    memberAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_chose_member://增加组员
                // With only the current user listed, limitedCount is 9 - 1 = 8; the current member
                // list also goes along to the picker.
                Intent intent = new Intent(this, ChoseListActivity.class);
                intent.putExtra("classCode", courseCode);
                intent.putExtra("choseType", DataCommon.TYPE_MEM);
                intent.putExtra("members", (Serializable) showMembers);
                intent.putExtra("limitedCount",LIMITED_STU_COUNT-showMembers.size());
                startActivityForResult(intent, DataCommon.REQUEST_MEMBER);
                break;
            case R.id.cl_chose_teacher://增加导师
                Intent intentT = new Intent(this, ChoseListActivity.class);
                intentT.putExtra("classCode", courseCode);
                intentT.putExtra("members", (Serializable) showTeachers);
                intentT.putExtra("choseType", DataCommon.TYPE_TEAC);
                // If showCurrentTeac preloaded one advisor, 4 - 1 = 3 more can be picked.
                intentT.putExtra("limitedCount",LIMITED_COUNT-showTeachers.size());
                startActivityForResult(intentT, DataCommon.REQUEST_TEACHER);
                break;
            case R.id.btn_chose://确定选择
                // The submitted list holds members in display order, followed by teachers.
                List<CoStudentWorkMember> members = new ArrayList<>();
                members.addAll(showMembers);
                members.addAll(showTeachers);
                mPresenter.submitMembers(members, courseCode);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DataCommon.REQUEST_MEMBER && resultCode == DataCommon.RESPONSE_MEMBER) {
            if (data != null) {
                // The returned list replaces the shown one rather than being appended. It is
                // de-duplicated first, and initLeader then puts the current user back at index 0
                // even if the result left that user out or moved them.
                List<CoStudentWorkMember> members = (List<CoStudentWorkMember>) data.getSerializableExtra("members");
                members = pastLeep1(members);
                showMembers.clear();
                showMembers.addAll(members);
                initLeader();
                memberAdapter.setData(showMembers);
            }
        }
        if (requestCode == DataCommon.REQUEST_TEACHER && resultCode == DataCommon.RESPONSE_TEACHER) {
            if (data != null) {
                List<CoStudentWorkMember> teachers = (List<CoStudentWorkMember>) data.getSerializableExtra("members");
                // Teachers are replaced the same way but no entry is forced back in, so a
                // preloaded advisor stays only if the returned list contains it.
                teachers = pastLeep1(teachers);
                showTeachers.clear();
                showTeachers.addAll(teachers);
                teacherAdapter.setData(showTeachers);
            }
        }
    }

    /**
     * 去除重复项
     *
     * @param aList
     * @return
     */
    public List<CoStudentWorkMember> pastLeep1(List<CoStudentWorkMember> aList) {
        // Keeps the first entry for each user id in the original order, using a quadratic scan: an
        // entry is appended only when the inner loop reaches the last kept entry without a match,
        // so ids [A, B, A, C] give [A, B, C]. The first element is added directly because the
        // inner loop has nothing to compare against while bList is empty; the loop then finds that
        // element as its own match and breaks.
        List<CoStudentWorkMember> bList = new ArrayList<>();
        for (CoStudentWorkMember user : aList) {
            if (bList.size() == 0) {
                bList.add(user);
            }
            for (int i = 0; i < bList.size(); i++) {
                if (bList.get(i).getUserId().equals(user.getUserId())) {
                    break;
                } else {
                    if (i == bList.size() - 1) {
                        bList.add(user);
                        break;
                    }
                }
            }
        }
        return bList;
    }

    @Override
    public void showSubmitFail() {
        Toast.makeText(this, "添加成员错误，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubmitSuccess(SubmitMemberModel model) {
        // The work code returned by the submit is handed to whichever follow-up screen opens. With
        // local content that screen opens on top of this one; otherwise the rich editor opens and
        // this screen finishes.
        String studentWorkCode = model.getWorkCode();
        if (isFromLocal) {
            ChoseWorkGroupActivity.actionStart(this, studentWorkCode,courseCode, htmlStr,uploadType);
        } else {
            RichEditorActivity.actionStart(this, studentWorkCode, courseCode, null);
            finish();
        }
    }

    @Override
    public void showCurrentTeac(List<AdvisorsModel> models) {
        // Only the first advisor is used and is added with type 2; a null or empty result leaves
        // the teacher list as it is.
        if (models != null && models.size() > 0) {
            AdvisorsModel model = models.get(0);
            CoStudentWorkMember workMember = new CoStudentWorkMember(2, model.getUserId(), model.getRealName());
            showTeachers.add(workMember);
            teacherAdapter.setData(showTeachers);
        }
    }
}
