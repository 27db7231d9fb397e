/*
 * Declares the roles for the work screen's class picker. The presenter's shoeAllClassData takes no
 * arguments, and the view's showPopClass receives class entries as a JsonList. Model is an empty
 * Serializable marker.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;

import java.io.Serializable;

public interface WorkContract {
    interface View extends IBaseView {
        /**
         * 显示班级列表
         *
         * @param classListBeans 班级列表
         */
        void showPopClass(JsonList<MineClassesModel.ClassListBean> classListBeans);
    }

    interface Presenter {
        void shoeAllClassData();
    }

    interface Model extends Serializable {
    }
}
