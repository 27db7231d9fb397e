/*
 * Groups the MVP types for the downing screen; the presenter returns the course list from the
 * database and deletes courses directly or after a dialog, and the view adds only an empty state.
 */
package com.drarorel.stuEduApp.ui.mine.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.db.DownCourseEntity;

import java.io.Serializable;
import java.util.List;

public interface DowningContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showEmpty();
    }

    interface Presenter {
        List<DownCourseEntity> getDownListByDb();

        void deleteCourseFromDb(DownCourseEntity downCourseEntity);

        void showDeleteDialog(DownCourseEntity downCourseEntity);
    }
}
