/*
 * Declares an image upload screen's roles. The presenter uploads picked LocalMedia files and
 * submits or updates a student work. The view hears upload success as Attachment items, upload
 * failure, and submit results carried as JsonData.
 */
package com.drarorel.stuEduApp.ui.imgwork.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public interface UploadImgContract {

	interface Model extends Serializable {

	}

	interface View extends IBaseView {

		void uploadSuccess(List<Attachment> result);

		void uploadFail();

		void showSubmitSuccess(JsonData result);

		void showSubmitFail(JsonData result);
	}

	interface Presenter {
		void uploadImages(List<LocalMedia> files);

		/**
		 * Returns nothing, so its answer can only reach the caller through some other route.
		 */
		void isUseTencentCloud();

		void uploadStuWork(CoStudentWork studentWork);

		void addStudentWorkNew(CoStudentWork studentWork);

		/**
		 * Takes the work's fields one by one rather than a CoStudentWork.
		 */
		void updateStuWork(String courseCode, String studentWorkCode, String title, int order, String picCode, String content);
	}
}
