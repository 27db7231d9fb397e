/*
 * Presenter for a QAListContract view; the constructor passes the context and view to
 * BasePresenter and adds nothing else.
 */
package com.drarorel.stuEduApp.ui.quesAns.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.quesAns.contract.QAListContract;

public class QAListPresenter extends BasePresenter<QAListContract.View> implements QAListContract.Presenter {

    public QAListPresenter(Context mContext, QAListContract.View mView) {
        super(mContext, mView);
    }

}
