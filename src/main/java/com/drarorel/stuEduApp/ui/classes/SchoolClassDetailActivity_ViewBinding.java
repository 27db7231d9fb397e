/*
 * Connects a SchoolClassDetailActivity to the views of its layout and later lets them go. The
 * constructor finds each view by id under a root view, checks it against the class of the matching
 * activity field and stores it there. For eight of those views it also installs a click listener
 * that forwards to the activity's onViewClicked. unbind may run once, after construction: it
 * clears the activity's view fields and detaches the listeners through the views this object keeps
 * in its own fields. The activity is the only shared state, and both phases write its fields.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.support.constraint.ConstraintLayout;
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
import com.drarorel.stuEduApp.widget.ExpanableTextView;
import com.drarorel.stuEduApp.widget.MyExpanableListView;
import com.drarorel.stuEduApp.widget.MyListView;

public class SchoolClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SchoolClassDetailActivity target;

  /**
   * Like-count view. It is kept here so unbind can remove the listener from the same view it was
   * set on, without reading the activity field again; the seven fields below do the same for the
   * other clickable views.
   */
  private View view2131296995;

  /**
   * Share view, kept for listener removal in unbind.
   */
  private View view2131296998;

  /**
   * Download view, kept for listener removal in unbind.
   */
  private View view2131296994;

  /**
   * View bound to tvDetailEnsure, kept for listener removal in unbind.
   */
  private View view2131296989;

  /**
   * Container clDetailsOpen, kept for listener removal in unbind.
   */
  private View view2131296364;

  /**
   * Empty-state container, kept for listener removal in unbind.
   */
  private View view2131296402;

  /**
   * View bound to tv_detail_minework, kept for listener removal in unbind.
   */
  private View view2131296990;

  /**
   * View bound to tv_detail_work, kept for listener removal in unbind.
   */
  private View view2131296993;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the first required lookup below throws.
   */
  public SchoolClassDetailActivity_ViewBinding(SchoolClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field from source in one pass. A missing id or a view of the wrong class makes
   * ButterKnife's Utils throw IllegalStateException, which names the field from the description
   * text. Fields assigned before the failure stay set on the activity.
   */
  public SchoolClassDetailActivity_ViewBinding(final SchoolClassDetailActivity target,
                                               View source) {
    this.target = target;

    // Reused for each clickable view: the same reference is cast into the activity field, kept in
    // this object and given a listener.
    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class in one
    // step; the quoted text only feeds the error message.
    target.ivClassBg = Utils.findRequiredViewAsType(source, R.id.iv_class_bg, "field 'ivClassBg'", ImageView.class);
    target.sv_school_details = Utils.findRequiredViewAsType(source, R.id.sv_school_details, "field 'sv_school_details'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassesTerm = Utils.findRequiredViewAsType(source, R.id.tv_classes_term, "field 'tvClassesTerm'", TextView.class);
    target.rl_classes_term = Utils.findRequiredViewAsType(source, R.id.rl_classes_term, "field 'rl_classes_term'", RelativeLayout.class);
    target.rl_school = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rl_school'", RelativeLayout.class);
    target.tvOpenSchool = Utils.findRequiredViewAsType(source, R.id.tv_open_school, "field 'tvOpenSchool'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tvClassTeacher = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher, "field 'tvClassTeacher'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", ExpanableTextView.class);
    target.tvMaxStudent = Utils.findRequiredViewAsType(source, R.id.tv_max_student, "field 'tvMaxStudent'", TextView.class);
    target.lvDetailMenu = Utils.findRequiredViewAsType(source, R.id.rv_detail_menu, "field 'lvDetailMenu'", MyListView.class);
    target.tv_no_menu_data = Utils.findRequiredViewAsType(source, R.id.tv_no_menu_data, "field 'tv_no_menu_data'", TextView.class);
    target.rl_details_stuwork_title = Utils.findRequiredViewAsType(source, R.id.rl_details_stuwork_title, "field 'rl_details_stuwork_title'", RelativeLayout.class);
    target.rvDetailStuWorks = Utils.findRequiredViewAsType(source, R.id.rv_detail_stu_works, "field 'rvDetailStuWorks'", MyExpanableListView.class);
    target.tvDetailsReadNum = Utils.findRequiredViewAsType(source, R.id.tv_details_read_num, "field 'tvDetailsReadNum'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.tv_details_like_num, "field 'tvDetailsLikeNum' and method 'onViewClicked'");
    target.tvDetailsLikeNum = Utils.castView(view, R.id.tv_details_like_num, "field 'tvDetailsLikeNum'", TextView.class);
    view2131296995 = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view, so
    // the activity must tell them apart by view id. The debouncing base class drops quick repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_share, "field 'tvDetailsShare' and method 'onViewClicked'");
    target.tvDetailsShare = Utils.castView(view, R.id.tv_details_share, "field 'tvDetailsShare'", TextView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_download, "field 'tvDetailsDownload' and method 'onViewClicked'");
    target.tvDetailsDownload = Utils.castView(view, R.id.tv_details_download, "field 'tvDetailsDownload'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_ensure, "field 'tvDetailEnsure' and method 'onViewClicked'");
    target.tvDetailEnsure = Utils.castView(view, R.id.tv_detail_ensure, "field 'tvDetailEnsure'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTeachTeam = Utils.findRequiredViewAsType(source, R.id.rv_teach_team, "field 'rvTeachTeam'", RecyclerView.class);
    target.tvDetailsOpen = Utils.findRequiredViewAsType(source, R.id.tv_details_open, "field 'tvDetailsOpen'", TextView.class);
    target.ivDetailsOpen = Utils.findRequiredViewAsType(source, R.id.iv_details_open, "field 'ivDetailsOpen'", ImageView.class);
    // The click goes to the container clDetailsOpen; tvDetailsOpen and ivDetailsOpen, found just
    // above, get no listener of their own.
    view = Utils.findRequiredView(source, R.id.cl_details_open, "field 'clDetailsOpen' and method 'onViewClicked'");
    target.clDetailsOpen = Utils.castView(view, R.id.cl_details_open, "field 'clDetailsOpen'", ConstraintLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The empty-state container takes clicks, while its image and text children above are only
    // bound.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.rlSchoolLayout = Utils.findRequiredViewAsType(source, R.id.rl_school_layout, "field 'rlSchoolLayout'", RelativeLayout.class);
    target.ivOldClassBg = Utils.findRequiredViewAsType(source, R.id.iv_old_class_bg, "field 'ivOldClassBg'", ImageView.class);
    target.tvOldTitle = Utils.findRequiredViewAsType(source, R.id.tv_old_title, "field 'tvOldTitle'", TextView.class);
    target.clSchoolLayoutOld = Utils.findRequiredViewAsType(source, R.id.cl_school_layout_old, "field 'clSchoolLayoutOld'", ConstraintLayout.class);
    target.rl_class_teacher = Utils.findRequiredViewAsType(source, R.id.rl_class_teacher, "field 'rl_class_teacher'", RelativeLayout.class);
    target.ll_teacher_members = Utils.findRequiredViewAsType(source, R.id.ll_teacher_members, "field 'll_teacher_members'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_minework, "field 'tv_detail_minework' and method 'onViewClicked'");
    target.tv_detail_minework = Utils.castView(view, R.id.tv_detail_minework, "field 'tv_detail_minework'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_work, "field 'tv_detail_work' and method 'onViewClicked'");
    target.tv_detail_work = Utils.castView(view, R.id.tv_detail_work, "field 'tv_detail_work'", TextView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the null check and the clearing of the field happen
    // before any other work. A second call finds null and throws IllegalStateException.
    SchoolClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, the same 38 fields the constructor set.
    target.ivClassBg = null;
    target.sv_school_details = null;
    target.tvTitle = null;
    target.tvClassesTerm = null;
    target.rl_classes_term = null;
    target.rl_school = null;
    target.tvOpenSchool = null;
    target.tv_intro = null;
    target.tvClassTeacher = null;
    target.tvIntroduce = null;
    target.tvMaxStudent = null;
    target.lvDetailMenu = null;
    target.tv_no_menu_data = null;
    target.rl_details_stuwork_title = null;
    target.rvDetailStuWorks = null;
    target.tvDetailsReadNum = null;
    target.tvDetailsLikeNum = null;
    target.tvDetailsShare = null;
    target.tvDetailsDownload = null;
    target.tvDetailEnsure = null;
    target.rvTeachTeam = null;
    target.tvDetailsOpen = null;
    target.ivDetailsOpen = null;
    target.clDetailsOpen = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.tvRange = null;
    target.tvTerm = null;
    target.tvTeacher = null;
    target.rlSchoolLayout = null;
    target.ivOldClassBg = null;
    target.tvOldTitle = null;
    target.clSchoolLayoutOld = null;
    target.rl_class_teacher = null;
    target.ll_teacher_members = null;
    target.tv_detail_minework = null;
    target.tv_detail_work = null;

    // Listeners are removed through the views kept here. Each anonymous listener holds the
    // activity, so a listener left set would keep the activity reachable from its view.
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
