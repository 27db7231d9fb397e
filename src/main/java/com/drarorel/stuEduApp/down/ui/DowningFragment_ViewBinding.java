/*
 * Binds the in-progress downloads fragment's recycler and empty-state views from a root view,
 * failing if an id is missing; unbind clears them.
 */
package com.drarorel.stuEduApp.down.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class DowningFragment_ViewBinding implements Unbinder {
  private DowningFragment target;

  public DowningFragment_ViewBinding(DowningFragment target, View source) {
    this.target = target;

    // Each view must have its declared type, or the cast fails during binding.
    target.rvDowning = Utils.findRequiredViewAsType(source, R.id.rv_downing, "field 'rvDowning'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DowningFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDowning = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
  }
}
