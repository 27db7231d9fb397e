/*
 * Decides for each row whether it starts a letter group by comparing its sort letters with the
 * previous row's, read through the adapter. getItemOffsets reserves a gap of title height above
 * such rows, and onDraw paints a bar with the letters into that gap. Both passes use the same
 * isFirstOfGroup test, so the gaps and the bars stay in step. Colours and text size are copied
 * into the paints once in the constructor, while itemHeight and textPadding are read on every
 * pass.
 */
package com.drarorel.stuEduApp.utils.sorta_z;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.stuEduApp.utils.UiUtils;

/**
 * 在每组首字母的第一行上方画出字母标题栏（列表的适配器须是 {@link AZBaseAdapter}）
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleAttributes mAttributes;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mBgPaint.setColor(attributes.backgroundColor);
        mTextPaint.setColor(attributes.textColor);
        mTextPaint.setTextSize(attributes.textSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report NO_POSITION (-1). getSortLetters then returns null, so
        // the row gets no gap.
        int position = parent.getChildAdapterPosition(view);
        if (isFirstOfGroup(parent, position)) {
            outRect.set(0, mAttributes.itemHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isFirstOfGroup(parent, position)) {
                continue;
            }
            // The bar ends where the child's top margin begins and extends itemHeight above it.
            // For example, a child top of 200, a margin of 0 and an itemHeight of 72 give a bar
            // from 128 to 200.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - mAttributes.itemHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mBgPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // fm.top is negative and fm.bottom positive, so this centres the glyphs in the bar.
            // For example, itemHeight 72, top -40 and bottom 10 give a baseline at top + 51.
            float baseline = top + (mAttributes.itemHeight - fm.bottom - fm.top) / 2;
            c.drawText(getLetters(parent, position), parent.getPaddingLeft() + mAttributes.textPadding, baseline, mTextPaint);
        }
    }

    private String getLetters(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof AZBaseAdapter)) {
            return null;
        }
        return ((AZBaseAdapter<?, ?>) parent.getAdapter()).getSortLetters(position);
    }

    private boolean isFirstOfGroup(RecyclerView parent, int position) {
        String letters = getLetters(parent, position);
        if (letters == null) {
            return false;
        }
        // With letters present, row 0 always starts a group. Any other row starts one when its
        // letters differ from the previous row's, including when the previous row has null
        // letters.
        return position == 0 || !letters.equals(getLetters(parent, position - 1));
    }

    /**
     * 标题栏的高度、颜色和文字
     */
    public static class TitleAttributes {
        public int itemHeight;
        public int textPadding;
        public float textSize;
        public int textColor = Color.parseColor("#666666");
        public int backgroundColor = Color.parseColor("#F2F2F2");

        public TitleAttributes(Context context) {
            // Converted to pixels once here, for the screen density of the given context.
            itemHeight = UiUtils.dp2px(context, 24);
            textPadding = UiUtils.dp2px(context, 15);
            textSize = UiUtils.dp2px(context, 14);
        }
    }
}
