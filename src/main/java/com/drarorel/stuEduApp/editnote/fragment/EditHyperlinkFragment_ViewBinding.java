/*
 * Wires an EditHyperlinkFragment to its inflated layout with ButterKnife helpers. The constructor
 * puts the address and display-text EditTexts into the fragment's fields and attaches click
 * listeners that forward back and OK taps to onClickBack and onClickOK. The binder keeps both
 * clicked views so unbind can detach their listeners later; a second unbind throws.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class EditHyperlinkFragment_ViewBinding implements Unbinder {
    private EditHyperlinkFragment target;

    private View view7f090113;
    private View view7f09004c;

    public EditHyperlinkFragment_ViewBinding(final EditHyperlinkFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source lacks the id or the view is not an EditText, so
        // a layout change fails here at bind time rather than at first use.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etDisplayText = Utils.findRequiredViewAsType(source, R.id.et_display_text, "field 'etDisplayText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view7f090113 = view;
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
        EditHyperlinkFragment target = this.target;
        // target doubles as the bound flag; it is nulled before anything else, so a repeat call
        // fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddress = null;
        target.etDisplayText = null;

        view7f090113.setOnClickListener(null);
        view7f090113 = null;
        view7f09004c.setOnClickListener(null);
        view7f09004c = null;
    }
}
