/*
 * Connects QuesAnsFragment to its layout: the constructor looks up each view by id, stores it in
 * the fragment's field and wires the two tab labels and the filter icon to onViewClicked. A
 * missing view or one of the wrong type makes the constructor throw, with the quoted field and
 * method names in the message. unbind undoes the work in reverse, nulling the fragment's fields
 * and detaching the three listeners it kept references to.
 */
package com.drarorel.stuEduApp.ui.quesAns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

public class QuesAnsFragment_ViewBinding implements Unbinder {
  private QuesAnsFragment target;

  /**
   * Kept separately because unbind nulls the target's fields first but still has to reach these
   * views to remove their listeners.
   */
  private View classAllView;
  private View classMineView;
  private View screenView;

  @UiThread
  public QuesAnsFragment_ViewBinding(final QuesAnsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_class_all, "field 'tvClassAll' and method 'onViewClicked'");
    target.tvClassAll = Utils.castView(view, R.id.tv_class_all, "field 'tvClassAll'", TextView.class);
    classAllView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks before forwarding one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_mine, "field 'tvClassMine' and method 'onViewClicked'");
    target.tvClassMine = Utils.castView(view, R.id.tv_class_mine, "field 'tvClassMine'", TextView.class);
    classMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classesTitle = Utils.findRequiredViewAsType(source, R.id.classes_title, "field 'classesTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer, list and pager views are only stored; no listeners are attached to them here.
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.ques_drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ques_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.elvScreen = Utils.findRequiredViewAsType(source, R.id.elv_screen, "field 'elvScreen'", ExpandableListView.class);
    target.svQsContainer = Utils.findRequiredViewAsType(source, R.id.sv_qs_container, "field 'svQsContainer'", ScrollableViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuesAnsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later call fail the null check above.
    this.target = null;

    target.tvClassAll = null;
    target.tvClassMine = null;
    target.classesTitle = null;
    target.ivScreen = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.elvScreen = null;
    target.svQsContainer = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment.
    classAllView.setOnClickListener(null);
    classAllView = null;
    classMineView.setOnClickListener(null);
    classMineView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
