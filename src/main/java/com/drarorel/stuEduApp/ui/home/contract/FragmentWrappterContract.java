/*
 * Declares empty View, Presenter and Model roles for the FragmentWrappter screen; View adds
 * nothing beyond IBaseView.
 */
package com.drarorel.stuEduApp.ui.home.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface FragmentWrappterContract {

    interface View extends IBaseView {

    }

    interface Presenter {

    }

    interface Model extends Serializable { }
}
