/*
 * Binds views from the rich-editor layout to fields of a RichEditorActivity and wires their clicks
 * to its onClick… methods. The constructor finds each view by id, casts it to the field's type and
 * assigns it, and for clickable views it keeps the view in one of its own fields and attaches a
 * debounced listener that calls the matching activity method. unbind reverses this. It nulls the
 * activity's view fields, removes the eight listeners and drops its own references. It may be
 * called only once per binding.
 */
package com.drarorel.stuEduApp.editnote;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.even.mricheditor.ui.ActionImageView;

public class RichEditorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RichEditorActivity target;

  /**
   * Each of the eight view fields holds one view that got a click listener, so that unbind can
   * detach exactly those listeners later.
   */
  private View view2131296510;

  private View view2131296507;

  private View view2131296520;

  private View view2131296505;

  private View view2131296508;

  private View view2131296528;

  private View view2131296525;

  private View view2131296518;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The content view must already be set, or every required lookup fails.
   */
  public RichEditorActivity_ViewBinding(RichEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception whose message uses the quoted field or method description. Fields bound before the
   * failure stay assigned.
   */
  public RichEditorActivity_ViewBinding(final RichEditorActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.view_keyboard = Utils.findRequiredViewAsType(source, R.id.sv_item, "field 'view_keyboard'", HorizontalScrollView.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    target.etWorkTitle = Utils.findRequiredViewAsType(source, R.id.et_work_title, "field 'etWorkTitle'", EditText.class);
    target.iv_action_keyboard = Utils.findRequiredViewAsType(source, R.id.iv_action_keyboard, "field 'iv_action_keyboard'", ImageView.class);
    target.iv_action_txt_color = Utils.findRequiredViewAsType(source, R.id.iv_action_txt_color, "field 'iv_action_txt_color'", ActionImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_word, "field 'iv_action_insert_word' and method 'onClickInsertWord'");
    target.iv_action_insert_word = Utils.castView(view, R.id.iv_action_insert_word, "field 'iv_action_insert_word'", ActionImageView.class);
    view2131296510 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onClickInsertWord only once. The same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "field 'iv_insert_img' and method 'onClickInsertImage'");
    target.iv_insert_img = Utils.castView(view, R.id.iv_action_insert_image, "field 'iv_insert_img'", ActionImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "field 'iv_action_redo' and method 'onClickRedo'");
    target.iv_action_redo = Utils.castView(view, R.id.iv_action_redo, "field 'iv_action_redo'", ActionImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "field 'iv_action_undo' and method 'onClickUndo'");
    target.iv_action_undo = Utils.castView(view, R.id.iv_action_undo, "field 'iv_action_undo'", ActionImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "field 'iv_action_insert_link' and method 'onClickInsertLink'");
    target.iv_action_insert_link = Utils.castView(view, R.id.iv_action_insert_link, "field 'iv_action_insert_link'", ActionImageView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertLink();
      }
    });
    // These controls are only bound as fields. Any click handling for them has to be set up by the
    // activity itself.
    target.iv_bold = Utils.findRequiredViewAsType(source, R.id.iv_action_bold, "field 'iv_bold'", ActionImageView.class);
    target.iv_italic = Utils.findRequiredViewAsType(source, R.id.iv_action_italic, "field 'iv_italic'", ActionImageView.class);
    target.iv_underline = Utils.findRequiredViewAsType(source, R.id.iv_action_underline, "field 'iv_underline'", ActionImageView.class);
    target.iv_strikethrough = Utils.findRequiredViewAsType(source, R.id.iv_action_strikethrough, "field 'iv_strikethrough'", ActionImageView.class);
    target.iv_subscript = Utils.findRequiredViewAsType(source, R.id.iv_action_subscript, "field 'iv_subscript'", ActionImageView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.iv_superscript = Utils.findRequiredViewAsType(source, R.id.iv_action_superscript, "field 'iv_superscript'", ActionImageView.class);
    target.rl_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rl_action_bar'", RelativeLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.btn_slide = Utils.findRequiredViewAsType(source, R.id.btn_slide, "field 'btn_slide'", ImageView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'rl_empty'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The next three views are click targets only and have no activity field. The only reference
    // kept to them is the view field used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_audio, "method 'onClickInsertAudio'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertAudio();
      }
    });
  }

  @Override
  public void unbind() {
    RichEditorActivity target = this.target;
    // The first call clears target, so any later call lands here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released while the activity object may
    // still live on. Activity code that touches these fields after unbind sees null.
    target.mWebView = null;
    target.flAction = null;
    target.view_keyboard = null;
    target.llActionBarContainer = null;
    target.etWorkTitle = null;
    target.iv_action_keyboard = null;
    target.iv_action_txt_color = null;
    target.iv_action_insert_word = null;
    target.iv_insert_img = null;
    target.iv_action_redo = null;
    target.iv_action_undo = null;
    target.iv_action_insert_link = null;
    target.iv_bold = null;
    target.iv_italic = null;
    target.iv_underline = null;
    target.iv_strikethrough = null;
    target.iv_subscript = null;
    target.iv_empty = null;
    target.iv_superscript = null;
    target.rl_action_bar = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.btn_slide = null;
    target.rv_comment = null;
    target.rl_empty = null;
    target.emptyText = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which would otherwise stay reachable through the view.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
