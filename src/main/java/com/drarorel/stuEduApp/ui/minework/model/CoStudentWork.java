/*
 * Carries one student work record: its code and name, its content, several int type and flag
 * fields, the owning user and unit, and a list of Attachment items. It is a Serializable bean with
 * no logic. setAttachmentList keeps the list reference it receives, so later changes to that list
 * show through getAttachmentList.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;

import java.io.Serializable;
import java.util.List;

public class CoStudentWork implements Serializable {

    /**
     * The code and name are plain strings with no format check.
     */
    private String StudentWorkCode;
    private String StudentWorkName;
    /**
     * An int whose values are not interpreted here.
     */
    private int ReviewFlag;
    /**
     * Course and catalog are kept only as code strings, not as objects.
     */
    private String CourseCode;
    private String CatalogCode;
    private String Content;
    /**
     * An int, like ReviewFlag and the type fields, with a default of 0 until it is set.
     */
    private int Template;
    /**
     * Kept apart from WorkType below; each has its own accessors.
     */
    private int StudentWorkType;
    private String UserId;
    private String UnitId;
    /**
     * Null until set, since no empty list is created; callers must check before iterating.
     */
    private List<Attachment> AttachmentList;
    /**
     * Declared after the others but otherwise handled like StudentWorkType, as a plain int.
     */
    private int WorkType;

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

    public List<Attachment> getAttachmentList() {
        return AttachmentList;
    }

    /**
     * Stores the given reference as it is, without copying it.
     */
    public void setAttachmentList(List<Attachment> attachmentList) {
        AttachmentList = attachmentList;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int reviewFlag) {
        ReviewFlag = reviewFlag;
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

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        CatalogCode = catalogCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getTemplate() {
        return Template;
    }

    public void setTemplate(int template) {
        Template = template;
    }

    public int getStudentWorkType() {
        return StudentWorkType;
    }

    public void setStudentWorkType(int studentWorkType) {
        StudentWorkType = studentWorkType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
