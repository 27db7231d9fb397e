/*
 * Declares the model, view and presenter roles of a student work screen. The view shows parsed
 * HTML, error text, a work detail or a detail error and drops a work by position. The presenter
 * fetches, parses and deletes, and converts attachments.
 */
package com.drarorel.stuEduApp.ui.imgwork.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public interface ImgStuWorkContract {

	/**
	 * Adds no methods; a model only has to be Serializable.
	 */
	interface Model extends Serializable {

	}

	interface View extends IBaseView {

		void showParseResult(String htmlText);

		void showErrorView(String errorMessage);

		void deleteWork(int position);

		void showWorkDetail(WorkDetailModel workDetailModel);

		void showDetailError();
	}

	interface Presenter {
        void getWorkDetail(String workId);

        List<LocalMedia> transformList(List<Attachment> list);

        void deleteWorkDialog(String id);

        void parseStuWork(String url, String action);

        String handleStuOrTeac(List<WorkDetailModel.StudentWorkMemberBean> list, boolean isAuthor);

        void getStuWorkScan(String workId, String action);
    }
}
