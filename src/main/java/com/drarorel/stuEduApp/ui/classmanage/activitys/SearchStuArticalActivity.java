/*
 * Builds a search-and-pick screen: a custom search bar sits above a RecyclerView of
 * CLassifyStuListModel rows shown by ClassifyStuListAdapter. Tapping a row's child view flips its
 * checked flag and keeps checkedList in step. The choose view returns checkedList to the caller as
 * "selectedList" with result code DataCommon.RESPONSE_CLASSIFY_SEARCH, then finishes. searchList
 * backs the adapter, and checkedList holds some of the same model objects. initView must run
 * before initData and setListener, because both use the adapter it creates.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassifyStuListAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.SearchStuArticalContract;
import com.drarorel.stuEduApp.ui.classmanage.model.CLassifyStuListModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.SearchStuArticalPresenter;
import com.drarorel.stuEduApp.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchStuArticalActivity extends BaseActivity<SearchStuArticalPresenter> implements SearchStuArticalContract.View {


    ImageView ivSearchBack;
    ImageView ivSearch;
    EditText etSearch;
    ImageView ivDelete;
    RelativeLayout rlSearchLayout;
    RecyclerView rvSearchList;
    TextView tvChose;
    private SearchStuArticalPresenter mPresenter;
    /**
     * Index i here is adapter position i, which the item click listener relies on to find the
     * tapped model.
     */
    List<CLassifyStuListModel> searchList = new ArrayList<>();
    /**
     * Holds the same instances as searchList, in the order they were checked. An item is added
     * only when its flag turns true and removed when it turns false, so there are no duplicates as
     * long as only that listener changes the flag.
     */
    List<CLassifyStuListModel> checkedList = new ArrayList<>();
    private ClassifyStuListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_stu_artical;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchStuArticalPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initData() {
        // Creates 45 models with ids 0 to 44, so the model at position i has id i.
        for (int i = 0; i < 45; i++) {
            CLassifyStuListModel model = new CLassifyStuListModel();
            model.setId(i);
            searchList.add(model);
        }
        adapter.setData(searchList);
    }

    @Override
    public void initTitle() {
        // The cast works only while rlSearchLayout's parent is a FrameLayout. Setting topMargin to
        // the status bar height places the bar just below the status bar.
        FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) rlSearchLayout.getLayoutParams();
        ll.topMargin = UiUtils.getStatusHeight(this);
        rlSearchLayout.setLayoutParams(ll);

    }

    @Override
    public void initView() {
        initRecycleView(rvSearchList);
        adapter = new ClassifyStuListAdapter(rvSearchList, true);
        rvSearchList.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the TextWatcher below, which hides ivDelete for empty
                // text as well.
                etSearch.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only for non-empty text. For example, typing "a" shows it,
                // and deleting back to "" hides it again.
                if (etSearch.getText().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // position maps straight into searchList because that same list was handed to the
                // adapter in initData.
                CLassifyStuListModel model = searchList.get(position);
                model.setChecked(!model.isChecked());
                // Redraws every row so the changed checked state appears; the adapter does not
                // read checkedList, so updating it afterwards is enough.
                adapter.notifyDataSetChanged();
                if (model.isChecked()) {
                    checkedList.add(model);
                } else {
                    // List.remove(Object) drops the first element equal to model, which is the
                    // instance added when it was checked.
                    checkedList.remove(model);
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Reached through the binding class for three ids; any other id matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search:
                // Only shows a short toast; searchList is not filtered by the entered text.
                Toast.makeText(this, "点击搜索", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_chose:
                Intent intent = new Intent();
                // The cast succeeds because checkedList is an ArrayList. Its elements also have to
                // be serializable when the intent extras are written out.
                intent.putExtra("selectedList", (Serializable) checkedList);
                // The caller receives DataCommon.RESPONSE_CLASSIFY_SEARCH as the result code, not
                // RESULT_OK. With nothing checked it still returns, carrying an empty list.
                setResult(DataCommon.RESPONSE_CLASSIFY_SEARCH, intent);
                finish();
                break;
        }
    }
}
