/*
 * Looks up the activity's two views by id in a root view and stores them into its fields. It fails
 * at once if either view is missing or has the wrong type. unbind nulls those fields and may run
 * only once.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ClasssifyToLessonActivity_ViewBinding implements Unbinder {
  private ClasssifyToLessonActivity target;

  public ClasssifyToLessonActivity_ViewBinding(ClasssifyToLessonActivity target) {
    // The one-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ClasssifyToLessonActivity_ViewBinding(ClasssifyToLessonActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClasssifyToLessonActivity target = this.target;
    // The first unbind sets target to null, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.rvClassify = null;
  }
}
