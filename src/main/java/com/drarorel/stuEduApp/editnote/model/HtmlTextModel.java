/*
 * Wraps a single HTML string property behind one getter and setter.
 */
package com.drarorel.stuEduApp.editnote.model;

public class HtmlTextModel {
    private String HtmlText;

    public String getHtmlText() {
        return HtmlText;
    }

    public void setHtmlText(String htmlText) {
        HtmlText = htmlText;
    }
}
