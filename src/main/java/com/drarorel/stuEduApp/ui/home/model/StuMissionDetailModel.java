/*
 * Holds the details of one mission in a data bean that also implements
 * StuMissionDetailContract.Model, with a get and set pair per field and no logic. Mission-wide
 * totals sit beside a Teams list of TeamsBean, where each team has its own counts and a
 * StudentList of StudentListBean, and beside StudentWorkInfo entries of WorkDetailModel. None of
 * these three classes implements Serializable, unlike CourseModel and MissionModel, so passing one
 * through Java serialization fails.
 */
package com.drarorel.stuEduApp.ui.home.model;

import com.drarorel.stuEduApp.ui.home.contract.StuMissionDetailContract;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import java.util.List;

public class StuMissionDetailModel implements StuMissionDetailContract.Model {

    /**
     * 任务ID
     */
    private String MissionId;
    /**
     * 任务标题
     */
    private String MissionName;
    /**
     * userID
     */
    private String UserID;
    /**
     * 用户名
     */
    private String RealName;
    /**
     * 课程编码
     */
    private String CourseCode;
    /**
     * 课程名
     */
    private String CourseName;

    /**
     * ReviewFlag is a plain int with no range check and reads 0 until set.
     */
    private int ReviewFlag;

    /**
     * Number is stored as given; nothing here assigns or increments it.
     */
    private int Number;
    /**
     * 提交成果类型
     */
    private String WorkType;
    /**
     * 是否单份成果提交
     */

    private boolean IsSingleWork;
    /**
     * 是否可以评论
     */

    private boolean IsReviews;
    /**
     * 是否可以匿名提交
     */
    private boolean IsPrivate;
    /**
     * 创建人UserID
     */

    private String UserId;
    /**
     * 发布时间
     */
    private String PostTime;

    /**
     * StudentCount, CommitStudentCount and the work counts are independent. Nothing keeps
     * CommitStudentCount at or below StudentCount, or the checked count at or below
     * StudentWorkCount, so a caller derives progress such as 12 of 30 from these values and must
     * guard against StudentCount being 0 before dividing.
     */
    private int StudentCount;

    private int CommitStudentCount;
    /**
     * 学生提交总次数
     */
    private int StudentWorkCount;
    /**
     * 已批阅过的提交成果量
     */

    private int CheckedStudentWorkCount;
    /**
     * 课程任务提交类型
     */

    private int missionType;
    /**
     * Free text stored verbatim; null until set.
     */
    private String Description;
    /**
     * WorkTypes is a list of ints kept apart from the String WorkType and the int missionType; the
     * three are set separately and never reconciled.
     */
    private List<Integer> WorkTypes;
    /**
     * 是否支持多种混合任务成果提交
     */
    private boolean IsMultiWorks;
    /**
     * CompletedStudentCount is a String while the other counts are ints, so numeric use needs
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    private String CompletedStudentCount;
    /**
     * Holds the WorkDetailModel entries exactly as given; null until set, and the accessors hand
     * out the same list without copying.
     */
    private List<WorkDetailModel> StudentWorkInfo;
    /**
     * 任务成果要提交到班级组信息
     */

    private List<TeamsBean> Teams;

    public int getMissionType() {
        return missionType;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public List<Integer> getWorkTypes() {
        return WorkTypes;
    }

    public void setWorkTypes(List<Integer> WorkTypes) {
        this.WorkTypes = WorkTypes;
    }

    /**
     * This accessor pair drops the Is prefix, unlike isIsSingleWork; nothing prevents IsMultiWorks
     * and IsSingleWork from both being true.
     */
    public boolean isMultiWorks() {
        return IsMultiWorks;
    }

    public void setMultiWorks(boolean MultiWorks) {
        IsMultiWorks = MultiWorks;
    }

    public String getCompletedStudentCount() {
        return CompletedStudentCount;
    }

    public void setCompletedStudentCount(String CompletedStudentCount) {
        this.CompletedStudentCount = CompletedStudentCount;
    }

    public List<WorkDetailModel> getStudentWorkInfo() {
        return StudentWorkInfo;
    }

    public void setStudentWorkInfo(List<WorkDetailModel> StudentWorkInfo) {
        this.StudentWorkInfo = StudentWorkInfo;
    }

    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int ReviewFlag) {
        this.ReviewFlag = ReviewFlag;
    }

