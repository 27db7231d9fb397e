/*
 * Binds the views of a LocalWebActivity layout into the activity's fields and wires seven of them
 * to the activity's single onViewClicked handler. unbind undoes both. The constructor looks up
 * each id under a root view, casts the view to the field's type and stores it on the activity.
 * Each view that also gets a click listener is kept in a private View field so that unbind can
 * detach its listener later. Binding must happen after the activity's layout is in place, and
 * unbind may succeed only once per instance.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.webview.LocalWebView;

public class LocalWebActivity_ViewBinding implements Unbinder {

	/**
	 * The activity that receives the views. unbind sets it to null, and that null is how a second
	 * unbind call is detected.
	 */
	private LocalWebActivity target;

	/**
	 * Holds a view that received a listener so unbind can remove it. The anonymous listener
	 * captures the activity, so a listener left attached keeps the activity reachable from the
	 * view.
	 */
	private View view2131296290;
	private View view2131296294;
	private View view2131297127;
	private View view2131297129;
	private View view2131297126;
	private View view2131297128;
	private View view2131297130;

	public LocalWebActivity_ViewBinding(LocalWebActivity target) {
		// Uses the window's decor view as the search root, so every required id must already be in
		// the layout the activity set as its content; otherwise the lookups below throw.
		this(target, target.getWindow().getDecorView());
	}

	public LocalWebActivity_ViewBinding(final LocalWebActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
		// id is missing or the view has another class. A layout change that drops or retypes a
		// view therefore fails here at binding time rather than later as a null field.
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LocalWebView.class);
		view = Utils.findRequiredView(source, R.id.actionbar_left_img, "field 'actionbarLeftImg' and method 'onViewClicked'");
		target.actionbarLeftImg = Utils.castView(view, R.id.actionbar_left_img, "field 'actionbarLeftImg'", ImageView.class);
		view2131296290 = view;
		// DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
		// it after the previous click. A quick double tap on any of these views therefore reaches
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// All seven listeners call the same method with the tapped view, so the activity
				// has to tell them apart, for example by clicked.getId().
				target.onViewClicked(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_mid_text, "field 'tvTitle'", TextView.class);
		target.llWorkBot = Utils.findRequiredViewAsType(source, R.id.ll_stuwork_bottom, "field 'llWorkBot'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.actionbar_right_text, "field 'tvRightText' and method 'onViewClicked'");
		target.tvRightText = Utils.castView(view, R.id.actionbar_right_text, "field 'tvRightText'", TextView.class);
		view2131296294 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate' and method 'onViewClicked'");
		target.tvStuworkCommunicate = Utils.castView(view, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate'", TextView.class);
		view2131297126 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stuwork_mark, "field 'tvStuworkMark' and method 'onViewClicked'");
		target.tvStuworkMark = Utils.castView(view, R.id.tv_stuwork_mark, "field 'tvStuworkMark'", TextView.class);
		view2131297128 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stuwork_history, "field 'tvStuworkHistory' and method 'onViewClicked'");
		target.tvStuworkHistory = Utils.castView(view, R.id.tv_stuwork_history, "field 'tvStuworkHistory'", TextView.class);
		view2131297127 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment' and method 'onViewClicked'");
		target.tvStuworkRecomment = Utils.castView(view, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment'", TextView.class);
		view2131297129 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stuwork_share, "field 'tvStuworkShare' and method 'onViewClicked'");
		target.tvStuworkShare = Utils.castView(view, R.id.tv_stuwork_share, "field 'tvStuworkShare'", TextView.class);
		view2131297130 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The views from here to the end of the constructor are only looked up and get no
		// listener.
		target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImg'", ImageView.class);
		target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
		target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
		target.flVideoView = Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'flVideoView'", FrameLayout.class);
		target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
		target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		LocalWebActivity target = this.target;
		// Target is read and nulled before any cleanup, so a second unbind throws instead of
		// running on already cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, any activity code that reads these fields sees null.
		target.webView = null;
		target.actionbarLeftImg = null;
		target.tvTitle = null;
		target.llWorkBot = null;
		target.tvRightText = null;
		target.tvStuworkCommunicate = null;
		target.tvStuworkMark = null;
		target.tvStuworkHistory = null;
		target.tvStuworkRecomment = null;
		target.tvStuworkShare = null;
		target.emptyImg = null;
		target.emptyText = null;
		target.empty = null;
		target.flVideoView = null;
		target.rlParent = null;
		target.loading_progress = null;

		// Each listener is removed before its holding field is nulled, because the field is the
		// only handle this class has to detach it.
		view2131296290.setOnClickListener(null);
		view2131296290 = null;
		view2131296294.setOnClickListener(null);
		view2131296294 = null;
		view2131297126.setOnClickListener(null);
		view2131297126 = null;
		view2131297128.setOnClickListener(null);
		view2131297128 = null;
		view2131297127.setOnClickListener(null);
		view2131297127 = null;
		view2131297129.setOnClickListener(null);
		view2131297129 = null;
		view2131297130.setOnClickListener(null);
		view2131297130 = null;
	}
}
