/*
 * Connects HtmlActivity's view fields and click handling to its layout: the constructor looks up
 * each required view by id, casts it into the activity's package-private field, and gives six
 * clickable views a listener that forwards to onViewClicked. unbind reverses this once, nulling
 * the activity's fields and detaching the listeners it kept. Views are looked up in the source
 * view passed in, which defaults to the activity's window decor view.
 */
package com.drarorel.stuEduApp.ui.web;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ControlScrollViewPager;
import com.drarorel.stuEduApp.widget.MyExpanableListView;
import com.drarorel.stuEduApp.widget.MyListView;

public class HtmlActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so a second unbind is detected.
   */
  private HtmlActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View btnEnsureView;
  private View rlBottomEditView;
  private View ibBackView;
  private View ibCloseView;
  private View ibMenuView;
  private View emptyView;

  /**
   * Binds against the whole window, so the activity's layout must already be set when this runs.
   */
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing from source, with the quoted text naming the field
    // in the error; the cast also throws if the view is not of the given class.
    target.web_view_pager = Utils.findRequiredViewAsType(source, R.id.web_view_pager, "field 'web_view_pager'", ControlScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", ImageButton.class);
    btnEnsureView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, then passes the view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_edit, "field 'rlBottomEdit' and method 'onViewClicked'");
    target.rlBottomEdit = Utils.castView(view, R.id.rl_bottom_edit, "field 'rlBottomEdit'", RelativeLayout.class);
    rlBottomEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHtmlPotTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_pot_title, "field 'tvHtmlPotTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvHtmlTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_title, "field 'tvHtmlTitle'", TextView.class);
    target.clHtmlTitle = Utils.findRequiredViewAsType(source, R.id.cl_html_title, "field 'clHtmlTitle'", ConstraintLayout.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.lvMenuList = Utils.findRequiredViewAsType(source, R.id.lv_menu_list, "field 'lvMenuList'", MyListView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The empty view also forwards clicks to onViewClicked, where its id matches no case.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStuTitle = Utils.findRequiredViewAsType(source, R.id.tv_stu_title, "field 'tvStuTitle'", TextView.class);
    target.lvStuList = Utils.findRequiredViewAsType(source, R.id.lv_stu_list, "field 'lvStuList'", MyExpanableListView.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // A second call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view_pager = null;
    target.btnEnsure = null;
    target.etNote = null;
    target.rlBottomEdit = null;
    target.ibBack = null;
    target.ibClose = null;
    target.tvHtmlPotTitle = null;
    target.ibMenu = null;
    target.relativeLayout = null;
    target.tvHtmlTitle = null;
    target.clHtmlTitle = null;
    target.tvMenuTitle = null;
    target.lvMenuList = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.tvStuTitle = null;
    target.lvStuList = null;

    // Detaching the listeners drops their references to the activity captured as target.
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    rlBottomEditView.setOnClickListener(null);
    rlBottomEditView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
