/*
 * Repeats ImgStuWorkContract member for member, with the attachment conversion named transList
 * instead of transformList.
 */
package com.drarorel.stuEduApp.ui.imgwork.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public interface OfficeStuWorkContract {

	/**
	 * No methods, only the Serializable marker.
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

	/**
	 * The fetch, delete-dialog, parse and scan requests take string ids and actions;
	 * handleStuOrTeac builds one string from a member list and a flag.
	 */
	interface Presenter {
        void getWorkDetail(String workId);

        List<LocalMedia> transList(List<Attachment> list);

        void deleteWorkDialog(String id);

        void parseStuWork(String url, String action);

        String handleStuOrTeac(List<WorkDetailModel.StudentWorkMemberBean> list, boolean isAuthor);

        void getStuWorkScan(String workId, String action);
    }
}
