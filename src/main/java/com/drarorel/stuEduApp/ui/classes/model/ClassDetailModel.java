/*
 * Read-only holder for a course detail response: scalar fields plus nested lists of grade names,
 * school names and members. There are no setters or value constructors, so the fields can only be
 * filled by code that writes private fields directly. Reflection-based JSON mapping that matches
 * the capitalised names as written is one such way.
 */
package com.drarorel.stuEduApp.ui.classes.model;

import java.util.List;

/**
 * 课程详情（ebook/getbook）
 */
public class ClassDetailModel {

    private String CourseCode;
    private String CourseName;
    /**
     * Int fields stay 0 when nothing fills them.
     */
    private int CourseType;
    private String CourseIntroduction;
    private String CoverImgSmall;
    private String CoverUri;
    private String SnapshotCover;
    private String CoverTeacherName;
    private String DepartmentName;
    private int ElectCount;
    private String GradeName;
    /**
     * List getters return the field itself, so a list that was never filled comes back as null
     * rather than empty.
     */
    private List<GradeNamesBean> GradeNames;
    private List<SchoolNamesBean> SchoolNames;
    private String SemesterName;
    private String SubjectName;
    private String RealName;
    private String TitleName;
    private int WorkAutoPublish;
    private List<MembersBean> Members;

    public String getCourseCode() {
        return CourseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public int getCourseType() {
        return CourseType;
    }

    public String getCourseIntroduction() {
        return CourseIntroduction;
    }

    public String getCoverImgSmall() {
        return CoverImgSmall;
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

    public String getDepartmentName() {
        return DepartmentName;
    }

    public int getElectCount() {
        return ElectCount;
    }

    public String getGradeName() {
        return GradeName;
    }

    public List<GradeNamesBean> getGradeNames() {
        return GradeNames;
    }

    public List<SchoolNamesBean> getSchoolNames() {
        return SchoolNames;
    }

    public String getSemesterName() {
        return SemesterName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public String getRealName() {
        return RealName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public int getWorkAutoPublish() {
        return WorkAutoPublish;
    }

    public List<MembersBean> getMembers() {
        return Members;
    }

    /**
     * Each nested name bean wraps a single name string.
     */
    public static class GradeNamesBean {
        private String Name;

        public String getName() {
            return Name;
        }
    }

    public static class SchoolNamesBean {
        private String Name;

        public String getName() {
            return Name;
        }
    }

    /**
     * One member entry, holding a user name and a logo string.
     */
    public static class MembersBean {
        private String UserName;
        private String Logo;

        public String getUserName() {
            return UserName;
        }

        public String getLogo() {
            return Logo;
        }
    }
}
