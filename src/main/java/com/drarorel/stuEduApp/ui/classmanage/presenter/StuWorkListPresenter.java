/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuWorkListContract;

public class StuWorkListPresenter extends BasePresenter<StuWorkListContract.View> implements StuWorkListContract.Presenter{

    public StuWorkListPresenter(Context context, StuWorkListContract.View view) {
        super(context, view);
    }

}
