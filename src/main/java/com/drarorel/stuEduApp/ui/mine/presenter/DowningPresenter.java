/*
 * Abstract presenter base for the downing contract; it implements none of the interface methods,
 * leaving getDownListByDb and both delete methods to subclasses.
 */
package com.drarorel.stuEduApp.ui.mine.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.mine.contract.DowningContract;

public abstract class DowningPresenter extends BasePresenter<DowningContract.View> implements DowningContract.Presenter {


    public DowningPresenter(Context context, DowningContract.View iView) {
        super(context, iView);
    }

}
