/*
 * Declares the work detail screen's callbacks: showWorkDetail receives a WorkDetailModel,
 * showDetailError reports failure without details, and loadNewUrl passes an OnlyOfficeModel.
 * Presenter and Model declare no methods, and Model only adds Serializable.
 */
package com.drarorel.stuEduApp.ui.minework.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.OnlyOfficeModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import java.io.Serializable;

/**
 * @description:作业详情
 */
public interface WorkDetailContract {
    interface View extends IBaseView {
        void showWorkDetail(WorkDetailModel data);
        void showDetailError();
        void loadNewUrl(OnlyOfficeModel model);
    }
    interface Presenter {}
    interface Model extends Serializable {}
}
