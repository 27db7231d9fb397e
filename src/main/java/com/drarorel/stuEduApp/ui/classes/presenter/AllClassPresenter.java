/*
 * Presenter for the all-classes screen; it only passes its context and view to BasePresenter and
 * adds no behaviour of its own.
 */
package com.drarorel.stuEduApp.ui.classes.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classes.contract.AllClassContract;

public class AllClassPresenter extends BasePresenter<AllClassContract.View> implements AllClassContract.Presenter {
    public AllClassPresenter(Context context, AllClassContract.View view) {
        super(context, view);
    }
}
