package com.drarorel.stuEduApp.ui.imgwork.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import java.io.Serializable;

/**
 * View callbacks for the image work screen; Model and Presenter declare no members.
 */
public interface ImgStuWorkContract {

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

	}
}
