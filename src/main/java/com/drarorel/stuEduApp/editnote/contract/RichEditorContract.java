/*
 * Declares the model, view and presenter roles for the rich text editor screen. Model and
 * Presenter are empty, and View lists the callbacks a presenter can drive: comment listing, group
 * lists, submit results, save state, camera, gallery and video picking, video compression, and
 * upload results.
 */
package com.drarorel.stuEduApp.editnote.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;

import java.io.Serializable;
import java.util.List;

public interface RichEditorContract {
    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showCommetError(String msg);
        void showAllComments(List<CommentModel> resumes);
        void showGroups(JsonList data,String student);
        void showSubmitSuccess(JsonData data);
        void showSubmitFail(JsonData data);
        void saveData();
        void unSaveData();

        void goUseCamera();
        void goFindPicture();
        void goUseCameraVideo();
        void recordVideo();
        void gofindVideos();
        void compressVideoSuccess(String path);
        void uploadFail(int type);
        void uploadSuccess(JsonData data, int type);

        void showUploadSign(Object data, String type);
        void isUseTencentCloud(Object data);
        /**
         * The getter and setter pair exposes the CoStudentWork the view holds, so a presenter can
         * read it or replace it.
         */
        CoStudentWork getCoStudentWork();
        void setCoStudentWork(CoStudentWork work);
        void uploadDatas(CoStudentWork data);
    }

    interface Presenter {
    }
}
