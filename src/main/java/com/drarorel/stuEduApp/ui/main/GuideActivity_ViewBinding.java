/*
 * Wires GuideActivity's button, splash image and pager from a view tree and routes button clicks
 * to onViewClicked; unbind reverses all of it. The one-argument constructor searches the window's
 * decor view. Each lookup is required, so a layout missing any of the three ids fails while
 * binding.
 */
package com.drarorel.stuEduApp.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnGuideEnterView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter' and method 'onViewClicked'");
    target.btnGuideEnter = Utils.castView(view, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
    btnGuideEnterView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps instead of calling onViewClicked
    // for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivGuideSplash = Utils.findRequiredViewAsType(source, R.id.iv_guide_splash, "field 'ivGuideSplash'", ImageView.class);
    target.viewpagerGuide = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpagerGuide'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGuideEnter = null;
    target.ivGuideSplash = null;
    target.viewpagerGuide = null;

    // Clearing the listener removes the click handler's reference to the activity.
    btnGuideEnterView.setOnClickListener(null);
    btnGuideEnterView = null;
  }
}
