/*
 * Groups the Model, View and Presenter types for this screen; only the View adds methods,
 * showEmptyView and showErrorView.
 */
package com.drarorel.stuEduApp.ui.classmanage.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface AssessListContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        /**
         * Declared beyond IBaseView, so every implementing view must supply both showEmptyView and
         * showErrorView.
         */
        void showEmptyView();

        void showErrorView();
    }

    interface Presenter {
    }
}
