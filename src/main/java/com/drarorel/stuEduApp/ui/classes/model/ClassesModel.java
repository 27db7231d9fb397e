/*
 * Holds one course of the course centre together with the status fields of the task that wraps it.
 * The outer class keeps the task's state, which can be set but not read back, and getResult hands
 * out the course held in ResultBean. ResultBean's fields are read-only except the like count, the
 * like flag and the school list. SchoolNamesBean holds one school name. Every class in this tree
 * is Serializable, so a course can be serialized together with its school names.
 */
package com.drarorel.stuEduApp.ui.classes.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程中心的一门课程（course/getcourselist 的一项）：服务器把课程包在 Task 的 Result 里
 */
public class ClassesModel implements Serializable {

    /**
     * The course itself. It is null until setResult is called, so callers of getResult must handle
     * null.
     */
    private ResultBean Result;
    private String AsyncState;
    /**
     * Numbers are boxed Double and flags are boxed Boolean here, so each can be null. ResultBean's
     * primitives instead default to 0 and false.
     */
    private Double Id;
    private Boolean IsFaulted;
    private Boolean IsCanceled;
    private Boolean IsCompleted;
    private Double Status;
    private String Exception;
    private Double CreationOptions;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setAsyncState(String asyncState) {
        AsyncState = asyncState;
    }

    public void setId(Double id) {
        Id = id;
    }

    public void setIsFaulted(Boolean isFaulted) {
        IsFaulted = isFaulted;
    }

    public void setIsCanceled(Boolean isCanceled) {
        IsCanceled = isCanceled;
    }

    public void setIsCompleted(Boolean isCompleted) {
        IsCompleted = isCompleted;
    }

    public void setStatus(Double status) {
        Status = status;
    }

    public void setException(String exception) {
        Exception = exception;
    }

    public void setCreationOptions(Double creationOptions) {
        CreationOptions = creationOptions;
    }

    /**
     * One course's fields. Only the like fields and the school list have setters, so a like can be
     * changed on the held object without rebuilding it.
     */
    public static class ResultBean implements Serializable {
        private String CourseCode;
        private String CourseName;
        private double CourseType;
        private double ClassType;
        private String CoverUri;
        private String SnapshotCover;
        private String CoverTeacherName;
        private String RealName;
        private String TitleName;
        private String GradeName;
        private String SubjectName;
        private String SemesterName;
        private double ThumbUpCount;
        private boolean IsThumbUp;
        private List<SchoolNamesBean> SchoolNames;

        public String getCourseCode() {
            return CourseCode;
        }

        public String getCourseName() {
            return CourseName;
        }

        public double getCourseType() {
            return CourseType;
        }

        public double getClassType() {
            return ClassType;
        }

        public String getCoverUri() {
            return CoverUri;
        }

        public String getSnapshotCover() {
            return SnapshotCover;
        }

        public String getCoverTeacherName() {
            return CoverTeacherName;
        }

        public String getRealName() {
            return RealName;
        }

        public String getTitleName() {
            return TitleName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public double getThumbUpCount() {
            return ThumbUpCount;
        }

        public void setThumbUpCount(double thumbUpCount) {
            ThumbUpCount = thumbUpCount;
        }

        /**
         * The doubled "isIs" prefix follows the IsThumbUp field name, and callers use this exact
         * name.
         */
        public boolean isIsThumbUp() {
            return IsThumbUp;
        }

        public void setIsThumbUp(boolean isThumbUp) {
            IsThumbUp = isThumbUp;
        }

        /**
         * May be null when the list was never set. Each entry's getName gives one school name.
         */
        public List<SchoolNamesBean> getSchoolNames() {
            return SchoolNames;
        }

        public void setSchoolNames(List<SchoolNamesBean> schoolNames) {
            SchoolNames = schoolNames;
        }

        public static class SchoolNamesBean implements Serializable {
            private String Name;

            public String getName() {
                return Name;
            }
        }
    }
}
