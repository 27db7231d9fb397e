/*
 * Course-level download callbacks: per-course flag and result, count of successful items at
 * finish, and percent progress.
 */
package com.drarorel.stuEduApp.down.util;

import com.drarorel.stuEduApp.db.DownCourseEntity;

public interface DownResultListener {

    void downProgress(DownCourseEntity downCourseEntity, int downloadFlag, int result);

    void downloadFinish(DownCourseEntity downCourseEntity, int downSuccessNum);

    void downItemProgress(long courseid, int percent);
}
