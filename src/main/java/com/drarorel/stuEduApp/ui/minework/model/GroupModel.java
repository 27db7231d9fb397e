/*
 * Carries one group's id, name, course code and Number as a Serializable bean, plus a checked
 * flag. The first four fields match MineWorkModel.StudentWorkGroupBean, and isChecked exists only
 * here.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import java.io.Serializable;

public class GroupModel implements Serializable {

    private String GroupId;
    private String GroupName;
    private String CourseCode;
    private double Number;
    /**
     * Defaults to false; it is read through isChecked() and written through setChecked().
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public double getNumber() {
        return Number;
    }

    public void setNumber(double Number) {
        this.Number = Number;
    }
}
