package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

/**
 * Finished downloads contract. The view reports an empty list and a completed delete.
 */
public interface DownedContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showEmpty();
        void showDeleteSuccess();
    }

    interface Presenter {

    }
}
