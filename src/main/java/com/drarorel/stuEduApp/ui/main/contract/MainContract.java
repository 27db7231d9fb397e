package com.drarorel.stuEduApp.ui.main.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;

import java.util.List;

/**
 * Main screen contract: the bottom bar and its four tabs, and the course types of the course
 * centre that the courses tab is built with.
 */
public interface MainContract {

    interface View extends IBaseView {
        void setError(Throwable throwable);
        void showData(JsonData result);
        void initBottomBar();
        void switchTab(int position);
        void showTypeList(List<ClassTypeModel> typeModels);
    }

    interface Presenter {
        void switchTab(int position);
        void getAppVersion();
        void getapkfile();
        void enterLesson();
    }
}
