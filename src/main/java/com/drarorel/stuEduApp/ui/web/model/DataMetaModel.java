/*
 * Plain data holder describing one resource: its type and icon type, a display name, several
 * address strings and a resource id. Each field is a String with one getter and one setter and
 * nothing is derived between them, so a getter returns null until its setter has run.
 */
package com.drarorel.stuEduApp.ui.web.model;

public class DataMetaModel {

    private String type;
    private String iconType;
    private String name;//标题
    /**
     * src, poster, ifrSrc and originalSrc are kept exactly as given, with no format check.
     */
    private String src;
    private String poster;
    private String ifrSrc;
    private String originalSrc;
    /**
     * The three transSrc fields are set and read independently; nothing here links them to src or
     * originalSrc or chooses among them.
     */
    private String transSrc10;
    private String transSrc20;
    private String transSrc30;

    /**
     * Nothing here checks that resourceID is non-empty or unique.
     */
    private String resourceID;

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getIfrSrc() {
        return ifrSrc;
    }

    public void setIfrSrc(String ifrSrc) {
        this.ifrSrc = ifrSrc;
    }

    public String getOriginalSrc() {
        return originalSrc;
    }

    public void setOriginalSrc(String originalSrc) {
        this.originalSrc = originalSrc;
    }

    public String getTransSrc10() {
        return transSrc10;
    }

    public void setTransSrc10(String transSrc10) {
        this.transSrc10 = transSrc10;
    }

    public String getTransSrc20() {
        return transSrc20;
    }

    public void setTransSrc20(String transSrc20) {
        this.transSrc20 = transSrc20;
    }

    public String getTransSrc30() {
        return transSrc30;
    }

    public void setTransSrc30(String transSrc30) {
        this.transSrc30 = transSrc30;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }
}
