/*
 * Declares the roles for pushing work. The View shows MineWorkModel lists, an error message, or
 * class entries for a popup. The Presenter loads work by courseId, couts and a start and end time
 * string, and it fetches all classes. Model is an empty Serializable marker.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;

import java.io.Serializable;
import java.util.List;

public interface PushWorkContract {
    interface View extends IBaseView {
        /**
         * 显示列表
         *
         * @param workModels 作业列表
         */
        void showList(List<MineWorkModel> workModels);

        /**
         * 显示错误界面
         *
         * @param errorMessage 错误信息
         */
        void showErrorView(String errorMessage);

        /**
         * 显示班级列表
         *
         * @param classListBeans 班级列表
         */
        void showPopClass(JsonList<MineClassesModel.ClassListBean> classListBeans);
    }

    interface Presenter {
        void showMineWorkList(String courseId, int couts, String startTime, String endTime);

        void shoeAllClassData();
    }

    interface Model extends Serializable {
    }
}
