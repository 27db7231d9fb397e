/*
 * Declares the screen callbacks for choosing schools and classes. A presenter delivers school,
 * class and member lists, a single chosen school or class, and the user's class data, or calls
 * showErrorView on failure. Presenter and Model declare nothing, and Model only adds Serializable.
 */
package com.drarorel.stuEduApp.ui.minework.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.ClassModel;
import com.drarorel.stuEduApp.ui.minework.model.SchoolModel;
import com.drarorel.stuEduApp.ui.minework.model.UserClass;

import java.io.Serializable;
import java.util.List;

/**
 * @description:选择班级、学校管理，单个作者
 */
public interface ChoseListContract {

    interface View extends IBaseView {
        void showAllSchool(List<SchoolModel> data);
        void showErrorView();
        void showClassList(List<ClassModel> list);
        void returnSchoolData(SchoolModel list);
        void returnClassData(AllClassesModel list);
        void showAllClassList(List<AllClassesModel> list);
        void showClassListById(List<ClassModel> list);

        void showUserClass(UserClass list);

    }
    interface Presenter {}
    interface Model extends Serializable {}
}
