package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text cut to a number of lines, with "展开" under it when it is longer; tapping it shows the whole
 * text and turns into "收起".
 */
public class ExpanableTextView extends LinearLayout {
    private final TextView mContent;
    private final TextView mToggle;
    private int mMaxLineCount = Integer.MAX_VALUE;
    private boolean mExpanded;
    /**
     * Set when the text or the limit changed, so the next measure counts the lines again.
     */
    private boolean mRelayout;

    public ExpanableTextView(Context context) {
        this(context, null);
    }

    public ExpanableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#1E88E5"));
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> {
            mExpanded = !mExpanded;
            showState();
        });
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMaxLineCount(int maxLineCount) {
        mMaxLineCount = maxLineCount;
        mRelayout = true;
        requestLayout();
    }

    public void setContent(String content) {
        mExpanded = false;
        mRelayout = true;
        mContent.setText(content);
    }

    private void showState() {
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLineCount);
        mToggle.setText(mExpanded ? "收起" : "展开");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measure the whole text once to learn whether it is longer than the limit.
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContent.getLineCount() <= mMaxLineCount) {
            return;
        }
        mToggle.setVisibility(VISIBLE);
        showState();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
