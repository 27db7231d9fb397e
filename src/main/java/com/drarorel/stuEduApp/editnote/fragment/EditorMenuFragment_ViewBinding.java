/*
 * Connects an EditorMenuFragment to the views of its menu layout using ButterKnife helpers. The
 * constructor stores six views in the fragment's fields and attaches a debouncing click listener
 * to 31 views. Font name, font size and line height each call a dedicated handler. The other 28,
 * from bold and italic through alignment, lists, indentation, headings and the insert buttons, all
 * call onClickAction with the tapped view. The binder keeps its own reference to every clicked
 * view so that unbind, which may run only once, can remove the listeners and release the fragment.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.widget.ColorPaletteView;

public class EditorMenuFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind reads it as the flag that says the
     * bindings are still live.
     */
    private EditorMenuFragment target;

    /**
     * There are 31 fields, one for each view that gets a click listener below. They are declared
     * in the order the constructor assigns them, and unbind clears them in that same order. No
     * name here is read anywhere but this class.
     */
    private View view7f0902fc;
    private View view7f0900f5;
    private View view7f09017c;
    private View view7f090183;
    private View view7f0900ff;
    private View view7f09010f;
    private View view7f090109;
    private View view7f090102;
    private View view7f090100;
    private View view7f090103;
    private View view7f090101;
    private View view7f09010a;
    private View view7f09010b;
    private View view7f0900fd;
    private View view7f0900fa;
    private View view7f0900f8;
    private View view7f090107;
    private View view7f0900f7;
    private View view7f0900f4;
    private View view7f0900f6;
    private View view7f090184;
    private View view7f09017d;
    private View view7f09017e;
    private View view7f09017f;
    private View view7f090180;
    private View view7f090181;
    private View view7f090182;
    private View view7f0900fb;
    private View view7f0900fc;
    private View view7f09010c;
    private View view7f090105;

    /**
     * Every lookup runs against source, so source must be the inflated menu layout. A missing id
     * or a wrong view type throws from Utils partway through, leaving the fragment only partly
     * bound.
     */
    public EditorMenuFragment_ViewBinding(final EditorMenuFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable lookup; its value is copied into the matching
        // field before the next lookup overwrites it.
        View view;
        // Display-only views are found with findRequiredViewAsType and get no listener and no
        // binder field; only the fragment's field holds them, and unbind nulls it.
        target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
        // tvFontName is both a fragment field and a click target. It is looked up once as a plain
        // View, cast to TextView for the fragment, and that same View is kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
        target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
        view7f0902fc = view;
        // DebouncingOnClickListener calls doClick from its own onClick after filtering rapid
        // repeat taps. The handler uses the final target parameter rather than this.target, so it
        // keeps working until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFontFamily();
            }
        });
        // Font spacing and the two ColorPaletteView pickers become fields only; this binder sets
        // no click handling on them.
        target.tvFontSpacing = Utils.findRequiredViewAsType(source, R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
        target.cpvFontTextColor = Utils.findRequiredViewAsType(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
        target.cpvHighlightColor = Utils.findRequiredViewAsType(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
        // Bold is the second view that is both a field and a click target. ivbold gives the
        // fragment a typed ImageView while taps still go to the shared onClickAction.
        view = Utils.findRequiredView(source, R.id.iv_action_bold, "field 'ivbold' and method 'onClickAction'");
        target.ivbold = Utils.castView(view, R.id.iv_action_bold, "field 'ivbold'", ImageView.class);
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClickAction gets the tapped view as p0; that is how a single handler tells
                // apart the 28 views routed to it.
                target.onClickAction(p0);
            }
        });
        // The font size and line height rows call dedicated no-argument handlers instead of the
        // shared one, so the tapped view is not passed on.
        view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
        view7f09017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFontSize();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLineHeight();
            }
        });
        // From here through iv_action_line, each view is bound only for its click and routes to
        // onClickAction. The fragment has no field for any of them, so unbind reaches them only
        // through this binder's fields.
        view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // The left, center, right and full alignment buttons each get their own listener instance;
        // onClickAction distinguishes them by the view it receives.
        view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
        view7f090102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
        view7f09010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
        view7f09010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // The numbered list, bulleted list, indent and outdent buttons follow the same pattern:
        // find the required view, store it in a binder field, forward the tap with the view.
        view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // The code view, blockquote and code block buttons follow too; nothing in this binder
        // tells these formatting actions apart from the others.
        view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
        view7f0900f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
        view7f0900f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // ll_normal and ll_h1 through ll_h6 are layout rows rather than icons, but they share the
        // same handler. The view passed to onClickAction is the row itself, even when the tap
        // lands on a child inside it.
        view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // Insert image, insert link, table and line close the list; like the rest, they reach
        // onClickAction with the tapped view as argument.
        view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first the six fragment fields are nulled, then each of
     * the 31 views loses its listener and its binder field.
     */
    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing. A second call then throws
        // IllegalStateException instead of dereferencing views that were already released.
        EditorMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment sees null for every bound field, so any use of these views
        // after unbind fails visibly instead of touching a detached layout.
        target.tvFontSize = null;
        target.tvFontName = null;
        target.tvFontSpacing = null;
        target.cpvFontTextColor = null;
        target.cpvHighlightColor = null;
        target.ivbold = null;

        // Each listener is an anonymous class holding the fragment, so removing it keeps a view
        // that outlives the fragment from holding the fragment in memory. The binder's field is
        // then nulled so the binder holds no view either. The order follows the constructor and
        // carries no dependency between steps.
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f090102.setOnClickListener(null);
        view7f090102 = null;
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f09010a.setOnClickListener(null);
        view7f09010a = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f0900f7.setOnClickListener(null);
        view7f0900f7 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f0900f6.setOnClickListener(null);
        view7f0900f6 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
    }
}
