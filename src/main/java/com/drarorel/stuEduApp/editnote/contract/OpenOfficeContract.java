/*
 * Declares the model, view and presenter roles for uploading a file and converting it to HTML;
 * only View has methods, which are callbacks for upload success or failure and for the HTML
 * conversion result or failure.
 */
package com.drarorel.stuEduApp.editnote.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.editnote.model.HtmlTextModel;

import java.io.File;
import java.io.Serializable;

public interface OpenOfficeContract {
    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void uploadFail();
        void uploadSuccess(JsonData data, File file);
        void transHtml(JsonData<HtmlTextModel> data, final String htmlpath);
        void transHtmlFail();
    }

    interface Presenter {
    }
}
