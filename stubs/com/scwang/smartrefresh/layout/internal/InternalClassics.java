// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The row shared by the classic header and footer, built in code: an arrow (id 2), a progress icon (id 3, shown
 * while working) and a column holding the title (id 1).
 */
public abstract class InternalClassics extends LinearLayout implements RefreshInternal {
    public static final int ID_TEXT_TITLE = 1;
    public static final int ID_IMAGE_ARROW = 2;
    public static final int ID_IMAGE_PROGRESS = 3;

    protected final TextView mTitleText;
    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final LinearLayout mCenterLayout;

    protected InternalClassics(Context context, AttributeSet attrs, int heightDp, int arrowResId) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(heightDp));
        mArrowView = new ImageView(context);
        mArrowView.setId(ID_IMAGE_ARROW);
        mArrowView.setImageResource(arrowResId);
        mProgressView = new ImageView(context);
        mProgressView.setId(ID_IMAGE_PROGRESS);
        // This is a still system icon, while SmartRefreshLayout shows a progress drawable that
        // spins while working.
        mProgressView.setImageResource(android.R.drawable.ic_popup_sync);
        mProgressView.setVisibility(GONE);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setId(ID_TEXT_TITLE);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xff666666);
        mCenterLayout.addView(mTitleText);
        addView(mArrowView, new LayoutParams(dp(20), dp(20)));
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(20);
        addView(mCenterLayout, lp);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Arrow pointing back once letting go would start the work.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The arrow turns at once here, while SmartRefreshLayout animates the turn when the state
        // changes.
        mArrowView.setRotation(percent >= 1 ? 180 : 0);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(GONE);
        // This is always 500 ms, while SmartRefreshLayout returns a finish duration that defaults
        // to 500 and can be changed with setFinishDuration.
        return 500;
    }
}
