/*
 * Groups this screen's Model, View and Presenter types; Model is Serializable and none adds
 * members.
 */
package com.drarorel.stuEduApp.ui.classmanage.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface PublicRoundSetContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
