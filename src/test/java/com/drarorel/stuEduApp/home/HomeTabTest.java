/*
 * Tests the home tab of the main screen, reached the way the launcher reaches it. A user is signed
 * in, the launch screen is opened with its permissions granted, and the clock runs until it has
 * started the main screen, which is then opened. The tests read the entry icons and the recent
 * mission rows. They pull to refresh with dispatched touches and drawn frames, and switch the
 * network off to check that each action only toasts. They also follow the icons to the screens
 * they start, checking the extras those screens receive. The local server is started before each
 * test.
 */
package com.drarorel.stuEduApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.activity.FragmentWrappterActivity;
import com.drarorel.stuEduApp.ui.home.activity.MissionListActivity;
import com.drarorel.stuEduApp.ui.home.activity.StuMissionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab (entry icons, my recent missions, refresh, offline) and the pages of its icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * This is the toast each offline action must show: the icons, the more link and the refresh.
     */
    private static final String OFFLINE = "暂时无法连接网络，请确认网络情况";

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /** The launcher start of a signed-in student: the main screen with the home tab. */
    private static Activity start(String user, String password) throws Exception {
        // Kept apart from routed so a test can stop between the launch screen and opening the main
        // screen.
        return AppDriver.follow(routed(user, password));
    }

    /** The launch screen once it has started the main screen. */
    private static Activity routed(String user, String password) throws Exception {
        AppDriver.signIn(user, password);
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
        // The clock is advanced by 2100 ms so the launch screen has already started the main
        // screen when it is returned.
        AppDriver.idle(2100);
        return guide;
    }

    /**
     * A pull down on the refresh layout, as a finger does it; its children are drawn while time
     * passes, since the spinner tells its listener at the end of its (drawn) animation.
     */
    private static void pull(ViewGroup layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        // All events share one time stamp. The moves go in 40 px steps from 60 to 900, a long drag
        // past the layout's trigger distance, before the finger lifts at 900.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 20, 0));
        for (int y = 60; y <= 900; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 240, 900, 0));
        Home.frames(layout);
    }

    @Test
    public void entryIconsAndMyRecentMissionsRefreshAndOpenTheDetail() throws Exception {
        Activity main = start("zhangsan", "123456");
        RecyclerView icons = main.findViewById(R.id.rv_home_item);
        String[] names = {"任务", "优秀作品", "课程中心"};
        int[] images = {R.drawable.img_task_xs, R.drawable.img_actor_xs, R.drawable.img_courses};
        // Each of the three icons is checked for its label and for the drawable resource its image
        // was created from.
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], AppDriver.text(Home.row(icons, i), R.id.tv_mission_name));
            assertEquals(images[i], Home.image(Home.row(icons, i), R.id.iv_mission_icon));
        }
        // returned (2) and not yet done (99) missions, the latest first
        RecyclerView missions = main.findViewById(R.id.rv_recent_mission);
        // Row 2 is the returned mission, with the modify button text and the flag_return image.
        // Row 1 shows the several-works label.
        assertEquals(3, missions.getAdapter().getItemCount());
        View image = Home.row(missions, 0), returned = Home.row(missions, 2);
        assertEquals("银杏叶照片", AppDriver.text(image, R.id.tv_mission_name));
        assertEquals("去完成", AppDriver.text(image, R.id.btn_go_evaluate));
        assertEquals("《春》读后感", AppDriver.text(returned, R.id.tv_mission_name));
        assertEquals("课程:七年级语文（上）", AppDriver.text(returned, R.id.tv_mission_class));
        assertEquals("去修改", AppDriver.text(returned, R.id.btn_go_evaluate));
        assertEquals(R.drawable.flag_return, Home.image(returned, R.id.iv_work_img));
        assertEquals("可提交多篇", AppDriver.text(Home.row(missions, 1), R.id.tv_mission_submit_count));

        SwipeRefreshLayout refresh = main.findViewById(R.id.sl_mission_refresh);
        pull(refresh);
        // After the pull the spinner must have stopped and the list still holds three rows, so
        // refreshing does not add the same missions twice.
        assertFalse(refresh.isRefreshing());
        assertEquals(3, missions.getAdapter().getItemCount());

        // The returned row's button starts the mission detail with mission M-1 and course C-CN7 as
        // its extras.
        AppDriver.tap(Home.row(missions, 2).findViewById(R.id.btn_go_evaluate));
        Intent detail = Home.next();
        assertEquals(StuMissionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M-1", detail.getStringExtra("missionId"));
        assertEquals("C-CN7", detail.getStringExtra("courseCode"));
    }

    @Test
    public void noMissionsSaysSoAndOfflineEveryActionSaysSoAndOpensNothing() throws Exception {
        Activity main = start("zhaoliu", "123456");
        // A user with no missions sees the empty text, and the list is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_mission).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_recent_mission).getVisibility());
        assertTrue(AppDriver.visibleTexts(main).contains("暂无任务"));

        Home.network(false);
        // Any intent already started is taken first, so each null check below only sees what that
        // one tap starts.
        Home.next();
        RecyclerView icons = main.findViewById(R.id.rv_home_item);
        for (View target : new View[]{Home.row(icons, 0), Home.row(icons, 2), main.findViewById(R.id.rv_mission_more)}) {
            // The toast is reset before each tap so the assertion reads this tap's toast, not one
            // left from earlier.
            ShadowToast.reset();
            AppDriver.tap(target);
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
            assertNull(Home.next());
        }
        ShadowToast.reset();
        SwipeRefreshLayout refresh = main.findViewById(R.id.sl_mission_refresh);
        pull(refresh);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void iconsOpenTheMissionListExcellentWorksAndTheCourseCentre() throws Exception {
        Activity guide = routed("zhangsan", "123456");
        Activity main;
        RecyclerView icons;
        // Everything that needs the course types to be missing is done inside this block, while
        // the test thread holds the server object's monitor; the lock is released before idling.
        synchronized (AppDriver.server()) { // the course types have not arrived: the course centre opens empty
            main = AppDriver.follow(guide);
            icons = main.findViewById(R.id.rv_home_item);
            AppDriver.tap(Home.row(icons, 2));
            Activity empty = AppDriver.open(Home.next());
            assertEquals(0, ((TabLayout) empty.findViewById(R.id.tab_classes)).getTabCount());
        }
        // After the block, idling 600 ms lets the held-back data arrive. next() then drops any
        // start left over, so the following checks see only the icon taps.
        AppDriver.idle(600);
        Home.next();
        AppDriver.tap(Home.row(icons, 0));
        assertEquals(MissionListActivity.class.getName(), Home.next().getComponent().getClassName());
        AppDriver.tap(main.findViewById(R.id.rv_mission_more));
        assertEquals(MissionListActivity.class.getName(), Home.next().getComponent().getClassName());

        AppDriver.tap(Home.row(icons, 1));
        Intent works = Home.next();
        assertEquals(FragmentWrappterActivity.class.getName(), works.getComponent().getClassName());
        // fromType 1 opens the wrapper with PushWorkFragment. The course centre below uses
        // fromType 2, opens AllClassFragment, and carries the course types as a serializable list.
        assertEquals(1, works.getIntExtra("fromType", 0));
        Activity page = AppDriver.open(works);
        assertTrue(AppDriver.visibleTexts(page).contains("优秀作品"));
        assertNull(page.findViewById(R.id.fragment_actionbar)); // its own title bar only
        assertEquals("PushWorkFragment", ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());

        AppDriver.tap(Home.row(icons, 2));
        Intent centre = Home.next();
        assertEquals(2, centre.getIntExtra("fromType", 0));
        // Now that the types have arrived, the intent carries them in the list extra; only the
        // first type's name is checked.
        List<ClassTypeModel> types = (List<ClassTypeModel>) centre.getSerializableExtra("list");
        assertEquals("国家课程", types.get(0).getCourseClassName());
        page = AppDriver.open(centre);
        assertTrue(AppDriver.visibleTexts(page).contains("课程中心"));
        assertEquals("AllClassFragment", ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
    }
}
