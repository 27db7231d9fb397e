/*
 * Declares a list screen's roles: View adds showEmptyView for a result with no data and
 * showErrorView for failures, and Model is Serializable.
 */
package com.drarorel.stuEduApp.ui.quesAns.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface QAListContract {
    interface Presenter {
    }

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        /**
         * 无数据
         */
        void showEmptyView();

        /**
         * 错误异常
         */
        void showErrorView();
    }

}
