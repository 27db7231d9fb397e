/*
 * Declares the member-submission screen's callbacks: success carries the returned
 * SubmitMemberModel, failure carries no details, and showCurrentTeac delivers AdvisorsModel
 * entries. Presenter and Model are empty, and Model is Serializable.
 */
package com.drarorel.stuEduApp.ui.minework.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;

import java.io.Serializable;
import java.util.List;

public interface ChoseMemberContract {


    interface View extends IBaseView {
        void showSubmitSuccess(SubmitMemberModel data);
        void showSubmitFail();
        void showCurrentTeac(List<AdvisorsModel> list);
    }
    interface Presenter {}
    interface Model extends Serializable {}
}
