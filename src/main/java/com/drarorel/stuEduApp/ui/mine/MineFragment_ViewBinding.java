/*
 * Binds MineFragment's layout to its fields. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the target. For the five tappable rows it also keeps the
 * view and attaches a debouncing click listener that forwards to target.onViewClicked. unbind
 * reverses all of this, nulling every target field and removing the listeners, and may be called
 * only once.
 */
package com.drarorel.stuEduApp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MineFragment target;

  /**
   * These five views are kept only so unbind can detach their click listeners.
   */
  private View clDownView;
  private View clChangePwdView;
  private View clClearCacheView;
  private View clSetVersionUpdateView;
  private View tvLogoutView;

  /**
   * Must run on the main thread; a missing or wrongly typed view makes the Utils lookup throw
   * instead of leaving the field null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views without clicks use findRequiredViewAsType, which looks up and casts in one call;
    // clickable ones are looked up first so the same view can also get a listener.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_down, "field 'cl_down' and method 'onViewClicked'");
    target.cl_down = Utils.castView(view, R.id.cl_down, "field 'cl_down'", ConstraintLayout.class);
    clDownView = view;
    // Every listener passes the clicked view, so onViewClicked tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_change_pwd, "field 'cl_change_pwd' and method 'onViewClicked'");
    target.cl_change_pwd = Utils.castView(view, R.id.cl_change_pwd, "field 'cl_change_pwd'", ConstraintLayout.class);
    clChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_clear_cache, "field 'cl_clear_cache' and method 'onViewClicked'");
    target.cl_clear_cache = Utils.castView(view, R.id.cl_clear_cache, "field 'cl_clear_cache'", ConstraintLayout.class);
    clClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_set_version_update, "field 'cl_set_version_update' and method 'onViewClicked'");
    target.cl_set_version_update = Utils.castView(view, R.id.cl_set_version_update, "field 'cl_set_version_update'", ConstraintLayout.class);
    clSetVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", Button.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserterm = Utils.findRequiredViewAsType(source, R.id.tv_userterm, "field 'tvUserterm'", TextView.class);
    target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tvUserSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is reset.
    this.target = null;

    target.ivIcon = null;
    target.cl_down = null;
    target.cl_change_pwd = null;
    target.tvVersionCode = null;
    target.cl_clear_cache = null;
    target.tvCacheSize = null;
    target.cl_set_version_update = null;
    target.tvLogout = null;
    target.tvUsername = null;
    target.tvUserterm = null;
    target.tvUserSchool = null;

    // Listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable from these views.
    clDownView.setOnClickListener(null);
    clDownView = null;
    clChangePwdView.setOnClickListener(null);
    clChangePwdView = null;
    clClearCacheView.setOnClickListener(null);
    clClearCacheView = null;
    clSetVersionUpdateView.setOnClickListener(null);
    clSetVersionUpdateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
