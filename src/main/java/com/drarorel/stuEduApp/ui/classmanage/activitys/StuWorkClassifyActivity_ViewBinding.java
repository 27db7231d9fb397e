/*
 * Looks up the RecyclerView for StuWorkClassifyActivity by id, assigns it to the activity's field,
 * and nulls that field on unbind. A missing or mistyped view makes the lookup throw rather than
 * leave the field null.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class StuWorkClassifyActivity_ViewBinding implements Unbinder {
  private StuWorkClassifyActivity target;

  @UiThread
  public StuWorkClassifyActivity_ViewBinding(StuWorkClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuWorkClassifyActivity_ViewBinding(StuWorkClassifyActivity target, View source) {
    this.target = target;

    target.rvStuWorkClassify = Utils.findRequiredViewAsType(source, R.id.rv_stu_work_classify, "field 'rvStuWorkClassify'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StuWorkClassifyActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStuWorkClassify = null;
  }
}
