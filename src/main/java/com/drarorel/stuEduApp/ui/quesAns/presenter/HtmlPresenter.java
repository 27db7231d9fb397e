/*
 * Presenter with no behavior of its own; the constructor only passes the context and view to
 * BasePresenter.
 */
package com.drarorel.stuEduApp.ui.quesAns.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.quesAns.contract.HtmlContract;

public class HtmlPresenter extends BasePresenter<HtmlContract.View> implements HtmlContract.Presenter {

    public HtmlPresenter(Context mContext, HtmlContract.View mView) {
        super(mContext, mView);
    }

}
