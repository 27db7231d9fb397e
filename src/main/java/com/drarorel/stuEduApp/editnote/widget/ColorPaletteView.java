/*
 * A horizontal row of round colour swatches, built in the constructor with one swatch per COLORS
 * entry and the colour string stored as its tag. A tap selects that colour and notifies the
 * listener, while setSelectedColor selects without notifying. refresh redraws every swatch from
 * its tag. The swatch equal to selectedColor, ignoring case, gets a thicker blue border.
 */
package com.drarorel.stuEduApp.editnote.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * 一排颜色块，点一块就选中它（加边框）并通知监听者 "#rrggbb"
 */
public class ColorPaletteView extends LinearLayout {

    /**
     * Uppercase hex; refresh compares with equalsIgnoreCase, so "#e53935" also selects the red
     * swatch.
     */
    private static final String[] COLORS = {"#000000", "#555555", "#999999", "#E53935", "#FF8F00",
            "#FDD835", "#43A047", "#1E88E5", "#8E24AA", "#FFFFFF"};

    private String selectedColor;
    private OnColorChangeListener onColorChangeListener;

    public interface OnColorChangeListener {
        void onColorChange(String color);
    }

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converted to pixels by dp, which truncates: 28 dp at density 1.5 gives 42 px.
        int size = dp(28);
        int margin = dp(4);
        for (final String color : COLORS) {
            View swatch = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setTag(color);
            swatch.setContentDescription(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is applied first, so the swatch already shows its new border when
                    // the listener runs.
                    setSelectedColor(color);
                    if (onColorChangeListener != null) {
                        onColorChangeListener.onColorChange(color);
                    }
                }
            });
            addView(swatch);
        }
        // selectedColor is still null here, so every swatch starts unselected with a thin grey
        // border.
        refresh();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    /**
     * 选中与给定颜色相同的色块；页面报来的 "rgb(r, g, b)" 也认
     */
    public void setSelectedColor(String color) {
        selectedColor = normalize(color);
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            String color = (String) swatch.getTag();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(color));
            // A null selectedColor matches no swatch.
            boolean selected = color.equalsIgnoreCase(selectedColor);
            drawable.setStroke(selected ? dp(3) : dp(1), selected ? Color.parseColor("#1E88E5") : Color.parseColor("#CCCCCC"));
            swatch.setBackground(drawable);
            swatch.setSelected(selected);
        }
    }

    private static String normalize(String color) {
        if (color == null) {
            return null;
        }
        String c = color.trim();
        if (c.startsWith("rgb")) {
            // Takes the text between the brackets and splits it on commas; e.g. "rgb(229, 57, 53)"
            // gives 229, 57 and 53, which are formatted as "#E53935" and select the red swatch.
            String[] parts = c.substring(c.indexOf('(') + 1, c.indexOf(')')).split(",");
            // With fewer than three parts, or a part that is not a number, the trimmed input is
            // returned unchanged and matches no swatch.
            if (parts.length >= 3) {
                try {
                    return String.format(Locale.ROOT, "#%02X%02X%02X", Integer.parseInt(parts[0].trim()),
                            Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
                } catch (NumberFormatException e) {
                    return c;
                }
            }
        }
        // Input that does not start with rgb, such as "#ffffff", is only trimmed; case is left to
        // the comparison in refresh.
        return c;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
