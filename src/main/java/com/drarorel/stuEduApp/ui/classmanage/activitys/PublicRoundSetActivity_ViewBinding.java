/*
 * Finds the six views of PublicRoundSetActivity by id and assigns them to its fields. It also
 * hooks clicks on btn_ensure to the activity's onViewClicked through a DebouncingOnClickListener.
 * The raw button view is kept in its own field, so unbind can still remove that listener after
 * nulling the activity's fields. A second unbind throws IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class PublicRoundSetActivity_ViewBinding implements Unbinder {
  private PublicRoundSetActivity target;

  /**
   * Kept apart from target.btnEnsure because unbind nulls that field before it detaches the
   * listener.
   */
  private View btnEnsureView;

  public PublicRoundSetActivity_ViewBinding(PublicRoundSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener below can capture it and call onViewClicked.
   */
  public PublicRoundSetActivity_ViewBinding(final PublicRoundSetActivity target, View source) {
    this.target = target;

    target.tvRoundSetNote = Utils.findRequiredViewAsType(source, R.id.tv_round_set_note, "field 'tvRoundSetNote'", TextView.class);
    target.rbAllNet = Utils.findRequiredViewAsType(source, R.id.rb_all_net, "field 'rbAllNet'", RadioButton.class);
    target.rbGroupSchool = Utils.findRequiredViewAsType(source, R.id.rb_group_school, "field 'rbGroupSchool'", RadioButton.class);
    target.rbNativeSchool = Utils.findRequiredViewAsType(source, R.id.rb_native_school, "field 'rbNativeSchool'", RadioButton.class);
    target.rbNativeClass = Utils.findRequiredViewAsType(source, R.id.rb_native_class, "field 'rbNativeClass'", RadioButton.class);
    target.rgRound = Utils.findRequiredViewAsType(source, R.id.rg_round, "field 'rgRound'", RadioGroup.class);
    View view;
    // The raw View is found first so the listener can be set on it, then cast for the field. The
    // message names both the field and the method, so a missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been posted through, so rapid double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublicRoundSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoundSetNote = null;
    target.rbAllNet = null;
    target.rbGroupSchool = null;
    target.rbNativeSchool = null;
    target.rbNativeClass = null;
    target.rgRound = null;
    target.btnEnsure = null;

    // The listener holds the captured activity, so removing it stops the button from keeping the
    // activity reachable.
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
