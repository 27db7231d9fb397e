/*
 * Pairs a view and presenter for a chapter's HTML page: the presenter takes a chapter id to act on
 * or to fetch its details, and the view shows the resulting PotDetailsHtmlModel.
 */
package com.drarorel.stuEduApp.ui.web.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;

import java.io.Serializable;

public interface BookContract {
    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        /**
         * 显示html内容
         */
        void showHtmlStr(PotDetailsHtmlModel data);
    }
    interface Presenter {
        void actByChaptor(String chaptorId);

        void getPotDetailsData(String chaptorId);
    }
}
