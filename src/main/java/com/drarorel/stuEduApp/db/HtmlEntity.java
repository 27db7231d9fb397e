/*
 * Holds one row of the HTML_ENTITY table as plain fields with getters and setters, filled either
 * by the all-fields constructor or field by field through the setters. An instance loaded or
 * inserted through HtmlEntityDao receives the session via __setDaoSession. Only then can
 * getResourceEntity query the resources linked by htmlid and cache them. An instance built by hand
 * has no session, so that call throws DaoException.
 */
package com.drarorel.stuEduApp.db;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for one downloaded catalogue page of a course: its html content and tree position
 * (catalogCode, parentCode, showNumber). classId is the course id it belongs to.
 */
public class HtmlEntity {

    /**
     * Primary key, stored in the _id column. As a primitive long it cannot be null, and the DAO
     * overwrites it with the SQLite row id after an insert.
     */
    private long htmlid;
    private int allFileSize;
    private int downloadFileSize;
    private String htmlName;
    /**
     * Persisted as integer 1 or 0 through getIsDownload and setIsDownload.
     */
    private boolean isDownload;
    /**
     * Matched by HtmlEntityDao._queryDownCourseEntity_HtmlEntities, which lists the pages of one
     * classId.
     */
    private long classId;
    private String catalogCode;
    private String parentCode;
    private String content;
    private int showNumber;
    private int progressStatus;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Cached to-many result; null means not loaded yet. */
    private List<ResourceEntity> resourceEntity;

    public HtmlEntity() {
    }

    /**
     * Argument order follows the column order 0 to 10 of the table, and HtmlEntityDao.readEntity
     * relies on that order when it builds an entity from a cursor.
     */
    public HtmlEntity(long htmlid, int allFileSize, int downloadFileSize, String htmlName, boolean isDownload, long classId, String catalogCode, String parentCode, String content, int showNumber, int progressStatus) {
        this.htmlid = htmlid;
        this.allFileSize = allFileSize;
        this.downloadFileSize = downloadFileSize;
        this.htmlName = htmlName;
        this.isDownload = isDownload;
        this.classId = classId;
        this.catalogCode = catalogCode;
        this.parentCode = parentCode;
        this.content = content;
        this.showNumber = showNumber;
        this.progressStatus = progressStatus;
    }

    public long getHtmlid() {
        return htmlid;
    }

    public void setHtmlid(long htmlid) {
        this.htmlid = htmlid;
    }

    public int getAllFileSize() {
        return allFileSize;
    }

    public void setAllFileSize(int allFileSize) {
        this.allFileSize = allFileSize;
    }

    public int getDownloadFileSize() {
        return downloadFileSize;
    }

    public void setDownloadFileSize(int downloadFileSize) {
        this.downloadFileSize = downloadFileSize;
    }

    public String getHtmlName() {
        return htmlName;
    }

    public void setHtmlName(String htmlName) {
        this.htmlName = htmlName;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    /**
     * To-many relationship to the resources whose htmlid is this page's id, resolved on first
     * access. Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ResourceEntity> getResourceEntity() {
        // Once a list is cached it is returned without touching the session, even if the resource
        // rows have changed since.
        if (resourceEntity == null) {
            // Read once into a local, so the null check and the use below see the same session.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceEntityDao targetDao = daoSession.getResourceEntityDao();
            List<ResourceEntity> resourceEntityNew = targetDao._queryHtmlEntity_ResourceEntity(htmlid);
            // The query above runs outside the lock, so two threads may both run it. This inner
            // check keeps whichever list is stored first and drops the other.
            synchronized (this) {
                if (resourceEntity == null) {
                    resourceEntity = resourceEntityNew;
                }
            }
        }
        return resourceEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Called from HtmlEntityDao.attachEntity. Without it, getResourceEntity throws
        // DaoException.
        this.daoSession = daoSession;
    }

}
