/*
 * Holds one resource row as plain fields with getters and setters. It has no DAO session, so
 * unlike HtmlEntity it cannot load relations itself. It points to its page through htmlid, the
 * value HtmlEntity.getResourceEntity passes to the resource query, and also carries a classid.
 */
package com.drarorel.stuEduApp.db;

/**
 * Entity for one resource file (picture, video, audio) of a downloaded html page. downState 6
 * means the file is on disk.
 */
public class ResourceEntity {

    /**
     * Key field; as a primitive long it reads 0 until set.
     */
    private long resid;
    private String resUrl;
    private String resName;
    private String resPath;
    private int downState;
    private long htmlid;
    private long classid;

    public ResourceEntity() {
    }

    /**
     * Arguments follow field order: key, URL, name, path, state, page id, class id.
     */
    public ResourceEntity(long resid, String resUrl, String resName, String resPath, int downState, long htmlid, long classid) {
        this.resid = resid;
        this.resUrl = resUrl;
        this.resName = resName;
        this.resPath = resPath;
        this.downState = downState;
        this.htmlid = htmlid;
        this.classid = classid;
    }

    public long getResid() {
        return resid;
    }

    public void setResid(long resid) {
        this.resid = resid;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public long getHtmlid() {
        return htmlid;
    }

    public void setHtmlid(long htmlid) {
        this.htmlid = htmlid;
    }

    public long getClassid() {
        return classid;
    }

    public void setClassid(long classid) {
        this.classid = classid;
    }

}
