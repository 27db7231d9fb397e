/*
 * Presenter for EditWorkContract that only hands its context and view to BasePresenter and adds no
 * behavior of its own.
 */
package com.drarorel.stuEduApp.ui.work.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.work.contract.EditWorkContract;

public class EditWorkPresenter extends BasePresenter<EditWorkContract.View> implements EditWorkContract.Presenter {
    public EditWorkPresenter(Context context, EditWorkContract.View iView) {
        super(context, iView);
    }
}
