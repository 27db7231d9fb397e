/*
 * Binds EditWorkActivity's web view, title field, toolbar containers and rich-text action icons to
 * views in its layout. It also attaches debounced click listeners that call the activity's
 * handlers for insert word, insert image, redo, undo, insert link, insert audio, highlight and
 * line height. Each lookup is required, so a layout missing any listed id fails at construction.
 * unbind nulls every bound field, detaches all eight listeners and clears the target, so it can
 * run only once.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.even.mricheditor.ui.ActionImageView;

public class EditWorkActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the already-unbound guard: unbind sets it to null and refuses to run again if it
   * finds null.
   */
  private EditWorkActivity target;

  /**
   * These eight views are held only so unbind can detach their click listeners. Views bound to a
   * field without a listener have no entry here.
   */
  private View insertWordView;
  private View insertImageView;
  private View redoView;
  private View undoView;
  private View insertLinkView;
  private View insertAudioView;
  private View txtBgColorView;
  private View lineHeightView;

  @UiThread
  public EditWorkActivity_ViewBinding(EditWorkActivity target) {
    // Uses the decor view so that any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkActivity_ViewBinding(final EditWorkActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, and then stored in the matching holder
    // field.
    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    // The field view_keyboard receives the HorizontalScrollView with id sv_item, not a keyboard
    // view.
    target.view_keyboard = Utils.findRequiredViewAsType(source, R.id.sv_item, "field 'view_keyboard'", HorizontalScrollView.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    target.etWorkTitle = Utils.findRequiredViewAsType(source, R.id.et_work_title, "field 'etWorkTitle'", EditText.class);
    // The keyboard and text colour icons are bound as fields only; no click handling is attached
    // here.
    target.iv_action_keyboard = Utils.findRequiredViewAsType(source, R.id.iv_action_keyboard, "field 'iv_action_keyboard'", ImageView.class);
    target.iv_action_txt_color = Utils.findRequiredViewAsType(source, R.id.iv_action_txt_color, "field 'iv_action_txt_color'", ActionImageView.class);
    // Views that have both a field and a handler are found once, cast to the field type, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_word, "field 'iv_action_insert_word' and method 'onClickInsertWord'");
    target.iv_action_insert_word = Utils.castView(view, R.id.iv_action_insert_word, "field 'iv_action_insert_word'", ActionImageView.class);
    insertWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertWord();
      }
    });
    // The field is named iv_insert_img while the id is iv_action_insert_image; the error text uses
    // the field name.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "field 'iv_insert_img' and method 'onClickInsertImage'");
    target.iv_insert_img = Utils.castView(view, R.id.iv_action_insert_image, "field 'iv_insert_img'", ActionImageView.class);
    insertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "field 'iv_action_redo' and method 'onClickRedo'");
    target.iv_action_redo = Utils.castView(view, R.id.iv_action_redo, "field 'iv_action_redo'", ActionImageView.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "field 'iv_action_undo' and method 'onClickUndo'");
    target.iv_action_undo = Utils.castView(view, R.id.iv_action_undo, "field 'iv_action_undo'", ActionImageView.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "field 'iv_action_insert_link' and method 'onClickInsertLink'");
    target.iv_action_insert_link = Utils.castView(view, R.id.iv_action_insert_link, "field 'iv_action_insert_link'", ActionImageView.class);
    insertLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_audio, "field 'iv_action_insert_audio' and method 'onClickInsertAudio'");
    target.iv_action_insert_audio = Utils.castView(view, R.id.iv_action_insert_audio, "field 'iv_action_insert_audio'", ActionImageView.class);
    insertAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertAudio();
      }
    });
    // Formatting icons from bold through superscript are bound as fields only, with no listener
    // set here.
    target.iv_bold = Utils.findRequiredViewAsType(source, R.id.iv_action_bold, "field 'iv_bold'", ActionImageView.class);
    target.iv_italic = Utils.findRequiredViewAsType(source, R.id.iv_action_italic, "field 'iv_italic'", ActionImageView.class);
    target.iv_underline = Utils.findRequiredViewAsType(source, R.id.iv_action_underline, "field 'iv_underline'", ActionImageView.class);
    target.iv_strikethrough = Utils.findRequiredViewAsType(source, R.id.iv_action_strikethrough, "field 'iv_strikethrough'", ActionImageView.class);
    target.iv_subscript = Utils.findRequiredViewAsType(source, R.id.iv_action_subscript, "field 'iv_subscript'", ActionImageView.class);
    // iv_empty is a plain ImageView, unlike the neighbouring ActionImageView icons.
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.iv_superscript = Utils.findRequiredViewAsType(source, R.id.iv_action_superscript, "field 'iv_superscript'", ActionImageView.class);
    target.rl_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rl_action_bar'", RelativeLayout.class);
    // Highlight and line-height views have a click handler but no field, so the description names
    // only the method and unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
    txtBgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
    lineHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorkActivity target = this.target;
    // Checking before nulling makes a repeated unbind fail loudly instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so later access from the activity finds null rather than a
    // detached view.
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
    target.iv_action_insert_audio = null;
    target.iv_bold = null;
    target.iv_italic = null;
    target.iv_underline = null;
    target.iv_strikethrough = null;
    target.iv_subscript = null;
    target.iv_empty = null;
    target.iv_superscript = null;
    target.rl_action_bar = null;

    // Listeners are removed from the stored views, because the target fields were already cleared
    // above and some of these views have no field at all.
    insertWordView.setOnClickListener(null);
    insertWordView = null;
    insertImageView.setOnClickListener(null);
    insertImageView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    insertLinkView.setOnClickListener(null);
    insertLinkView = null;
    insertAudioView.setOnClickListener(null);
    insertAudioView = null;
    txtBgColorView.setOnClickListener(null);
    txtBgColorView = null;
    lineHeightView.setOnClickListener(null);
    lineHeightView = null;
  }
}
