/*
 * Holds one department record, with identifiers, names, hierarchy fields, an ordering value and an
 * enabled flag, each behind a plain getter and setter. Unlike most of its sibling models it does
 * not implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.drarorel.stuEduApp.ui.minework.model;

public class SchoolModel {

    /**
     * Id, Grade and Sort are doubles, so whole numbers come back as 3.0 and the like. Ordering by
     * Sort should use Double.compare, since a cast truncates: (int) 3.9 gives 3.
     */
    private double Id;
    private String OrgId;
    private String DeptId;
    private String DeptCode;
    private String FullName;
    private String ShortName;
    private double Grade;
    /**
     * ParentId and DeptPath are only stored as Strings; no method here resolves a parent or splits
     * the path.
     */
    private String ParentId;
    private String DeptPath;
    private String Description;
    private double Sort;
    /**
     * Defaults to false when never set, so an unset record reads as disabled through isEnabled().
     */
    private boolean Enabled;
    private String CreateTime;

    public double getId() {
        return Id;
    }

    public void setId(double Id) {
        this.Id = Id;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public double getGrade() {
        return Grade;
    }

    public void setGrade(double Grade) {
        this.Grade = Grade;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getDeptPath() {
        return DeptPath;
    }

    public void setDeptPath(String DeptPath) {
        this.DeptPath = DeptPath;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public double getSort() {
        return Sort;
    }

    public void setSort(double Sort) {
        this.Sort = Sort;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
