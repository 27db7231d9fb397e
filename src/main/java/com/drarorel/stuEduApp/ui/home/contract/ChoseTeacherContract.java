package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;

import java.io.Serializable;
import java.util.List;

/**
 * MVP contract for choosing a teacher: the view shows the current advisors and the outcome of a
 * submit.
 */
public interface ChoseTeacherContract {

    interface View extends IBaseView {

        void showCurrentTeac(List<AdvisorsModel> advisorsModelList);
        void showSubmitSuccess(SubmitMemberModel submitMemberModel);
        void showSubmitFail();
    }

    interface Presenter {

    }

    interface Model extends Serializable {

    }
}
