/*
 * Holds the full detail of one student work as WorkDetailContract.Model. This covers identity,
 * course and catalog, content and cover, review and score data, counters, ownership flags, group
 * and advisor, and the member and attachment lists. The nested member bean uses Gson's
 * @SerializedName to fix three JSON keys, while the other fields rely on their own spelling.
 * Several fields are typed Object and several counters are doubles, and some flags have two
 * accessor pairs over the same field. The outer class is not Serializable, though its member bean
 * is.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.contract.WorkDetailContract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkDetailModel implements WorkDetailContract.Model {

    private String StudentWorkCode;
    private String StudentWorkName;
    private String CourseCode;
    private String CourseName;
    private String CatalogCode;
    /**
     * CatalogName and ChaptorCode are Object, while CatalogCode beside them is a String. Callers
     * must check the runtime type before casting.
     */
    private Object CatalogName;
    private Object ChaptorCode;
    private String Content;
    /**
     * Both of these member fields are untyped Object and separate from the typed StudentWorkMember
     * list; nothing here fills one from the other.
     */
    private Object StudentWorkMemberFuZeRen;
    private Object StudentWorkMemberChengYuan;
    /**
     * Template, ReviewFlag and StudentWorkType are doubles, so a flag of 1 reads back as 1.0 and
     * must be cast before a switch.
     */
    private double Template;
    private double ReviewFlag;
    private String ReviewMark;
    /**
     * CreateTime and CreateTimeStamp are independent fields. Setting one does not update the
     * other, so both must be filled for them to agree.
     */
    private String CreateTime;
    private long CreateTimeStamp;
    private double StudentWorkType;
    /**
     * WorkType is an int here, although MineWorkModel keeps its WorkType as a double.
     */
    private int WorkType;
    private String Cover;
    private String KeyWords;
    private String UserId;
    /**
     * The counters are doubles, so string concatenation shows 12.0 rather than 12; cast to int or
     * long for display.
     */
    private double PraiseCount;
    private double CollectCount;
    private double ScanCount;
    /**
     * Score is a String and IntScore is an int; neither setter touches the other field.
     */
    private String Score;
    private double Recommend;
    private String Reviews;
    private String ReviewsWord;
    private String ReviewsTeacherName;
    private String ReviewsTeacherUserId;
    /**
     * StudentWorkGroup is untyped here, unlike MineWorkModel, which binds it to
     * StudentWorkGroupBean.
     */
    private Object StudentWorkGroup;
    /**
     * MyIsleader is a plain int, and no accessor turns it into a boolean, so callers compare the
     * number themselves.
     */
    private int MyIsleader;
    private Object UnitId;
    private String OrgName;
    private Object DepartmentName;
    private Object ClassName;
    /**
     * Each of these three flags defaults to false and is reachable through two accessor pairs,
     * such as isMine()/setMine() and isIsMine()/setIsMine(). Both pairs read and write the same
     * field.
     */
    private boolean IsMine;
    private boolean IsPraise;
    private boolean IsAddedCourse;
    private Object ReviewAudioLink;
    private int AudioLinkType;
    /**
     * An int flag, 0 when unset, read through getIsAutoCheckStudentWork.
     */
    private int IsAutoCheckStudentWork;
    private Object ModuleCode;
    private Object Brief;
    private Object ResourceCode;
    private int IntScore;
    /**
     * Stored by reference and returned as it is, so edits to the returned list change this model;
     * it stays null until set.
     */
    private List<StudentWorkMemberBean> StudentWorkMember;
    private List<Attachment> AttachmentList;
    /**
     * These five are plain Strings that default to null. WorkGroupId and WorkGroupName are
     * separate from the Object-typed StudentWorkGroup, and setting one does not change the other.
     */
    private String UserName;
    private String WorkGroupId;

    private String AdvisorID;
    private String AdvisorName;

    private String WorkGroupName;

    /**
     * Writes the same field as setAutoCheckStudentWork further down; whichever runs last decides
     * the value.
     */
    public void setIsAutoCheckStudentWork(int isAutoCheckStudentWork) {
        IsAutoCheckStudentWork = isAutoCheckStudentWork;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getWorkGroupId() {
        return WorkGroupId;
    }

    public void setWorkGroupId(String workGroupId) {
        WorkGroupId = workGroupId;
    }

    public String getWorkGroupName() {
        return WorkGroupName;
    }

    public void setWorkGroupName(String workGroupName) {
        WorkGroupName = workGroupName;
    }

    public String getAdvisorID() {
        return AdvisorID;
    }

    public void setAdvisorID(String advisorID) {
        AdvisorID = advisorID;
    }

    public String getAdvisorName() {
        return AdvisorName;
    }

    public void setAdvisorName(String advisorName) {
        AdvisorName = advisorName;
    }

    /**
     * Reads the same field as isIsMine below, so keep both in step if the field changes type or
     * name.
     */
    public boolean isMine() {
        return IsMine;
    }

    public void setMine(boolean mine) {
        IsMine = mine;
    }

    public boolean isPraise() {
        return IsPraise;
    }

    public void setPraise(boolean praise) {
        IsPraise = praise;
    }

    public boolean isAddedCourse() {
        return IsAddedCourse;
    }

    public void setAddedCourse(boolean addedCourse) {
        IsAddedCourse = addedCourse;
    }

    public int getIsAutoCheckStudentWork() {
        return IsAutoCheckStudentWork;
    }

    public void setAutoCheckStudentWork(int autoCheckStudentWork) {
        IsAutoCheckStudentWork = autoCheckStudentWork;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    /**
     * Returns the stored attachment list itself, which is null until setAttachmentList runs.
     */
    public List<Attachment> getAttachmentList() {
        return AttachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        AttachmentList = attachmentList;
    }

    public String getStudentWorkCode() {
        return StudentWorkCode;
    }

    public void setStudentWorkCode(String StudentWorkCode) {
        this.StudentWorkCode = StudentWorkCode;
    }

    public String getStudentWorkName() {
        return StudentWorkName;
    }

    public void setStudentWorkName(String StudentWorkName) {
        this.StudentWorkName = StudentWorkName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String CatalogCode) {
        this.CatalogCode = CatalogCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public double getTemplate() {
        return Template;
    }

    public void setTemplate(double Template) {
        this.Template = Template;
    }

    public double getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(double ReviewFlag) {
        this.ReviewFlag = ReviewFlag;
    }

    public String getReviewMark() {
        return ReviewMark;
    }

    public void setReviewMark(String ReviewMark) {
        this.ReviewMark = ReviewMark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getStudentWorkType() {
        return StudentWorkType;
    }

    public void setStudentWorkType(double StudentWorkType) {
        this.StudentWorkType = StudentWorkType;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String KeyWords) {
        this.KeyWords = KeyWords;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public double getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(double PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public double getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(double CollectCount) {
        this.CollectCount = CollectCount;
    }

    public double getScanCount() {
        return ScanCount;
    }

    public void setScanCount(double ScanCount) {
        this.ScanCount = ScanCount;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    /**
     * Sets only IntScore; Score keeps its old String value.
     */
    public void setIntScore(int intScore) {
        IntScore = intScore;
    }

    public String getReviews() {
        return Reviews;
    }

    public void setReviews(String Reviews) {
        this.Reviews = Reviews;
    }

    public String getReviewsWord() {
        return ReviewsWord;
    }

    public void setReviewsWord(String ReviewsWord) {
        this.ReviewsWord = ReviewsWord;
    }

    public String getReviewsTeacherName() {
        return ReviewsTeacherName;
    }

    public void setReviewsTeacherName(String ReviewsTeacherName) {
        this.ReviewsTeacherName = ReviewsTeacherName;
    }

    public String getReviewsTeacherUserId() {
        return ReviewsTeacherUserId;
    }

    public void setReviewsTeacherUserId(String ReviewsTeacherUserId) {
        this.ReviewsTeacherUserId = ReviewsTeacherUserId;
    }

    public double getRecommend() {
        return Recommend;
    }

    public void setRecommend(double recommend) {
        Recommend = recommend;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public Object getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(Object CatalogName) {
        this.CatalogName = CatalogName;
    }

    public Object getChaptorCode() {
        return ChaptorCode;
    }

    public void setChaptorCode(Object ChaptorCode) {
        this.ChaptorCode = ChaptorCode;
    }

    /**
     * Returns the stored long as it was given; no conversion from CreateTime happens here.
     */
    public long getCreateTimeStamp() {
        return CreateTimeStamp;
    }

    public void setCreateTimeStamp(long CreateTimeStamp) {
        this.CreateTimeStamp = CreateTimeStamp;
    }

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int WorkType) {
        this.WorkType = WorkType;
    }

    public Object getStudentWorkMemberFuZeRen() {
        return StudentWorkMemberFuZeRen;
    }

    public void setStudentWorkMemberFuZeRen(Object StudentWorkMemberFuZeRen) {
        this.StudentWorkMemberFuZeRen = StudentWorkMemberFuZeRen;
    }

    public Object getStudentWorkMemberChengYuan() {
        return StudentWorkMemberChengYuan;
    }

    public void setStudentWorkMemberChengYuan(Object StudentWorkMemberChengYuan) {
        this.StudentWorkMemberChengYuan = StudentWorkMemberChengYuan;
    }

    public Object getStudentWorkGroup() {
        return StudentWorkGroup;
    }

    public void setStudentWorkGroup(Object StudentWorkGroup) {
        this.StudentWorkGroup = StudentWorkGroup;
    }

    public int getMyIsleader() {
        return MyIsleader;
    }

    public void setMyIsleader(int MyIsleader) {
        this.MyIsleader = MyIsleader;
    }

    public Object getUnitId() {
        return UnitId;
    }

    public void setUnitId(Object UnitId) {
        this.UnitId = UnitId;
    }

    public Object getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(Object DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public Object getClassName() {
        return ClassName;
    }

    public void setClassName(Object ClassName) {
        this.ClassName = ClassName;
    }

    /**
     * Returns the same value as isMine(). Likewise, isIsPraise and isIsAddedCourse mirror isPraise
     * and isAddedCourse.
     */
    public boolean isIsMine() {
        return IsMine;
    }

    public void setIsMine(boolean IsMine) {
        this.IsMine = IsMine;
    }

    public boolean isIsPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    public boolean isIsAddedCourse() {
        return IsAddedCourse;
    }

    public void setIsAddedCourse(boolean IsAddedCourse) {
        this.IsAddedCourse = IsAddedCourse;
    }

    public Object getReviewAudioLink() {
        return ReviewAudioLink;
    }

    public void setReviewAudioLink(Object ReviewAudioLink) {
        this.ReviewAudioLink = ReviewAudioLink;
    }

    public int getAudioLinkType() {
        return AudioLinkType;
    }

    public void setAudioLinkType(int AudioLinkType) {
        this.AudioLinkType = AudioLinkType;
    }

    public Object getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(Object ModuleCode) {
        this.ModuleCode = ModuleCode;
    }

    public Object getBrief() {
        return Brief;
    }

    public void setBrief(Object Brief) {
        this.Brief = Brief;
    }

    public Object getResourceCode() {
        return ResourceCode;
    }

    public void setResourceCode(Object ResourceCode) {
        this.ResourceCode = ResourceCode;
    }

    /**
     * Returns IntScore, which is 0 when never set, so a 0 cannot tell an unset score from a real
     * zero.
     */
    public int getIntScore() {
        return IntScore;
    }

    /**
     * Returns the stored list of this class's own StudentWorkMemberBean, not MineWorkModel's.
     */
    public List<StudentWorkMemberBean> getStudentWorkMember() {
        return StudentWorkMember;
    }

    public void setStudentWorkMember(List<StudentWorkMemberBean> StudentWorkMember) {
        this.StudentWorkMember = StudentWorkMember;
    }

    /**
     * One member of this work. It is a different class from MineWorkModel.StudentWorkMemberBean
     * despite the same simple name, so imports must pick the right one. Here Type is an int and
     * the class and department fields are Strings, while the section fields stay Object.
     */
    public static class StudentWorkMemberBean implements Serializable {

        /**
         * Gson reads and writes the JSON key StudentWorkCode into StudentWorkCodeX, so the Java
         * name can change while the key stays fixed. Without the annotation, Gson would use
         * StudentWorkCodeX itself as the key.
         */
        @SerializedName("StudentWorkCode")
        private String StudentWorkCodeX;
        private Object SectionId;
        private Object SectionName;
        /**
         * Because Type is an int, Gson rejects a fractional JSON number such as 1.5, which
         * MineWorkModel's double field would accept.
         */
        private int Type;
        /**
         * Maps the JSON key UserId onto UserIdX, in the same way as StudentWorkCodeX.
         */
        @SerializedName("UserId")
        private String UserIdX;
        private String RealName;
        /**
         * ClassId, ClassName, DepartmentId and DepartmentName are Strings here, whereas the
         * MineWorkModel bean keeps these ids as Object.
         */
        private String ClassId;
        private String ClassName;
        private String DepartmentId;
        private String DepartmentName;
        /**
         * Maps the JSON key CreateTime onto CreateTimeX; the value stays an unparsed String.
         */
        @SerializedName("CreateTime")
        private String CreateTimeX;


        /**
         * The accessors keep the field's X suffix, so callers use getStudentWorkCodeX() while the
         * JSON key has no suffix.
         */
        public String getStudentWorkCodeX() {
            return StudentWorkCodeX;
        }

        public void setStudentWorkCodeX(String StudentWorkCodeX) {
            this.StudentWorkCodeX = StudentWorkCodeX;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }

        public String getUserIdX() {
            return UserIdX;
        }

        public void setUserIdX(String UserIdX) {
            this.UserIdX = UserIdX;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            this.RealName = realName;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            this.ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            this.ClassName = className;
        }

        /**
         * Section fields come back as Object; check the runtime type before casting.
         */
        public Object getSectionId() {
            return SectionId;
        }

        public void setSectionId(Object sectionId) {
            this.SectionId = sectionId;
        }

        public Object getSectionName() {
            return SectionName;
        }

        public void setSectionName(Object sectionName) {
            this.SectionName = sectionName;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.DepartmentId = departmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.DepartmentName = departmentName;
        }

        public String getCreateTimeX() {
            return CreateTimeX;
        }

        public void setCreateTimeX(String CreateTimeX) {
            this.CreateTimeX = CreateTimeX;
        }
    }
}
