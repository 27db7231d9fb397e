/*
 * Connects an EditTableFragment to its layout. The row and column EditTexts are assigned into the
 * fragment's fields, and the back icon and the OK button get debouncing listeners that call
 * onClickBack and onClickOK. unbind clears those fields and listeners, and because target is
 * nulled on the first call, a second call throws IllegalStateException.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class EditTableFragment_ViewBinding implements Unbinder {
    private EditTableFragment target;

    private View view7f090113;
    private View view7f09004c;

    public EditTableFragment_ViewBinding(final EditTableFragment target, View source) {
        this.target = target;

        View view;
        target.etRows = Utils.findRequiredViewAsType(source, R.id.et_rows, "field 'etRows'", EditText.class);
        target.etCols = Utils.findRequiredViewAsType(source, R.id.et_cols, "field 'etCols'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view7f090113 = view;
        // The anonymous listener captures the final target parameter, so it keeps a reference to
        // the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOK'");
        view7f09004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOK();
            }
        });
    }

    @Override
    public void unbind() {
        EditTableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRows = null;
        target.etCols = null;

        // Removing the listeners drops their hold on the fragment, and nulling the fields drops
        // the binder's hold on the views.
        view7f090113.setOnClickListener(null);
        view7f090113 = null;
        view7f09004c.setOnClickListener(null);
        view7f09004c = null;
    }
}
