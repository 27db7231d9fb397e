package com.drarorel.stuEduApp.works;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Steps of the works tests: the way to the works tab, taps on rows, dialogs and pop-ups. */
final class Works {
    private Works() {
    }

    /** Signed in, the launcher intent (permissions granted) routes to the main screen; then its "作品" tab. */
    static Activity worksTab(String user) throws Exception {
        AppDriver.signIn(user, "123456");
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
        AppDriver.idle(2100);
        Activity main = AppDriver.follow(guide);
        tap(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2));
        AppDriver.idle(600);
        return main;
    }

    /** A screen to call the screens' actionStart from, as the calling screens do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that the app started last. */
    static Activity follow(Activity from) throws Exception {
        Activity next = AppDriver.follow(from);
        AppDriver.idle(600);
        return next;
    }

    /** A tap, then time for its request and for the next guarded click. */
    static void tap(View view) {
        view.performClick();
        AppDriver.idle(600);
    }

    /** The row at that position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of that id (0: the whole row) in the row of the list that shows this text. */
    static void tapRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (shows(row, text)) {
                tap(id == 0 ? row : row.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of that id in every row of the list, in order. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** Whether a shown text view of the tree has exactly this text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the dialog shown last with its OK (true) or cancel (false). */
    static void answerDialog(boolean ok) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(ok ? R.id.tv_ok : R.id.tv_cancel));
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** The intent the app started last (null if none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The work as the server has it now, seen by the signed-in user (null when it is gone). */
    static WorkDetailModel onServer(String code) {
        JsonList<WorkDetailModel> reply = AppDriver.await(o -> HttpClient.getInstance().getStuWork(o, code));
        return reply.getCode() == 200 ? reply.getData().get(0) : null;
    }
}
