/*
 * Connects the offline HTML activity to its layout. Each view field is looked up by id in the
 * given root and cast to its declared type, and binding fails at once if an id is missing or the
 * type does not match. The back, close and menu buttons get debounced click listeners that forward
 * to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.drarorel.stuEduApp.down.ui;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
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
import com.drarorel.stuEduApp.widget.MyListView;

public class DownedHtmlActivity_ViewBinding implements Unbinder {
  private DownedHtmlActivity target;

  private View ibBackView;

  private View ibCloseView;

  private View ibMenuView;

  /**
   * Given only the activity, the window decor view is the search root, so every id must be found
   * in the activity's window.
   */
  public DownedHtmlActivity_ViewBinding(DownedHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownedHtmlActivity_ViewBinding(final DownedHtmlActivity target, View source) {
    this.target = target;

    View view;
    // Each button view is also kept in its own field, so unbind can remove its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // A debounced listener, so a rapid repeat tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons route to the same method, which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are required too; a missing id or a wrong view type throws during
    // binding.
    target.tvHtmlPotTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_pot_title, "field 'tvHtmlPotTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvHtmlTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_title, "field 'tvHtmlTitle'", TextView.class);
    target.clHtmlTitle = Utils.findRequiredViewAsType(source, R.id.cl_html_title, "field 'clHtmlTitle'", ConstraintLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.webViewPager = Utils.findRequiredViewAsType(source, R.id.web_view_pager, "field 'webViewPager'", ControlScrollViewPager.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.lvMenuList = Utils.findRequiredViewAsType(source, R.id.lv_menu_list, "field 'lvMenuList'", MyListView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.idContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'idContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownedHtmlActivity target = this.target;
    // The target reference marks the bound state, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibClose = null;
    target.ibMenu = null;
    target.tvHtmlPotTitle = null;
    target.relativeLayout = null;
    target.tvHtmlTitle = null;
    target.clHtmlTitle = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.webViewPager = null;
    target.tvMenuTitle = null;
    target.lvMenuList = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.idContainer = null;

    // Listeners are removed from the stored button views, so the buttons no longer reach the
    // activity through them.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
  }
}
