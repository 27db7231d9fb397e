/*
 * Inflates view_actionbar into itself, looks up six child views and sends clicks on five of them
 * to a single onClick. That method picks the matching OnActionbarListener method by comparing
 * references. Setters change text, colour or image on the looked-up views; the right images are
 * shown or hidden depending on whether the resource id is zero. Clicks are ignored while no
 * listener is set.
 */
package com.drarorel.stuEduApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;

/**
 * Common title bar of BaseActivity: a left image (back by default), a centred title and, on the
 * right, two texts and two images that stay hidden until they are set. Clicks go to the
 * OnActionbarListener.
 */
public class Actionbar extends FrameLayout implements View.OnClickListener {
    private ImageView mLeftImg, mRightImg, mRightImg2;
    private TextView mTitle, mRightText, mRightText2;
    private OnActionbarListener mListener;

    public Actionbar(Context context) {
        this(context, null);
    }

    public Actionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views directly in this FrameLayout, which is why
        // findViewById below can find them; the lookups must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);
        mLeftImg = findViewById(R.id.actionbar_left_img);
        mTitle = findViewById(R.id.actionbar_mid_text);
        mRightText = findViewById(R.id.actionbar_right_text);
        mRightText2 = findViewById(R.id.actionbar_right_text2);
        mRightImg = findViewById(R.id.actionbar_right_img);
        mRightImg2 = findViewById(R.id.actionbar_right_img2);
        // The title is not registered, so tapping it reaches no callback.
        mLeftImg.setOnClickListener(this);
        mRightText.setOnClickListener(this);
        mRightText2.setOnClickListener(this);
        mRightImg.setOnClickListener(this);
        mRightImg2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        // Views are compared by reference against the fields, so only these five views reach a
        // callback.
        if (v == mLeftImg) {
            mListener.onLeftClick();
        } else if (v == mRightText) {
            mListener.onRightTextClick();
        } else if (v == mRightText2) {
            mListener.onRightText2Click();
        } else if (v == mRightImg) {
            mListener.onRightImgClick();
        } else if (v == mRightImg2) {
            mListener.onRightImg2Click();
        }
    }

    public void setListener(OnActionbarListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 0 clears the left image.
     */
    public void setLeftImg(int resId) {
        // Visibility is left as it is, unlike in setRightImg.
        mLeftImg.setImageResource(resId);
    }

    /**
     * Setting text also forces the view visible. No setter here hides it again, but getmRightText
     * exposes the view for that.
     */
    public void setRightTitle(String title) {
        mRightText.setText(title);
        mRightText.setVisibility(VISIBLE);
    }

    public void setRightTitle2(String title) {
        mRightText2.setText(title);
        mRightText2.setVisibility(VISIBLE);
    }

    /**
     * Takes a colour value, as TextView.setTextColor does, not a colour resource id.
     */
    public void setRightTitleColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRight2TitleColor(int color) {
        mRightText2.setTextColor(color);
    }

    /**
     * 0 hides the image.
     */
    public void setRightImg(int resId) {
        mRightImg.setImageResource(resId);
        // For example, setRightImg(0) clears the drawable and sets GONE, so the image takes no
        // layout space.
        mRightImg.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    /**
     * Same rule as setRightImg: 0 clears and hides the second image, and any other id shows it.
     */
    public void setRightImg2(int resId) {
        mRightImg2.setImageResource(resId);
        mRightImg2.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    /**
     * Returns the live view, so callers can change it directly.
     */
    public TextView getmRightText() {
        return mRightText;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    /**
     * Implementers must provide all five methods, even for views their screen never shows.
     */
    public interface OnActionbarListener {
        void onLeftClick();

        void onRightTextClick();

        void onRightImgClick();

        void onRightImg2Click();

        void onRightText2Click();
    }
}
