/*
 * Shows the logged-in student's works for one course and lets them be opened, shared, deleted or
 * started. The presenter loads the list on every onResume and on swipe-to-refresh, then calls back
 * showList or showErrorView, both of which stop the refresh spinner. The work's review flag
 * decides whether a row's share icon deletes or shares, and a finished delete reloads the list.
 * The action-bar text starts ChoseMemberActivity with the same course code, and activity results
 * are forwarded to the Umeng share API.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.MineWorkAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.minework.contract.MineWorkContract;
import com.drarorel.stuEduApp.ui.minework.model.ClassModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.minework.presenter.MineWorkPresenter;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作业
 */
public class MineWorkActivity extends BaseActivity<MineWorkPresenter> implements MineWorkContract.View {
    RecyclerView rvMineWork;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout empty;
    SwipeRefreshLayout slWorkRefresh;
    private List<ClassModel> list=new ArrayList<>();
    private MineWorkPresenter mPresenter;
    private MineWorkAdapter adapter;
    private PermissionHelper mHelper;
    /**
     * Read once in initView; an empty or missing code makes onResume show the empty view instead
     * of querying.
     */
    private String courseCode;

    public static void actionStart(Context context, String courseCode) {
        Intent intent = new Intent(context, MineWorkActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineWorkPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_work;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.my_work);
        getActionbar().setRightTitle(getString(R.string.write_work));
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // Uses the short actionStart, so the member screen submits with isFromLocal false and
        // moves on to the rich editor.
        ChoseMemberActivity.actionStart(this,courseCode);
        MobclickAgent.onEvent(this,"go_edit_work");
    }

    @Override
    public void initView() {
        courseCode = getIntent().getStringExtra("courseCode");
        initRecycleView(rvMineWork);
        mHelper=new PermissionHelper(this);
        adapter = new MineWorkAdapter(rvMineWork, MineWorkAdapter.TYPE_FROM_COURSE);
        rvMineWork.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only the refresh colour and listener are set here; the first load happens in onResume,
        // which also reloads on return from any screen opened from this one.
        slWorkRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.app_color));
        slWorkRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getStuWorkList(courseCode);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(courseCode)) {
            mPresenter.getStuWorkList(courseCode);
        } else {
            showErrorView(getString(R.string.no_more_data));
        }
        MobclickAgent.onEvent(this,"mine_work_page");
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The row's model is taken from the adapter's data at the clicked position;
                // getData returns a generic list, hence the cast.
                MineWorkModel workModel = (MineWorkModel) adapter.getData().get(position);
                if (childView.getId() == R.id.iv_work_share) {
                    // Review flag 99 leads to the delete dialog and flag 1 to sharing; with any
                    // other flag the share icon does nothing.
                    if (workModel.getReviewFlag() == 99) {
                        mPresenter.deleteWorkDialog(workModel.getStudentWorkCode());
                    } else if (workModel.getReviewFlag() == 1) {
                        // The share text is the work's HTML body reduced to plain text, and the
                        // link is the configured server base plus the share path and the work
                        // code.
                        PopUtils.getInstance().showShareDialog(MineWorkActivity.this, rvMineWork, "", "《" + workModel.getStudentWorkName() + "》", "" + stripHtml(workModel.getContent()), AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/StudentWork/" + workModel.getStudentWorkCode());
                    }
                } else {
                    // Any other child view opens the work in LocalWebActivity, with the review
                    // flag narrowed to int.
                    LocalWebActivity.actionStart(MineWorkActivity.this, workModel.getStudentWorkCode(), (int)workModel.getReviewFlag(),courseCode,DataCommon.PAGE_UN_PUSH);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share API needs the result forwarded here to complete share flows started from
        // the share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns HTML into plain text. For example, '<p class="x">Hi there</p>' becomes '\r\nHi
     * there</p>' after the first pass, '\r\nHi there' after the tag pass and '\r\nHithere' after
     * the space pass. The first pattern needs a space after p, so a bare <p> is removed by the tag
     * pass without adding a line break. Empty or null content is returned unchanged.
     */
    private String stripHtml(String content) {
        // <p>段落替换为换行
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll("<p .*?>", "\r\n");
            // <br><br/>替换为换行
            content = content.replaceAll("<br\\s*/?>", "\r\n");
            // 去掉其它的<>之间的东西
            content = content.replaceAll("\\<.*?>", "");
            // 去掉空格
            content = content.replaceAll(" ", "");
        }
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showErrorView(String msg) {
        // The list is cleared so stale rows do not remain behind the empty view.
        slWorkRefresh.setRefreshing(false);
        adapter.setData(new ArrayList<>());
        emptyText.setText(msg);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<MineWorkModel> models) {
        slWorkRefresh.setRefreshing(false);
        adapter.setData(models);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void deleteWork(int i) {
        // The index argument is not used; the whole list is reloaded through the presenter.
        mPresenter.getStuWorkList(courseCode);
    }

    /**
     * Clicks on the empty view arrive here and have no effect.
     */
    public void onViewClicked() {
    }
}
