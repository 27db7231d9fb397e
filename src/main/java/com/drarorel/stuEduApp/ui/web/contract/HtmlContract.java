/*
 * Pairs a view and presenter for a book's detail screen. The presenter fetches, by book or chapter
 * id, a chapter menu, a preface, a chapter's study list and its HTML details, and can show a
 * shadow pop-up. The view receives each of these results through its own show or add method, and
 * it also offers showErrorLayout.
 */
package com.drarorel.stuEduApp.ui.web.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;

import java.io.Serializable;
import java.util.List;

public interface HtmlContract {
    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        /**
         * 显示html内容
         */
        void showHtmlStr(PotDetailsHtmlModel data);

        /***
         * 加载菜单
         * @param data
         */
        void showMenuList(List<ClassesDetailMenuModel> data);

        /**
         * 显示文字
         */
        void addPreface(String data);

        /**
         * 显示学习列表
         */
        void showDetailStuList(List<StuWorkListModel> data);


        void showErrorLayout();
    }

    interface Presenter {
        void getDetailMenuData(String bookId, int sortNum, String chaptorId, boolean isShowPop);

        void getDetailStuList(String chaptorId);

        void getPreFace(String bookId);

        void showShadowPop();

        void getPotDetailsData(String chaptorId);
    }
}
