/*
 * Shows the groups of one course for a piece of work, lets the user pick one, and then opens the
 * upload screen that matches uploadType. receiveData fills the codes, HTML and upload type from
 * the extras, and initData passes courseCode to the presenter. The presenter replies through
 * showGroups, which fills the list and selects the first group by default. Each tap replaces that
 * choice. The next button posts a LocalWorkDataEvent on RxBus, carrying the course, work and group
 * codes and the HTML, before opening the editor, image or word screen.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadImgActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadWordActivity;
import com.drarorel.stuEduApp.ui.minework.adapter.ChoseGroupAdapter;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.work.contract.ChoseWorkGroupContract;
import com.drarorel.stuEduApp.ui.work.presenter.ChoseWorkGroupPresenter;
import com.drarorel.stuEduApp.utils.rxbus.LocalWorkDataEvent;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import java.util.List;

/**
 * Description 选择作业提交班级组
 */
public class ChoseWorkGroupActivity extends BaseActivity<ChoseWorkGroupPresenter> implements ChoseWorkGroupContract.View {
    @BindView(R.id.btn_go_next)
    Button btnGoNext;
    @BindView(R.id.rv_chose_course)
    RecyclerView rvChoseCourse;
    private ChoseWorkGroupPresenter mPresenter;
    private ChoseGroupAdapter adapter;
    /**
     * groupCode is the only value chosen on this screen; the other three come in through the
     * intent.
     */
    private String workCode, courseCode, groupCode, htmlStr;
    /**
     * Defaults to 0 when absent, and 0 selects EditWorkActivity in onViewClicked.
     */
    private int uploadType;

    @Override
    protected void initPresenter() {
        mPresenter = new ChoseWorkGroupPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(getString(R.string.work_submit_group));
    }

    @Override
    public void initView() {
        // Reads the extras, including the courseCode that initData later sends to the presenter.
        receiveData();
        initRecycleView(rvChoseCourse);
        // Rows use the item_class_screen layout.
        adapter = new ChoseGroupAdapter(rvChoseCourse, R.layout.item_class_screen);
        rvChoseCourse.setAdapter(adapter);
    }

    private void receiveData() {
        workCode = getIntent().getStringExtra("workCode");
        courseCode = getIntent().getStringExtra("courseCode");
        htmlStr = getIntent().getStringExtra("html");
        uploadType = getIntent().getIntExtra("uploadType", 0);
    }

    @Override
    public void initData() {
        mPresenter.getWorkGroup(courseCode);
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Stores the tapped group's id, moves the selection, and then redraws every row so the
            // highlight matches the new position.
            groupCode = ((GroupModel) adapter.getData().get(position)).getGroupId();
            adapter.setSelectPos(position);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showGroups(JsonList resultModel) {
        // Only a non-null response with code 200 replaces the list.
        if (resultModel != null && resultModel.getCode() == 200) {
            List data = resultModel.getData();
            adapter.setData(data);
            // With a non-empty list the first group becomes the default choice. An empty or null
            // list leaves groupCode as it was, which is null on first load.
            if (data != null && data.size() > 0) {
                groupCode = ((GroupModel) adapter.getData().get(0)).getGroupId();
            }
        }
    }

    @Override
    public void showSubmitFail(String errorMsg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chose_work_group;
    }


    @OnClick(R.id.btn_go_next)
    public void onViewClicked() {
        // Posted before the next screen opens. Any of the four values may be null, because nothing
        // here checks them.
        RxBus.getInstance().post(new LocalWorkDataEvent(courseCode, workCode, groupCode, htmlStr));
        // 0 opens the rich-text editor, 1 image upload and 2 word upload; any other value posts
        // the event but opens nothing.
        if (uploadType == 0) {
            openActivity(EditWorkActivity.class);
        } else if (uploadType == 1) {
            openActivity(UploadImgActivity.class);
        } else if (uploadType == 2) {
            openActivity(UploadWordActivity.class);
        }
    }

    /**
     * 显示该界面
     *
     * @param context
     */
    public static void actionStart(Context context, String workCode, String courseCode, String htmlStr, int uploadType) {
        // htmlStr is stored under "html", the key receiveData reads.
        Intent intent = new Intent(context, ChoseWorkGroupActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("html", htmlStr);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("uploadType", uploadType);
        context.startActivity(intent);
    }
}
