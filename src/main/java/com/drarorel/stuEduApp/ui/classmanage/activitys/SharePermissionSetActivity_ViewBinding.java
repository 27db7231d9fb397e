/*
 * Finds rg_permission_set and btn_ensure for SharePermissionSetActivity and sends debounced ensure
 * clicks to its no-argument onViewClicked. The raw button view is kept so unbind can remove that
 * listener after nulling the activity's fields. A second unbind throws IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class SharePermissionSetActivity_ViewBinding implements Unbinder {
  private SharePermissionSetActivity target;

  private View btnEnsureView;

  public SharePermissionSetActivity_ViewBinding(SharePermissionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePermissionSetActivity_ViewBinding(final SharePermissionSetActivity target, View source) {
    this.target = target;

    target.rgPermissionSet = Utils.findRequiredViewAsType(source, R.id.rg_permission_set, "field 'rgPermissionSet'", RadioGroup.class);
    View view;
    // The message names both the field and the method, so a missing btn_ensure reports both
    // bindings that need it.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SharePermissionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPermissionSet = null;
    target.btnEnsure = null;

    // The listener captured the final target, so detaching it stops the button from keeping the
    // activity reachable.
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
