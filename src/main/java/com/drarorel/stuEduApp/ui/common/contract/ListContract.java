/*
 * The contract for list screens: an empty serializable Model, a View that the presenter drives
 * with list, empty, error, load-finished and like results, and an empty Presenter.
 */
package com.drarorel.stuEduApp.ui.common.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;

import java.io.Serializable;

public interface ListContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void showListData(JsonList jsonList);

        void showLoadFinish();

        void showErrorView(String message);

        void showEmptyView();

        void handleLikeSuccess(int pos);

        void handleLikeFailed();
    }

    interface Presenter {

    }
}
