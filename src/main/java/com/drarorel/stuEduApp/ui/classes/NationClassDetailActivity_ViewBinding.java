/*
 * Wires the views of a class-detail screen into fields of the activity and routes their clicks to
 * its onViewClicked method, following ButterKnife's Unbinder contract. The constructor finds each
 * required view under a root view and casts it into the matching field of the target. For
 * clickable views it also installs a debouncing listener and keeps the view in a private field.
 * unbind reverses this by nulling each bound field on the target and detaching each stored
 * listener. Construction must happen after the activity's layout is set, and unbind may run only
 * once per instance.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.MyListView;

public class NationClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null here is how a second unbind call is detected.
     */
    private NationClassDetailActivity target;
    /**
     * Each of the eight private View fields keeps a clickable view only so that unbind can remove
     * the listener set on it; nothing else reads them.
     */
    private View view2131296995;

    private View view2131296998;

    private View view2131296994;

    private View view2131296989;
    private View view2131296364;
    private View view2131296993;
    private View view2131296402;
    private View view2131296990;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; calling this before the content view is set makes the required lookups fail.
     */
    public NationClassDetailActivity_ViewBinding(NationClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NationClassDetailActivity_ViewBinding(final NationClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // quotes the given text to name the field, so a layout that drops one of these ids fails
        // here and not later with a null.
        target.ivDetailClass = Utils.findRequiredViewAsType(source, R.id.iv_detail_class, "field 'ivDetailClass'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvDetailTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_teacher_title, "field 'tvDetailTeacherTitle'", TextView.class);
        target.lvDetailMenu = Utils.findRequiredViewAsType(source, R.id.rv_detail_menu, "field 'lvDetailMenu'", MyListView.class);
        target.rl_details_stuwork_title = Utils.findRequiredViewAsType(source, R.id.rl_details_stuwork_title, "field 'rl_details_stuwork_title'", RelativeLayout.class);
        target.rvDetailStuWorks = Utils.findRequiredViewAsType(source, R.id.rv_detail_stu_works, "field 'rvDetailStuWorks'", ExpandableListView.class);
        target.tvDetailsReadNum = Utils.findRequiredViewAsType(source, R.id.tv_details_read_num, "field 'tvDetailsReadNum'", TextView.class);
        // For clickable views the lookup and cast are split, so the same instance fills the field
        // and gets the listener; the message names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.tv_details_like_num, "field 'tvDetailsLikeNum' and method 'onViewClicked'");
        target.tvDetailsLikeNum = Utils.castView(view, R.id.tv_details_like_num, "field 'tvDetailsLikeNum'", TextView.class);
        view2131296995 = view;
        // A click that arrives before the reset posted by an earlier click on any of these
        // listeners is dropped, so a quick double tap calls onViewClicked once. Every listener
        // passes the clicked view, so onViewClicked must tell the buttons apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_share, "field 'tvDetailsShare' and method 'onViewClicked'");
        target.tvDetailsShare = Utils.castView(view, R.id.tv_details_share, "field 'tvDetailsShare'", TextView.class);
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_download, "field 'tvDetailsDownload' and method 'onViewClicked'");
        target.tvDetailsDownload = Utils.castView(view, R.id.tv_details_download, "field 'tvDetailsDownload'", TextView.class);
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_ensure, "field 'tvDetailEnsure' and method 'onViewClicked'");
        target.tvDetailEnsure = Utils.castView(view, R.id.tv_detail_ensure, "field 'tvDetailEnsure'", TextView.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The open label and its icon are bound for display only; taps on that area reach the
        // handler through the container bound below.
        target.tvDetailsOpen = Utils.findRequiredViewAsType(source, R.id.tv_details_open, "field 'tvDetailsOpen'", TextView.class);
        target.ivDetailsOpen = Utils.findRequiredViewAsType(source, R.id.iv_details_open, "field 'ivDetailsOpen'", ImageView.class);
        target.tv_no_menu_data = Utils.findRequiredViewAsType(source, R.id.tv_no_menu_data, "field 'tv_no_menu_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_details_open, "field 'clDetailsOpen' and method 'onViewClicked'");
        target.clDetailsOpen = Utils.castView(view, R.id.cl_details_open, "field 'clDetailsOpen'", ConstraintLayout.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail_work, "field 'tv_detail_work' and method 'onViewClicked'");
        target.tv_detail_work = Utils.castView(view, R.id.tv_detail_work, "field 'tv_detail_work'", TextView.class);
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
        target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no field on the activity; it is looked up only to receive the click
        // handler, which is why the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_detail_minework, "method 'onViewClicked'");

        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first means any later unbind call sees
        // null and throws instead of touching the activity again.
        NationClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; activity code that
        // reads these fields after unbind gets null.
        target.ivDetailClass = null;
        target.tvTitle = null;
        target.tvRange = null;
        target.tvTerm = null;
        target.tvTeacher = null;
        target.tvDetailTeacherTitle = null;
        target.lvDetailMenu = null;
        target.rl_details_stuwork_title = null;
        target.rvDetailStuWorks = null;
        target.tvDetailsReadNum = null;
        target.tvDetailsLikeNum = null;
        target.tvDetailsShare = null;
        target.tvDetailsDownload = null;
        target.tvDetailEnsure = null;
        target.tvDetailsOpen = null;
        target.ivDetailsOpen = null;
        target.tv_no_menu_data = null;
        target.clDetailsOpen = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.tv_detail_work = null;
        target.empty = null;

        // Listeners are removed before the references are dropped, so a late click on a
        // still-attached view cannot reach the unbound activity; this list must match the eight
        // views registered in the constructor.
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
    }
}
