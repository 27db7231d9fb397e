/*
 * Connects ChoseMemberActivity to its layout. The required views are looked up in the given root
 * and assigned to the activity's fields. Clicks on the member area, the teacher area and the
 * confirm button go to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ChoseMemberActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields; it is set to null there to mark the
     * binding as released.
     */
    private ChoseMemberActivity target;

    /**
     * The clicked views are kept separately because the confirm button has no field on the
     * activity, yet its listener still has to be removed.
     */
    private View clChoseMemberView;
    private View clChoseTeacherView;
    private View btnChoseView;

    public ChoseMemberActivity_ViewBinding(ChoseMemberActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChoseMemberActivity_ViewBinding(final ChoseMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the field and method in its
        // message, so a layout lacking any of these ids fails at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.cl_chose_member, "field 'clChoseMember' and method 'onViewClicked'");
        target.clChoseMember = Utils.castView(view, R.id.cl_chose_member, "field 'clChoseMember'", ConstraintLayout.class);
        clChoseMemberView = view;
        // The debouncing listener ignores further clicks until its pending reset has run, so a
        // quick double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_chose_teacher, "field 'clChoseTeacher' and method 'onViewClicked'");
        target.clChoseTeacher = Utils.castView(view, R.id.cl_chose_teacher, "field 'clChoseTeacher'", ConstraintLayout.class);
        clChoseTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rvTeachers'", RecyclerView.class);
        // The confirm button is only looked up for its click, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_chose, "method 'onViewClicked'");
        btnChoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoseMemberActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clChoseMember = null;
        target.rvMembers = null;
        target.clChoseTeacher = null;
        target.rvTeachers = null;

        clChoseMemberView.setOnClickListener(null);
        clChoseMemberView = null;
        clChoseTeacherView.setOnClickListener(null);
        clChoseTeacherView = null;
        btnChoseView.setOnClickListener(null);
        btnChoseView = null;
    }
}
