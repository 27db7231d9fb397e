/*
 * Pairs the attachment screen's parts: the presenter downloads a URL under a title, and the view
 * opens a local file by its path and name.
 */
package com.drarorel.stuEduApp.ui.web.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface WebCacheContract {
    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showFileView(String path, String fileName);
    }

    interface Presenter {
        void downloadCache(String url, String title);
    }
}
