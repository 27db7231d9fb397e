/*
 * Holds one attachment of a work. Every field is a String, including size and sort order, and each
 * field has a getter and a setter. Values are stored as given, with no parsing or checks, so
 * callers must parse numeric text themselves and expect null. Accessor names follow the fields'
 * own casing, e.g. getStudentworkcode and getAuthorname, not camel case.
 */
package com.drarorel.stuEduApp.ui.imgwork.model;

import java.io.Serializable;

/**
 * One file of a work (image or office document), as the server sends it and as a new work sends it back.
 */
public class Attachment implements Serializable {
    private String PlatformId;
    private String Studentworkcode;
    private String Title;
    private String Uri;
    /**
     * A String, so a size must be parsed before any arithmetic.
     */
    private String Filesize;
    private String Author;
    private String Authorname;
    /**
     * A String, so ordering by it compares text: "10" sorts before "9" unless it is parsed first.
     */
    private String Sort;
    private String Filecode;
    private String Snapshot;
    /**
     * Stored with whatever case it was given. Lowercase it before matching against lists of
     * lowercase extensions.
     */
    private String Extension;

    public String getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(String platformId) {
        this.PlatformId = platformId;
    }

    public String getStudentworkcode() {
        return Studentworkcode;
    }

    public void setStudentworkcode(String studentworkcode) {
        this.Studentworkcode = studentworkcode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        this.Uri = uri;
    }

    public String getFilesize() {
        return Filesize;
    }

    public void setFilesize(String filesize) {
        this.Filesize = filesize;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        this.Author = author;
    }

    public String getAuthorname() {
        return Authorname;
    }

    public void setAuthorname(String authorname) {
        this.Authorname = authorname;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        this.Sort = sort;
    }

    public String getFilecode() {
        return Filecode;
    }

    public void setFilecode(String filecode) {
        this.Filecode = filecode;
    }

    public String getSnapshot() {
        return Snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.Snapshot = snapshot;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        this.Extension = extension;
    }
}
