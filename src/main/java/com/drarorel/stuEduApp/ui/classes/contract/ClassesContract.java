/*
 * Declares the classes screen's view callbacks: a list of class types, a tab index to switch to,
 * and a list of ScreenData. Presenter and Model declare no methods.
 */
package com.drarorel.stuEduApp.ui.classes.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.classes.model.ScreenData;

import java.io.Serializable;
import java.util.List;

public interface ClassesContract {

    interface View extends IBaseView {

        void showTypeList(List<ClassTypeModel> data);

        void switchTab(int tabIndex);

        void showScreenData(List<ScreenData> data);
    }

    interface Presenter {

    }

    interface Model extends Serializable {


    }
}
