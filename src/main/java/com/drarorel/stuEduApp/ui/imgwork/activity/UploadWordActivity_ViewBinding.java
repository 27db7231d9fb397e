/*
 * Fills the activity's title field and attachment list from the layout by id, failing at once if
 * either view is missing or has the wrong type; unbind nulls both fields again.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class UploadWordActivity_ViewBinding implements Unbinder {
	private UploadWordActivity target;

	public UploadWordActivity_ViewBinding(UploadWordActivity target) {
		// Uses the window's decor view as the root for the lookups.
		this(target, target.getWindow().getDecorView());
	}

	public UploadWordActivity_ViewBinding(UploadWordActivity target, View source) {
		this.target = target;

		target.etUploadTitle = Utils.findRequiredViewAsType(source, R.id.et_upload_title, "field 'etUploadTitle'", EditText.class);
		target.rvUploadWords = Utils.findRequiredViewAsType(source, R.id.rv_upload_words, "field 'rvUploadWords'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		UploadWordActivity target = this.target;
		// A second unbind throws because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etUploadTitle = null;
		target.rvUploadWords = null;
	}
}
