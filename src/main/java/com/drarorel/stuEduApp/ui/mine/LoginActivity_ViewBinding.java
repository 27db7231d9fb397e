/*
 * Looks up each of LoginActivity's views by id and assigns it to the matching field. The login and
 * sign-up buttons both route taps to the activity's single onViewClicked, which tells them apart
 * by view id. unbind clears every field and detaches both listeners so that the activity and its
 * views are no longer linked.
 */
package com.drarorel.stuEduApp.ui.mine;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.StrongEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View btnSignupView;

  /**
   * When only the activity is given, ids are searched from its window's decor view.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The login button lookup is required, so a missing or mistyped id fails with a message naming
    // btnLogin and onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Passes the tapped view through, so onViewClicked can switch on its id.
    // DebouncingOnClickListener filters taps repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining required lookups each check the view's type as well as its presence.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", StrongEditText.class);
    target.tvErrorStr = Utils.findRequiredViewAsType(source, R.id.tv_error_str, "field 'tvErrorStr'", TextView.class);
    target.tv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tv_login_title'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.nest_Scroll = Utils.findRequiredViewAsType(source, R.id.nest_Scroll, "field 'nest_Scroll'", NestedScrollView.class);
    // Note that the field names differ from the ids: collapsing comes from main_collapsing and
    // mAppBarLayout from main_appbar.
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The sign-up button shares onViewClicked with the login button, and the switch in the
    // activity separates the two.
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'onViewClicked'");
    target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
    btnSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the activity.
    target.btnLogin = null;
    target.username = null;
    target.pwd = null;
    target.tvErrorStr = null;
    target.tv_login_title = null;
    target.mToolbar = null;
    target.nest_Scroll = null;
    target.collapsing = null;
    target.mAppBarLayout = null;
    target.mainContent = null;
    target.btn_signup = null;

    // Both stored button views have their listeners removed, because each listener still
    // references the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
  }
}
