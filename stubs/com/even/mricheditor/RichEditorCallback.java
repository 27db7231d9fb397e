/*
 * Stand-in for the MRichEditor library (com.even.mricheditor), written for this project from the
 * calls the app makes.
 */
package com.even.mricheditor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The object the editor page calls back (added with addJavascriptInterface): returnHtml(html)
 * answers refreshHtml(), updateCurrentStyle(json) reports the style at the cursor as a JSON object
 * keyed by {@link ActionType} names, e.g. {"BOLD":"true","SIZE":"16","FORE_COLOR":"#333333"}.
 * Both are passed on on the main thread.
 */
public abstract class RichEditorCallback {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetHtmlListener mOnGetHtmlListener;

    public interface OnGetHtmlListener {
        void getHtml(String html);
    }

    /** One entry of the current style: "true"/"false" for on/off styles, else the value (size, colour, font). */
    public abstract void notifyFontStyleChange(ActionType type, String value);

    void setOnGetHtmlListener(OnGetHtmlListener listener) {
        mOnGetHtmlListener = listener;
    }

    @JavascriptInterface
    public void returnHtml(final String html) {
        final OnGetHtmlListener listener = mOnGetHtmlListener;
        if (listener != null) {
            mMainHandler.post(() -> listener.getHtml(html));
        }
    }

    @JavascriptInterface
    public void updateCurrentStyle(String styleJson) {
        final JSONObject style;
        try {
            style = new JSONObject(styleJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("style is not a JSON object: " + styleJson, e);
        }
        mMainHandler.post(() -> {
            for (Iterator<String> keys = style.keys(); keys.hasNext(); ) {
                String key = keys.next();
                notifyFontStyleChange(ActionType.valueOf(key), style.optString(key));
            }
        });
    }
}
