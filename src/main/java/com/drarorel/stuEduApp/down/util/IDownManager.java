/*
 * Declares the course-level download lifecycle that DownloadManagerImpl implements, from starting
 * or resuming a course through stepping its resource queue to finishing or cancelling it.
 */
package com.drarorel.stuEduApp.down.util;

import com.drarorel.stuEduApp.db.DownCourseEntity;

/** 下载管理接口类**/
public interface IDownManager {
    /**开始下载课程
     * 处理课程下载队列中资源对象的逻辑*/
    void starDownCourse(DownCourseEntity downCourseEntity);
    void continueDown(DownCourseEntity downCourseEntity);
    /** 停止下载课程*/
    void stopDownCourse(DownCourseEntity downCourseEntity);
    /**下载队列中下一个资源对象*/
    void downloadNext(DownCourseEntity downRes,boolean isError);
    /**下载完成*/
    void finishDownCourse(DownCourseEntity downRes);
    /**取消下载*/
    void cancelDownCourse(DownCourseEntity downRes);

}
