/*
 * Declares the roles for picking a work group by course code. The view receives the groups as an
 * untyped JsonList or gets a failure message. Model is an empty Serializable marker.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;

import java.io.Serializable;

public interface ChoseWorkGroupContract {
    interface View extends IBaseView {
        void showGroups(JsonList groups);

        void  showSubmitFail(String errorMessage);
    }

    interface Presenter {
        void getWorkGroup(String courseCode);
    }

    interface Model extends Serializable {
    }
}
