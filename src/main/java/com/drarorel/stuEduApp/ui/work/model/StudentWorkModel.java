/*
 * Holds a response made of a status code, a total, a message and a list of DataBean records; each
 * record nests one StudentWorkGroupBean and a list of StudentWorkMemberBean entries. Every member
 * is a private field with a public getter and setter that read or store the value as is, with no
 * checks, copies or derived values. Callers therefore share the same lists and objects they pass
 * in. The outer class and its three static nested classes all implement Serializable, so a whole
 * graph can go through Java serialization if the values placed in its List and Object fields are
 * serializable too.
 */
package com.drarorel.stuEduApp.ui.work.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written before the change then fail to deserialize
 * with an InvalidClassException.
 */
public class StudentWorkModel implements Serializable {

    /**
     * Starts at 0 until setCode is called; any int is accepted and nothing here reads it to decide
     * anything.
     */
    private int Code;
    /**
     * Kept apart from Data: nothing ties it to the list size, so a Total of 25 next to a Data list
     * of 10 entries is stored without complaint.
     */
    private int Total;
    /**
     * Null until setMessage is called, since no constructor or initializer assigns it.
     */
    private String Message;
    /**
     * Null until setData runs. Java serialization walks into this list, so the List implementation
     * and every DataBean in it must be serializable or writeObject throws
     * NotSerializableException.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        // The parameter has the same name as the field, so the this. prefix is what sends the
        // value to the field; without it the parameter would be assigned to itself and the field
        // would keep its old value.
        this.Code = Code;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing through the returned list
     * changes this model; callers must handle null when setData was never called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * equals and hashCode are not overridden, so two records with the same StudentWorkCode count
     * as different keys in sets and maps; only the same instance compares equal.
     */
    public static class DataBean implements Serializable {
        private String StudentWorkCode;
        private String StudentWorkName;
        private String CourseCode;
        private String CourseName;
        private String CatalogCode;
        /**
         * Object-typed fields such as this one return whatever was set, unchecked. A caller must
         * test the runtime type before casting, and the value must be serializable when the
         * enclosing model is written.
         */
        private Object CatalogName;
        private Object ChaptorCode;
        private String Content;
        private int Template;
        private int ReviewFlag;
        private Object ReviewMark;
        /**
         * Two independent fields: setting CreateTime does not update CreateTimeStamp or the other
         * way round, so code that reads both must set both.
         */
        private String CreateTime;
        /**
         * A long, so it can hold values above 2,147,483,647, which the int fields in this class
         * cannot; it defaults to 0 when never set.
         */
        private long CreateTimeStamp;
        /**
         * StudentWorkType and WorkType are separate ints with no link between them; each keeps its
         * own value.
         */
        private int StudentWorkType;
        private int WorkType;
        /**
         * Not linked to TimeOutSubmit in StudentWorkGroupBean; the two are set and read on their
         * own.
         */
        private int TimeOut;
        /**
         * These two Object fields and the typed StudentWorkMember list are three separate members;
         * filling one leaves the other two unchanged.
         */
        private Object StudentWorkMemberFuZeRen;
        private Object StudentWorkMemberChengYuan;
        /**
         * Declared as Object, so no element type is enforced and setAttachmentList accepts any
         * value, including null.
         */
        private Object AttachmentList;
        /**
         * Holds a single nested group object, null until setStudentWorkGroup is called.
         */
        private StudentWorkGroupBean StudentWorkGroup;
        /**
         * An int rather than a boolean, so the setter accepts any number, not just two states.
         */
        private int MyIsleader;
        /**
         * Score is a String and IntScore an int with no conversion between them: after
         * setScore("95") IntScore still reads 0 unless set on its own.
         */
        private String Score;
        private String Reviews;
        /**
         * Separate from the String field Reviews above; setting one does not fill the other.
         */
        private Object ReviewsWord;
        private int Recommend;
        private Object Cover;
        private Object KeyWords;
        private String ReviewsTeacherName;
        private String ReviewsTeacherUserId;
        private String UserId;
        private String UnitId;
        private Object DepartmentName;
        private String OrgName;
        private Object ClassName;
        /**
         * Boolean fields default to false, so a record built without calling setIsMine reads as
         * false rather than unknown.
         */
        private boolean IsMine;
        /**
         * There is no synchronization, so a read-then-set increment from two threads can lose an
         * update: both read 4, both set 5, and the count ends at 5 instead of 6.
         */
        private int PraiseCount;
        /**
         * Independent of PraiseCount; flipping this flag does not change the count, so callers
         * that want them to agree must update both.
         */
        private boolean IsPraise;
        private int CollectCount;
        private int ScanCount;
        private boolean IsAddedCourse;
        private Object ReviewAudioLink;
        private int AudioLinkType;
        private Object ModuleCode;
        private Object Brief;
        private Object ResourceCode;
        private Object MajorId;
        private int IntScore;
        private int IsAutoCheckStudentWork;
        /**
         * The only member collection with a declared element type here; it is null until set and
         * must hold serializable entries for the model to be serialized.
         */
        private List<StudentWorkMemberBean> StudentWorkMember;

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

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public String getCatalogCode() {
            return CatalogCode;
        }

