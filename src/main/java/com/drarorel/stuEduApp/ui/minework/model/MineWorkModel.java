/*
 * Describes one of the user's student works. It adds an organisation name, a work type, one group
 * and a member list to MineWorkFatherModel, and serves as MineWorkContract.Model. The two nested
 * static classes hold the group and each member; they are Serializable, while this outer class
 * does not declare Serializable itself. Getters hand back the stored references, so a caller that
 * edits the returned group or member list changes this model directly.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import com.drarorel.stuEduApp.ui.minework.contract.MineWorkContract;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import java.io.Serializable;
import java.util.List;

public class MineWorkModel extends MineWorkFatherModel implements MineWorkContract.Model {

    private String OrgName;
    /**
     * WorkType is a double, so an integer code such as 2 is held as 2.0. Java's switch cannot take
     * a double, so code that branches on it must cast first: (int) 2.0 gives 2.
     */
    private double WorkType;
    private StudentWorkGroupBean StudentWorkGroup;
    /**
     * Null until set; getStudentWorkMember returns this same list, not a copy.
     */
    private List<StudentWorkMemberBean> StudentWorkMember;

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public double getWorkType() {
        return WorkType;
    }

    public void setWorkType(double WorkType) {
        this.WorkType = WorkType;
    }

    public StudentWorkGroupBean getStudentWorkGroup() {
        return StudentWorkGroup;
    }

    public void setStudentWorkGroup(StudentWorkGroupBean StudentWorkGroup) {
        this.StudentWorkGroup = StudentWorkGroup;
    }

    public List<StudentWorkMemberBean> getStudentWorkMember() {
        return StudentWorkMember;
    }

    public void setStudentWorkMember(List<StudentWorkMemberBean> StudentWorkMember) {
        this.StudentWorkMember = StudentWorkMember;
    }

    /**
     * Same four fields as GroupModel but without the checked flag. Converting between the two
     * means copying each field by hand.
     */
    public static class StudentWorkGroupBean implements Serializable{

        private String GroupId;
        private String GroupName;
        private String CourseCode;
        private double Number;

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

    /**
     * One member of the work. It mirrors CoStudentWorkMember but adds CreateTime, types Type as a
     * double, and types the section, class and department ids as Object.
     */
    public static class StudentWorkMemberBean  implements Serializable{

        private String StudentWorkCode;
        /**
         * Object-typed fields accept any value, so callers must check the runtime type before
         * casting. Java serialization of the bean also needs whatever they hold to be
         * Serializable.
         */
        private Object SectionId;
        private Object SectionName;
        /**
         * Held as a double, so 1 becomes 1.0. CoStudentWorkMember's constructor takes an int, so
         * pass (int) getType().
         */
        private double Type;
        private String UserId;
        private String RealName;
        private Object ClassId;
        private Object ClassName;
        private Object DepartmentId;
        private String DepartmentName;
        /**
         * CreateTime is kept as the raw String; nothing here parses it into a date.
         */
        private String CreateTime;

        public String getStudentWorkCode() {
            return StudentWorkCode;
        }

        public void setStudentWorkCode(String studentWorkCode) {
            StudentWorkCode = studentWorkCode;
        }

        public double getType() {
            return Type;
        }

        public void setType(double type) {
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

        public Object getClassId() {
            return ClassId;
        }

        public void setClassId(Object classId) {
            ClassId = classId;
        }

        public Object getClassName() {
            return ClassName;
        }

        public void setClassName(Object className) {
            ClassName = className;
        }

        public Object getSectionId() {
            return SectionId;
        }

        public void setSectionId(Object sectionId) {
            SectionId = sectionId;
        }

        public Object getSectionName() {
            return SectionName;
        }

        public void setSectionName(Object sectionName) {
            SectionName = sectionName;
        }

        public Object getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(Object departmentId) {
            DepartmentId = departmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }
}
