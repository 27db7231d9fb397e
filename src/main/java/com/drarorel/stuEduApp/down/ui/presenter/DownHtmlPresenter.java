/*
 * Turns stored HTML rows into menu models for the downloaded-HTML view, one model per row, in the
 * same order.
 */
package com.drarorel.stuEduApp.down.ui.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.down.ui.contract.DownHtmlContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;

import java.util.ArrayList;
import java.util.List;

public class DownHtmlPresenter extends BasePresenter<DownHtmlContract.View> implements DownHtmlContract.Presenter {

    public DownHtmlPresenter(Context context, DownHtmlContract.View view) {
        super(context, view);
    }

    @Override
    public List<ClassesDetailMenuModel> transFormHtml(List<HtmlEntity> htmlEntityList) {
        // A fresh list is built each call; an empty input gives an empty list, and the entities
        // themselves are not changed.
        List<ClassesDetailMenuModel> classesDetailMenuModelList = new ArrayList<>();
        for (int i = 0; i < htmlEntityList.size(); i++) {
            ClassesDetailMenuModel classesDetailMenuModel = new ClassesDetailMenuModel();
            classesDetailMenuModel.setContent(htmlEntityList.get(i).getContent());
            classesDetailMenuModel.setCatalogCode(htmlEntityList.get(i).getCatalogCode());
            // The entity's HTML name becomes the model's catalog name; content, catalog code,
            // parent code, show number and progress status copy across under matching names.
            classesDetailMenuModel.setCatalogName(htmlEntityList.get(i).getHtmlName());
            classesDetailMenuModel.setParentCode(htmlEntityList.get(i).getParentCode());
            classesDetailMenuModel.setShowNumber(htmlEntityList.get(i).getShowNumber());
            classesDetailMenuModel.setProgressStatus(htmlEntityList.get(i).getProgressStatus());
            classesDetailMenuModelList.add(classesDetailMenuModel);
        }
        return classesDetailMenuModelList;
    }
}
