package com.drarorel.stuEduApp.works;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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
        Activity main = AppDriver.follow(guide(user));
        AppDriver.tap(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2));
        AppDriver.idle(600);
        return main;
    }

    /** The signed-in user's first screen, past its permissions and splash, about to open the main screen. */
    static Activity guide(String user) throws Exception {
        AppDriver.signIn(user, "123456");
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
        AppDriver.idle(2100);
        return guide;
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

    /** Taps the view of that id (0: the whole row) in the row of the list that shows this text. */
    static void tapRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AppDriver.row(list, i);
            if (AppDriver.find(row, text) != null) {
                AppDriver.tap(id == 0 ? row : row.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of that id in every row of the list, in order. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(AppDriver.text(AppDriver.row(list, i), id));
        }
        return texts;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the dialog shown last with its OK (true) or cancel (false). */
    static void answerDialog(boolean ok) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.tap(dialog.findViewById(ok ? R.id.tv_ok : R.id.tv_cancel));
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
