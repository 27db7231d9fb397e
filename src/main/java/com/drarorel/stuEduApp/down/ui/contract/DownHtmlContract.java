/*
 * Pairs a view with no methods of its own and a presenter that turns stored HtmlEntity pages into
 * a list of ClassesDetailMenuModel entries.
 */
package com.drarorel.stuEduApp.down.ui.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;

import java.util.List;

/**
 * 离线课程阅读：把本地保存的章节转换成目录数据
 */
public interface DownHtmlContract {

    interface View extends IBaseView {

    }

    interface Presenter {
        List<ClassesDetailMenuModel> transFormHtml(List<HtmlEntity> htmlEntityList);
    }
}
