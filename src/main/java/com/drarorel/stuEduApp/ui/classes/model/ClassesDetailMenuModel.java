package com.drarorel.stuEduApp.ui.classes.model;

/**
 * One catalogue entry of a course as the server sends it (getcatalogs), also stored by greenDAO
 * (db/ClassesDetailMenuModelDao, keyed by CatalogCode). ParentCode names the parent entry, so the
 * entries form the catalogue tree; Content is the page html kept for offline reading.
 */
public class ClassesDetailMenuModel {

    private String CatalogCode;
    private String CatalogName;
    private String ParentCode;
    private int ShowNumber;
    private int ProgressStatus;
    private String Content;

    public ClassesDetailMenuModel() {
    }

    public ClassesDetailMenuModel(String catalogCode, String parentCode, String catalogName) {
        CatalogCode = catalogCode;
        ParentCode = parentCode;
        CatalogName = catalogName;
    }

    public ClassesDetailMenuModel(String catalogCode, String catalogName, String parentCode, int showNumber, int progressStatus, String content) {
        CatalogCode = catalogCode;
        CatalogName = catalogName;
        ParentCode = parentCode;
        ShowNumber = showNumber;
        ProgressStatus = progressStatus;
        Content = content;
    }

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        CatalogCode = catalogCode;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public int getShowNumber() {
        return ShowNumber;
    }

    public void setShowNumber(int showNumber) {
        ShowNumber = showNumber;
    }

    public int getProgressStatus() {
        return ProgressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        ProgressStatus = progressStatus;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
