/*
 * Declares the roles for the all-classes screen. Only the view role has a method: showTypeList
 * receives the list of ClassTypeModel entries to display, while Presenter and Model declare
 * nothing.
 */
package com.drarorel.stuEduApp.ui.classes.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;

import java.io.Serializable;
import java.util.List;

public interface AllClassContract {

    interface View extends IBaseView {

        void showTypeList(List<ClassTypeModel> data);
    }

    interface Presenter {

    }

    interface Model extends Serializable {


    }
}
