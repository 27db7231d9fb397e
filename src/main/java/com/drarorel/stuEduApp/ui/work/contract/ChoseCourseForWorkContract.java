/*
 * Declares the roles for choosing a course for work. The presenter's shoeAllClassData takes no
 * arguments and returns nothing, and the view receives class entries through showChoseCourse.
 * Model is an empty Serializable marker.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;

import java.io.Serializable;

public interface ChoseCourseForWorkContract {
    interface View extends IBaseView {
        /**
         * 显示班级列表
         *
         * @param classListBeans 班级列表
         */
        void showChoseCourse(JsonList<MineClassesModel.ClassListBean> classListBeans);
    }

    interface Presenter {
        void shoeAllClassData();
    }

    interface Model extends Serializable {
    }
}
