// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked file (path, MIME type, name, size), with the attachment fields this app keeps on it (work code, file
 * code, extension, author, uri, platform).
 */
public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private String title;
    private long fileSize;
    private String studentworkcode;
    private String fileCode;
    private String extension;
    private String author;
    private String authorname;
    private String uri;
    private String platformId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The MIME type, e.g. "image/jpeg".
     */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getStudentworkcode() {
        return studentworkcode;
    }

    public void setStudentworkcode(String studentworkcode) {
        this.studentworkcode = studentworkcode;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
