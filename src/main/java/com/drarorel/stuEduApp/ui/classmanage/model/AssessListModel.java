/*
 * Holds one entry of the assessment list as plain fields with a getter and setter for each. The
 * class has no logic: every setter stores its argument unchanged and every getter returns it, with
 * no validation or defaults beyond Java's (null for String, 0 for int, false for boolean). Because
 * the contract's Model extends Serializable and no field is transient, all fields, including the
 * checked state, travel with a serialized instance.
 */
package com.drarorel.stuEduApp.ui.classmanage.model;

import com.drarorel.stuEduApp.ui.classmanage.contract.AssessListContract;

public class AssessListModel implements AssessListContract.Model {

    private String StudentWorkCode;
    private String StudentWorkName;
    private String UserId;
    private String UserName;
    private String CreateTime;
    private String WorkGroupId;
    private String WorkGroupName;
    /**
     * Kept as text, separate from IntScore; neither setter updates the other, so callers must keep
     * them in step.
     */
    private String Score;
    private int PraiseCount;//点赞数
    private int ScanCount;//查看数
    private String ReviewsTeacherName;//老师名字
    /**
     * Integer flag rather than boolean; the code here assigns no meaning to particular values.
     */
    private int ReviewFlag;//是否已批阅
    /**
     * Not read by any other member here; isChecked and setChecked only store and return it.
     */
    private boolean isChecked;
    /**
     * Numeric twin of Score; defaults to 0 when never set, even if Score holds a value.
     */
    private int IntScore;
    private int Recommend;//是否被推荐
    private boolean IsAutoCheckStudentWork;//自动评分
    private int WorkType;//作品类型
    /**
     * Getter name drops the field's leading "Is", so the bean property is autoCheckStudentWork.
     */
    public boolean isAutoCheckStudentWork() {
        return IsAutoCheckStudentWork;
    }

    public void setAutoCheckStudentWork(boolean autoCheckStudentWork) {
        IsAutoCheckStudentWork = autoCheckStudentWork;
    }

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        PraiseCount = praiseCount;
    }

    public int getScanCount() {
        return ScanCount;
    }

    public void setScanCount(int scanCount) {
        ScanCount = scanCount;
    }

    public String getReviewsTeacherName() {
        return ReviewsTeacherName;
    }

    public void setReviewsTeacherName(String reviewsTeacherName) {
        ReviewsTeacherName = reviewsTeacherName;
    }

    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int reviewFlag) {
        ReviewFlag = reviewFlag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStudentWorkCode() {
        return StudentWorkCode;
    }

    public void setStudentWorkCode(String studentWorkCode) {
        StudentWorkCode = studentWorkCode;
    }

    public String getStudentWorkName() {
        return StudentWorkName;
    }

    public void setStudentWorkName(String studentWorkName) {
        StudentWorkName = studentWorkName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public int getIntScore() {
        return IntScore;
    }

    public void setIntScore(int intScore) {
        IntScore = intScore;
    }

    public int getRecommend() {
        return Recommend;
    }

    public void setRecommend(int recommend) {
        Recommend = recommend;
    }
}
