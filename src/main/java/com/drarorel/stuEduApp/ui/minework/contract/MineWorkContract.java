/*
 * Declares callbacks for the work list: showList gives MineWorkModel items, showErrorView takes a
 * message, and deleteWork names the removed item by position. Presenter and Model are empty
 * markers.
 */
package com.drarorel.stuEduApp.ui.minework.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;

import java.io.Serializable;
import java.util.List;

public interface MineWorkContract {
    interface View extends IBaseView {
        void showErrorView(String str);
        void showList(List<MineWorkModel> data);
        void deleteWork(int pos);
    }
    interface Presenter {}
    interface Model extends Serializable {}
}
