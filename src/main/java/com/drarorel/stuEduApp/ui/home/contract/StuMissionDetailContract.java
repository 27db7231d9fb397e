package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.home.model.StuMissionDetailModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import java.io.Serializable;

/**
 * MVP contract for the mission detail page: detail, work detail, deletion and review flag
 * callbacks.
 */
public interface StuMissionDetailContract {

    interface View extends IBaseView {

        void showDetail(StuMissionDetailModel detailModel);
        void showErrorView(String errorMsg);
        void showDetailError();
        void choseWorktype(String scoreType);
        void deleteWork(int position);

        void showWorkDetail(WorkDetailModel workDetail);

        /**
         * Called once the review flag update succeeds.
         */
        void updateReviewFlagSuccess();
    }

    interface Presenter {

    }

    interface Model extends Serializable {

    }
}
