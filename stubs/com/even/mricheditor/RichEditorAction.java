/*
 * Stand-in for the MRichEditor library (com.even.mricheditor), written for this project from the
 * calls the app makes.
 */
package com.even.mricheditor;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Sends editing commands to the editor page (richEditor.html) in a WebView: each method runs the
 * page's JavaScript function of the same name, its arguments written as JavaScript literals.
 * Must be called on the main thread.
 */
public class RichEditorAction {
    private final WebView mWebView;

    public RichEditorAction(WebView webView) {
        mWebView = webView;
    }

    public void undo() {
        exec("undo");
    }

    public void redo() {
        exec("redo");
    }

    public void focus() {
        exec("focus");
    }

    public void fontSize(double size) {
        exec("fontSize", size);
    }

    public void lineHeight(double height) {
        exec("lineHeight", height);
    }

    public void foreColor(String color) {
        exec("foreColor", color);
    }

    public void backColor(String color) {
        exec("backColor", color);
    }

    public void fontName(String name) {
        exec("fontName", name);
    }

    /** Replaces the whole content of the editor with the given HTML. */
    public void insertHtml(String html) {
        exec("insertHtml", html);
    }

    public void insertImageUrl(String url) {
        exec("insertImageUrl", url);
    }

    /** Inserts a video player (a video element with this src) at the cursor; the page sizes it, so the context is not needed. */
    public void createVideo(String url, Context context) {
        exec("createVideo", url);
    }

    /** Inserts an audio player for the file at the path or URL, labelled with its name. */
    public void insertAudio(String url, String name) {
        exec("insertAudio", url, name);
    }

    /** Asks the page for its HTML; it answers through the callback's returnHtml, which hands it to the listener. */
    public void refreshHtml(RichEditorCallback callback, RichEditorCallback.OnGetHtmlListener listener) {
        callback.setOnGetHtmlListener(listener);
        exec("refreshHtml");
    }

    /** Runs the page's function for a toolbar action: BOLD calls bold(), JUSTIFY_LEFT calls justifyLeft(). */
    public void command(ActionType type) {
        StringBuilder name = new StringBuilder();
        for (String part : type.name().toLowerCase(Locale.ROOT).split("_")) {
            name.append(name.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        exec(name.toString());
    }

    private void exec(String function, Object... args) {
        StringBuilder js = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            js.append(args[i] instanceof Number ? args[i].toString() : JSONObject.quote((String) args[i]));
        }
        mWebView.evaluateJavascript(js.append(')').toString(), null);
    }
}
