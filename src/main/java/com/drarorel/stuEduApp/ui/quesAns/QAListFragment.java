/*
 * Shows a question-and-answer list inside a pull-to-refresh layout, with an empty/error panel that
 * can replace it. The list type comes from the arguments set by newInstance. initView prepares the
 * refresh header and attaches a QAlistAdapter, and initData fills the adapter with 45 blank
 * placeholder models. The error and empty views both hide the refresh layout and show the panel
 * with a matching image and text. View fields are bound in onCreateView and released in
 * onDestroyView through the stored Unbinder.
 */
package com.drarorel.stuEduApp.ui.quesAns;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.QAlistAdapter;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.quesAns.contract.QAListContract;
import com.drarorel.stuEduApp.ui.quesAns.model.QAListModel;
import com.drarorel.stuEduApp.ui.quesAns.presenter.QAListPresenter;
import com.drarorel.stuEduApp.utils.DynamicTimeFormat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 问答列表
 */

public class QAListFragment extends BaseFragment<QAListPresenter> implements QAListContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    Unbinder unbinder;

    /**
     * The list type read from the "typeList" argument; it stays 0 when no arguments were given.
     */
    private int typeLists;
    private QAlistAdapter adapter;

    /**
     * Shared with the adapter through setData. initData adds to it rather than replacing it.
     */
    private List<QAListModel> listModels = new ArrayList<>();

    //刷新和加载
    private ClassicsHeader mClassicsHeader;
    private ClassicsFooter mClassicsFooter;
    private Drawable mDrawableProgress;
    private QAListPresenter mPresenter;

    public static QAListFragment newInstance(int typeList) {
        QAListFragment fragment = new QAListFragment();
        Bundle args = new Bundle();
        // Stored under "typeList", the same key onCreate reads back.
        args.putInt("typeList",typeList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist when the fragment is made through newInstance. Without them typeLists
        // stays 0 and showEmptyView is called.
        if (getArguments() != null) {
            typeLists = getArguments().getInt("typeList");
        }else {
            showEmptyView();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QAListPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_qalist;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return  false;
    }

    @Override
    public void initTitle() {
        emptyText.setText("暂无问答数据");
    }

    @Override
    public void initView() {
        initRefreshView();
        initRecycleView(recycleView);
        adapter = new QAlistAdapter(recycleView);
        recycleView.setAdapter(adapter);
    }


    private void initRefreshView() {
        //设置最后一次更新的随机时间（一周以内）
        Random random = new Random();
        // A random offset below 604,800,000 ms, which is 7 × 24 × 60 × 60 × 1000, or seven days.
        // Example: an offset of 86,400,000 makes the header show the last update as one day ago.
        int nextInt = random.nextInt(604800000);
        //获取 Header
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        //获取 Footer
        mClassicsFooter = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        //设置最后更新时间
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - nextInt));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();

        // For a layered drawable, only its first layer is kept as the progress drawable.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

    }

    @Override
    public void initData() {
        //占位数据
        for (int i = 0; i < 45; i++) {
            listModels.add(new QAListModel());
        }
        adapter.setData(listModels);

    }

    @Override
    public void setListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds after the base class has inflated the view; the Unbinder is kept for
        // onDestroyView.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }



    @Override
    public void showErrorView() {
        // The refresh layout is hidden entirely here, so the list cannot be pulled until it is
        // made visible again.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.ic_error);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.ic_empty);
        emptyText.setText(getString(R.string.empty_note));
    }

    /**
     * Clicks on the empty panel are routed here through the binding and have no effect.
     */
    @OnClick(R.id.empty)
    public void onViewClicked() {
    }




}
