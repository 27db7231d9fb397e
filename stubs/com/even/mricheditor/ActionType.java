/*
 * Stand-in for the MRichEditor library (com.even.mricheditor), written for this project from the
 * calls the app makes.
 */
package com.even.mricheditor;

/**
 * The editing actions of the rich-text editor. The page reports the current style keyed by these
 * names, and {@link RichEditorAction#command(ActionType)} runs the page's function named after the
 * action in lower camel case (BOLD: bold(), JUSTIFY_LEFT: justifyLeft(), H1: h1()).
 */
public enum ActionType {
    UNDO, REDO, SIZE, LINE_HEIGHT, FORE_COLOR, BACK_COLOR, FAMILY, IMAGE, LINK, TABLE, LINE,
    BOLD, ITALIC, UNDERLINE, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH,
    JUSTIFY_LEFT, JUSTIFY_CENTER, JUSTIFY_RIGHT, JUSTIFY_FULL,
    CODE_VIEW, ORDERED, UNORDERED, INDENT, OUTDENT, BLOCK_QUOTE, BLOCK_CODE,
    NORMAL, H1, H2, H3, H4, H5, H6
}
