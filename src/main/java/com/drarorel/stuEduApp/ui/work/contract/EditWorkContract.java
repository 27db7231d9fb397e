/*
 * Declares empty View, Presenter and Model roles for editing work. Model only extends
 * Serializable.
 */
package com.drarorel.stuEduApp.ui.work.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface EditWorkContract {
    interface View extends IBaseView {

    }

    interface Presenter {

    }

    interface Model extends Serializable {
    }
}
