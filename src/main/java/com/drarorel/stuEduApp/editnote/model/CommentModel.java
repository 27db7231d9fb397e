/*
 * Carries one comment record as a serializable bean whose properties are each stored and returned
 * unchanged by a plain getter and setter. No method validates, converts or derives anything, so
 * text, ids and times arrive and leave exactly as set, and unset strings remain null.
 */
package com.drarorel.stuEduApp.editnote.model;

import java.io.Serializable;

/**
 * Serializable by the language's rules only if every field value is; Strings and ints always are,
 * so the ParentCode object decides whether serialization of an instance succeeds.
 */
public class CommentModel implements Serializable {
    private String ID;
    private String SelectedContent;
    private String Content;
    private String HsJson;
    private String ObjectId;
    /**
     * Typed as Object rather than String, so callers must check or cast the runtime type before
     * use; the getter hands back whatever was stored.
     */
    private Object ParentCode;
    /**
     * These int counters and codes default to 0 when never set, so a stored 0 cannot be told apart
     * from a missing value.
     */
    private int PraiseCount;
    private int ReplyCount;
    private int AllContent;
    private int Type;
    private String CreateUser;
    /**
     * Times are kept as plain strings; nothing here parses or formats them, so CreateTimeFormat is
     * set independently and is not derived from CreateTime or PostTime.
     */
    private String CreateTime;
    private String AppID;
    private int ModuleType;
    private String PostTime;
    private String CreateUserName;
    private String CreateUserLogo;
    private String CreateTimeFormat;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSelectedContent() {
        return SelectedContent;
    }

    public void setSelectedContent(String SelectedContent) {
        this.SelectedContent = SelectedContent;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getHsJson() {
        return HsJson;
    }

    public void setHsJson(String HsJson) {
        this.HsJson = HsJson;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String ObjectId) {
        this.ObjectId = ObjectId;
    }

    public Object getParentCode() {
        return ParentCode;
    }

    public void setParentCode(Object ParentCode) {
        this.ParentCode = ParentCode;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int ReplyCount) {
        this.ReplyCount = ReplyCount;
    }

    public int getAllContent() {
        return AllContent;
    }

    public void setAllContent(int AllContent) {
        this.AllContent = AllContent;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String PostTime) {
        this.PostTime = PostTime;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateUserLogo() {
        return CreateUserLogo;
    }

    public void setCreateUserLogo(String CreateUserLogo) {
        this.CreateUserLogo = CreateUserLogo;
    }

    public String getCreateTimeFormat() {
        return CreateTimeFormat;
    }

    public void setCreateTimeFormat(String CreateTimeFormat) {
        this.CreateTimeFormat = CreateTimeFormat;
    }
}
