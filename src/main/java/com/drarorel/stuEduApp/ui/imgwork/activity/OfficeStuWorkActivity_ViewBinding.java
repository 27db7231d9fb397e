/*
 * Binds OfficeStuWorkActivity's annotated view fields to views found by id under a source view,
 * and sends clicks on the review button to onViewClicked through a debouncing listener. The
 * constructor that takes only the activity uses its window decor view as the source. unbind clears
 * every field and the listener, and it may succeed only once.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class OfficeStuWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OfficeStuWorkActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View recommentView;

  @UiThread
  public OfficeStuWorkActivity_ViewBinding(OfficeStuWorkActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeStuWorkActivity_ViewBinding(final OfficeStuWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.tvStuworkCommunicate = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate'", TextView.class);
    target.nsv_office_work = Utils.findRequiredViewAsType(source, R.id.nsv_office_work, "field 'nsv_office_work'", NestedScrollView.class);
    target.tvStuworkMark = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_mark, "field 'tvStuworkMark'", TextView.class);
    target.tvStuworkHistory = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_history, "field 'tvStuworkHistory'", TextView.class);
    // Looked up without a cast first, so the same view can receive both the field assignment and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment' and method 'onViewClicked'");
    target.tvStuworkRecomment = Utils.castView(view, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment'", TextView.class);
    recommentView = view;
    // The debouncing listener ignores a click that follows too soon after one already accepted, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvStuworkShare = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_share, "field 'tvStuworkShare'", TextView.class);
    target.llStuworkBottom = Utils.findRequiredViewAsType(source, R.id.ll_stuwork_bottom, "field 'llStuworkBottom'", LinearLayout.class);
    target.tvStuWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_stu_work_title, "field 'tvStuWorkTitle'", TextView.class);
    target.tvImgWorkAuthor = Utils.findRequiredViewAsType(source, R.id.tv_img_work_author, "field 'tvImgWorkAuthor'", TextView.class);
    target.tvImgWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_img_work_time, "field 'tvImgWorkTime'", TextView.class);
    target.tvImgWorkPush = Utils.findRequiredViewAsType(source, R.id.tv_img_work_push, "field 'tvImgWorkPush'", ImageView.class);
    target.tvImgWordGrade = Utils.findRequiredViewAsType(source, R.id.tv_img_word_grade, "field 'tvImgWordGrade'", TextView.class);
    target.tv_img_word_class = Utils.findRequiredViewAsType(source, R.id.tv_img_word_class, "field 'tv_img_word_class'", TextView.class);
    target.rvStuworkOffices = Utils.findRequiredViewAsType(source, R.id.rv_stuwork_offices, "field 'rvStuworkOffices'", RecyclerView.class);
    target.tvImgWordLesson = Utils.findRequiredViewAsType(source, R.id.tv_img_word_lesson, "field 'tvImgWordLesson'", TextView.class);
    target.tvImgWordParse = Utils.findRequiredViewAsType(source, R.id.tv_img_word_parse, "field 'tvImgWordParse'", TextView.class);
    target.tvImgWordReadnum = Utils.findRequiredViewAsType(source, R.id.tv_img_word_readnum, "field 'tvImgWordReadnum'", TextView.class);
    target.tvImgWordReadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_img_word_read_teacher, "field 'tvImgWordReadTeacher'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.vwLineRed = Utils.findRequiredView(source, R.id.vw_line_red, "field 'vwLineRed'");
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    target.tvEvaluateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teacher, "field 'tvEvaluateTeacher'", TextView.class);
    target.rl_evalute = Utils.findRequiredViewAsType(source, R.id.rl_evalute, "field 'rl_evalute'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeStuWorkActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStuworkCommunicate = null;
    target.nsv_office_work = null;
    target.tvStuworkMark = null;
    target.tvStuworkHistory = null;
    target.tvStuworkRecomment = null;
    target.tvStuworkShare = null;
    target.llStuworkBottom = null;
    target.tvStuWorkTitle = null;
    target.tvImgWorkAuthor = null;
    target.tvImgWorkTime = null;
    target.tvImgWorkPush = null;
    target.tvImgWordGrade = null;
    target.tv_img_word_class = null;
    target.rvStuworkOffices = null;
    target.tvImgWordLesson = null;
    target.tvImgWordParse = null;
    target.tvImgWordReadnum = null;
    target.tvImgWordReadTeacher = null;
    target.vwLineRed = null;
    target.tvEvaluteContent = null;
    target.tvEvaluateTeacher = null;
    target.rl_evalute = null;

    // The anonymous listener captures the activity, so removing it from the view drops that
    // reference.
    recommentView.setOnClickListener(null);
    recommentView = null;
  }
}
