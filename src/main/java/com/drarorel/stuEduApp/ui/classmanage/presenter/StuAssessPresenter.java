/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuAssessContract;

public class StuAssessPresenter extends BasePresenter<StuAssessContract.View> implements StuAssessContract.Presenter{

    public StuAssessPresenter(Context context, StuAssessContract.View view) {
        super(context, view);
    }

}
