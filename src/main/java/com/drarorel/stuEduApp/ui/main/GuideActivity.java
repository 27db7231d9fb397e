/*
 * Start-up screen that asks for permissions, refreshes the app config, shows a three-image guide
 * pager and then routes to login or the main screen. Routing happens through switchActivity,
 * either when the switch runnable fires two seconds after the permission answer or when the enter
 * button is clicked. switchActivity checks the stored login token, validates it online or falls
 * back to cached user data when offline. openActivity always finishes this screen after starting
 * the next one. The view fields are filled by GuideActivity_ViewBinding when onCreate calls
 * ButterKnife.bind.
 */
package com.drarorel.stuEduApp.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.model.AppConfigBean;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.mine.LoginActivity;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Filled by the generated binding; null before ButterKnife.bind and after unbind.
     */
    Button btnGuideEnter;
    ImageView ivGuideSplash;
    ViewPager viewpagerGuide;


    /**
     * One pre-built view per entry in pics, in the same order; the pager adapter hands out these
     * exact instances by position.
     */
    private List<ImageView> mImageViews = new ArrayList<ImageView>();
    /**
     * Guide images; the array length sets the page count and decides which page reveals the enter
     * button.
     */
    private int[] pics = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
    private PermissionHelper mHelper;
    private final Handler mHandler = new Handler();
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the runnable that initView
     * posted.
     */
    private final Runnable mSwitchRunnable = () -> switchActivity();


    /**
     * 隐藏虚拟导航
     */
  public void hideNavigationBar(){
        // On API 19 and up the immersive flag is added so the bars stay hidden until the user
        // swipes from an edge; older versions get low-profile instead, because the immersive flags
        // only exist from API 19.
        int uiOptions;
        if (Build.VERSION.SDK_INT >= 19)
            uiOptions =View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE ;
      else
           uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            /*  当前应用程序的窗口占据整个屏幕，但是该屏幕显示的内容并不包含状态栏         */
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
            /*  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION：该属性很简单、用来隐藏NavigationBar*/
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            // A failure here is swallowed, leaving the system bars as they were.
            try {
             getWindow().getDecorView().setSystemUiVisibility(uiOptions);
         }catch (Exception e){

         }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Must come after setContentView so the binding can find the inflated views.
        ButterKnife.bind(this);

        // When this activity is not the task root and was started by the launcher's MAIN intent,
        // the app already has a running task; finishing at once leaves that task's screens in
        // place instead of replaying the guide.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        closeAndroidPDialog();                       //关闭系统警告弹框警告
        // The answer to this request, handled in onRequestPermissionsResult, is what builds the
        // pager and arms the switch timer.
        initPermission();                             //初始化权限申请
        // Runs independently of routing; the request's disposable is registered with
        // addRequestQueue and errors are ignored.
        updateAppConfig();

        hideNavigationBar();

        // Stores the measured screen height through SpUtil for later reads.
        SpUtil.setScreenHeight(this, UiUtils.getScreenHeight(this));
    }

    private void closeAndroidPDialog(){
        // Each reflective step sits in its own try, so a missing class in the first block does not
        // stop the second; failures are only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // The method is static, so invoke takes null as the receiver and returns the running
            // instance.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Writes true into that private field on the instance obtained above.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateAppConfig() {
        HttpClient.getInstance().getAppConfig(new Observer<AppConfigBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRequestQueue(d);
            }

            @Override
            public void onNext(AppConfigBean response) {
                // A null reply is skipped, so any previously saved config stays in place.
                if (response != null) {
                    SpUtil.saveAppConfig(response);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void switchActivity() {
        String loginToken = SpUtil.getLoginToken(this);
        // No token goes straight to login; a token with network goes to a server check; a token
        // without network falls back to cached user data.
        if (TextUtils.isEmpty(loginToken)) {
            openActivity(LoginActivity.class);
        }
        else if(NetworkUtil.getInstance().isNetworkAvailable()){
            validateToken(loginToken);
        }
        else{
            // Offline, a cached user with a non-empty user id is enough to enter the main screen;
            // if either is missing the method returns and this screen stays open with nothing
            // further scheduled.
            UserData userInfo = SpUtil.getUserInfo();
            if(userInfo == null){
                return;
            }
            String userId = userInfo.getUser().getUserId();
            if(TextUtils.isEmpty(userId)){
                return;
            }
            openActivity(MainActivity.class);
        }
    }

    private void validateToken(String token) {
        StrHttpClient.getInstance().validatetoken(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRequestQueue(d);
            }

            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                LoginData logindata = gson.fromJson(result, LoginData.class);
                // Only a body whose content is exactly the string "true" counts as valid; for
                // example content "false" or a missing body clears the stored token, status and
                // user info before going to login.
                if (logindata != null && logindata.getBody() != null
                        && "true".equals(logindata.getBody().getContent())) {
                    openActivity(MainActivity.class);
                } else {
                    SpUtil.removeToken(GuideActivity.this);
                    SpUtil.removeStatus(GuideActivity.this);
                    SpUtil.clearUserInfo();
                    openActivity(LoginActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error goes to login but leaves the stored token and user data in
                // place.
                openActivity(LoginActivity.class);
            }

            @Override
            public void onComplete() {
            }
        }, token);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void openActivity(Class activityClass) {
        // Finishing right after starting keeps this screen out of the back stack, so back from the
        // next screen does not return here.
        Intent intent = new Intent(GuideActivity.this, activityClass);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper processes the answer first; the guide UI is then built whatever the outcome,
        // since both permission callbacks are empty.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        initView();
        initData();
        setListener();
    }

    private void initPermission() {
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[读写]权限！", new PermissionHelper.PermissionListener() {

            @Override
            public void doAfterGrand(String... permission) {

            }

            @Override
            public void doAfterDenied(String... permission) {


            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_LOGS, Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.READ_PHONE_STATE,Manifest.permission.SYSTEM_ALERT_WINDOW,Manifest.permission.WRITE_APN_SETTINGS,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void initView() {
        ivGuideSplash.setVisibility(View.VISIBLE);
        // Clearing before posting keeps at most one switch pending if this runs more than once;
        // the switch fires after 2000 ms.
        mHandler.removeCallbacks(mSwitchRunnable);
        mHandler.postDelayed(mSwitchRunnable, 2000);
    }

    public void initData() {
        //准备引导页图片
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(pics[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageViews.add(iv);
        }
        // instantiateItem adds the stored view to the container and returns that same view as the
        // page key, which is why isViewFromObject compares by identity.
        viewpagerGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                container.addView(mImageViews.get(position));
                return mImageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in mImageViews and is re-added when the page
                // comes back.
                container.removeView(mImageViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });
    }

    public void setListener() {
        viewpagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // With three images, page index 2 shows the enter button; scrolling back to page 0
                // or 1 hides it again.
                if (position == pics.length - 1) {
                    btnGuideEnter.setVisibility(View.VISIBLE);
                } else {
                    btnGuideEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void onViewClicked() {
        // Cancels the pending timer first so the timer and the click cannot both run
        // switchActivity and open two screens.
        mHandler.removeCallbacks(mSwitchRunnable);
        switchActivity();
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops switchActivity from running after this activity is
        // destroyed.
        mHandler.removeCallbacks(mSwitchRunnable);
        super.onDestroy();
    }
}
