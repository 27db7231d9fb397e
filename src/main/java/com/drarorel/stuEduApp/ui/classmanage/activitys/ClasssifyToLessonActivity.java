/*
 * Builds a screen that lists ClasssifyToLessonModel rows in rvClassify through a
 * ClassifyListAdapter in the DataCommon.TYPE_CHOSE_LESSION mode, and opens CLassifyStuListActivity
 * when a child view in a row is tapped. The presenter is created and initialised in initPresenter.
 * The view fields are filled by ButterKnife in onCreate. The adapter is created in initView and
 * then used by initData and setListener, so initView has to run before both of them.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassifyListAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.ClasssifyToLessonContract;
import com.drarorel.stuEduApp.ui.classmanage.model.ClasssifyToLessonModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.ClasssifyToLessonPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 归类列表
 */
public class ClasssifyToLessonActivity extends BaseActivity<ClasssifyToLessonPresenter> implements ClasssifyToLessonContract.View {


    /**
     * Package-visible and non-final so ClasssifyToLessonActivity_ViewBinding, in the same package,
     * can assign these fields on bind and null them on unbind.
     */
    TextView textView;
    RecyclerView rvClassify;

    private ClasssifyToLessonPresenter mPresenter;
    private ClassifyListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classfiy_to_lesson;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClasssifyToLessonPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initData() {
        // Five models with default values give the adapter five rows; no setter is called on them.
        List<ClasssifyToLessonModel> mlist = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ClasssifyToLessonModel model = new ClasssifyToLessonModel();
            mlist.add(model);
        }
        adapter.setData(mlist);
    }


    @Override
    public void initTitle() {
        setActTitle(R.string.classify_to_lesson);
    }

    @Override
    public void initView() {
        // Prepares rvClassify with the base class helper before an adapter is attached.
        initRecycleView(rvClassify);
        adapter = new ClassifyListAdapter(rvClassify, DataCommon.TYPE_CHOSE_LESSION);
        rvClassify.setAdapter(adapter);
    }


    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position is not used, so a tap in any row opens the same
                // CLassifyStuListActivity, and no extras are passed from here.
                CLassifyStuListActivity.actionStart(ClasssifyToLessonActivity.this);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills textView and rvClassify from the window's decor view through the binding class;
        // both fields stay null until this call returns.
        ButterKnife.bind(this);
    }
}
