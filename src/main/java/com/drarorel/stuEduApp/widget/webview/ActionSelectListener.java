package com.drarorel.stuEduApp.widget.webview;

/**
 * Told which item of LocalWebView's selection menu was tapped, with the selected text.
 */
public interface ActionSelectListener {
    void onClick(String text, String actionType);
}
