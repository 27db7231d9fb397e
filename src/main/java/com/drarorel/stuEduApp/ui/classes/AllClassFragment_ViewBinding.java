/*
 * Binds the tab strip and pager views of AllClassFragment from the inflated layout by id, and
 * throws if either is absent or of the wrong type; unbind clears those fields again.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class AllClassFragment_ViewBinding implements Unbinder {
    private AllClassFragment target;

    public AllClassFragment_ViewBinding(AllClassFragment target, View source) {
        this.target = target;

        target.tabClasses = Utils.findRequiredViewAsType(source, R.id.tab_classes, "field 'tabClasses'", TabLayout.class);
        target.svClasses = Utils.findRequiredViewAsType(source, R.id.sv_classes, "field 'svClasses'", ScrollableViewpager.class);
    }

    @Override
    public void unbind() {
        // A second unbind call finds target null and throws, so the bindings can be cleared only
        // once.
        AllClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabClasses = null;
        target.svClasses = null;
    }
}
