/*
 * The one-argument constructor searches the activity's decor view. Either constructor throws if a
 * view is missing or has the wrong type. unbind nulls both fields and throws on a second call.
 */
package com.drarorel.stuEduApp.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.BottomBar;

/**
 * Binds the main screen's fragment container and bottom bar from the layout.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Must run after the activity's content view is set, or the decor view will not hold these
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBottombar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mBottombar = null;
  }
}
