/*
 * Connects the FragmentWrappter view to BasePresenter; it only passes the context and view up and
 * adds no behaviour.
 */
package com.drarorel.stuEduApp.ui.home.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.home.contract.FragmentWrappterContract;

public class  FragmentWrappterPresenter extends BasePresenter<FragmentWrappterContract.View> implements FragmentWrappterContract.Presenter {
    public FragmentWrappterPresenter(Context context, FragmentWrappterContract.View iView) {
        super(context, iView);
    }
}
