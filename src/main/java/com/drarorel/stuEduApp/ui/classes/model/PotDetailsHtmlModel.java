/*
 * Holds a section's title and its html, readable through getters and with no setters.
 */
package com.drarorel.stuEduApp.ui.classes.model;

/**
 * 章节内容：标题与 html
 */
public class PotDetailsHtmlModel {

    private String Title;
    private String Html;

    public String getTitle() {
        return Title;
    }

    public String getHtml() {
        return Html;
    }
}
