package com.drarorel.stuEduApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DaoSession;
import com.drarorel.stuEduApp.down.util.DownloadManagerImpl;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric the way Android would: the replacement server on loopback, the
 * launcher intent, the system's answer to a permission request, and the activities each screen
 * starts. Used by the tests and by the README's start command.
 */
public final class AppDriver {
    private static StubServer server;
    private static Application serverApp;

    private AppDriver() {
    }

    /**
     * Starts the replacement server once per Robolectric sandbox (a test of another graphics mode has its own) and
     * points the app at it. A new test (a new application) gets the seeded data again, and the app's singletons
     * that outlive a test in this JVM start afresh.
     */
    public static synchronized StubServer server() throws java.io.IOException {
        Application app = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = StubServer.start(0);
        } else if (serverApp != app) {
            server.reset();
        }
        System.setProperty("stuedu.server.url", server.getBaseUrl());
        if (serverApp != app) {
            serverApp = app;
            try {
                ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear(); // roots in an earlier test's dirs
                field(NetworkUtil.class, "instance").set(null, null); // kept an earlier test's application
                field(RxBus.class, "instance").set(null, null);
                field(DownloadManagerImpl.class, "instance").set(null, null);
                field(ButtonUtils.class, "lastClickTime").setLong(null, -500); // the Robolectric clock starts again
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            DaoSession session = MyApplication.getInstance().getDaoSession();
            DataBaseTool.mDownloadResourceDao = session.getResourceEntityDao();
            DataBaseTool.mHtmlEntityDao = session.getHtmlEntityDao();
            DataBaseTool.mDownCourseEntityDao = session.getDownCourseEntityDao();
            DataBaseTool.mineWorkFatherModelDao = session.getMineWorkFatherModelDao();
        }
        return server;
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(0);
        return controller.get();
    }

    /**
     * Answers the activity's last permission request as the system would, all granted or all denied: the
     * system's permission screen, which Robolectric records as a started activity, goes off that list, and the
     * request stops pending (else the activity's next request is answered at once with nothing).
     */
    public static void answerPermissions(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (top != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(top.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        try {
            field(Activity.class, "mHasCurrentPermissionsRequest").setBoolean(activity, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(0);
    }

    /**
     * Lets time pass on the main looper and gives the HTTP threads the chance to answer, so the
     * replies they post are delivered.
     */
    public static void idle(long millis) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            idle(0);
        }
    }

    /**
     * Signs the user in through the app's own HTTP clients against the replacement server and
     * keeps what LoginPresenter keeps after a successful login (user, token, status), so a test can
     * open a screen with the intent its caller builds. Returns the token.
     */
    @SuppressWarnings("unchecked")
    public static String signIn(String userName, String password) throws Exception {
        server();
        String reply = await(o -> StrHttpClient.getInstance().login(o, userName, password));
        String token = new Gson().fromJson(reply, LoginData.class).getBody().getToken();
        JsonData detail = await(o -> HttpClient.getInstance().getuserdetial(o, token));
        Map<String, Object> data = (Map<String, Object>) detail.getData();
        UserData user = new UserData();
        user.setUser(MyTranceUtil.map2Bean((Map<String, Object>) data.get("User"), UserData.UserBean.class));
        user.setOrganization(MyTranceUtil.map2Bean((Map<String, Object>) data.get("Organization"), UserData.OrganizationBean.class));
        user.setLogo((String) data.get("Logo"));
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.saveUserInfo(user);
        SpUtil.setLoginToken(app, token);
        SpUtil.setLoginStatus(app, true);
        return token;
    }

    /** Runs one request of the app's HTTP clients and waits for its reply on the main looper. */
    public static <T> T await(java.util.function.Consumer<Observer<T>> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onComplete() {
            }
        });
        for (int i = 0; i < 200 && result.get() == null; i++) {
            idle(0);
        }
        if (result.get() instanceof Throwable) {
            throw new IllegalStateException((Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T t = (T) result.get();
        return t;
    }

    /** Opens the activity the given one started last, if any. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? from : open(next);
    }

    /** The texts of the visible text views of the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A tap, then time for its requests and for the next guarded click. */
    public static void tap(View view) {
        view.performClick();
        idle(600);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The row (a view with this id) around the shown text. */
    public static View row(View root, String text, int id) {
        View v = find(root, text);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The row at that position of the list (laid out first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
