/*
 * Shows a pull-to-refresh list of work evaluations for one list type, given as a fragment
 * argument. onCreateView binds the views through ButterKnife, and after that initView sets up the
 * refresh header and adapter. setListener wires refresh, load-more, item-click and empty-layout
 * clicks. Refreshing stores a per-type timestamp in preferences, which the header reads back on
 * the next setup. The list is filled locally with default models, and refresh or load-more only
 * finish the indicator after a delay.
 */
package com.drarorel.stuEduApp.ui.classmanage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.AssessListAdapter;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.classmanage.activitys.WorkEvaluateActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.AssessListContract;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.AssessListPresenter;
import com.drarorel.stuEduApp.utils.DynamicTimeFormat;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 作业评价
 */

public class AssessListFragment extends BaseFragment<AssessListPresenter> implements AssessListContract.View {

    private AssessListPresenter mPresenter;
    RecyclerView recycleView;
    SmartRefreshLayout mRefreshLayout;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout mEmptyLayout;
    Unbinder unbinder;
    private AssessListAdapter adapter;

    /**
     * Also used as a preference key prefix, so each list type keeps its own last-refresh time.
     */
    private int typeLists;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Because the field is static, it is shared by every instance in the process. Only the first
     * fragment whose refresh view is set up triggers the automatic refresh.
     */
    private static boolean isFirstEnter = true;
    /**
     * Raised by one on each load-more and reset to 1 on refresh.
     */
    int pageIndex = 1;
    int pageSize = 20;

    public static AssessListFragment newInstance(int typeList) {
        AssessListFragment listFragment = new AssessListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeList", typeList);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeLists = getArguments().getInt("typeList");
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AssessListPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        initRefreshView();
        initRecycleView(recycleView);
        adapter = new AssessListAdapter(recycleView, typeLists);
        recycleView.setAdapter(adapter);
    }

    private void initRefreshView() {
        ClassicsHeader classicsHeader = (ClassicsHeader) (mRefreshLayout.getRefreshHeader());
        // The key is the type number followed by "refresh", so type 2 reads "2refresh". If nothing
        // is stored, it defaults to now.
        long refreshTime = (long) PrefUtils.get(getActivity(), typeLists + "refresh", System.currentTimeMillis());
        classicsHeader.setLastUpdateTime(new Date(refreshTime));
        classicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call replaces the SimpleDateFormat set just above, so the DynamicTimeFormat is the
        // one in effect.
        classicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView progressView = (ImageView) classicsHeader.findViewById(3);
        mDrawableProgress = progressView.getDrawable();
        // If the progress image is a layered drawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        if (isFirstEnter) {
            isFirstEnter = false;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        // The adapter is filled with fifteen default-built models; nothing here comes from the
        // presenter.
        List<AssessListModel> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add(new AssessListModel());
        }
        adapter.setData(list);
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes after 1000 ms.
                mRefreshLayout.finishLoadMore(1000);
                pageIndex++;
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshDelay(1000);
                // Saves the refresh time under the same per-type key that initRefreshView reads.
                PrefUtils.put(getActivity(), typeLists + "refresh", System.currentTimeMillis());
                pageIndex = 1;
            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.iv_assess_share) {
                    Toast.makeText(getActivity(), "我是分享", Toast.LENGTH_SHORT).show();
                } else {
                    // Any child click other than the share icon opens the evaluation screen.
                    openActivity(WorkEvaluateActivity.class);
                }
            }
        });

        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout hides it at once and shows the list again.
                onRefreshDelay(0);
            }
        });
    }

    /**
     * 延迟刷新
     */
    private void onRefreshDelay(int delay) {
        // The check inside guards the posted task against running after onDestroyView, when unbind
        // has set these fields to null.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null || mEmptyLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
        }, delay);
    }

    @Override
    public void showEmptyView() {
        // Shows the error image and error text, even though the method is named for the empty
        // state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.ic_error);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showErrorView() {
        // Shows the empty image and empty text.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.ic_empty);
        emptyText.setText(getString(R.string.empty_note));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_assesslist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflation, since it looks up views in rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields, so later code must not assume they are non-null.
        unbinder.unbind();
    }
}
