/*
 * Shows the rows passed in as "chosenList" and lets the user toggle them, tracking the kept rows
 * in editList. chosenList feeds the adapter and keeps its length. editList starts with the same
 * rows and loses or regains a row on each tap. The ensure button returns editList to the caller
 * with RESPONSE_CLASSIFY_Edit and closes the screen.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassifyStuListAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.ChosenClassifyListContract;
import com.drarorel.stuEduApp.ui.classmanage.model.CLassifyStuListModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.ChosenClassifyListPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChosenClassifyListActivity extends BaseActivity<ChosenClassifyListPresenter> implements ChosenClassifyListContract.View {

    private ChosenClassifyListPresenter mPresenter;
    @Override
    protected void initPresenter() {
        mPresenter=new ChosenClassifyListPresenter(this,this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chosen_classify_list;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.have_chosen_work);
    }

    @Override
    public void initView() {
        // Reads the extra before the adapter exists; initData later hands chosenList to the
        // adapter, so initView has to run first.
        receiveData();
        initRecycleView(rvChosenClassifyList);
         adapter=new ClassifyStuListAdapter(rvChosenClassifyList,true);
        rvChosenClassifyList.setAdapter(adapter);
    }
    /**
     * Both lists start with the same model instances from the extra. The "chosenList" extra must
     * be present, or list is null and addAll throws.
     */
    List<CLassifyStuListModel> editList=new ArrayList<>();
    List<CLassifyStuListModel> chosenList=new ArrayList<>();
    private ClassifyStuListAdapter adapter;
    private void receiveData() {
        Intent intent=getIntent();
        List<CLassifyStuListModel> list=(List<CLassifyStuListModel>)intent.getSerializableExtra("chosenList");
        chosenList.addAll(list);
        editList.addAll(list);

    }

    @Override
    public void initData() {
        adapter.setData(chosenList);
    }


    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                CLassifyStuListModel model=chosenList.get(position);
                // Rows arrive checked from the caller's checkedList, so the first tap unchecks and
                // removes a row, and a second tap re-adds it at the end; e.g. rows 1, 2, 4 with
                // row 2 tapped twice gives 1, 4, 2.
                model.setChecked(!model.isChecked());
                adapter.notifyDataSetChanged();
                if (model.isChecked()){
                    editList.add(model);
                }else{
                    editList.remove(model);
                }
            }
        });
    }

    RecyclerView rvChosenClassifyList;
    Button btnEnsureEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the ensure button; the caller reads the result only when its request code is
     * REQUEST_CLASSIFY_Edit.
     */
    public void onViewClicked() {
        Intent intent=new Intent();
        intent.putExtra("editList",(Serializable)editList);
        setResult(DataCommon.RESPONSE_CLASSIFY_Edit,intent);
        finish();
    }
}
