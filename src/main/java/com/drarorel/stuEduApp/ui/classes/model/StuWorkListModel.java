/*
 * Holds one named group of student works: GroupName labels the group and StudentWorkList lists its
 * works, each with a code and a name.
 */
package com.drarorel.stuEduApp.ui.classes.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程（或章节）下按分组列出的已通过学生作品
 */
public class StuWorkListModel {

    private String GroupName;
    private List<StudentWorkListBean> StudentWorkList;

    public String getGroupName() {
        return GroupName;
    }

    /**
     * May be null when absent, so check it before iterating.
     */
    public List<StudentWorkListBean> getStudentWorkList() {
        return StudentWorkList;
    }

    public static class StudentWorkListBean implements Serializable {
        private String StudentWorkCode;
        private String StudentWorkName;

        public String getStudentWorkCode() {
            return StudentWorkCode;
        }

        public String getStudentWorkName() {
            return StudentWorkName;
        }
    }
}
