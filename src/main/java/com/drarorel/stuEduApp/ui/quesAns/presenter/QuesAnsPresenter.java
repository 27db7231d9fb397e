/*
 * Presenter for QuesAnsFragment; the init method the fragment calls is inherited from
 * BasePresenter, since this class only forwards its constructor arguments.
 */
package com.drarorel.stuEduApp.ui.quesAns.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.quesAns.contract.QuesAnsContract;

public class QuesAnsPresenter extends BasePresenter<QuesAnsContract.View> implements QuesAnsContract.Presenter {

    public QuesAnsPresenter(Context mContext, QuesAnsContract.View mView) {
        super(mContext, mView);
    }

}
