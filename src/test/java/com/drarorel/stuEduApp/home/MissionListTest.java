package com.drarorel.stuEduApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.home.activity.MissionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** All my missions, paged, and the filter drawer with its "all" rows. */
@RunWith(RobolectricTestRunner.class)
public class MissionListTest {
    private Activity list;

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /** The list of the student, as the home tab opens it. */
    private void open(String user) throws Exception {
        AppDriver.signIn(user, "123456");
        list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MissionListActivity.class));
    }

    private List<String> missions() {
        RecyclerView rows = list.findViewById(R.id.rv_stuwork_missions);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(AppDriver.text(Home.row(rows, i), R.id.tv_mission_name));
        }
        return names;
    }

    /** A drag on the list layout, as a finger does it: up loads the next page, down reloads page 1. */
    private void drag(boolean up) {
        View layout = list.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        int from = up ? 380 : 20, to = up ? 20 : 380;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, from, 0));
        for (int y = from; up ? y >= to : y <= to; y += up ? -20 : 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, to, 0));
        AppDriver.idle(600);
    }

    /** Ticks or unticks a row of a filter section. */
    private void tick(int section, int row) {
        AppDriver.tap(Home.row(list.findViewById(section), row).findViewById(R.id.fl_leaf));
    }

    private void confirm() {
        AppDriver.tap(list.findViewById(R.id.tv_screen_enseure));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAReloadOnALaterPageStartsAgainAtPageOne() throws Exception {
        // eleven missions of mine, ten a page; the last one has passed
        open("sunqi");
        assertEquals(10, missions().size());
        drag(true);
        List<String> all = missions();
        assertEquals(11, all.size());
        assertEquals("足球练习1", all.get(0));
        assertEquals("足球练习11", all.get(10));
        drag(true);
        // page 3 is empty: the list stays, no empty view
        assertEquals(all, missions());
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());

        // 待完成 alone, confirmed on page 3: page 1 of it, in place of the list
        AppDriver.tap(list.findViewById(R.id.tv_drawer_reviewflag_screen));
        tick(R.id.rv_screen_reviewflag, 1);
        confirm();
        assertEquals(all.subList(0, 10), missions());
        drag(false);
        assertEquals(all.subList(0, 10), missions());
    }

    @Test
    public void filterDrawerReloadsWithTheChosenStatesTypesAndCourses() throws Exception {
        open("zhangsan");
        DrawerLayout drawer = list.findViewById(R.id.drawer_layout);
        View pane = list.findViewById(R.id.drawer_content);
        AppDriver.tap(list.findViewById(R.id.actionbar_right_img));
        Home.frames((ViewGroup) drawer.getParent());
        assertTrue(drawer.isDrawerOpen(pane));

        // review state: 已通过 alone, none of mine has passed
        AppDriver.tap(list.findViewById(R.id.tv_drawer_reviewflag_screen));
        tick(R.id.rv_screen_reviewflag, 3);
        assertEquals("已通过,", AppDriver.text(list, R.id.tv_drawer_reviewflag_screen));
        confirm();
        Home.frames((ViewGroup) drawer.getParent());
        assertFalse(drawer.isDrawerOpen(pane));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        assertEquals("暂无任务，点击刷新", AppDriver.text(list, R.id.empty_text));

        // "all" ticks every state again; work type 图片 alone
        tick(R.id.rv_screen_reviewflag, 0);
        tick(R.id.rv_screen_type, 2);
        assertEquals("图片,", AppDriver.text(list, R.id.tv_drawer_type_screen));
        confirm();
        assertEquals(List.of("银杏叶照片", "植物观察记录"), missions());

        // every type again; the type header folds its list away and opens it again (the list starts
        // open, with the header's flag saying closed, so the first tap opens it)
        tick(R.id.rv_screen_type, 0);
        View types = list.findViewById(R.id.rv_screen_type);
        AppDriver.tap(list.findViewById(R.id.tv_drawer_type_screen));
        AppDriver.tap(list.findViewById(R.id.tv_drawer_type_screen));
        assertEquals(View.GONE, types.getVisibility());
        AppDriver.tap(list.findViewById(R.id.tv_drawer_type_screen));
        assertEquals(View.VISIBLE, types.getVisibility());
        // course 七年级语文 alone, then "all" courses
        AppDriver.tap(list.findViewById(R.id.tv_drawer_course_screen));
        assertEquals("全部", AppDriver.text(Home.row(list.findViewById(R.id.rv_screen_course), 0), R.id.item_text));
        tick(R.id.rv_screen_course, 0);
        tick(R.id.rv_screen_course, 1);
        assertEquals("七年级语文（上）,", AppDriver.text(list, R.id.tv_drawer_course_screen));
        confirm();
        assertEquals(List.of("《春》读后感"), missions());
        tick(R.id.rv_screen_course, 0);
        assertEquals(R.drawable.lect_click, Home.image(Home.row(list.findViewById(R.id.rv_screen_course), 2), R.id.vw_menu_read));
        confirm();
        assertEquals(3, missions().size());
    }
}
