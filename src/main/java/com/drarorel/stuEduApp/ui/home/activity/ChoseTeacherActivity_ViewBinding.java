/*
 * Finds the teacher RecyclerView and the chose button in the given root view and assigns them to
 * the activity's fields. Clicks on that button and on tv_chose_teac go to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the fields and both listeners, and target is set to null first, so a second unbind
 * throws IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ChoseTeacherActivity_ViewBinding implements Unbinder {
    private ChoseTeacherActivity target;

    private View btnChoseView;
    private View tvChoseTeacView;

    public ChoseTeacherActivity_ViewBinding(ChoseTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoseTeacherActivity_ViewBinding(final ChoseTeacherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType fail at once if the id is missing from the
        // layout or has the wrong type, naming the field or method in the message.
        target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rvTeachers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_chose, "field 'btnChose' and method 'onViewClicked'");
        target.btnChose = Utils.castView(view, R.id.btn_chose, "field 'btnChose'", Button.class);
        btnChoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_chose_teac is kept here only so its listener can be removed; the activity has no
        // field for it.
        view = Utils.findRequiredView(source, R.id.tv_chose_teac, "method 'onViewClicked'");
        tvChoseTeacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChoseTeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeachers = null;
        target.btnChose = null;

        btnChoseView.setOnClickListener(null);
        btnChoseView = null;
        tvChoseTeacView.setOnClickListener(null);
        tvChoseTeacView = null;
    }
}
