/*
 * Binds the views of a PassedStuWorkActivity layout, including a list with swipe refresh, a
 * placeholder shown when empty, a drawer and start and end time fields, into the activity's
 * fields. It wires nine of those views to the activity's single onViewClicked handler. The
 * constructor finds each id under a root view, casts the view to the field's type and stores it on
 * the activity. Each clickable view is also kept in a private View field so that unbind can detach
 * its listener. Binding must follow the activity setting its content layout, and unbind can
 * succeed only once; a second call throws.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class PassedStuWorkActivity_ViewBinding implements Unbinder {

	/**
	 * The bound activity. It is nulled by unbind, which makes a repeated unbind fail fast with
	 * IllegalStateException.
	 */
	private PassedStuWorkActivity target;

	/**
	 * Each of these fields holds one view that got a click listener, kept only so unbind can clear
	 * that listener. The listeners capture the activity, so a listener left attached would keep
	 * the activity reachable.
	 */
	private View view2131296402;
	private View view2131297156;
	private View view2131297006;
	private View view2131297002;
	private View view2131297004;
	private View view2131297092;
	private View view2131297093;
	private View view2131297111;
	private View view2131297011;

	public PassedStuWorkActivity_ViewBinding(PassedStuWorkActivity target) {
		// Searches from the window's decor view, so every id below must belong to the content the
		// activity has already set; a missing one makes the constructor throw.
		this(target, target.getWindow().getDecorView());
	}

	public PassedStuWorkActivity_ViewBinding(final PassedStuWorkActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
		// is absent or the view is not of the given class. Layout edits that remove or retype a
		// view fail at binding rather than as a later NullPointerException.
		target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
		target.slWorkRefresh = Utils.findRequiredViewAsType(source, R.id.sl_work_refresh, "field 'slWorkRefresh'", SwipeRefreshLayout.class);
		target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
		target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
		// The empty placeholder is itself clickable, so taps on it reach onViewClicked just like
		// taps on the text buttons.
		view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
		target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
		view2131296402 = view;
		// DebouncingOnClickListener drops any click that arrives before the main thread re-enables
		// it after the previous one. A rapid double tap on these views is therefore handled once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// All nine listeners call the same method and pass the tapped view, so
				// onViewClicked must branch on which view it got, for example by its id.
				target.onViewClicked(clicked);
			}
		});
		// These texts are only looked up; they get no listener.
		target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
		target.tvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot1, "field 'tvDot1'", TextView.class);
		target.tvClassScreen = Utils.findRequiredViewAsType(source, R.id.tv_class_screen, "field 'tvClassScreen'", TextView.class);
		target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'tvDot2'", TextView.class);
		target.tvGroupScreen = Utils.findRequiredViewAsType(source, R.id.tv_group_screen, "field 'tvGroupScreen'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_work_group, "field 'tvWorkGroup' and method 'onViewClicked'");
		target.tvWorkGroup = Utils.castView(view, R.id.tv_work_group, "field 'tvWorkGroup'", TextView.class);
		view2131297156 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.llTopScreen = Utils.findRequiredViewAsType(source, R.id.ll_top_screen, "field 'llTopScreen'", RelativeLayout.class);
		// The three drawer rows, for time, class and group, each consist of a clickable text, a
		// RelativeLayout and a RecyclerView, and they are bound in that order.
		view = Utils.findRequiredView(source, R.id.tv_drawer_time_screen, "field 'tvDrawerTimeScreen' and method 'onViewClicked'");
		target.tvDrawerTimeScreen = Utils.castView(view, R.id.tv_drawer_time_screen, "field 'tvDrawerTimeScreen'", TextView.class);
		view2131297006 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.rlTimeScreen = Utils.findRequiredViewAsType(source, R.id.rl_time_screen, "field 'rlTimeScreen'", RelativeLayout.class);
		target.rvScreenTime = Utils.findRequiredViewAsType(source, R.id.rv_screen_time, "field 'rvScreenTime'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_drawer_class_screen, "field 'tvDrawerClassScreen' and method 'onViewClicked'");
		target.tvDrawerClassScreen = Utils.castView(view, R.id.tv_drawer_class_screen, "field 'tvDrawerClassScreen'", TextView.class);
		view2131297002 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.rlTimeClass = Utils.findRequiredViewAsType(source, R.id.rl_time_class, "field 'rlTimeClass'", RelativeLayout.class);
		target.rvScreenClass = Utils.findRequiredViewAsType(source, R.id.rv_screen_class, "field 'rvScreenClass'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_drawer_group_screen, "field 'tvDrawerGroupScreen' and method 'onViewClicked'");
		target.tvDrawerGroupScreen = Utils.castView(view, R.id.tv_drawer_group_screen, "field 'tvDrawerGroupScreen'", TextView.class);
		view2131297004 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.rlTimeGroup = Utils.findRequiredViewAsType(source, R.id.rl_time_group, "field 'rlTimeGroup'", RelativeLayout.class);
		target.rvScreenGroup = Utils.findRequiredViewAsType(source, R.id.rv_screen_group, "field 'rvScreenGroup'", RecyclerView.class);
		// The drawer and its container are bound only as fields; opening and closing them is left
		// to the activity.
		target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
		target.idContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'idContainer'", LinearLayout.class);
		// Both of the drawer's bottom texts get listeners and go through the same onViewClicked as
		// every other clickable view here.
		view = Utils.findRequiredView(source, R.id.tv_screen_cancel, "field 'tvScreenCancel' and method 'onViewClicked'");
		target.tvScreenCancel = Utils.castView(view, R.id.tv_screen_cancel, "field 'tvScreenCancel'", TextView.class);
		view2131297092 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_screen_enseure, "field 'tvScreenEnseure' and method 'onViewClicked'");
		target.tvScreenEnseure = Utils.castView(view, R.id.tv_screen_enseure, "field 'tvScreenEnseure'", TextView.class);
		view2131297093 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
		// These two fields keep underscore names, so code in the activity has to refer to them by
		// exactly these names.
		target.tv_work_count = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tv_work_count'", TextView.class);
		target.ll_custom_time = Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'll_custom_time'", LinearLayout.class);
		// The start and end time texts are the last two click targets, and their listeners are
		// cleared last in unbind.
		view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
		target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
		view2131297111 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
		target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
		view2131297011 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		PassedStuWorkActivity target = this.target;
		// Target is read into a local and cleared before the cleanup, so any later unbind on this
		// instance throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every bound field on the activity is set back to null, so activity code running after
		// unbind must not touch them.
		target.rvWork = null;
		target.slWorkRefresh = null;
		target.emptyImage = null;
		target.emptyText = null;
		target.empty = null;
		target.tvTimeScreen = null;
		target.tvDot1 = null;
		target.tvClassScreen = null;
		target.tvDot2 = null;
		target.tvGroupScreen = null;
		target.tvWorkGroup = null;
		target.llTopScreen = null;
		target.tvDrawerTimeScreen = null;
		target.rlTimeScreen = null;
		target.rvScreenTime = null;
		target.tvDrawerClassScreen = null;
		target.rlTimeClass = null;
		target.rvScreenClass = null;
		target.tvDrawerGroupScreen = null;
		target.rlTimeGroup = null;
		target.rvScreenGroup = null;
		target.drawerLayout = null;
		target.idContainer = null;
		target.tvScreenCancel = null;
		target.tvScreenEnseure = null;
		target.drawerContent = null;
		target.tv_work_count = null;
		target.ll_custom_time = null;
		target.tvStartTime = null;
		target.tvEndTime = null;

		// Each listener is detached before its field is cleared, since that field is the only
		// reference this class keeps to the view.
		view2131296402.setOnClickListener(null);
		view2131296402 = null;
		view2131297156.setOnClickListener(null);
		view2131297156 = null;
		view2131297006.setOnClickListener(null);
		view2131297006 = null;
		view2131297002.setOnClickListener(null);
		view2131297002 = null;
		view2131297004.setOnClickListener(null);
		view2131297004 = null;
		view2131297092.setOnClickListener(null);
		view2131297092 = null;
		view2131297093.setOnClickListener(null);
		view2131297093 = null;
		view2131297111.setOnClickListener(null);
		view2131297111 = null;
		view2131297011.setOnClickListener(null);
		view2131297011 = null;
	}
}
