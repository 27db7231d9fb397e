/*
 * Binds the five menu rows of ClassManageActivity. Each row is found by id in the source view,
 * cast to RelativeLayout and stored in the matching activity field. It then gets a debounced click
 * listener that calls onViewClicked with the tapped view. The five view fields keep the rows so
 * unbind can detach their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ClassManageActivity_ViewBinding implements Unbinder {
  private ClassManageActivity target;

  /**
   * One field per row, used only by unbind; the view passed to onViewClicked is the row itself,
   * and its id picks the screen to open.
   */
  private View view2131296788;

  private View view2131296789;

  private View view2131296764;

  private View view2131296782;

  private View view2131296787;

  @UiThread
  public ClassManageActivity_ViewBinding(ClassManageActivity target) {
    // The decor view is the search root, so a row id anywhere in the window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManageActivity_ViewBinding(final ClassManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row id is missing from the layout, and castView throws if the
    // view is not a RelativeLayout. The string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.rl_stu_assess, "field 'rlStuAssess' and method 'onViewClicked'");
    target.rlStuAssess = Utils.castView(view, R.id.rl_stu_assess, "field 'rlStuAssess'", RelativeLayout.class);
    view2131296788 = view;
    // Taps that arrive while an earlier tap is still being handled are dropped, so a quick second
    // tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stu_classify, "field 'rlStuClassify' and method 'onViewClicked'");
    target.rlStuClassify = Utils.castView(view, R.id.rl_stu_classify, "field 'rlStuClassify'", RelativeLayout.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classify_toclass, "field 'rlClassifyToclass' and method 'onViewClicked'");
    target.rlClassifyToclass = Utils.castView(view, R.id.rl_classify_toclass, "field 'rlClassifyToclass'", RelativeLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_round_set, "field 'rlRoundSet' and method 'onViewClicked'");
    target.rlRoundSet = Utils.castView(view, R.id.rl_round_set, "field 'rlRoundSet'", RelativeLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_permission, "field 'rlSharePermission' and method 'onViewClicked'");
    target.rlSharePermission = Utils.castView(view, R.id.rl_share_permission, "field 'rlSharePermission'", RelativeLayout.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassManageActivity target = this.target;
    // The guard makes a second call fail with a clear message rather than on the already nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStuAssess = null;
    target.rlStuClassify = null;
    target.rlClassifyToclass = null;
    target.rlRoundSet = null;
    target.rlSharePermission = null;

    // Each removal goes through its own view field, so the fields are nulled only after their
    // listeners are detached.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
