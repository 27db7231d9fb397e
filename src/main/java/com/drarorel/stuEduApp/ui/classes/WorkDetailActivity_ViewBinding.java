/*
 * Looks up the activity's views by id, stores each in a field of the activity, and sends clicks on
 * five of them (ib_back, ib_close, ib_menu, empty and btn_ensure) to the activity's single
 * onViewClicked method. The constructor does all the binding in one pass; unbind undoes it by
 * nulling every field and detaching every listener it set. Each clickable view is also kept in a
 * field of this class, because unbind needs it to remove the listener. Call unbind at most once
 * per binding, since a second call throws IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.classes;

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
import com.drarorel.stuEduApp.widget.MyExpanableListView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private WorkDetailActivity target;

  /**
   * Holds the ib_back view so unbind can remove the click listener set on it. The four fields
   * below do the same for ib_close, ib_menu, empty and btn_ensure.
   */
  private View view2131296470;

  private View view2131296471;

  private View view2131296472;

  private View view2131296402;

  private View view2131296323;

  /**
   * Searches the window's decor view, so the activity's content must already be set. Otherwise the
   * required-view lookups cannot find the ids.
   */
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error. castView then checks that the view really is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131296470 = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which gets the clicked view. That method
        // must tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener, so no extra field keeps them.
    target.tvHtmlPotTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_pot_title, "field 'tvHtmlPotTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvHtmlTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_title, "field 'tvHtmlTitle'", TextView.class);
    target.clHtmlTitle = Utils.findRequiredViewAsType(source, R.id.cl_html_title, "field 'clHtmlTitle'", ConstraintLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The empty layout is both stored and clickable, so a tap on it also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web_view_pager = Utils.findRequiredViewAsType(source, R.id.web_view_pager, "field 'web_view_pager'", VerticalViewPager.class);
    // btn_ensure is cast to ImageButton, so the layout must declare it with that type or castView
    // fails.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", ImageButton.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rlBottomEdit = Utils.findRequiredViewAsType(source, R.id.rl_bottom_edit, "field 'rlBottomEdit'", RelativeLayout.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.lvMenuList = Utils.findRequiredViewAsType(source, R.id.lv_menu_list, "field 'lvMenuList'", MyExpanableListView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and checks it before anything is cleared. A second call therefore
    // throws instead of hitting null references.
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. After unbind, code in the activity must not
    // use these fields.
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
    target.web_view_pager = null;
    target.btnEnsure = null;
    target.etNote = null;
    target.rlBottomEdit = null;
    target.tvMenuTitle = null;
    target.lvMenuList = null;
    target.drawerContent = null;
    target.drawerLayout = null;

    // The listeners hold the activity through target, so clearing them releases that reference.
    // Each view field is nulled right after its listener is removed.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
