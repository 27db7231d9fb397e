/*
 * Declares the work-detail view's single callback, which receives a list of StuWorkListModel
 * entries. Presenter and Model are empty.
 */
package com.drarorel.stuEduApp.ui.classes.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;

import java.io.Serializable;
import java.util.List;

public interface WorkDetailContract {

    interface View extends IBaseView {


        void showDetailStuList(List<StuWorkListModel> data);
    }

    interface Presenter {

    }

    interface Model extends Serializable {


    }
}
