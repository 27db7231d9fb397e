/*
 * Immutable carrier of four strings set once in the constructor. A subscriber that receives it
 * from the bus reads the course, work and group codes and the work's HTML content through the
 * getters. None of them is checked for null.
 */
package com.drarorel.stuEduApp.utils.rxbus;

/**
 * 事件：把课程、作品、分组和作品内容交给本地编辑页
 */
public class LocalWorkDataEvent {
    private String courseCode;
    private String workCode;
    private String groupCode;
    private String htmlStr;

    public LocalWorkDataEvent(String courseCode, String workCode, String groupCode, String htmlStr) {
        this.courseCode = courseCode;
        this.workCode = workCode;
        this.groupCode = groupCode;
        this.htmlStr = htmlStr;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getWorkCode() {
        return workCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getHtmlStr() {
        return htmlStr;
    }
}
