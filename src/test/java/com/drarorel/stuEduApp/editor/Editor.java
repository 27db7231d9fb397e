package com.drarorel.stuEduApp.editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.even.mricheditor.RichEditorCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps of the editor tests: sign-in, taps, the editor page's answers, dialogs, results, the server's records. */
final class Editor {
    private Editor() {
    }

    /** The replacement server, the user signed in, storage readable. */
    static void fresh(String user) throws Exception {
        AppDriver.signIn(user, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A screen to call the screens' actionStart from, as the calling screens do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the application was asked to start last (by a screen's actionStart), opened. */
    static Activity opened() throws Exception {
        return AppDriver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The next activity started, opened. */
    static Activity next(Activity from) throws Exception {
        Activity next = AppDriver.follow(from);
        if (next == from) {
            throw new AssertionError("nothing started from " + from);
        }
        return next;
    }

    /** A tap (on the view, or on the nearest ancestor that takes clicks), then time for its request and for the next guarded click. */
    static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle(600);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The shown view with exactly this text (or content description) under root, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.equals(String.valueOf(root.getContentDescription()))
                || root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button with this text on the screen. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view " + text + " in " + AppDriver.visibleTexts(activity));
        }
        tap(view);
    }

    static WebView page(Activity editor) {
        return editor.findViewById(R.id.wv_container);
    }

    /** A tap into the page: the page takes the focus (Robolectric's WebView turns requestFocus down, so focus is given directly). */
    static void focusPage(Activity editor) throws Exception {
        Method gain = View.class.getDeclaredMethod("handleFocusGainInternal", int.class, Rect.class);
        gain.setAccessible(true);
        gain.invoke(page(editor), View.FOCUS_DOWN, null);
        AppDriver.idle(0);
    }

    /** The JavaScript the editor ran last on its page ("\\/" of its string literals read as "/"). */
    static String js(Activity editor) {
        return shadowOf(page(editor)).getLastEvaluatedJavascript().replace("\\/", "/");
    }

    /** Plays the page: answers refreshHtml() with this HTML through the editor's JavaScript interface. */
    static void pageReturns(Activity editor, String html) {
        ((RichEditorCallback) shadowOf(page(editor)).getJavascriptInterface("MRichEditor")).returnHtml(html);
        AppDriver.idle(600);
    }

    /** Plays the page: reports the style at the cursor. */
    static void pageStyle(Activity editor, String json) {
        ((RichEditorCallback) shadowOf(page(editor)).getJavascriptInterface("MRichEditor")).updateCurrentStyle(json);
        AppDriver.idle(0);
    }

    /** Answers the chooser dialog "相册/拍照" or "相册/拍摄" with the given item. */
    static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
    }

    /** Taps the button with this text in the last dialog. */
    static void dialogTap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(find(dialog.getWindow().getDecorView(), text));
    }

    /** The activity started for a result last, answered as that screen would. */
    static Intent answer(Activity from, int resultCode, Intent data) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, resultCode, data);
        AppDriver.idle(600);
        return request;
    }

    /** Hands the result a picker screen set back to the screen that opened it for that result. */
    static void returnResult(Activity picker, Activity opener, Intent request) {
        shadowOf(opener).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.idle(600);
    }

    /** Taps the file with this name in the picker the opener has just started, and hands the pick back. */
    static void pick(Activity opener, String name) throws Exception {
        Intent request = shadowOf(opener).peekNextStartedActivityForResult().intent;
        Activity picker = next(opener);
        AppDriver.idle(600);
        tap(picker, name);
        returnResult(picker, opener, request);
    }

    static File file(String path, byte[] content) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** The work as the server keeps it. */
    static WorkDetailModel work(String code) {
        JsonList<WorkDetailModel> reply = AppDriver.await(o -> HttpClient.getInstance().getStuWork(o, code));
        return reply.getData().isEmpty() ? null : reply.getData().get(0);
    }

    /** The names of my works of a course, as 我的作品 lists them. */
    @SuppressWarnings("unchecked")
    static List<String> myWorks(String course) {
        JsonList reply = AppDriver.await(o -> HttpClient.getInstance().getMineWorkList(o, course, "", false, 0, "", ""));
        List<String> names = new ArrayList<>();
        for (Object row : reply.getData()) {
            names.add((String) ((Map<String, Object>) row).get("StudentWorkName"));
        }
        return names;
    }

    /** The device's media store, as a test fills it: one row per file, each column answered from its file. */
    static class Media extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        static void install(File... media) {
            files.clear();
            java.util.Collections.addAll(files, media);
            ShadowContentResolver.registerProviderInternal("media", new Media());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "_display_name"};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File f : files) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals("_data") ? f.getPath() : columns[i].equals("_id") ? files.indexOf(f) + 1 : f.getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
