/*
 * Checks that Robolectric builds the manifest's MyApplication with its static instance and
 * context, its database and its themed resources.
 */
package com.drarorel.stuEduApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.TypedArray;

import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.db.BufferResulteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationFromManifestOpensDatabaseAndLoadsThemedResources() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // getInstance and mAppContext must point at this very application and its context.
        assertSame(app, MyApplication.getInstance());
        assertSame(app.getApplicationContext(), MyApplication.mAppContext);

        BufferResulteDao dao = app.getDaoSession().getBufferResulteDao();
        // Each test gets a fresh database, so the buffer table starts empty.
        assertEquals(0, dao.count());

        assertEquals("学生教育", app.getString(R.string.app_name));
        // The theme's colorPrimary attribute must resolve to the colorPrimary color resource.
        TypedArray a = app.obtainStyledAttributes(R.style.AppTheme, new int[]{R.attr.colorPrimary});
        assertEquals(app.getResources().getColor(R.color.colorPrimary), a.getColor(0, 0));
        a.recycle();
    }
}
