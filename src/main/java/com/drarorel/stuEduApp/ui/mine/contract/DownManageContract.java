/*
 * Declares empty model and presenter interfaces and a view that adds nothing to IBaseView, tying
 * one MVP screen together.
 */
package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface DownManageContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }
}
