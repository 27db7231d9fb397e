package com.drarorel.stuEduApp.widget;

/**
 * Told which item of CustomActionWebView's selection menu was tapped, with the selected text.
 */
public interface ActionSelectListener {
    void onClick(String title, String selectText);
}
