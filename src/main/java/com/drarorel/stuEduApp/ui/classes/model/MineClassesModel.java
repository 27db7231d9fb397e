/*
 * Holds one category group of the user's courses: the category fields are set through plain
 * setters and the courses sit in classList as ClassListBean items. ClassListBean carries one
 * course's fields, mostly read-only. Its course code, name, like count and like flag can be
 * changed, and isCheck is a local tick that starts false. Only ClassListBean is Serializable, so a
 * single course can be serialized while the group cannot.
 */
package com.drarorel.stuEduApp.ui.classes.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 我的课程：按课程分类分组（classType 为分类 Id，classInt 为分类的 ClassType）
 */
public class MineClassesModel {

    private String classType;
    /**
     * A double, so a comparison with a category's type number compares doubles, e.g. 1.0 equals 1.
     */
    private double classInt;
    private List<ClassListBean> classList;

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * The accessors use a lowercase c after get and set, and callers must use them exactly as
     * written.
     */
    public double getclassInt() {
        return classInt;
    }

    public void setclassInt(double classInt) {
        this.classInt = classInt;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public static class ClassListBean implements Serializable {
        private String CourseCode;
        private String CourseName;
        private double CourseType;
        private String CoverTeacherName;
        private String CoverUri;
        private String SnapshotCover;
        private String DepartmentName;
        private String GradeName;
        private String SemesterName;
        private String SubjectName;
        private String TitleName;
        /**
         * Untyped maps rather than beans, so each school's values are read by key and need a cast.
         */
        private List<Map<String, Object>> SchoolNames;
        /**
         * A number rather than a boolean, so test it by comparing with a number.
         */
        private double IsPublished;
        private double ThumbUpCount;
        private boolean IsThumbUp;
        private boolean IsOpenStudentWork;
        /** Ticked in the mission list's course filter; not sent by the server. */
        private boolean isCheck;

        public String getCourseCode() {
            return CourseCode;
        }

        public void setCourseCode(String courseCode) {
            CourseCode = courseCode;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public double getCourseType() {
            return CourseType;
        }

        public String getCoverTeacherName() {
            return CoverTeacherName;
        }

        public String getCoverUri() {
            return CoverUri;
        }

        public String getSnapshotCover() {
            return SnapshotCover;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public String getTitleName() {
            return TitleName;
        }

        public List<Map<String, Object>> getSchoolNames() {
            return SchoolNames;
        }

        public double getIsPublished() {
            return IsPublished;
        }

        public double getThumbUpCount() {
            return ThumbUpCount;
        }

        public void setThumbUpCount(double thumbUpCount) {
            ThumbUpCount = thumbUpCount;
        }

        public boolean isIsThumbUp() {
            return IsThumbUp;
        }

        public void setIsThumbUp(boolean isThumbUp) {
            IsThumbUp = isThumbUp;
        }

        /**
         * Unlike isIsThumbUp, this accessor drops the field's "Is" prefix.
         */
        public boolean isOpenStudentWork() {
            return IsOpenStudentWork;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
