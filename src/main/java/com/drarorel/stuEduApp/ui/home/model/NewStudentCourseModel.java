/*
 * Describes one course entry as an outer object with a class type string and a single
 * ClassListBean. That bean holds course, cover, semester, teacher, thumb-up and lock details, plus
 * a list of SchoolNamesBean id/name pairs. All three levels implement Serializable, so the whole
 * tree can go through Java serialization together. Every member is a plain field with a getter and
 * setter that store and return values unchanged.
 */
package com.drarorel.stuEduApp.ui.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written under the old shape then fail
 * to read back with an InvalidClassException.
 */
public class NewStudentCourseModel implements Serializable {

    /**
     * A String on the outer object, separate from the int ClassType inside ClassListBean; nothing
     * here converts between them or keeps them in step.
     */
    private String classType;
    /**
     * A single bean, not a collection. It stays null until setClassList is called, so callers of
     * getClassList must handle null.
     */
    private ClassListBean classList;

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public ClassListBean getClassList() {
        return classList;
    }

    public void setClassList(ClassListBean classList) {
        this.classList = classList;
    }

    /**
     * Must stay Serializable. Serializing the outer object walks into this field, and a
     * non-serializable type here would make writeObject throw NotSerializableException whenever
     * the field is non-null.
     */
    public static class ClassListBean implements Serializable {

        private String CourseCode;
        private String CourseName;
        /**
         * Int flag kept as received; its allowed values are not checked anywhere here. The same
         * holds for IsLock, Icon, CourseType and WorkAutoPublish.
         */
        private int IsPublished;
        private String CourseClassId;
        private int ClassType;
        private String CourseClassifyName;
        private String CourseVersion;
        /**
         * Three separate cover strings. Nothing here chooses between them, so display code decides
         * which one to use and what to do when one is null or empty.
         */
        private String CoverImgBig;
        private String CoverImgSmall;
        private String CoverUri;
        private int SnapshotPlatformId;
        private String SnapshotCover;
        private String DepartmentId;
        /**
         * Object-typed fields like this one accept any value. They serialize only if the object
         * they hold at runtime is itself Serializable, as null, String and boxed numbers are;
         * otherwise serializing the whole model fails.
         */
        private Object DepartmentName;
        private String SemesterId;
        private String SemesterName;
        /**
         * Start and end times are stored as raw Strings, and no ordering between them is checked.
         */
        private String StartTime;
        private String EndTime;
        private String UserId;
        private String RealName;
        private String CoverCourseName;
        private String SubTitle;
        private String CoverTeacherName;
        /**
         * Unlike its neighbours, this field starts lowercase, and its accessors are isIsThumbUp
         * and setIsThumbUp, so code must use those exact names.
         */
        private boolean isThumbUp;
        /**
         * Not derived from isThumbUp: setIsThumbUp leaves this count unchanged, so both must be
         * updated together, for example false/12 becoming true/13.
         */
        private int ThumbUpCount;
        private Object Position;
        private Object UserBriefIntroduction;
        private Object CourseIntrodution;
        private Object UserDepartmentName;
        private Object TitleName;
        private int Icon;
        private String PostTime;
        /**
         * Holds a plain Object, not a throwable; nothing here throws, wraps or inspects it.
         */
        private Object Exception;
        private boolean IsOpenStudentWork;
        private int CourseType;
        private Object GradeName;
        private Object GradeId;
        private Object SubjectName;
        private int WorkAutoPublish;
        /**
         * An int IsLock and a boolean CourseLock are kept side by side and set independently, so
         * they can disagree; nothing here derives one from the other.
         */
        private int IsLock;
        private boolean CourseLock;
        /**
         * List of school id/name pairs. It stays null until set, and setSchoolNames keeps the
         * caller's list reference without copying it.
         */
        private List<SchoolNamesBean> SchoolNames;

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

        public int getIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(int IsPublished) {
            this.IsPublished = IsPublished;
        }

        public String getCourseClassId() {
            return CourseClassId;
        }

        public void setCourseClassId(String CourseClassId) {
            this.CourseClassId = CourseClassId;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
        }

        public String getCourseClassifyName() {
            return CourseClassifyName;
        }

        public void setCourseClassifyName(String CourseClassifyName) {
            this.CourseClassifyName = CourseClassifyName;
        }

