/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior of its own here.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.SearchStuArticalContract;

public class SearchStuArticalPresenter extends BasePresenter<SearchStuArticalContract.View> implements SearchStuArticalContract.Presenter{

    public SearchStuArticalPresenter(Context context, SearchStuArticalContract.View view) {
        super(context, view);
    }

}
