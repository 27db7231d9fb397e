/*
 * Declares empty Presenter, Model and View roles; QuesAnsFragment implements View and
 * QuesAnsPresenter implements Presenter.
 */
package com.drarorel.stuEduApp.ui.quesAns.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface QuesAnsContract {
    interface Presenter {
    }

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

}
