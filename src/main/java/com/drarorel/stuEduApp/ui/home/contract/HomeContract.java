/*
 * Declares what HomeFragment implements as the home view: receiving course type lists, receiving
 * student missions and showing an empty-missions state. The presenter side exposes only
 * enterLesson, and Model only marks types Serializable.
 */
package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;

import java.io.Serializable;
import java.util.List;

//首页--MVP
public interface HomeContract {

    interface View extends IBaseView {
        void showTypeList(List<ClassTypeModel> typeLists);
        void showStuMission(List<StuMissionModel> missionModelList);
        void showEmptyList();
    }

    interface Presenter {
        void enterLesson();
    }

    interface Model extends Serializable {

    }
}
