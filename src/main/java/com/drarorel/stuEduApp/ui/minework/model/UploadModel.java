/*
 * Holds a file's name, code and path as three Strings with getters and setters. None is derived
 * from another, and the class is not Serializable.
 */
package com.drarorel.stuEduApp.ui.minework.model;

public class UploadModel {

    private String FileName;
    private String FileCode;
    private String FilePath;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileCode() {
        return FileCode;
    }

    public void setFileCode(String FileCode) {
        this.FileCode = FileCode;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }
}
