/*
 * Shows a list of student work classification entries and passes user actions to a presenter. The
 * overridden init hooks depend on each other: initView must create the adapter before initData
 * fills it and setListener attaches to it. The action bar's right text and the rename callback
 * both call addNewClassify, with the ints 12 and 11 respectively. Clicking an item's more icon
 * opens a popup through the shared PopUtils singleton, and any other child click opens
 * StuWorkListActivity. onDestroy clears the singleton callback so the singleton no longer holds
 * this activity.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassifyListAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuWorkClassifyContract;
import com.drarorel.stuEduApp.ui.classmanage.model.StuWorkClassifyModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.StuWorkClassifyPresenter;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class StuWorkClassifyActivity extends BaseActivity<StuWorkClassifyPresenter> implements StuWorkClassifyContract.View {

@BindView(R.id.rv_stu_work_classify)
RecyclerView rvStuWorkClassify;
private StuWorkClassifyPresenter mPresenter;
private ClassifyListAdapter adapter;

@Override
protected int getLayoutResId() {
        return R.layout.activity_stu_work_classify;
}

@Override
protected void initPresenter() {
        // The activity is passed twice, as context and as the contract view, and init runs
        // immediately.
        mPresenter = new StuWorkClassifyPresenter(this,this);
        mPresenter.init();
}

@Override
public void initTitle() {
        setActTitle(R.string.stu_classifty);
        getActionbar().setRightTitle("新建");
        // The right action bar text gets a leading drawable, with a 3dp gap converted to pixels
        // for the current screen.
        getActionbar().getmRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.opt_build), null, null, null);
        getActionbar().getmRightText().setCompoundDrawablePadding(UiUtils.dp2px(this, 3));
}

@Override
public void initView() {
        initRecycleView(rvStuWorkClassify);
        adapter = new ClassifyListAdapter(rvStuWorkClassify, DataCommon.TYPE_STU_CLASSIFY);
        rvStuWorkClassify.setAdapter(adapter);
        }

@Override
public void initData() {
        // One empty model is added, so the list starts with a single placeholder row.
        List<StuWorkClassifyModel> data = new ArrayList<>();
        data.add(new StuWorkClassifyModel());
        adapter.setData(data);
        }

@Override
protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // Sends an empty name with 12, while the rename path sends the typed content with 11.
        mPresenter.addNewClassify(this, "", 12);

        }

@Override
public void setListener() {
        // PopUtils is a singleton, so this listener replaces any earlier one and stays reachable
        // until onDestroy sets it to null.
        PopUtils.getInstance().setStuOnSortClick(new PopUtils.OnStuSortClick() {
@Override
public void onRenameClick(String content) {
        mPresenter.addNewClassify(StuWorkClassifyActivity.this, content, 11);
        }

@Override
public void onDeleteClick() {
        Toast.makeText(StuWorkClassifyActivity.this, "删除", Toast.LENGTH_SHORT).show();
        }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
@Override
public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // The popup is anchored to the tapped more icon; any other child view id navigates
        // instead.
        if (childView.getId() == R.id.iv_classify_more) {
        PopUtils.getInstance().showStuSortDialog(StuWorkClassifyActivity.this, childView, "姓名");
        } else {
        openActivity(StuWorkListActivity.class);
        }
        }
        });
        }

@Override
protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ButterKnife.bind(this);
        }

@Override
protected void onDestroy() {
        super.onDestroy();
        // Releases the singleton's reference to the anonymous listener, which captures this
        // activity.
        PopUtils.getInstance().setStuOnSortClick(null);
        }
}
