/*
 * Connects ClassListFragment to its layout: the constructor finds each required view by id, stores
 * it in the matching fragment field, and sends clicks on the sort and filter icons to
 * onViewClicked. unbind reverses this, setting those fields to null and removing the click
 * listeners, and can run only once.
 */
package com.drarorel.stuEduApp.ui.common;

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

public class ClassListFragment_ViewBinding implements Unbinder {
    private ClassListFragment target;

    private View ivSortView;
    private View ivScreenView;

    public ClassListFragment_ViewBinding(final ClassListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or has another view type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        View view;
        // The found view is kept both in the fragment field and in ivSortView, so unbind can
        // remove its listener after the field is cleared.
        view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        ivSortView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive too close together before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
        target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        ivScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ClassListFragment target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.mRefreshLayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.mEmptyLayout = null;
        target.tvSort = null;
        target.ivSort = null;
        target.ivScreen = null;

        // Removing the listeners breaks the link from these views back to the fragment.
        ivSortView.setOnClickListener(null);
        ivSortView = null;
        ivScreenView.setOnClickListener(null);
        ivScreenView = null;
    }
}
