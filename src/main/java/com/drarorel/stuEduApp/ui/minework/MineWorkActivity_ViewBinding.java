/*
 * Attaches MineWorkActivity's fields to the views in its layout and sends clicks on the empty view
 * to the no-argument onViewClicked. Every lookup is required, so a missing id throws at bind time.
 * unbind clears the fields and the one listener, and it throws if called twice.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class MineWorkActivity_ViewBinding implements Unbinder {
    private MineWorkActivity target;

    /**
     * This is the only view given a listener, kept so that unbind can remove it.
     */
    private View emptyView;

    public MineWorkActivity_ViewBinding(MineWorkActivity target) {
        // Searches from the decor view, which requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public MineWorkActivity_ViewBinding(final MineWorkActivity target, View source) {
        this.target = target;

        View view;
        target.rvMineWork = Utils.findRequiredViewAsType(source, R.id.rv_mine_work, "field 'rvMineWork'", RecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
        target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target method takes no argument.
                target.onViewClicked();
            }
        });
        target.slWorkRefresh = Utils.findRequiredViewAsType(source, R.id.sl_work_refresh, "field 'slWorkRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMineWork = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.empty = null;
        target.slWorkRefresh = null;

        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
