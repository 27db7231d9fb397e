/*
 * Presenter for the DownManage contract with no behavior of its own; it only passes the context
 * and view to BasePresenter.
 */
package com.drarorel.stuEduApp.ui.mine.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.mine.contract.DownManageContract;

public class DownManagePresenter extends BasePresenter<DownManageContract.View> implements DownManageContract.Presenter {


    public DownManagePresenter(Context context, DownManageContract.View iView) {
        super(context, iView);
    }
}
