/*
 * Declares empty Presenter, Model and View roles; View inherits IBaseView's requirements and Model
 * is Serializable.
 */
package com.drarorel.stuEduApp.ui.quesAns.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface HtmlContract {
    interface Presenter {
    }

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

}