        public void setCatalogCode(String CatalogCode) {
            this.CatalogCode = CatalogCode;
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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getTemplate() {
            return Template;
        }

        public void setTemplate(int Template) {
            this.Template = Template;
        }

        public int getReviewFlag() {
            return ReviewFlag;
        }

        public void setReviewFlag(int ReviewFlag) {
            this.ReviewFlag = ReviewFlag;
        }

        public Object getReviewMark() {
            return ReviewMark;
        }

        public void setReviewMark(Object ReviewMark) {
            this.ReviewMark = ReviewMark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public long getCreateTimeStamp() {
            return CreateTimeStamp;
        }

        public void setCreateTimeStamp(long CreateTimeStamp) {
            this.CreateTimeStamp = CreateTimeStamp;
        }

        public int getStudentWorkType() {
            return StudentWorkType;
        }

        public void setStudentWorkType(int StudentWorkType) {
            this.StudentWorkType = StudentWorkType;
        }

        public int getWorkType() {
            return WorkType;
        }

        public void setWorkType(int WorkType) {
            this.WorkType = WorkType;
        }

        public int getTimeOut() {
            return TimeOut;
        }

        public void setTimeOut(int TimeOut) {
            this.TimeOut = TimeOut;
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

        public Object getAttachmentList() {
            return AttachmentList;
        }

        public void setAttachmentList(Object AttachmentList) {
            this.AttachmentList = AttachmentList;
        }

        public StudentWorkGroupBean getStudentWorkGroup() {
            return StudentWorkGroup;
        }

        public void setStudentWorkGroup(StudentWorkGroupBean StudentWorkGroup) {
            this.StudentWorkGroup = StudentWorkGroup;
        }

        public int getMyIsleader() {
            return MyIsleader;
        }

        public void setMyIsleader(int MyIsleader) {
            this.MyIsleader = MyIsleader;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public String getReviews() {
            return Reviews;
        }

        public void setReviews(String Reviews) {
            this.Reviews = Reviews;
        }

        public Object getReviewsWord() {
            return ReviewsWord;
        }

        public void setReviewsWord(Object ReviewsWord) {
            this.ReviewsWord = ReviewsWord;
        }

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int Recommend) {
            this.Recommend = Recommend;
        }

        public Object getCover() {
            return Cover;
        }

        public void setCover(Object Cover) {
            this.Cover = Cover;
        }

        public Object getKeyWords() {
            return KeyWords;
        }

        public void setKeyWords(Object KeyWords) {
            this.KeyWords = KeyWords;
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

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public Object getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(Object DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public Object getClassName() {
            return ClassName;
        }

        public void setClassName(Object ClassName) {
            this.ClassName = ClassName;
        }

        /**
         * The getter is named "is" plus the field name, so the accessor for IsMine is isIsMine;
         * the other boolean fields in these classes follow the same pattern.
         */
        public boolean isIsMine() {
            return IsMine;
        }

        public void setIsMine(boolean IsMine) {
            this.IsMine = IsMine;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public int getCollectCount() {
            return CollectCount;
        }

        public void setCollectCount(int CollectCount) {
            this.CollectCount = CollectCount;
        }

        public int getScanCount() {
            return ScanCount;
        }

        public void setScanCount(int ScanCount) {
            this.ScanCount = ScanCount;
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

        public Object getMajorId() {
            return MajorId;
        }

        public void setMajorId(Object MajorId) {
            this.MajorId = MajorId;
        }

        public int getIntScore() {
            return IntScore;
        }

        public void setIntScore(int IntScore) {
            this.IntScore = IntScore;
        }

        public int getIsAutoCheckStudentWork() {
            return IsAutoCheckStudentWork;
        }

        public void setIsAutoCheckStudentWork(int IsAutoCheckStudentWork) {
            this.IsAutoCheckStudentWork = IsAutoCheckStudentWork;
        }

        public List<StudentWorkMemberBean> getStudentWorkMember() {
            return StudentWorkMember;
        }

        public void setStudentWorkMember(List<StudentWorkMemberBean> StudentWorkMember) {
            this.StudentWorkMember = StudentWorkMember;
        }

        /**
         * Being a static nested class, it holds no hidden reference to an enclosing DataBean, so
         * it can be created, stored and serialized on its own. Its StudentWorkCode field is not
         * checked against the parent record's.
         */
        public static class StudentWorkMemberBean implements Serializable {
            private String StudentWorkCode;
            /**
             * Any int is accepted; nothing in this class limits or reads it.
             */
            private int Type;
            private String UserId;
            private String RealName;
            private String ClassId;
            private String ClassName;
            /**
             * SectionId and SectionName are Object while ClassId and ClassName are String, so only
             * the section fields need a runtime type check before use.
             */
            private Object SectionId;
            private Object SectionName;
            private String DepartmentId;
            /**
             * Typed String here, while DataBean declares DepartmentName as Object; values moved
             * between the two need a cast or conversion.
             */
            private String DepartmentName;
            private String CreateTime;

            public String getStudentWorkCode() {
                return StudentWorkCode;
            }

            public void setStudentWorkCode(String StudentWorkCode) {
                this.StudentWorkCode = StudentWorkCode;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getClassId() {
                return ClassId;
            }

            public void setClassId(String ClassId) {
                this.ClassId = ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public Object getSectionId() {
                return SectionId;
            }

            public void setSectionId(Object SectionId) {
                this.SectionId = SectionId;
            }

            public Object getSectionName() {
                return SectionName;
            }

            public void setSectionName(Object SectionName) {
                this.SectionName = SectionName;
            }

            public String getDepartmentId() {
                return DepartmentId;
            }

            public void setDepartmentId(String DepartmentId) {
                this.DepartmentId = DepartmentId;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String DepartmentName) {
                this.DepartmentName = DepartmentName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }

        /**
         * Static and serializable like its siblings, so it can be created apart from any DataBean;
         * it repeats CourseCode and UserId from the record without keeping them in sync.
         */
        public static class StudentWorkGroupBean implements Serializable {
            private String GroupId;
            private String GroupName;
            private String CourseCode;
            /**
             * A plain int with no range check; negative values and zero are stored as given.
             */
            private int Number;
            /**
             * Typed String here but int in DataBean, so the two WorkType fields cannot be assigned
             * to each other without converting.
             */
            private String WorkType;
            /**
             * IsSingleWork, IsMultiWorks and the other booleans are independent; nothing stops
             * both IsSingleWork and IsMultiWorks from being true at once.
             */
            private boolean IsSingleWork;
            private boolean IsReviews;
            private boolean IsPrivate;
            private String UserId;
            /**
             * PostTime and StopTime are kept as Strings with no parsing or format check, so any
             * date comparison must parse them first.
             */
            private String PostTime;
            private int MissionType;
            private String Description;
            private boolean IsMultiWorks;
            private String StopTime;
            /**
             * Separate from DataBean's TimeOut; setting one has no effect on the other.
             */
            private int TimeOutSubmit;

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

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public String getWorkType() {
                return WorkType;
            }

            public void setWorkType(String WorkType) {
                this.WorkType = WorkType;
            }

            public boolean isIsSingleWork() {
                return IsSingleWork;
            }

            public void setIsSingleWork(boolean IsSingleWork) {
                this.IsSingleWork = IsSingleWork;
            }

            public boolean isIsReviews() {
                return IsReviews;
            }

            public void setIsReviews(boolean IsReviews) {
                this.IsReviews = IsReviews;
            }

            public boolean isIsPrivate() {
                return IsPrivate;
            }

            public void setIsPrivate(boolean IsPrivate) {
                this.IsPrivate = IsPrivate;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getPostTime() {
                return PostTime;
            }

            public void setPostTime(String PostTime) {
                this.PostTime = PostTime;
            }

            public int getMissionType() {
                return MissionType;
            }

            public void setMissionType(int MissionType) {
                this.MissionType = MissionType;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public boolean isIsMultiWorks() {
                return IsMultiWorks;
            }

            public void setIsMultiWorks(boolean IsMultiWorks) {
                this.IsMultiWorks = IsMultiWorks;
            }

            public String getStopTime() {
                return StopTime;
            }

            public void setStopTime(String StopTime) {
                this.StopTime = StopTime;
            }

            public int getTimeOutSubmit() {
                return TimeOutSubmit;
            }

            public void setTimeOutSubmit(int TimeOutSubmit) {
                this.TimeOutSubmit = TimeOutSubmit;
            }
        }
    }
}
