/*
 * Lets the user pick one course from a list loaded by the presenter, then passes the chosen course
 * code, plus the HTML and upload type this screen was started with, on to ChoseMemberActivity.
 * actionStart packs the "html" and "uploadType" extras that initView reads back. initData asks the
 * presenter for the class list, and the presenter answers through showChoseCourse, which fills the
 * adapter. Tapping a row records its course code, and the next button goes on only once a code is
 * held.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.MyWorkClassAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.minework.ChoseMemberActivity;
import com.drarorel.stuEduApp.ui.work.contract.ChoseCourseForWorkContract;
import com.drarorel.stuEduApp.ui.work.presenter.ChoseCourseForWorkPresenter;

import java.util.List;

/**
 * Description 选择对应的课程上传作业
 */
public class ChoseCourseForWorkActivity extends BaseActivity<ChoseCourseForWorkPresenter> implements ChoseCourseForWorkContract.View {
    @BindView(R.id.btn_go_next)
    Button btnGoNext;
    @BindView(R.id.rv_chose_course)
    RecyclerView rvChoseCourse;
    /**
     * Created in initPresenter; initData calls into it to start loading the course list.
     */
    private ChoseCourseForWorkPresenter mPresenter;
    private MyWorkClassAdapter adapter;
    /**
     * Null until the user taps a row; onViewClicked treats null or empty as nothing chosen.
     */
    private String courseCode;
    /**
     * Read from the "html" extra and only forwarded, never changed here.
     */
    private String htmlStr;
    /**
     * Falls back to 0 when the "uploadType" extra is absent, and is forwarded unchanged to the
     * next screen.
     */
    private int uploadType;

    @Override
    protected void initPresenter() {
        mPresenter = new ChoseCourseForWorkPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(getString(R.string.chose_course));
    }

    @Override
    public void initView() {
        initRecycleView(rvChoseCourse);
        htmlStr = getIntent().getStringExtra("html");
        uploadType = getIntent().getIntExtra("uploadType", 0);
        adapter = new MyWorkClassAdapter(rvChoseCourse);
        rvChoseCourse.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.shoeAllClassData();
    }

    @Override
    public void setListener() {
        // Each tap moves the highlight through setChoseItem and overwrites courseCode, so the last
        // row tapped wins.
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            adapter.setChoseItem(position);
            MineClassesModel.ClassListBean item = adapter.getData().get(position);
            courseCode = item.getCourseCode();
        });
    }

    @Override
    public void showChoseCourse(JsonList<MineClassesModel.ClassListBean> list) {
        // Only a non-null response with code 200 reaches the adapter; any other response leaves
        // the list as it was.
        if (list != null && list.getCode() == 200) {
            List<MineClassesModel.ClassListBean> data = list.getData();
            adapter.setData(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chose_course_for_work;
    }


    @OnClick(R.id.btn_go_next)
    public void onViewClicked() {
        // TextUtils.isEmpty is true for both null and "", so a short prompt toast appears until a
        // row has been tapped.
        if (TextUtils.isEmpty(courseCode)) {
            Toast.makeText(this, "请选择课程", Toast.LENGTH_SHORT).show();
        } else {
            ChoseMemberActivity.actionStart(this, courseCode, true, htmlStr, uploadType);
        }
    }

    /**
     * 显示该界面
     *
     * @param context
     */
    public static void actionStart(Context context, String html, int uploadType) {
        // The extra keys must match the ones initView reads: "html" and "uploadType".
        Intent intent = new Intent(context, ChoseCourseForWorkActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("uploadType", uploadType);
        context.startActivity(intent);
    }
}
