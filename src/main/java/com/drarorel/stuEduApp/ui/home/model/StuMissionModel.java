/*
 * Holds one student's work or mission entry as a plain serializable record: review counters, type
 * codes, a score, and the course, group and work identifiers. The constructor sets only the three
 * identifiers. Everything else is filled in through setters, so any field left unset keeps its
 * Java default of 0, false or null. HomePresenter and MissionListPresenter receive lists of it
 * inside JsonList responses and pass them to their views.
 */
package com.drarorel.stuEduApp.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class StuMissionModel implements Serializable {
    /**
     * Each counter is stored on its own; the class keeps no relation between these counts and
     * CommitedCount, so their sum need not match it.
     */
    private int ToCheckCount;
    private int PassedCount;
    private int UnPassedCount;
    /**
     * Three separate type fields coexist here: the int MissionType, the String WorkType and the
     * list WorkTypes. None is derived from another, so each must be set on its own.
     */
    private int MissionType;
    private boolean IsMultiWorks; //是否多任务
    /**
     * Stays null until set, so readers must allow for that. When the object is serialized, the
     * list's runtime class must itself be serializable or serialization fails.
     */
    private List<Integer> WorkTypes;
    private  int  ReviewFlag;//作业状态
    private int CommitedCount;//已提交数量
    private int Recommend;
    /**
     * Kept as text rather than a number, so it can be null or non-numeric; parse it before doing
     * any arithmetic.
     */
    private String Score;
    private String WorkType;
    private String StudentWorkName;
    private String StudentWorkCode;
    private String GroupName;
    private String GroupId;
    private String CourseCode;
    private String CourseName;

    public int getMissionType() {
        return MissionType;
    }

    public void setMissionType(int missionType) {
        MissionType = missionType;
    }

    public List<Integer> getWorkTypes() {
        return WorkTypes;
    }

    public void setWorkTypes(List<Integer> workTypes) {
        WorkTypes = workTypes;
    }

    public boolean isMultiWorks() {
        return IsMultiWorks;
    }

    public void setMultiWorks(boolean multiWorks) {
        IsMultiWorks = multiWorks;
    }

    /**
     * Only the course code, group id and work code are set here. All counters start at 0,
     * IsMultiWorks starts at false and every other reference starts at null.
     */
    public StuMissionModel(String courseCode, String groupId, String studentWorkCode) {
        this.CourseCode = courseCode;
        GroupId = groupId;
        StudentWorkCode = studentWorkCode;
    }
    public int getUnPassedCount() {
        return UnPassedCount;
    }

    public void setUnPassedCount(int unPassedCount) {
        UnPassedCount = unPassedCount;
    }

    public int getPassedCount() {
        return PassedCount;
    }

    public void setPassedCount(int passedCount) {
        PassedCount = passedCount;
    }
    public int getToCheckCount() {
        return ToCheckCount;
    }


    public void setToCheckCount(int toCheckCount) {
        ToCheckCount = toCheckCount;
    }
    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int reviewFlag) {
        ReviewFlag = reviewFlag;
    }


    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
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

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public int getRecommend() {
        return Recommend;
    }

    public void setRecommend(int recommend) {
        Recommend = recommend;
    }

    public int getCommitedCount() {
        return CommitedCount;
    }

    public void setCommitedCount(int commitedCount) {
        CommitedCount = commitedCount;
    }
}
