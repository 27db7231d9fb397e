/*
 * Binds ClassesFragment's views by id from the inflated layout and wires the two title labels and
 * the two drawer buttons to the fragment's onViewClicked. Each clickable view is kept in its own
 * field so that unbind can detach its listener, while all other views are only assigned to the
 * fragment's fields. findRequiredView and findRequiredViewAsType throw when an id is missing or
 * the view has the wrong type, so the layout must contain every id used here.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class ClassesFragment_ViewBinding implements Unbinder {
    private ClassesFragment target;

    /**
     * Clickable views are held only so unbind can remove their listeners; each is set together
     * with its listener in the constructor.
     */
    private View view2131296970;
    private View view2131296971;
    private View view2131296334;
    private View view2131296335;

    public ClassesFragment_ViewBinding(final ClassesFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_class_all, "field 'tvClassAll' and method 'onViewClicked'");
        target.tvClassAll = Utils.castView(view, R.id.tv_class_all, "field 'tvClassAll'", TextView.class);
        view2131296970 = view;
        // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
        // view, until the main thread has run the re-enable step posted after the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the label above; both labels route to onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_class_mine, "field 'tvClassMine' and method 'onViewClicked'");
        target.tvClassMine = Utils.castView(view, R.id.tv_class_mine, "field 'tvClassMine'", TextView.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.classesTitle = Utils.findRequiredViewAsType(source, R.id.classes_title, "field 'classesTitle'", ConstraintLayout.class);
        target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rvScreenList = Utils.findRequiredViewAsType(source, R.id.rv_screen_list, "field 'rvScreenList'", RecyclerView.class);
        // The drawer buttons are wired to the same onViewClicked handler as the labels.
        view = Utils.findRequiredView(source, R.id.btn_screen_cancel, "field 'btnScreenCancel' and method 'onViewClicked'");
        target.btnScreenCancel = Utils.castView(view, R.id.btn_screen_cancel, "field 'btnScreenCancel'", Button.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_screen_ensure, "field 'btnScreenEnsure' and method 'onViewClicked'");
        target.btnScreenEnsure = Utils.castView(view, R.id.btn_screen_ensure, "field 'btnScreenEnsure'", Button.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.svClasseContainer = Utils.findRequiredViewAsType(source, R.id.sv_classe_container, "field 'svClasseContainer'", ScrollableViewpager.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassesFragment target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassAll = null;
        target.tvClassMine = null;
        target.classesTitle = null;
        target.drawerContent = null;
        target.drawerLayout = null;
        target.rvScreenList = null;
        target.btnScreenCancel = null;
        target.btnScreenEnsure = null;
        target.svClasseContainer = null;
        target.llBottom = null;

        // Detaching the click listeners stops taps on retained views from calling into the
        // fragment after its views are released.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
