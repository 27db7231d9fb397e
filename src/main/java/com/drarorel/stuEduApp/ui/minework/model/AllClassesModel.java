/*
 * Holds one class record as a Serializable bean of plain getters and setters, plus a local
 * isChecked flag for selection in lists. No value is checked or converted, so a null string stays
 * null. The numeric fields are all doubles, so a whole number such as 2 is held as 2.0 and
 * comparisons on it are floating-point comparisons.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import java.io.Serializable;

/**
 * @description: 所有班级
 */
public class AllClassesModel implements Serializable {

    /**
     * Identifier kept as a String; the accessors keep the capitalised name as getID and setID.
     */
    private String ID;
    private String Name;
    /**
     * Only the parent's id string is held, with no reference to a parent object.
     */
    private String ParentID;
    /**
     * A double although it reads like a category; code that switches on it must cast it to an int
     * first.
     */
    private double Type;
    /**
     * A double rather than a boolean, so code that checks it compares numbers.
     */
    private double IsDelete;
    /**
     * Kept as raw strings; no date parsing happens here, and the same holds for UpdateTime.
     */
    private String CreateTime;
    private String CreateID;
    private String UpdateTime;
    private String UpdateID;
    private String SectionID;
    /**
     * A double, so sorting on it compares floating-point values.
     */
    private double OrderNum;
    private String Description;
    private String DepartmentId;
    private String UnitId;
    /**
     * The getter for this boolean is isIsTrueClass, formed from the bean prefix plus the field
     * name.
     */
    private boolean IsTrueClass;
    private String PeriodId;
    private String PeriodName;
    private String SemesterId;
    private String MasterId;
    /**
     * A double, for example 2020 is held as 2020.0; format it before showing it as text.
     */
    private double Year;
    private String MajorId;
    private String MajorName;
    /**
     * A numeric type kept separate from Type; each has its own accessors.
     */
    private double ClassType;
    /**
     * A double; code that compares it with a member count compares an int against a double.
     */
    private double Maximum;
    /**
     * Read through isIsEnabled, following the same naming as isIsTrueClass.
     */
    private boolean IsEnabled;
    private String Address;
    /**
     * A local selection flag next to the record's data fields; it starts false and only setChecked
     * changes it.
     */
    private boolean isChecked;

    /**
     * Because the class is Serializable, this flag is saved with the object whenever the object is
     * serialized.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public double getType() {
        return Type;
    }

    public void setType(double Type) {
        this.Type = Type;
    }

    public double getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(double IsDelete) {
        this.IsDelete = IsDelete;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateID() {
        return CreateID;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(String UpdateID) {
        this.UpdateID = UpdateID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
    }

    public double getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(double OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String UnitId) {
        this.UnitId = UnitId;
    }

    /**
     * Returns the stored boolean; false when the record never set it.
     */
    public boolean isIsTrueClass() {
        return IsTrueClass;
    }

    public void setIsTrueClass(boolean IsTrueClass) {
        this.IsTrueClass = IsTrueClass;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String PeriodId) {
        this.PeriodId = PeriodId;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String PeriodName) {
        this.PeriodName = PeriodName;
    }

    public String getSemesterId() {
        return SemesterId;
    }

    public void setSemesterId(String SemesterId) {
        this.SemesterId = SemesterId;
    }

    public String getMasterId() {
        return MasterId;
    }

    public void setMasterId(String MasterId) {
        this.MasterId = MasterId;
    }

    public double getYear() {
        return Year;
    }

    public void setYear(double Year) {
        this.Year = Year;
    }

    public String getMajorId() {
        return MajorId;
    }

    public void setMajorId(String MajorId) {
        this.MajorId = MajorId;
    }

    public String getMajorName() {
        return MajorName;
    }

    public void setMajorName(String MajorName) {
        this.MajorName = MajorName;
    }

    public double getClassType() {
        return ClassType;
    }

    public void setClassType(double ClassType) {
        this.ClassType = ClassType;
    }

    public double getMaximum() {
        return Maximum;
    }

    public void setMaximum(double Maximum) {
        this.Maximum = Maximum;
    }

    /**
     * Returns the raw boolean with no default beyond Java's false.
     */
    public boolean isIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    /**
     * A plain string with no format check.
     */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
