/*
 * Holds one filter condition's name, which getText returns.
 */
package com.drarorel.stuEduApp.ui.classes.model;

/**
 * 课程筛选条件（course/coursecondition 的一项）：条件名
 */
public class ScreenData {
    private String Name;

    public String getText() {
        return Name;
    }
}
