// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), written for this project.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars, filled up to the rating (halves included). Unless it is an indicator, a touch sets the
 * rating to the touched position, in half stars.
 */
public class SimpleRatingBar extends View {
    private static final int STARS = 5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final float mStarSize;
    private float mRating;
    private boolean mIndicator;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the library's srb_ layout attributes, such as the number of stars,
     * star size, colours or rating. The five stars, their 20dp size and their amber colour are
     * fixed here, while the library takes them from the layout.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = 20 * getResources().getDisplayMetrics().density;
        mFillPaint.setColor(0xffffb300);
        mBorderPaint.setColor(0xffffb300);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mStarSize / 20);
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = (i % 2 == 0 ? 0.5f : 0.2f) * mStarSize;
            float x = mStarSize / 2 + (float) Math.cos(angle) * radius;
            float y = mStarSize / 2 + (float) Math.sin(angle) * radius;
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mStarSize * STARS) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) mStarSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * mStarSize, getPaddingTop());
            float filled = Math.max(0, Math.min(1, mRating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(0, 0, filled * mStarSize, mStarSize);
                canvas.drawPath(mStar, mFillPaint);
                canvas.restore();
            }
            canvas.drawPath(mStar, mBorderPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndicator) {
            return false;
        }
        float stars = (event.getX() - getPaddingLeft()) / mStarSize;
        setRating((float) Math.ceil(stars * 2) / 2);
        return true;
    }
}
