/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.WorkEvaluateContract;

public class WorkEvaluatePresenter extends BasePresenter<WorkEvaluateContract.View> implements WorkEvaluateContract.Presenter{

    public WorkEvaluatePresenter(Context context, WorkEvaluateContract.View view) {
        super(context, view);
    }

}
