/*
 * Holds one page of course data: an int total and a list of BooksBean items, where each item is a
 * plain Serializable bean of course fields with a get and set pair per field. Nothing here
 * computes or checks a value, because every accessor reads or writes its field directly, so
 * whoever fills the object decides what the values mean and keeps them consistent. A whole
 * CourseModel can go through Java serialization only while every item in books, and every
 * Object-typed field of each item, holds a serializable value.
 */
package com.drarorel.stuEduApp.ui.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 *
 * 首页课程model
 *
 * </p>
 *
 */

public class CourseModel implements Serializable {

    /**
     * Stored apart from books, so it need not equal books.size(); a total of 40 with a books list
     * of 10 items is a valid state, and changing one never updates the other.
     */
    private int total;
    /**
     * Null until setBooks is called, so a reader must handle null as well as an empty list.
     */
    private List<BooksBean> books;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding, removing or editing items
     * through it changes this model.
     */
    public List<BooksBean> getBooks() {
        return books;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list show up here; null
     * is accepted and stored as is.
     */
    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * Static nested class, so an item holds no reference to an outer CourseModel and can be
     * created, stored or serialized on its own. It implements Serializable itself because
     * serializing a CourseModel also serializes each element of books, and a non-serializable
     * element would make that fail with NotSerializableException.
     */
    public static class BooksBean implements Serializable {

        //单选
        private boolean isCheck;

        private String CourseCode;//课程编号
        private String CourseName;//课程名称
        /**
         * CourseType and ClassType are separate ints with no range check, so any int can be stored
         * and both read 0 when never set.
         */
        private int CourseType;//课程类型
        private int ClassType;//课程种类
        private String CourseClassId;//学科名称
        private String CourseVersion;//版本
        private String UserId;//开课人userid
        private String DepartmentId;//所属部门id
        /**
         * ClassifyId and CourseClassifyId are separate fields with no link between them; setting
         * one leaves the other unchanged, so a reader must use whichever field its source actually
         * fills.
         */
        private String ClassifyId;//专题id
        /**
         * The cover strings (CoverImgBig, CoverImgSmall, Cover, CoverUri and SnapshotCover) are
         * stored independently, and the bean never falls back from one to another, so any order of
         * preference lives in the code that displays them.
         */
        private String CoverImgBig;//课程封面上传图片大图
        private String CoverImgSmall;//课程封面上传图片小图
        private String UnitId;//课程所属组织
        private String SemesterName;//学期名称
        private String SemesterId;//学期id
        /**
         * Typed as Object, like several fields below, so the stored value can be of any class or
         * null; a reader needs an instanceof check or String.valueOf before use, and serialization
         * fails if the value is not serializable.
         */
        private Object GradeId;//年级id
        private Object GradeName;//年级名称
        private String CourseClassifyId;//专题id
        private String CourseClassifyName;//专题名称
        private int Period;//学时
        private int CourseSource;//课程来源
        /**
         * CourseScore is a String while Period above is an int, so arithmetic on the score needs
         * parsing first, and parsing null or non-numeric text throws NumberFormatException.
         */
        private String CourseScore;//学分
        /**
         * ElectCount and NetElectCount are independent ints; nothing keeps the first at or below
         * the second, so a check for a full course, such as 30 against 30, must be done by the
         * caller.
         */
        private int ElectCount;//选课人数
        private int NetElectCount;//限定选课人数
        private int TeachingForm;//授课形式
        /**
         * StartTime and EndTime are kept as raw text with no parsing and no order check, so an end
         * earlier than the start is stored as given; comparing them means parsing with whatever
         * format the source uses.
         */
        private String StartTime;//报名开始时间
        private String EndTime;//报名结束时间
        private String ElectTarget;//选课对象
        private String Accomplishment;//具备条件
        private String Requirement;//任务要求
        private String OtherContractors;//其他承办单位
        private String SupportUnit;//扶持单位
        /**
         * IsPublished is an int rather than a boolean and reads 0 when never set; the bean does
         * not limit it to particular values, and the same holds for IsSelfDefinedCover,
         * WorkAutoPublish and IsAutoCheckStudentWork.
         */
        private int IsPublished;//是否已发布
        private String PostTime;//发布时间
        /**
         * CoverTeacherName and CoverCourseName are separate from RealName and CourseName, so
         * changing one pair never updates the other.
         */
        private String CoverTeacherName;
        private String CoverCourseName;
        private String Cover;//封面
        private int SnapshotPlatformId;//来源
        private String SnapshotCover;//课程快照
        private String CoverUri;//课程封面存放路径
        private int IsSelfDefinedCover;//是否自定义封面
        private String Preface;//前言
        private String PrefaceTitle;//前言标题
        private String Reason;//审核理由
        private String CheckApplyTime;//申请时间
        private int Template;//模板编号
        private String SubTitle;//副标题
        /**
         * The Css strings are stored verbatim; this class neither parses nor validates them.
         */
        private String SubtitleCss;//副标题css
        private String CoverCourseNameCss;//封面课程名称css
        private String CoverTeacherNameCss;//封面老师css
        private int Plate;//板式
        private int Graphics;//图文ID
        /**
         * The counters are plain ints; a caller that increments one through its accessors, as in
         * setScanCount(getScanCount() + 1), wraps to Integer.MIN_VALUE once it passes
         * Integer.MAX_VALUE.
         */
        private int ScanCount;//浏览量
        private int PraiseCount;//点赞量
        private int CollectCount;//收藏量
        private String RealName;//老师姓名
        private Object Position;//老师职称
        private String DepartmentName;//所属部门名称
        private Object UserDepartmentName;//学生所属部门名称
        private Object UserBriefIntroduction;//用户简介
        private Object Logo;//用户头像
        /**
         * These list-like fields are typed Object rather than List, so the class fixes no element
         * type; reading one as a list needs a cast, which throws ClassCastException if the stored
         * value is something else.
         */
        private Object OpenCourseDepartmentList;//开课部门列表
        private Object MemberList;//成员列表
        private Object DirectorList;//课程主持人列表
        private Object CourseDirector;//课程主持人
        private Object GradeOrClassList;//选课年级列表
        /**
         * subjectList and majorList start with a lowercase letter unlike the other fields, yet
         * their accessors are named getSubjectList and getMajorList like the rest; anything
         * matching on field names sees these lowercase spellings.
         */
        private Object subjectList;
        private Object majorList;
        /**
         * CourseCategoryName is an Object kept apart from the int CourseCategory, so the displayed
         * name and the number can disagree unless both are set together.
         */
        private Object CourseCategoryName;//课程性质(显示值)
        private int CourseCategory;//课程性质
        private int StudyState;//学习状态
        private String CourseIntroduction;//课程介绍
        private int PublishCataLogNum;//发布目录数
        /**
         * IsThumb and PraiseCount are not linked: setting IsThumb leaves the count unchanged, so a
         * like action has to update both itself.
         */
        private boolean IsThumb;//是否点击了赞
        /**
         * CanSelect is only stored here; setCheck does not consult it, so a selection screen must
         * check it before marking an item.
         */
        private boolean CanSelect;//用户是否有资格选课
        private boolean IsOpenStudentWorks;//是否开启学生任务列表
        /**
         * Unlike CourseCode, this is typed Object, so it may hold a non-String value and needs
         * converting before it is compared with CourseCode.
         */
        private Object BaseCourseCode;//基础课程编号
        private Object Stage;//课程教学阶段
        private Object SubjectName;//课程学科
        private boolean IsDirector;//是否课程主持人
        private int WorkAutoPublish;//是否允许学生自动发布作业到课程资源库
        private int IsAutoCheckStudentWork;//是否开启自动通过学生作业

        /**
         * isCheck and setCheck follow the boolean bean pattern and expose a property named check.
         * The flag belongs to each item and starts false, and nothing in this class clears it on
         * other items, so keeping a single selection means the caller clears the previous item
         * before setting a new one.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCourseCode() {
            return CourseCode;
        }

        public void setCourseCode(String CourseCode) {
            this.CourseCode = CourseCode;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
        }

        public String getCourseClassId() {
            return CourseClassId;
        }

        public void setCourseClassId(String CourseClassId) {
            this.CourseClassId = CourseClassId;
        }

        public String getCourseVersion() {
            return CourseVersion;
        }

        public void setCourseVersion(String CourseVersion) {
            this.CourseVersion = CourseVersion;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getClassifyId() {
            return ClassifyId;
        }

        public void setClassifyId(String ClassifyId) {
            this.ClassifyId = ClassifyId;
        }

        public String getCoverImgBig() {
            return CoverImgBig;
        }

        public void setCoverImgBig(String CoverImgBig) {
            this.CoverImgBig = CoverImgBig;
        }

        public String getCoverImgSmall() {
            return CoverImgSmall;
        }

        public void setCoverImgSmall(String CoverImgSmall) {
            this.CoverImgSmall = CoverImgSmall;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String SemesterName) {
            this.SemesterName = SemesterName;
        }

        public String getSemesterId() {
            return SemesterId;
        }

        public void setSemesterId(String SemesterId) {
            this.SemesterId = SemesterId;
        }

        public Object getGradeId() {
            return GradeId;
        }

        /**
         * Accepts any object without conversion, so a String id and an Integer id with the same
         * digits are stored as different values, and equals between them is false.
         */
        public void setGradeId(Object GradeId) {
            this.GradeId = GradeId;
        }

        public Object getGradeName() {
            return GradeName;
        }

        public void setGradeName(Object GradeName) {
            this.GradeName = GradeName;
        }

        public String getCourseClassifyId() {
            return CourseClassifyId;
        }

        public void setCourseClassifyId(String CourseClassifyId) {
            this.CourseClassifyId = CourseClassifyId;
        }

        public String getCourseClassifyName() {
            return CourseClassifyName;
        }

        public void setCourseClassifyName(String CourseClassifyName) {
            this.CourseClassifyName = CourseClassifyName;
        }

        public int getPeriod() {
            return Period;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public int getCourseSource() {
            return CourseSource;
        }

        public void setCourseSource(int CourseSource) {
            this.CourseSource = CourseSource;
        }

        public String getCourseScore() {
            return CourseScore;
        }

        /**
         * Stored without trimming or number checks, so text such as "2.5" stays a String until a
         * reader parses it.
         */
        public void setCourseScore(String CourseScore) {
            this.CourseScore = CourseScore;
        }

        public int getElectCount() {
            return ElectCount;
        }

        public void setElectCount(int ElectCount) {
            this.ElectCount = ElectCount;
        }

        public int getNetElectCount() {
            return NetElectCount;
        }

        public void setNetElectCount(int NetElectCount) {
            this.NetElectCount = NetElectCount;
        }

        public int getTeachingForm() {
            return TeachingForm;
        }

        public void setTeachingForm(int TeachingForm) {
            this.TeachingForm = TeachingForm;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getElectTarget() {
            return ElectTarget;
        }

        public void setElectTarget(String ElectTarget) {
            this.ElectTarget = ElectTarget;
        }

        public String getAccomplishment() {
            return Accomplishment;
        }

        public void setAccomplishment(String Accomplishment) {
            this.Accomplishment = Accomplishment;
        }

        public String getRequirement() {
            return Requirement;
        }

        public void setRequirement(String Requirement) {
            this.Requirement = Requirement;
        }

        public String getOtherContractors() {
            return OtherContractors;
        }

        public void setOtherContractors(String OtherContractors) {
            this.OtherContractors = OtherContractors;
        }

        public String getSupportUnit() {
            return SupportUnit;
        }

        public void setSupportUnit(String SupportUnit) {
            this.SupportUnit = SupportUnit;
        }

        /**
         * Returns the raw int; no constant or boolean view is defined here, so callers compare it
         * against the values their source uses, and 0 may also mean the field was never set.
         */
        public int getIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(int IsPublished) {
            this.IsPublished = IsPublished;
        }

        public String getPostTime() {
            return PostTime;
        }

        public void setPostTime(String PostTime) {
            this.PostTime = PostTime;
        }

        public String getCoverTeacherName() {
            return CoverTeacherName;
        }

        public void setCoverTeacherName(String CoverTeacherName) {
            this.CoverTeacherName = CoverTeacherName;
        }

        public String getCoverCourseName() {
            return CoverCourseName;
        }

        public void setCoverCourseName(String CoverCourseName) {
            this.CoverCourseName = CoverCourseName;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public int getSnapshotPlatformId() {
            return SnapshotPlatformId;
        }

        public void setSnapshotPlatformId(int SnapshotPlatformId) {
            this.SnapshotPlatformId = SnapshotPlatformId;
        }

        public String getSnapshotCover() {
            return SnapshotCover;
        }

        public void setSnapshotCover(String SnapshotCover) {
            this.SnapshotCover = SnapshotCover;
        }

        public String getCoverUri() {
            return CoverUri;
        }

        public void setCoverUri(String CoverUri) {
            this.CoverUri = CoverUri;
        }

        public int getIsSelfDefinedCover() {
            return IsSelfDefinedCover;
        }

        public void setIsSelfDefinedCover(int IsSelfDefinedCover) {
            this.IsSelfDefinedCover = IsSelfDefinedCover;
        }

        public String getPreface() {
            return Preface;
        }

        public void setPreface(String Preface) {
            this.Preface = Preface;
        }

        public String getPrefaceTitle() {
            return PrefaceTitle;
        }

        public void setPrefaceTitle(String PrefaceTitle) {
            this.PrefaceTitle = PrefaceTitle;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getCheckApplyTime() {
            return CheckApplyTime;
        }

        public void setCheckApplyTime(String CheckApplyTime) {
            this.CheckApplyTime = CheckApplyTime;
        }

        /**
         * Template, Plate and Graphics are plain ints passed through unchanged; the bean keeps no
         * mapping from them to layouts or images.
         */
        public int getTemplate() {
            return Template;
        }

        public void setTemplate(int Template) {
            this.Template = Template;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getSubtitleCss() {
            return SubtitleCss;
        }

        public void setSubtitleCss(String SubtitleCss) {
            this.SubtitleCss = SubtitleCss;
        }

        public String getCoverCourseNameCss() {
            return CoverCourseNameCss;
        }

        public void setCoverCourseNameCss(String CoverCourseNameCss) {
            this.CoverCourseNameCss = CoverCourseNameCss;
        }

        public String getCoverTeacherNameCss() {
            return CoverTeacherNameCss;
        }

        public void setCoverTeacherNameCss(String CoverTeacherNameCss) {
            this.CoverTeacherNameCss = CoverTeacherNameCss;
        }

        public int getPlate() {
            return Plate;
        }

        public void setPlate(int Plate) {
            this.Plate = Plate;
        }

        public int getGraphics() {
            return Graphics;
        }

        public void setGraphics(int Graphics) {
            this.Graphics = Graphics;
        }

        public int getScanCount() {
            return ScanCount;
        }

        public void setScanCount(int ScanCount) {
            this.ScanCount = ScanCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public int getCollectCount() {
            return CollectCount;
        }

        public void setCollectCount(int CollectCount) {
            this.CollectCount = CollectCount;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public Object getPosition() {
            return Position;
        }

        /**
         * Like the other Object setters, this stores the reference as given, so a later cast by a
         * reader depends entirely on what was passed here.
         */
        public void setPosition(Object Position) {
            this.Position = Position;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public Object getUserDepartmentName() {
            return UserDepartmentName;
        }

        public void setUserDepartmentName(Object UserDepartmentName) {
            this.UserDepartmentName = UserDepartmentName;
        }

        public Object getUserBriefIntroduction() {
            return UserBriefIntroduction;
        }

        public void setUserBriefIntroduction(Object UserBriefIntroduction) {
            this.UserBriefIntroduction = UserBriefIntroduction;
        }

        public Object getLogo() {
            return Logo;
        }

        public void setLogo(Object Logo) {
            this.Logo = Logo;
        }

        /**
         * Returns the stored Object as is; a caller that expects a List must cast it and handle
         * null.
         */
        public Object getOpenCourseDepartmentList() {
            return OpenCourseDepartmentList;
        }

        public void setOpenCourseDepartmentList(Object OpenCourseDepartmentList) {
            this.OpenCourseDepartmentList = OpenCourseDepartmentList;
        }

        public Object getMemberList() {
            return MemberList;
        }

        public void setMemberList(Object MemberList) {
            this.MemberList = MemberList;
        }

        public Object getDirectorList() {
            return DirectorList;
        }

        public void setDirectorList(Object DirectorList) {
            this.DirectorList = DirectorList;
        }

        public Object getCourseDirector() {
            return CourseDirector;
        }

        public void setCourseDirector(Object CourseDirector) {
            this.CourseDirector = CourseDirector;
        }

        public Object getGradeOrClassList() {
            return GradeOrClassList;
        }

        public void setGradeOrClassList(Object GradeOrClassList) {
            this.GradeOrClassList = GradeOrClassList;
        }

        public Object getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(Object subjectList) {
            this.subjectList = subjectList;
        }

        public Object getMajorList() {
            return majorList;
        }

        public void setMajorList(Object majorList) {
            this.majorList = majorList;
        }

        public Object getCourseCategoryName() {
            return CourseCategoryName;
        }

        public void setCourseCategoryName(Object CourseCategoryName) {
            this.CourseCategoryName = CourseCategoryName;
        }

        public int getCourseCategory() {
            return CourseCategory;
        }

        public void setCourseCategory(int CourseCategory) {
            this.CourseCategory = CourseCategory;
        }

        public int getStudyState() {
            return StudyState;
        }

        public void setStudyState(int StudyState) {
            this.StudyState = StudyState;
        }

        public String getCourseIntroduction() {
            return CourseIntroduction;
        }

        public void setCourseIntroduction(String CourseIntroduction) {
            this.CourseIntroduction = CourseIntroduction;
        }

        /**
         * Only a stored count; nothing here compares it with any catalog data, and 0 reads the
         * same whether it was set to 0 or never set.
         */
        public int getPublishCataLogNum() {
            return PublishCataLogNum;
        }

        public void setPublishCataLogNum(int PublishCataLogNum) {
            this.PublishCataLogNum = PublishCataLogNum;
        }

        /**
         * The getter name is "is" plus the field name, so bean introspection sees a property named
         * isThumb through isIsThumb, unlike isCheck, which leaves no Is in the property name.
         */
        public boolean isIsThumb() {
            return IsThumb;
        }

        public void setIsThumb(boolean IsThumb) {
            this.IsThumb = IsThumb;
        }

        public boolean isCanSelect() {
            return CanSelect;
        }

        public void setCanSelect(boolean CanSelect) {
            this.CanSelect = CanSelect;
        }

        public boolean isIsOpenStudentWorks() {
            return IsOpenStudentWorks;
        }

        public void setIsOpenStudentWorks(boolean IsOpenStudentWorks) {
            this.IsOpenStudentWorks = IsOpenStudentWorks;
        }

        public Object getBaseCourseCode() {
            return BaseCourseCode;
        }

        public void setBaseCourseCode(Object BaseCourseCode) {
            this.BaseCourseCode = BaseCourseCode;
        }

        public Object getStage() {
            return Stage;
        }

        public void setStage(Object Stage) {
            this.Stage = Stage;
        }

        public Object getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(Object SubjectName) {
            this.SubjectName = SubjectName;
        }

        /**
         * Same is-plus-field naming as isIsThumb; IsDirector is changed only by setIsDirector and
         * is never derived from DirectorList or CourseDirector.
         */
        public boolean isIsDirector() {
            return IsDirector;
        }

        public void setIsDirector(boolean IsDirector) {
            this.IsDirector = IsDirector;
        }

        public int getWorkAutoPublish() {
            return WorkAutoPublish;
        }

        public void setWorkAutoPublish(int WorkAutoPublish) {
            this.WorkAutoPublish = WorkAutoPublish;
        }

        public int getIsAutoCheckStudentWork() {
            return IsAutoCheckStudentWork;
        }

        /**
         * Any int is stored, so code reading it must handle values it does not expect, including
         * the default 0.
         */
        public void setIsAutoCheckStudentWork(int IsAutoCheckStudentWork) {
            this.IsAutoCheckStudentWork = IsAutoCheckStudentWork;
        }
    }
}
