/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior of its own.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.CLassifyStuListContract;

public class CLassifyStuListPresenter extends BasePresenter<CLassifyStuListContract.View> implements CLassifyStuListContract.Presenter{

    public CLassifyStuListPresenter(Context context, CLassifyStuListContract.View view) {
        super(context, view);
    }

}
