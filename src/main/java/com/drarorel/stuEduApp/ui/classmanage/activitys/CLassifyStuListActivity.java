/*
 * Shows a checkable list of rows, lets the user toggle them, and keeps a running count of checked
 * rows in tvChoseItems. listModelList holds every row the adapter shows. checkedList holds the
 * checked subset as the same model objects. The check marks and the count are also rebuilt from
 * lists returned by two screens started for a result: the search screen and
 * ChosenClassifyListActivity. createList matches those lists back by id. PopUtils callbacks are
 * registered in setListener and cleared in onDestroy.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassifyStuListAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classmanage.contract.CLassifyStuListContract;
import com.drarorel.stuEduApp.ui.classmanage.model.CLassifyStuListModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.CLassifyStuListPresenter;
import com.drarorel.stuEduApp.utils.PopUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CLassifyStuListActivity extends BaseActivity<CLassifyStuListPresenter> implements CLassifyStuListContract.View {

    private CLassifyStuListPresenter mPresenter;
    @Override
    protected void initPresenter() {
        mPresenter=new CLassifyStuListPresenter(this,this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classify_stu_list;
    }

    /**
     * Starts this screen with a plain intent and no extras; every row it shows is built in
     * initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CLassifyStuListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.classify_name);
        getActionbar().setRightImg(R.drawable.btn_sort);
        getActionbar().setRightImg2(R.drawable.btn_search);
    }
    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // Anchors the sort popup on the right action-bar image; the option picked comes back
        // through the OnClassifySortClick callback set in setListener.
        PopUtils.getInstance().showClassifySort(MyApplication.mAppContext, getActionbar().getRightImg());
    }





    @Override
    public void initView(){
        // The adapter is created here and initData hands it the row list, so initView has to run
        // before initData.
        initRecycleView(rvClassifyStulist);
         adapter=new ClassifyStuListAdapter(rvClassifyStulist,true);
        rvClassifyStulist.setAdapter(adapter);
    }
    private ClassifyStuListAdapter adapter;
    /**
     * All rows shown by the adapter; initData fills it, and the edit-result path clears and
     * refills it.
     */
    List<CLassifyStuListModel> listModelList=new ArrayList<>();
    /**
     * Checked subset of listModelList, holding the same model instances so remove() in the click
     * listener finds them; its size drives tvChoseItems.
     */
    List<CLassifyStuListModel> checkedList=new ArrayList<>();

    @Override
    public void initData() {
        // Fills 45 placeholder rows with ids 0 to 44. Under the every-third-row rule below, 15 of
        // them (positions 0, 3, ..., 42) are title rows and 30 can be checked.
        for (int i=0;i<45;i++){
            CLassifyStuListModel listModel=new CLassifyStuListModel();
            listModel.setId(i);
            listModelList.add(listModel);
        }
        adapter.setData(listModelList);
    }

    @Override
    public void setListener() {
      // The ensure callback only shows the chosen name in a toast.
      PopUtils.getInstance().setOnEnsureClick(new PopUtils.OnEnsureClick() {
          @Override
          public void onEnsureClickListener(String name) {
              Toast.makeText(CLassifyStuListActivity.this, "name:"+name, Toast.LENGTH_SHORT).show();
          }
      });

        // The sort callbacks are empty, so picking a sort option leaves the list as it is.
        PopUtils.getInstance().setOnClassifySortClick(new PopUtils.OnClassifySortClick() {
            @Override
            public void onTimeClick() {

            }

            @Override
            public void onPriceClick() {

            }

            @Override
            public void onPushClick() {

            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position indexes listModelList directly, which works because the adapter was
                // given that same list.
                CLassifyStuListModel model=listModelList.get(position);
                // every third row is a title and cannot be checked
                if (position%3!=0){
                    // The flag, the redraw and checkedList change together, so checkedList always
                    // matches the flags set by taps.
                    model.setChecked(!model.isChecked());
                    adapter.notifyDataSetChanged();
                    if (model.isChecked()){
                        checkedList.add(model);
                    }else{
                        checkedList.remove(model);
                    }
                }
                // The count label is refreshed on every tap, title rows included; e.g. checking
                // positions 1 and 2 shows 2, then unchecking 1 shows 1.
                if (checkedList!=null&&checkedList.size()>0){
                    tvChoseItems.setText(checkedList.size()+"");
                }else{
                    tvChoseItems.setText("0");
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These listeners are anonymous classes that hold this activity, so they are cleared here
        // so that PopUtils calls no callbacks on a destroyed screen.
        PopUtils.getInstance().setOnClassifySortClick(null);
        PopUtils.getInstance().setOnEnsureClick(null);
    }

    @Override
    protected void onActionbarRightImg2Click() {
        super.onActionbarRightImg2Click();
        Intent intent = new Intent(this, SearchStuArticalActivity.class);
        // The search screen answers with RESPONSE_CLASSIFY_SEARCH and a "selectedList" extra,
        // which onActivityResult handles.
        startActivityForResult(intent, DataCommon.REQUEST_CLASSIFY_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs the matching request and response codes plus non-null data; any other
        // result, a cancel included, is ignored.
        if (requestCode==DataCommon.REQUEST_CLASSIFY_SEARCH&&resultCode== DataCommon.RESPONSE_CLASSIFY_SEARCH&&data!=null){
            List<CLassifyStuListModel> selectedList=(List<CLassifyStuListModel>)data.getSerializableExtra("selectedList");
            // Search results only add checks: rows already checked stay checked.
            createList(selectedList);
        }else if (requestCode==DataCommon.REQUEST_CLASSIFY_Edit&&resultCode==DataCommon.RESPONSE_CLASSIFY_Edit&&data!=null){
            List<CLassifyStuListModel> editList=(List<CLassifyStuListModel>)data.getSerializableExtra("editList");
            // An edit result replaces the selection. initData rebuilds the rows as new model
            // objects before editList is applied, so check marks held by the old objects are
            // discarded.
            listModelList.clear();
            checkedList.clear();

            initData();
            createList(editList);
        }

    }

    /**
     * Marks every row whose id appears in selectedList, comparing ids rather than object identity,
     * then rebuilds checkedList from all flagged rows. Example: rows 1 and 4 checked, selectedList
     * ids 4 and 7 → rows 1, 4, 7 checked, count 3. selectedList must be non-null.
     */
    private void createList(List<CLassifyStuListModel> selectedList) {
        for (int i=0;i<listModelList.size();i++){
            for (int j=0;j<selectedList.size();j++){
                if (listModelList.get(i).getId()==selectedList.get(j).getId()){
                    listModelList.get(i).setChecked(true);
                }
            }
        }
        // Rebuilt from the flags rather than appended, so a row already in checkedList is not
        // added twice.
        checkedList.clear();
        for (int i=0;i<listModelList.size();i++){
            if (listModelList.get(i).isChecked()){
                checkedList.add(listModelList.get(i));
            }
        }
        tvChoseItems.setText(checkedList.size()+"");
        adapter.notifyDataSetChanged();
    }



    /**
     * These view fields are assigned by CLassifyStuListActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate.
     */
    RecyclerView rvClassifyStulist;
    TextView tvChoseItems;
    RelativeLayout rlAddTolesson;
    TextView tv_add_tolesson;
    Button btn_see_chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires taps on tv_add_tolesson and btn_see_chosen to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_see_chosen:
                Intent intent = new Intent(this, ChosenClassifyListActivity.class);
                // The list goes out as a Serializable extra, which works because checkedList is an
                // ArrayList.
                intent.putExtra("chosenList",(Serializable)checkedList);
                // ChosenClassifyListActivity answers with RESPONSE_CLASSIFY_Edit and an "editList"
                // extra, handled in onActivityResult.
                startActivityForResult(intent,DataCommon.REQUEST_CLASSIFY_Edit);
                break;
            case R.id.tv_add_tolesson:
                // A fixed eight-entry menu is built on each tap and shown in a popup anchored at
                // tv_add_tolesson.
                List<ClassesDetailMenuModel> menuBeanList=new ArrayList<>();
                menuBeanList.add(new ClassesDetailMenuModel("1","0","第二章"));
                menuBeanList.add(new ClassesDetailMenuModel("2","1","第一节"));
                menuBeanList.add(new ClassesDetailMenuModel("3","1","第一节"));
                menuBeanList.add(new ClassesDetailMenuModel("4","2","第一节第一段"));
                menuBeanList.add(new ClassesDetailMenuModel("5","0","第二章"));
                menuBeanList.add(new ClassesDetailMenuModel("6","1","第一节"));
                menuBeanList.add(new ClassesDetailMenuModel("7","1","第一节"));
                menuBeanList.add(new ClassesDetailMenuModel("8","2","第一节第一段"));
                PopUtils.getInstance().showLessonList(this, tv_add_tolesson,menuBeanList);
                break;
        }
    }
}
