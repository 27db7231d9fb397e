/*
 * Declares the MVP roles for choosing teachers for a work group: the presenter fetches advisors by
 * course code and submits co-student members under a group id. The view shows the advisors, then
 * either a success carrying a SubmitMemberModel or a failure. Model adds nothing beyond being
 * Serializable.
 */
package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;

import java.io.Serializable;
import java.util.List;

public interface ChoseTeacherContract {

    interface View extends IBaseView {

        void showCurrentTeac(List<AdvisorsModel> advisorsModelList);
        void showSubmitSuccess(SubmitMemberModel submitMemberModel);
        void showSubmitFail();
    }

    interface Presenter {
        void getAdvisors(String courseCode);

        /**
         * Registers the work group (members, then teachers); the answer goes to showSubmitSuccess
         * or showSubmitFail.
         */
        void submitMembers(List<CoStudentWorkMember> data, String groupId);
    }

    interface Model extends Serializable {

    }
}
