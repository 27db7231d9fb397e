/*
 * Declares the mission list screen. The presenter pages through missions using mission-kind,
 * course-type and work-type filter arrays, and loads the user's courses. The view shows missions,
 * an error message, an empty state, or course choices for filtering.
 */
package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;

import java.io.Serializable;
import java.util.List;

public interface MissionListContract {

    interface View extends IBaseView {

        void showStuMissions(List<StuMissionModel> missionList);
        void showErrorView(String message);
        void showEmptyView();

        void showChoseCourse(List<MineClassesModel.ClassListBean> classListBeans);
    }

    interface Presenter {
        void getMissions(int page, int[] misionKinds, String[] courseTypes, int[] workTypes);

        /**
         * Loads my courses for the course filter; the answer goes to showChoseCourse.
         */
        void shoeAllClassData();
    }

    interface Model extends Serializable {

    }
}
