/*
 * Finds the downloaded-list fragment's recycler and empty-state views in a given root view and
 * stores them on the fragment. Binding fails at once if any id is missing from the layout or a
 * view is not of its declared type; unbind later clears those fields.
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

public class DownedFragment_ViewBinding implements Unbinder {
  private DownedFragment target;

  public DownedFragment_ViewBinding(DownedFragment target, View source) {
    this.target = target;

    target.rvDowned = Utils.findRequiredViewAsType(source, R.id.rv_downed, "field 'rvDowned'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownedFragment target = this.target;
    // The target reference marks the bound state. It is dropped on the first call, so a second
    // unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDowned = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
  }
}