    public String getMissionId() {
        return MissionId;
    }

    public void setMissionId(String MissionId) {
        this.MissionId = MissionId;
    }

    public String getMissionName() {
        return MissionName;
    }

    public void setMissionName(String MissionName) {
        this.MissionName = MissionName;
    }

    /**
     * UserID and UserId are two distinct fields that differ only in case, read by getUserID and
     * getUserId; setting one leaves the other unchanged.
     */
    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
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

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
    }

    public int getCommitStudentCount() {
        return CommitStudentCount;
    }

    public void setCommitStudentCount(int CommitStudentCount) {
        this.CommitStudentCount = CommitStudentCount;
    }

    public int getStudentWorkCount() {
        return StudentWorkCount;
    }

    public void setStudentWorkCount(int StudentWorkCount) {
        this.StudentWorkCount = StudentWorkCount;
    }

    public int getCheckedStudentWorkCount() {
        return CheckedStudentWorkCount;
    }

    public void setCheckedStudentWorkCount(int CheckedStudentWorkCount) {
        this.CheckedStudentWorkCount = CheckedStudentWorkCount;
    }

    /**
     * Returns the stored list rather than a copy, so changes made through it alter this model;
     * null until setTeams is called.
     */
    public List<TeamsBean> getTeams() {
        return Teams;
    }

    public void setTeams(List<TeamsBean> Teams) {
        this.Teams = Teams;
    }

    /**
     * Static nested bean for one team's share of the mission. Its counts are stored per team and
     * are not summed into the outer totals, so adding CommitStudentCount over all Teams may give a
     * different number from the outer CommitStudentCount.
     */
    public static class TeamsBean {

        private String CourseCode;
        private String CourseName;
        private String TeamName;
        private String TeamId;
        private String UserId;
        private String RealName;
        /**
         * SubmitViews is a String stored verbatim; the bean does not interpret it.
         */
        private String SubmitViews;
        /**
         * StudentsCount is stored apart from StudentList, so it need not equal StudentList.size();
         * a team can report 25 while its list has 20 entries.
         */
        private int StudentsCount;
        private int StudentWorkCount;
        private int CheckedStudentWorkCount;
        private int CommitStudentCount;
        private List<StudentListBean> StudentList;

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

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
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

        public String getSubmitViews() {
            return SubmitViews;
        }

        public void setSubmitViews(String SubmitViews) {
            this.SubmitViews = SubmitViews;
        }

        public int getStudentsCount() {
            return StudentsCount;
        }

        public void setStudentsCount(int StudentsCount) {
            this.StudentsCount = StudentsCount;
        }

        public int getStudentWorkCount() {
            return StudentWorkCount;
        }

        public void setStudentWorkCount(int StudentWorkCount) {
            this.StudentWorkCount = StudentWorkCount;
        }

        public int getCheckedStudentWorkCount() {
            return CheckedStudentWorkCount;
        }

        public void setCheckedStudentWorkCount(int CheckedStudentWorkCount) {
            this.CheckedStudentWorkCount = CheckedStudentWorkCount;
        }

        public int getCommitStudentCount() {
            return CommitStudentCount;
        }

        public void setCommitStudentCount(int CommitStudentCount) {
            this.CommitStudentCount = CommitStudentCount;
        }

        /**
         * Returns the live list, which is null until setStudentList is called.
         */
        public List<StudentListBean> getStudentList() {
            return StudentList;
        }

        public void setStudentList(List<StudentListBean> StudentList) {
            this.StudentList = StudentList;
        }

        /**
         * Minimal pair of an id and a name for one team member; both are null until set.
         */
        public static class StudentListBean {

            private String StudentId;
            private String StudentName;

            public String getStudentId() {
                return StudentId;
            }

            public void setStudentId(String StudentId) {
                this.StudentId = StudentId;
            }

            public String getStudentName() {
                return StudentName;
            }

            public void setStudentName(String StudentName) {
                this.StudentName = StudentName;
            }
        }
    }
}
