/*
 * Declares the roles for the user's own work list. The View shows MineWorkModel items or an error,
 * removes an item by its position and opens the upload or edit flow. The Presenter loads pages
 * filtered by begin and end time, course code and work type, and it asks before deleting. It also
 * offers synchronous helpers that return work types, past date entries and a list filtered by user
 * id. Model is an empty Serializable marker.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface MineWorkContract {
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
         * 删除作业
         *
         * @param position 位置
         */
        void deleteWork(int position);

        /**
         * 去上传作业
         */
        void goUpload();

        /**
         * 去编辑作业
         */
        void goEdit();
    }

    interface Presenter {
        List<WorkTypeModel> getAllWorkTypes();

        /**
         * page is a plain int with no bounds checked here, and the time range and filters travel
         * as strings.
         */
        void showMineWorkList(String mBeginTime, String mEndTime, int page, String courseCode, String workType);

        void deleteWorkDialog(MineWorkModel mineWorkModel);

        List<MineWorkFatherModel> fliterUserId(List<MineWorkFatherModel> mList, String userId);

        ArrayList<StuWorkDateModel> getPastDate();

        void showEditDialog();
    }

    interface Model extends Serializable {
    }
}
