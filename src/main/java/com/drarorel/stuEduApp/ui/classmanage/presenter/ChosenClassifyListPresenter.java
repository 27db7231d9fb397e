/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior of its own here.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.ChosenClassifyListContract;

public class ChosenClassifyListPresenter extends BasePresenter<ChosenClassifyListContract.View> implements ChosenClassifyListContract.Presenter{

    public ChosenClassifyListPresenter(Context context, ChosenClassifyListContract.View view) {
        super(context, view);
    }

}
