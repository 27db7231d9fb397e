/*
 * Binds the fragment's single RecyclerView, rv_container, from the inflated layout and nulls it
 * again on unbind. No click listeners are attached, and a second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
    private FontSettingFragment target;

    public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
        this.target = target;

        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FontSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContainer = null;
    }
}
