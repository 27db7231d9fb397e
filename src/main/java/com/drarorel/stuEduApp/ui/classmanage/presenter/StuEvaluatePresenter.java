/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuEvaluateContract;

public class StuEvaluatePresenter extends BasePresenter<StuEvaluateContract.View> implements StuEvaluateContract.Presenter{

    public StuEvaluatePresenter(Context context, StuEvaluateContract.View view) {
        super(context, view);
    }

}
