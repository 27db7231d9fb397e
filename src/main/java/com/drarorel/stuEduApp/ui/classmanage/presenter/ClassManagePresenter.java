/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.ClassManageContract;

public class ClassManagePresenter extends BasePresenter<ClassManageContract.View> implements ClassManageContract.Presenter{

    public ClassManagePresenter(Context context, ClassManageContract.View view) {
        super(context, view);
    }

}
