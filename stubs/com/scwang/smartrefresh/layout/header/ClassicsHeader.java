// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The classic pull-down header: arrow, title ("下拉可以刷新" / "释放立即刷新" / "正在刷新..." / "刷新完成") and,
 * once a last update time is set, that time (id 4) in the given format.
 */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    public static final int ID_TEXT_UPDATE = 4;

    protected final TextView mLastUpdateText;
    protected Date mLastTime;
    protected DateFormat mLastUpdateFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private boolean mRefreshing;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 60, android.R.drawable.arrow_down_float);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setId(ID_TEXT_UPDATE);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(0xff999999);
        // The time stays hidden until setLastUpdateTime is called, while SmartRefreshLayout's
        // header shows it by default and restores the last time from SharedPreferences.
        mLastUpdateText.setVisibility(GONE);
        mCenterLayout.addView(mLastUpdateText);
        mTitleText.setText("下拉可以刷新");
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mLastUpdateText.setText(mLastUpdateFormat.format(time));
        mLastUpdateText.setVisibility(VISIBLE);
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        if (mLastTime != null) {
            mLastUpdateText.setText(mLastUpdateFormat.format(mLastTime));
        }
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!mRefreshing) {
            super.onMoving(isDragging, percent, offset, height, maxDragHeight);
            mArrowView.setVisibility(VISIBLE);
            // The title follows the pull percent here, while SmartRefreshLayout switches it in
            // onStateChanged as the refresh state changes.
            mTitleText.setText(percent >= 1 ? "释放立即刷新" : "下拉可以刷新");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
        mTitleText.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        if (success && mLastTime != null) {
            setLastUpdateTime(new Date());
        }
        return super.onFinish(refreshLayout, success);
    }
}
