package com.drarorel.stuEduApp.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.activity.FragmentWrappterActivity;
import com.drarorel.stuEduApp.utils.MyTranceUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Steps of the course tests: the way to the course screens, taps, texts, pulls. */
final class Courses {
    private Courses() {
    }

    /** Signed in, the launcher intent (its permission request granted) routes to the main screen. */
    static Activity main(String user) throws Exception {
        AppDriver.signIn(user, "123456");
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
        AppDriver.idle(2100);
        return AppDriver.follow(guide);
    }

    /** The main screen's "课程" tab. */
    static Activity myCourses(String user) throws Exception {
        Activity main = main(user);
        AppDriver.tap(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1));
        return main;
    }

    /** The course centre as the home tab's third icon opens it: the types of course/centerconfig, wrapper type 2. */
    static Activity centre() throws Exception {
        Activity main = main("zhangsan");
        JsonList reply = AppDriver.await(o -> HttpClient.getInstance().enterLesson(o));
        @SuppressWarnings("unchecked")
        List<ClassTypeModel> types = MyTranceUtil.mapToBean(reply.getData(), ClassTypeModel.class);
        FragmentWrappterActivity.actionStart(main, 2, types);
        return AppDriver.follow(main);
    }

    static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the course row that shows this course name. */
    static void tapCourse(Activity activity, String name) {
        AppDriver.tap(AppDriver.row(activity.getWindow().getDecorView(), name, R.id.rl_nation_item));
    }

    /** Drags the view's content a long way down (pull to refresh) or up (load more), then lets go. */
    static void pull(View layout, boolean down) {
        int x = layout.getWidth() / 2, from = layout.getHeight() / 2, to = from + (down ? 1 : -1) * layout.getHeight() * 2;
        long t = SystemClock.uptimeMillis();
        int[] ys = {from, from + (to - from) / 10, (from + to) / 2, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        AppDriver.idle(1500);
    }
}
