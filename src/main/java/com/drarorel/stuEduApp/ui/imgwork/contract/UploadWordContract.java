/*
 * Declares a file upload screen's roles. The presenter converts picked files to attachments, adds,
 * uploads or updates a student work and opens a title edit dialog. The view renames a row and
 * hears submit results as JsonData.
 */
package com.drarorel.stuEduApp.ui.imgwork.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public interface UploadWordContract {

	interface Model extends Serializable {

	}

	interface View extends IBaseView {
		void changeTitle(int position, String title);

		void showSubmitSuccess(JsonData result);

		void showSubmitFail(JsonData result);
	}

	interface Presenter {
		void updateStuWork(String courseCode, String studentWorkCode, String title, int order, String picCode, String content);

		void addStudentWorkNew(CoStudentWork studentWork);

		/**
		 * Runs opposite to the image contracts' conversion: LocalMedia in, Attachment out, with a
		 * plan code as added input.
		 */
		List<Attachment> transFormList(List<LocalMedia> uploadLists, String planCode);

		void uploadStuWork(CoStudentWork studentWork);

		void uploadStuWorkNew(CoStudentWork studentWork);

		/**
		 * Takes a row position and its current name, the same pair of kinds the view's changeTitle
		 * receives.
		 */
		void showTitleEditDialog(int position, String fileName);
	}
}
