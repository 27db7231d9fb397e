package com.drarorel.stuEduApp.ui.imgwork.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;

import java.io.Serializable;

/**
 * View receives a per-position title change and submit outcomes as JsonData.
 */
public interface UploadWordContract {

	interface Model extends Serializable {

	}

	interface View extends IBaseView {
		void changeTitle(int position, String title);

		void showSubmitSuccess(JsonData result);

		void showSubmitFail(JsonData result);
	}

	interface Presenter {

	}
}
