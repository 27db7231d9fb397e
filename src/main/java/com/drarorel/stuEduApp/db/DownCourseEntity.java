/*
 * Holds one stored course row: its courseid, file counts, download state, display details,
 * learning progress and three text fields. Once the DAO attaches it through __setDaoSession, the
 * entity keeps its session and its own DAO; getHtmlEntities uses the session to load the course's
 * html pages by courseid, and delete, refresh and update use the DAO to act on its row. A
 * deserialized or hand-built instance has neither and stays detached, so those calls throw
 * DaoException until it is attached.
 */
package com.drarorel.stuEduApp.db;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for a downloaded course.
 */
public class DownCourseEntity implements Serializable {

    /**
     * Passed as the key by DataBaseTool.deleteCourseEntity and copied into each html's classId to
     * link the page to this course.
     */
    private long courseid;
    private int allFileSize;
    private int downloadFileSize;
    private String courseName;
    private String courseCode;
    private boolean isDownload;//是否已下载完成
    private int downStatus;
    private String courseGrade;
    private int courseType;
    private String imgUrl;
    private String courseSchool;
    private String courseTeacher;
    private int itemProgress;//总学习进度
    private String ClassDetailStr;
    private String DetailMenuDataStr;
    private String DetailStuListStr;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DownCourseEntityDao myDao;

    /**
     * Cached result of getHtmlEntities; null means it has not been loaded yet or was reset.
     */
    private List<HtmlEntity> htmlEntities;

    /**
     * Version value checked by Java serialization; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    static final long serialVersionUID = -15515456;

    /**
     * Leaves every field at its default and the entity detached.
     */
    public DownCourseEntity() {
    }

    /**
     * Sets every column at once, in field order; the relation cache and the session stay unset.
     */
    public DownCourseEntity(long courseid, int allFileSize, int downloadFileSize, String courseName, String courseCode, boolean isDownload, int downStatus, String courseGrade, int courseType, String imgUrl, String courseSchool, String courseTeacher, int itemProgress, String ClassDetailStr, String DetailMenuDataStr, String DetailStuListStr) {
        this.courseid = courseid;
        this.allFileSize = allFileSize;
        this.downloadFileSize = downloadFileSize;
        this.courseName = courseName;
        this.courseCode = courseCode;
        this.isDownload = isDownload;
        this.downStatus = downStatus;
        this.courseGrade = courseGrade;
        this.courseType = courseType;
        this.imgUrl = imgUrl;
        this.courseSchool = courseSchool;
        this.courseTeacher = courseTeacher;
        this.itemProgress = itemProgress;
        this.ClassDetailStr = ClassDetailStr;
        this.DetailMenuDataStr = DetailMenuDataStr;
        this.DetailStuListStr = DetailStuListStr;
    }

    public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public String getCourseGrade() {
        return courseGrade;
    }

    public void setCourseGrade(String courseGrade) {
        this.courseGrade = courseGrade;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCourseSchool() {
        return courseSchool;
    }

    public void setCourseSchool(String courseSchool) {
        this.courseSchool = courseSchool;
    }

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public int getItemProgress() {
        return itemProgress;
    }

    public void setItemProgress(int itemProgress) {
        this.itemProgress = itemProgress;
    }

    public String getClassDetailStr() {
        return ClassDetailStr;
    }

    public void setClassDetailStr(String ClassDetailStr) {
        this.ClassDetailStr = ClassDetailStr;
    }

    public String getDetailMenuDataStr() {
        return DetailMenuDataStr;
    }

    public void setDetailMenuDataStr(String DetailMenuDataStr) {
        this.DetailMenuDataStr = DetailMenuDataStr;
    }

    public String getDetailStuListStr() {
        return DetailStuListStr;
    }

    public void setDetailStuListStr(String DetailStuListStr) {
        this.DetailStuListStr = DetailStuListStr;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<HtmlEntity> getHtmlEntities() {
        // The query runs outside the lock, and its result is stored only if no other thread filled
        // the cache meanwhile, so callers share one cached list until it is reset.
        if (htmlEntities == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A detached entity has no session to resolve the relation with.
                throw new DaoException("Entity is detached from DAO context");
            }
            HtmlEntityDao targetDao = daoSession.getHtmlEntityDao();
            // Loads the html rows linked to this courseid; pages inserted later are not seen until
            // resetHtmlEntities is called.
            List<HtmlEntity> htmlEntitiesNew = targetDao._queryDownCourseEntity_HtmlEntities(courseid);
            synchronized (this) {
                if(htmlEntities == null) {
                    htmlEntities = htmlEntitiesNew;
                }
            }
        }
        return htmlEntities;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHtmlEntities() {
        // Shares the object lock with the cache fill in getHtmlEntities.
        htmlEntities = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a detached instance throws instead of deleting.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads all fields from the row with this key, overwriting unsaved changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row with this key.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity again by clearing both the session and its DAO.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDownCourseEntityDao() : null;
    }

}
