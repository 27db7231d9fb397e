/*
 * Declares the roles for listing assessment entries of one work, filtered by class and study
 * group. The View shows AssessListModel items, group choices and class choices. It has separate
 * failure callbacks for the class lookup and the group lookup, plus empty and error states. The
 * Presenter looks up classes and groups by work id and loads a page of entries. Its four trans
 * methods turn checked group or class lists into the single strings that loadAccessList takes as
 * classIds and groupIds.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface PassedStuWorkContract {

    interface View extends IBaseView {
        /**
         * 显示列表
         *
         * @param models
         */
        void showList(List<AssessListModel> models);

        /**
         * 显示学习组
         *
         * @param jsonList
         */
        void showGroups(JsonList<GroupModel> jsonList);

        /**
         * 显示班级列表
         *
         * @param models
         */
        void showAllClassList(List<AllClassesModel> models);

        /**
         * 显示获取班级列表错误界面
         */
        void showALLClassFail();

        /**
         * 显示获取学习组列表错误界面
         */
        void showGroupFiled();

        /**
         * 显示空界面
         */
        void showEmptyView();

        /**
         * 显示错误界面
         */
        void showErrorView();
    }

    interface Presenter {
        void getALLClass(String WorkId);

        void getWorkGroup(String WorkId);

        ArrayList<StuWorkDateModel> getPastDate();

        /**
         * Takes a page number, a state id, search content and the class and group selections, each
         * selection as one string. Only the trans methods below produce strings from model lists.
         */
        void loadAccessList(String userId, String WorkId, int pageNum, int stateId, String content, String classIds, String groupIds);

        String transGroupIdList2Str(List<GroupModel> checkedModels);

        String transGroupNameList2Str(List<GroupModel> checkedModels);

        String transClassNameList2Str(List<AllClassesModel> checkedModels);

        String transClassIdList2Str(List<AllClassesModel> checkedModels);
    }

    interface Model extends Serializable {
    }
}
