/*
 * Groups the model, view and presenter types for changing a password; the view shows the server's
 * reply and can send the user to login.
 */
package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;

import java.io.Serializable;

public interface ChangePwdContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showResult(JsonData result);
        void openLogin();
    }

    interface Presenter {

    }
}
