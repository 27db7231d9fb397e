/*
 * Connects the activity's view fields and its click handler to the layout's views. The constructor
 * finds each view by id, casts it to the field's type and assigns it, and for the five clickable
 * ids it installs a DebouncingOnClickListener that forwards to onViewClicked. Those five views are
 * also kept in fields of this class so that unbind can detach their listeners. unbind clears every
 * field and listener, and it can succeed only once, because a second call throws
 * IllegalStateException.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class ImgStuWorkActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ImgStuWorkActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener:
   * view2131296557 is the like button, view2131296555 back, view2131296556 delete, view2131296558
   * share and view2131297129 the recommend text.
   */
  private View view2131296557;

  private View view2131296555;

  private View view2131296556;

  private View view2131296558;

  private View view2131297129;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window; the
   * layout must already be set when this runs.
   */
  @UiThread
  public ImgStuWorkActivity_ViewBinding(ImgStuWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgStuWorkActivity_ViewBinding(final ImgStuWorkActivity target, View source) {
    this.target = target;

    View view;
    target.sv_img_stu_work = Utils.findRequiredViewAsType(source, R.id.sv_img_stu_work, "field 'sv_img_stu_work'", ScrollView.class);
    target.tvStuworkCommunicate = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate'", TextView.class);
    target.tvStuworkMark = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_mark, "field 'tvStuworkMark'", TextView.class);
    target.tvStuworkHistory = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_history, "field 'tvStuworkHistory'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment' and method 'onViewClicked'");
    target.tvStuworkRecomment = Utils.castView(view, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment'", TextView.class);
    view2131297129 = view;
    // The debouncing listener drops a click that comes before the previous one is handled, so a
    // quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStuworkShare = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_share, "field 'tvStuworkShare'", TextView.class);
    target.llStuworkBottom = Utils.findRequiredViewAsType(source, R.id.ll_stuwork_bottom, "field 'llStuworkBottom'", LinearLayout.class);
    target.previewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'previewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_img_work_delete, "field 'ivImgWorkDelete' and method 'onViewClicked'");
    target.ivImgWorkDelete = Utils.castView(view, R.id.iv_img_work_delete, "field 'ivImgWorkDelete'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_work_share, "field 'ivImgWorkShare' and method 'onViewClicked'");
    target.ivImgWorkShare = Utils.castView(view, R.id.iv_img_work_share, "field 'ivImgWorkShare'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_work_like, "field 'ivImgWorkLike' and method 'onViewClicked'");
    target.ivImgWorkLike = Utils.castView(view, R.id.iv_img_work_like, "field 'ivImgWorkLike'", ImageView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStuImgDots = Utils.findRequiredViewAsType(source, R.id.rv_stu_img_dots, "field 'rvStuImgDots'", RecyclerView.class);
    target.tvImgNumProgress = Utils.findRequiredViewAsType(source, R.id.tv_img_num_progress, "field 'tvImgNumProgress'", TextView.class);
    target.tvImgWorkAuthor = Utils.findRequiredViewAsType(source, R.id.tv_img_work_author, "field 'tvImgWorkAuthor'", TextView.class);
    target.tvImgWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_img_work_time, "field 'tvImgWorkTime'", TextView.class);
    target.tvImgWorkPush = Utils.findRequiredViewAsType(source, R.id.tv_img_work_push, "field 'tvImgWorkPush'", ImageView.class);
    target.tvImgWordGrade = Utils.findRequiredViewAsType(source, R.id.tv_img_word_grade, "field 'tvImgWordGrade'", TextView.class);
    target.tvImgWordContent = Utils.findRequiredViewAsType(source, R.id.tv_img_word_content, "field 'tvImgWordContent'", TextView.class);
    target.tvImgWordLesson = Utils.findRequiredViewAsType(source, R.id.tv_img_word_lesson, "field 'tvImgWordLesson'", TextView.class);
    target.tv_img_word_class = Utils.findRequiredViewAsType(source, R.id.tv_img_word_class, "field 'tv_img_word_class'", TextView.class);
    target.tvImgWordParse = Utils.findRequiredViewAsType(source, R.id.tv_img_word_parse, "field 'tvImgWordParse'", TextView.class);
    target.tvImgWordReadnum = Utils.findRequiredViewAsType(source, R.id.tv_img_word_readnum, "field 'tvImgWordReadnum'", TextView.class);
    target.tvImgWordReadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_img_word_read_teacher, "field 'tvImgWordReadTeacher'", TextView.class);
    // The field's type is plain View, so no cast is needed.
    target.vwLineRed = Utils.findRequiredView(source, R.id.vw_line_red, "field 'vwLineRed'");
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    target.tvEvaluateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teacher, "field 'tvEvaluateTeacher'", TextView.class);
    target.rl_evalute = Utils.findRequiredViewAsType(source, R.id.rl_evalute, "field 'rl_evalute'", RelativeLayout.class);
    // The back button has no field in the activity; only the click handler is attached, and this
    // class keeps the view for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_img_work_back, "method 'onViewClicked'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call hits the guard and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImgStuWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.sv_img_stu_work = null;
    target.tvStuworkCommunicate = null;
    target.tvStuworkMark = null;
    target.tvStuworkHistory = null;
    target.tvStuworkRecomment = null;
    target.tvStuworkShare = null;
    target.llStuworkBottom = null;
    target.previewPager = null;
    target.ivImgWorkDelete = null;
    target.ivImgWorkShare = null;
    target.ivImgWorkLike = null;
    target.rvStuImgDots = null;
    target.tvImgNumProgress = null;
    target.tvImgWorkAuthor = null;
    target.tvImgWorkTime = null;
    target.tvImgWorkPush = null;
    target.tvImgWordGrade = null;
    target.tvImgWordContent = null;
    target.tvImgWordLesson = null;
    target.tv_img_word_class = null;
    target.tvImgWordParse = null;
    target.tvImgWordReadnum = null;
    target.tvImgWordReadTeacher = null;
    target.vwLineRed = null;
    target.tvEvaluteContent = null;
    target.tvEvaluateTeacher = null;
    target.rl_evalute = null;

    // Removing each listener drops the views' references to the activity held by the anonymous
    // listeners.
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
