/*
 * Connects QAListFragment's annotated fields to views found by ID in a source view, and wires a
 * debounced click on the empty panel to onViewClicked. unbind clears every bound field and the
 * stored click listener. Because the target reference is dropped on the first unbind, a second
 * call throws.
 */
package com.drarorel.stuEduApp.ui.quesAns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QAListFragment_ViewBinding implements Unbinder {
    private QAListFragment target;

    /**
     * Keeps the empty panel so that unbind can remove its click listener.
     */
    private View view7f090192;

    @UiThread
    public QAListFragment_ViewBinding(final QAListFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup fails, using the quoted field description, if the ID is missing or
        // the view has another type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        // The empty panel is looked up once, cast to LinearLayout for the field, and kept for the
        // listener.
        view = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyLayout' and method 'onViewClicked'");
        target.mEmptyLayout = Utils.castView(view, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
        view7f090192 = view;
        // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QAListFragment target = this.target;
        // Clearing target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.mRefreshLayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.mEmptyLayout = null;

        // Removing the listener drops its reference to the fragment.
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
    }
}
