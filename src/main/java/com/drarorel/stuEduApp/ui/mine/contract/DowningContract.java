package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

/**
 * In-progress downloads contract. The view adds only an empty-list callback.
 */
public interface DowningContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showEmpty();
    }

    interface Presenter {

    }
}
