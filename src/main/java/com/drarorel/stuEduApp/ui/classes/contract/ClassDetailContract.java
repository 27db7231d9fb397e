/*
 * Declares what the class-detail screen's view must handle. It covers the detail info, error and
 * empty states, menu lists and menu details, a page number via downHtmlNext, student work lists
 * and a like-success callback.
 */
package com.drarorel.stuEduApp.ui.classes.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.ClassDetailModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsData;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;

import java.io.Serializable;
import java.util.List;

public interface ClassDetailContract {

    interface View extends IBaseView {

        void showDetailsInfo(ClassDetailModel data);

        void showErrorView();

        void showEmptyView();

        void showMenuList(List<ClassesDetailMenuModel> list);

        void showStuWork();

        void showMenuDetails(List<PotDetailsData> data);

        void downHtmlNext(int page);

        void showDetailStuList(List<StuWorkListModel> data);

        void handleLikeSuccess();

    }

    interface Presenter {

    }

    /**
     * Model declares no methods but extends Serializable, so every implementation is serializable.
     */
    interface Model extends Serializable {


    }
}
