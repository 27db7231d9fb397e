/*
 * Ties the downloaded-course view to its presenter: the presenter deletes a DownCourseEntity from
 * the database or first asks with a dialog, and the view shows empty and delete-success states.
 */
package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.db.DownCourseEntity;

import java.io.Serializable;

public interface DownedContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showEmpty();
        void showDeleteSuccess();
    }

    interface Presenter {
        void deleteCourseFromDb(DownCourseEntity downCourseEntity);

        void showDeleteDialog(DownCourseEntity downCourseEntity);
    }
}
