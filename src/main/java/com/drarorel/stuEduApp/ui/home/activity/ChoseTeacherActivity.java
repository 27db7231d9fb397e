/*
 * Lets the group leader pick teachers for a course's work group and submit them together with the
 * leader. initView reads courseCode from the intent. initData puts the current user at the head of
 * showMembers and asks the presenter for the course advisors, whose first entry seeds
 * showTeachers. The tv_chose_teac view opens ChoseListActivity with the current teachers, and the
 * returned list, de-duplicated by user id, replaces showTeachers. btn_chose submits the leader
 * plus the teachers, and a success response hands the new workCode back through setResult and
 * closes the screen.
 */
package com.drarorel.stuEduApp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ChoseMemberAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.home.contract.ChoseTeacherContract;
import com.drarorel.stuEduApp.ui.home.presenter.ChoseTeacherPresenter;
import com.drarorel.stuEduApp.ui.minework.ChoseListActivity;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.drarorel.stuEduApp.utils.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 选择老师
 */

public class ChoseTeacherActivity extends BaseActivity<ChoseTeacherPresenter> implements
        ChoseTeacherContract.View {

    /**
     * Assigned by ChoseTeacherActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    RecyclerView rvTeachers;
    Button btnChose;

    /**
     * The upper bound on picks sent to ChoseListActivity as limitedCount, after subtracting
     * operateMembers.size().
     */
    private static final int LIMITED_COUNT = 4;
    private ChoseMemberAdapter teacherAdapter;
    private List<CoStudentWorkMember> showTeachers = new ArrayList<>();     //应该有的老师
    private List<CoStudentWorkMember> showMembers = new ArrayList<>();      //有成员
    private String courseCode;
    private ChoseTeacherPresenter mPresenter;


    @Override
    protected void initPresenter() {
        mPresenter = new ChoseTeacherPresenter(this, this);
        mPresenter.init();
    }


    @Override
    public void initTitle() {
        setActTitle(R.string.chose_teacher);
    }


    @Override
    public void initView() {
        //获取课程id
        courseCode = getIntent().getStringExtra("courseCode");
        initRecycleView(rvTeachers);
        teacherAdapter = new ChoseMemberAdapter(rvTeachers, false);
        rvTeachers.setAdapter(teacherAdapter);
    }


    @Override
    public void initData() {
        initLeader();
        // initLeader runs first, so the leader is already in showMembers before any advisor result
        // or submission.
        mPresenter.getAdvisors(courseCode);
    }

    /**
     * 加载默认导师
     */
    @Override
    public void showCurrentTeac(List<AdvisorsModel> advisors) {
        // Only the first advisor is used. Type 2 marks a teacher, while initLeader gives the
        // leader type 1.
        if (advisors != null && advisors.size() > 0) {
            AdvisorsModel advisorsModel = advisors.get(0);
            //创建用户
            CoStudentWorkMember teacher = new CoStudentWorkMember(2, advisorsModel.getUserId(), advisorsModel.getRealName());
            // The advisor is appended to whatever showTeachers already holds, and the adapter is
            // then given the whole list.
            showTeachers.add(teacher);
            teacherAdapter.setData(showTeachers);
        }
    }

    /**
     * 显示组长,并添加到成员集合中
     */
    private void initLeader() {
        UserData userInfo = SpUtil.getUserInfo();
        UserData.UserBean user = userInfo.getUser();
        //初始化组员集合
        CoStudentWorkMember leader = new CoStudentWorkMember();
        leader.setUserId(user.getUserId());
        leader.setRealName(user.getRealName());
        //获取机构信息
        leader.setDepartmentId(userInfo.getOrganization().getOrgId());
        leader.setDepartmentName(userInfo.getOrganization().getFullName());
        leader.setType(1);
        //添加组员信息
        addLeaderMember(leader);
    }


    /**
     * 添加小组成员
     */
    private void addLeaderMember(CoStudentWorkMember leaderMember) {
        //考虑组员也是组长情况,如果是就把本人从原来位置移除掉,放在第一个位置
        for (int i = 0; i < showMembers.size(); i++) {
            //判断一下是否在集合中有这个人
            if (showMembers.get(i).getUserId().equals(leaderMember.getUserId())) {
                showMembers.remove(showMembers.get(i));
                break;
            }
        }
        showMembers.add(0, leaderMember);
    }


    /**
     * 提交成功后返回作品编号
     *
     * @param model
     */
    @Override
    public void showSubmitSuccess(SubmitMemberModel model) {
        // The screen closes only when the code is 200 and workCode is non-empty. Any other
        // response leaves it open with no message.
        if (model != null && model.getCode() == 200 && !TextUtils.isEmpty(model.getWorkCode())) {
            Intent intent = new Intent();
            intent.putExtra("workCode", model.getWorkCode());
            setResult(DataCommon.RESULT_CHOSE_TEACHER, intent);
            finish();
        }
    }


    /**
     * 提交失败
     */
    @Override
    public void showSubmitFail() {
        Toast.makeText(ChoseTeacherActivity.this, "网络出错，请稍后重试", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setListener() {
        //事件处理
        teacherAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the row at the tapped position from the adapter's data list and
                        // redraws every row.
                        teacherAdapter.getData().remove(teacherAdapter.getData().get(position));
                        teacherAdapter.notifyDataSetChanged();
                        break;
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

        // A fresh list is built on every click, so it starts empty in both branches.
        List<CoStudentWorkMember> operateMembers = new ArrayList<>();

        switch (view.getId()) {
            case R.id.btn_chose:
                //判断我们的老师集合数量是否大于1个
                if (showTeachers == null || showTeachers.size() <= 0) {
                    Toast.makeText(ChoseTeacherActivity.this, "请选择教师", Toast.LENGTH_SHORT).show();
                } else {
                    operateMembers.clear();
                    // Order matters for submission: showMembers, with the leader first, comes
                    // before the teachers.
                    operateMembers.addAll(showMembers);
                    operateMembers.addAll(showTeachers);
                    //提交人员
                    mPresenter.submitMembers(operateMembers, courseCode);
                }
                break;
            case R.id.tv_chose_teac:
                Intent intent = new Intent(ChoseTeacherActivity.this, ChoseListActivity.class);
                intent.putExtra("classCode", courseCode);
                // The cast needs showTeachers to be a Serializable list; it is an ArrayList.
                intent.putExtra("members", (Serializable) showTeachers);
                intent.putExtra("choseType", DataCommon.TYPE_TEAC);
                // operateMembers is still empty in this branch, so limitedCount is LIMITED_COUNT -
                // 0 = 4.
                intent.putExtra("limitedCount", LIMITED_COUNT - operateMembers.size());
                startActivityForResult(intent, DataCommon.REQUEST_TEACHER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收返回的老师值
        if (requestCode == DataCommon.REQUEST_TEACHER && resultCode == DataCommon.RESPONSE_TEACHER && data != null) {
            List<CoStudentWorkMember> members = (List<CoStudentWorkMember>) data.getSerializableExtra("members");
            //存放返回的成员集合
            List<CoStudentWorkMember> liat = pastLeep1(members);
            showTeachers.clear();
            // The de-duplicated list fully replaces the current teachers, including any advisor
            // added earlier.
            showTeachers.addAll(liat);
            teacherAdapter.setData(showTeachers);
        }
    }

    /**
     * 去重老师
     *
     * @param members
     * @return
     */
    public List<CoStudentWorkMember> pastLeep1(List<CoStudentWorkMember> members) {
        // Keeps the first occurrence of each user id in the original order. For example, [A, B, A]
        // gives [A, B]. An empty input gives an empty list.
        List<CoStudentWorkMember> newMemberList = new ArrayList<>();
        for (CoStudentWorkMember m : members) {
            if (newMemberList.size() == 0) {
                newMemberList.add(m);
            }
            // Adds m only when the scan reaches the last element without a match. Adding grows the
            // list, so the next pass compares m with itself and breaks. The first member is added
            // before this loop and then matches itself at index 0.
            for (int i = 0; i < newMemberList.size(); i++) {
                if (newMemberList.get(i).getUserId().equals(m.getUserId())) {
                    break;
                } else {
                    if (i == newMemberList.size() - 1)
                        newMemberList.add(m);
                }
            }
        }
        return newMemberList;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chose_teacher;
    }
}
