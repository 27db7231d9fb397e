/*
 * Declares the student mission detail screen. The presenter loads a mission and single works,
 * deletes works and updates their review flag (each also offered through a dialog method), reads
 * local drafts by mission or create time, and turns mission fields into display strings. The view
 * receives the detail, errors, a chosen work type, a deleted position and the review-flag result.
 */
package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.home.model.StuMissionDetailModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import java.io.Serializable;
import java.util.List;

public interface StuMissionDetailContract {

    interface View extends IBaseView {

        void showDetail(StuMissionDetailModel detailModel);
        void showErrorView(String errorMsg);
        void showDetailError();
        void choseWorktype(String scoreType);
        void deleteWork(int position);

        void showWorkDetail(WorkDetailModel workDetail);

        void updateReviewFlagSuccess();
    }

    interface Presenter {
        void getMissionDetail(String missionId);
        void getWorkDetail(String workId);
        void deleteWorkDialog(String workId);
        void reviewFlagDialog(String workId);
        void deleteWork(String workId);

        /**
         * The first local draft of the mission that belongs to the signed-in user, or null.
         */
        MineWorkModel getLocalWorks(String missionId);
        void updateViewflag(String workId);
        /**
         * Overloaded with handleMissionType(int) below: the list form takes several type codes,
         * the int form takes one.
         */
        String handleMissionType(List<Integer> missionTypes);
        String handleMissionClass(List<StuMissionDetailModel.TeamsBean> teamsBeans);
        String formatDate(String date);
        /**
         * android.view.View is written out in full because the nested View interface would
         * otherwise shadow it inside this contract.
         */
        void showChoseWorktypePop(android.view.View view, List<Integer> types);
        List<WorkDetailModel> transWorkList(List<MineWorkFatherModel> localWorks, String name);

        /**
         * The local draft saved at that create time, if it belongs to the signed-in user, or null.
         */
        MineWorkModel getLocalWorksByCreatTime(String time);
        String handleMissionType(int type);
    }

    interface Model extends Serializable {

    }
}
