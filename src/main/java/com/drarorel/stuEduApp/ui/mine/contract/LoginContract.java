/*
 * Groups the login types; the view receives either a failure message string or a success callback,
 * while model and presenter declare nothing.
 */
package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface LoginContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void loginFaild(String data);
        void loginSuccess();
    }

    interface Presenter {

    }
}
