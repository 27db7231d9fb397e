/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.AssessListContract;

public class AssessListPresenter extends BasePresenter<AssessListContract.View> implements AssessListContract.Presenter{

    public AssessListPresenter(Context context, AssessListContract.View view) {
        super(context, view);
    }

}
