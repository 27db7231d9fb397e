/*
 * Declares the mine-classes view: an empty-layout state, a JsonList page of MineClassesModel
 * entries, and a like callback. That callback takes a position and a type, so the view can update
 * a single item.
 */
package com.drarorel.stuEduApp.ui.classes.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;

import java.io.Serializable;

public interface MineClassesContract {

    interface View extends IBaseView {

        void showEmptyLayout();

        void showListData(JsonList<MineClassesModel> result);

        void handleLikeSuccess(int position,int type);
    }

    interface Presenter {

    }

    interface Model extends Serializable {


    }
}