        public String getCourseVersion() {
            return CourseVersion;
        }

        public void setCourseVersion(String CourseVersion) {
            this.CourseVersion = CourseVersion;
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

        public String getCoverUri() {
            return CoverUri;
        }

        public void setCoverUri(String CoverUri) {
            this.CoverUri = CoverUri;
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

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        /**
         * Returns Object, so callers must check the runtime type before treating it as a String;
         * the same holds for every Object getter in this class.
         */
        public Object getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(Object DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getSemesterId() {
            return SemesterId;
        }

        public void setSemesterId(String SemesterId) {
            this.SemesterId = SemesterId;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String SemesterName) {
            this.SemesterName = SemesterName;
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

        public String getCoverCourseName() {
            return CoverCourseName;
        }

        public void setCoverCourseName(String CoverCourseName) {
            this.CoverCourseName = CoverCourseName;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getCoverTeacherName() {
            return CoverTeacherName;
        }

        public void setCoverTeacherName(String CoverTeacherName) {
            this.CoverTeacherName = CoverTeacherName;
        }

        public boolean isIsThumbUp() {
            return isThumbUp;
        }

        public void setIsThumbUp(boolean isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        public int getThumbUpCount() {
            return ThumbUpCount;
        }

        public void setThumbUpCount(int ThumbUpCount) {
            this.ThumbUpCount = ThumbUpCount;
        }

        public Object getPosition() {
            return Position;
        }

        public void setPosition(Object Position) {
            this.Position = Position;
        }

        public Object getUserBriefIntroduction() {
            return UserBriefIntroduction;
        }

        public void setUserBriefIntroduction(Object UserBriefIntroduction) {
            this.UserBriefIntroduction = UserBriefIntroduction;
        }

        public Object getCourseIntrodution() {
            return CourseIntrodution;
        }

        public void setCourseIntrodution(Object CourseIntrodution) {
            this.CourseIntrodution = CourseIntrodution;
        }

        public Object getUserDepartmentName() {
            return UserDepartmentName;
        }

        public void setUserDepartmentName(Object UserDepartmentName) {
            this.UserDepartmentName = UserDepartmentName;
        }

        public Object getTitleName() {
            return TitleName;
        }

        public void setTitleName(Object TitleName) {
            this.TitleName = TitleName;
        }

        public int getIcon() {
            return Icon;
        }

        public void setIcon(int Icon) {
            this.Icon = Icon;
        }

        public String getPostTime() {
            return PostTime;
        }

        public void setPostTime(String PostTime) {
            this.PostTime = PostTime;
        }

        public Object getException() {
            return Exception;
        }

        public void setException(Object Exception) {
            this.Exception = Exception;
        }

        public boolean isIsOpenStudentWork() {
            return IsOpenStudentWork;
        }

        public void setIsOpenStudentWork(boolean IsOpenStudentWork) {
            this.IsOpenStudentWork = IsOpenStudentWork;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public Object getGradeName() {
            return GradeName;
        }

        public void setGradeName(Object GradeName) {
            this.GradeName = GradeName;
        }

        public Object getGradeId() {
            return GradeId;
        }

        public void setGradeId(Object GradeId) {
            this.GradeId = GradeId;
        }

        public Object getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(Object SubjectName) {
            this.SubjectName = SubjectName;
        }

        public int getWorkAutoPublish() {
            return WorkAutoPublish;
        }

        public void setWorkAutoPublish(int WorkAutoPublish) {
            this.WorkAutoPublish = WorkAutoPublish;
        }

        public int getIsLock() {
            return IsLock;
        }

        public void setIsLock(int IsLock) {
            this.IsLock = IsLock;
        }

        public boolean isCourseLock() {
            return CourseLock;
        }

        public void setCourseLock(boolean CourseLock) {
            this.CourseLock = CourseLock;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean's state.
         */
        public List<SchoolNamesBean> getSchoolNames() {
            return SchoolNames;
        }

        public void setSchoolNames(List<SchoolNamesBean> SchoolNames) {
            this.SchoolNames = SchoolNames;
        }

        /**
         * Nested again and Serializable for the same reason as ClassListBean; its fields are
         * lowercase id and name, unlike the capitalized fields around it.
         */
        public static class SchoolNamesBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
