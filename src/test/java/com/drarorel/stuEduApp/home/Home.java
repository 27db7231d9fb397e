package com.drarorel.stuEduApp.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.ui.home.activity.StuMissionDetailActivity;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;

/** Steps of the home tests: a fresh start, taps, rows, texts, the network, local drafts. */
final class Home {
    private Home() {
    }

    /** The mission's detail, opened as the mission rows open it. */
    static Activity detail(String missionId, String courseCode) throws Exception {
        StuMissionDetailActivity.actionStart(Robolectric.buildActivity(Activity.class).setup().get(), missionId, courseCode);
        Activity detail = AppDriver.open(next());
        AppDriver.idle(600);
        return detail;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A second of frames drawn for the children of the layout: their animations and scrolls (the
     * refresh spinner, the drawer) run while they are drawn.
     */
    static void frames(ViewGroup layout) throws Exception {
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            for (int c = 0; c < layout.getChildCount(); c++) {
                drawChild.invoke(layout, canvas, layout.getChildAt(c), SystemClock.uptimeMillis());
            }
            AppDriver.idle(100);
        }
        AppDriver.idle(600);
    }

    /** The row at the position, the list laid out first if it has not been yet. */
    static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource an image view shows. */
    static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int image(Activity screen, int id) {
        return image(screen.getWindow().getDecorView(), id);
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** A draft of the mission kept on the phone, as the editor stores one (create time as its key). */
    static MineWorkFatherModel draft(String missionId, String userId, String name) {
        MineWorkFatherModel work = new MineWorkFatherModel();
        work.setContent("<p>" + name + "</p>");
        work.setReviewFlag(100.0);
        work.setUserId(userId);
        work.setMissionCode(missionId);
        work.setCreateTime("/Date(1726100000000)/");
        work.setStudentWorkName(name);
        DataBaseTool.insertWorkEntity(work);
        return work;
    }
}
