/*
 * Holds the display name and absolute path of one file in the picker list; being Serializable lets
 * it travel as an Intent or Bundle extra.
 */
package com.drarorel.stuEduApp.editnote.widget;

import java.io.Serializable;

/**
 * 文件选择列表中的一个文件：显示名称和本机上的绝对路径
 */
public class AddFileInfo implements Serializable {
    private String name;
    private String absolutePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
