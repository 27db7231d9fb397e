/*
 * Sets the activity's three view fields to the views with ids et_img_note, recycler_img and
 * nest_Scroll, looked up under the given root (the window's decor view by default), and sets them
 * back to null on unbind.
 */
package com.drarorel.stuEduApp.ui.imgwork.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;

public class UploadImgActivity_ViewBinding implements Unbinder {
    private UploadImgActivity target;

    public UploadImgActivity_ViewBinding(UploadImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadImgActivity_ViewBinding(UploadImgActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type fails here, with the field name in the message.
        target.etImgNote = Utils.findRequiredViewAsType(source, R.id.et_img_note, "field 'etImgNote'", EditText.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.nestScroll=Utils.findRequiredViewAsType(source, R.id.nest_Scroll, "field 'nestScroll'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        UploadImgActivity target = this.target;
        // A second unbind throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etImgNote = null;
        target.recyclerImg = null;
        target.nestScroll=null;

    }
}
