/*
 * Groups the types for the mine screen, whose view handles cache display, logging out and
 * installing a file at a given path.
 */
package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface MineContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void setCache();
        void logOut();
        void install(String path);
    }

    interface Presenter {

    }
}
