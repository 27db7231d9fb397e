/*
 * Holds one member of a student work as plain data: the work code, section, a numeric type, user,
 * real name, class and department, each behind a getter and setter. It implements Serializable and
 * all its fields are Strings or an int, so instances can go through Java serialization. Nothing
 * here validates or derives a value.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import java.io.Serializable;

public class CoStudentWorkMember implements Serializable {

    private String StudentWorkCode;

    private String SectionId;
    private String SectionName;

    /**
     * Type is an int here, while MineWorkModel.StudentWorkMemberBean keeps the same kind of value
     * as a double, so copying across needs a cast: (int) 1.0 gives 1.
     */
    private int Type;
    private String UserId;
    private String RealName;

    private String ClassId;
    private String ClassName;

    private String DepartmentId;
    private String DepartmentName;

    /**
     * Leaves every String null and Type at 0.
     */
    public CoStudentWorkMember() {
    }

    /**
     * Fills only Type, UserId and RealName; the section, class, department and work-code fields
     * stay null until their setters run.
     */
    public CoStudentWorkMember(int type, String userId, String realName) {
        Type = type;
        UserId = userId;
        RealName = realName;
    }

    public String getStudentWorkCode() {
        return StudentWorkCode;
    }

    public void setStudentWorkCode(String studentWorkCode) {
        StudentWorkCode = studentWorkCode;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
