// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * The classic pull-up footer: arrow and title ("上拉加载更多" / "释放立即加载" / "正在加载..." / "加载完成"), or
 * "没有更多数据了" once set to no more data.
 */
public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    private boolean mNoMoreData;
    private boolean mLoading;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 60, android.R.drawable.arrow_up_float);
        mTitleText.setText("上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mArrowView.setVisibility(noMoreData ? GONE : VISIBLE);
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!mLoading && !mNoMoreData) {
            super.onMoving(isDragging, percent, offset, height, maxDragHeight);
            mArrowView.setVisibility(VISIBLE);
            // The title follows the pull percent here, while SmartRefreshLayout switches it in
            // onStateChanged as the refresh state changes.
            mTitleText.setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            mLoading = true;
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
            mTitleText.setText("正在加载...");
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mLoading = false;
        int delay = super.onFinish(refreshLayout, success);
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? "加载完成" : "加载失败");
        return delay;
    }
}
