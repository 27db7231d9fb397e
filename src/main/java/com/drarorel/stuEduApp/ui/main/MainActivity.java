/*
 * Hosts the four-tab home screen: a bottom bar plus a container whose tab fragments are created on
 * first visit and afterwards only shown or hidden. Bottom bar selections go to the presenter's
 * switchTab. The view's switchTab hides every fragment created so far, then shows or adds the
 * chosen one. showTypeList stores the course type list that the course tab receives when it is
 * first created. Update installs pass through download, which on Android 8 and up first checks or
 * requests permission to install packages.
 */
package com.drarorel.stuEduApp.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.ui.classes.MineClassesFragment;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.fragment.HomeFragment;
import com.drarorel.stuEduApp.ui.main.contract.MainContract;
import com.drarorel.stuEduApp.ui.main.presenter.MainPresenter;
import com.drarorel.stuEduApp.ui.mine.MineFragment;
import com.drarorel.stuEduApp.ui.work.fragments.WorkFragment;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.UpdateManger;
import com.drarorel.stuEduApp.widget.BottomBar;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    FrameLayout mContainer;
    BottomBar mBottombar;
    /**
     * Holds fragments in creation order, not tab order; visiting tabs 0, 3, 1 gives home, mine,
     * classes. Each entry has already been added to the container.
     */
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    private MainPresenter mPresenter;
    private MineClassesFragment mClassesFragment;

    private MineFragment mMineFragment;

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows it.
     */
    private long firstTime;
    /**
     * May still be null when the course tab is first opened; the fragment then receives whatever
     * this holds.
     */
    private List<ClassTypeModel> classTypeModels;

    private HomeFragment homeFragment;

    private WorkFragment mWorkFragment;

    private String downloadPath;
    private PermissionHelper mHelper;

    @Override
    public void setError(Throwable throwable) {

    }

    @Override
    public void showData(JsonData result) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        UiUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void initView() {
        initBottomBar();
        // Tab 0 is created first, which switchTab relies on when it reads mFragments.get(0).
        switchFragment(0);
    }

    @Override
    public void initBottomBar() {
        // The icon and title lists are index-aligned, and indexes 0 to 3 match the cases in
        // switchFragment: home, courses, works, mine.
        List<Integer> normalIcons = new ArrayList<>();
        normalIcons.add(R.drawable.icon_home_normal);
        normalIcons.add(R.drawable.icon_courses_normal);
        normalIcons.add(R.drawable.icon_zp_normal);
        normalIcons.add(R.drawable.icon_mine_normal);

        List<Integer> selectedIcons = new ArrayList<>();
        selectedIcons.add(R.drawable.icon_home_light_xs);
        selectedIcons.add(R.drawable.icon_courses_xs);
        selectedIcons.add(R.drawable.icon_zp_light);
        selectedIcons.add(R.drawable.icon_mine_light_xs);

        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("课程");
        titles.add("作品");
        titles.add("我的");
        //设置背景

        mBottombar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_top_line));
        // The item count comes from titles, so it is four.
        mBottombar.setItemSize(titles.size());
        mBottombar.setNormalIconAndColor(normalIcons, R.color.black3);
        mBottombar.setSelectIconAndColor(selectedIcons, R.color.app_color);
        mBottombar.setTitle(titles);
    }

    @Override
    public void switchTab(int position) {
        // get(0) needs at least one fragment, which initView guarantees; the loop below hides that
        // fragment again along with all the others.
        hideFragment(mFragments.get(0));
        hideAllFragment(mFragments);
        // A tab created earlier is shown; a new one is added, and an added fragment is visible by
        // default.
        switchFragment(position);
    }

    @Override
    public void showTypeList(List<ClassTypeModel> typeModels) {
        // Only stored; a course tab that already exists keeps the list it was given at creation.
        classTypeModels = typeModels;
    }

    @Override
    public void initData() {
        mPresenter.getapkfile();
        mPresenter.enterLesson();
        mPresenter.getAppVersion();                          //获取Apk版本更新情况
        UpdateManger.getInstance(this).init(this, false);
        UpdateManger.getInstance(this).UpdateTaskoperation(mContainer);
    }

    @Override
    public void setListener() {
        // Selection goes through the presenter rather than switching fragments directly.
        mBottombar.setOnBottomBarSelectListener(index -> {
            mPresenter.switchTab(index);
        });

        // When the updater reports a package path, installing goes through download's permission
        // checks.
        UpdateManger.getInstance(this).setOnUpdateInstall(new UpdateManger.OnUpdateInstall() {
            @Override
            public void OnUpdateInstallListener(String path) {
                download(path);
            }
        });
    }

    private void download(String path) {
        downloadPath = path;
        // From API 26, canRequestPackageInstalls says whether this app may install packages. If it
        // may not, a permission request is made and the install runs only from the granted
        // callback; a denial does nothing. Older versions install straight away.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                NetworkUtil.getInstance().installApk(path);
            } else {
                // The helper is created once and reused, so onRequestPermissionsResult can forward
                // answers to it.
                if (mHelper == null) {
                    mHelper = new PermissionHelper(this);
                }
                mHelper.requestPermissions("请授予[读写]权限！",
                        new PermissionHelper.PermissionListener() {
                            @Override
                            public void doAfterGrand(String... permission) {
                                NetworkUtil.getInstance().installApk(path);
                            }

                            @Override
                            public void doAfterDenied(String... permission) {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {
            NetworkUtil.getInstance().installApk(path);
        }
    }

    private void switchFragment(int position) {
        // Each case creates its fragment on the first visit and adds it to both the list and the
        // container; later visits only show it. A position outside 0 to 3 does nothing, leaving
        // every fragment hidden after switchTab.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    mFragments.add(homeFragment);
                    addFragments(homeFragment);
                } else {
                    showFragment(homeFragment);
                }
                break;
            case 1:
                if (mClassesFragment == null) {
                    // Receives classTypeModels as they are at this moment.
                    mClassesFragment = MineClassesFragment.newInstance(classTypeModels);
                    mFragments.add(mClassesFragment);
                    addFragments(mClassesFragment);
                } else {
                    showFragment(mClassesFragment);
                }
                break;
            case 2:
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                    mFragments.add(mWorkFragment);
                    addFragments(mWorkFragment);
                } else {
                    showFragment(mWorkFragment);
                }
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    addFragments(mMineFragment);
                    mFragments.add(mMineFragment);
                } else {
                    showFragment(mMineFragment);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast; a press at 11500 ms (gap 1500) kills the
        // process; a press at 12500 ms instead (gap 2500) shows the toast again and resets the
        // time.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, getString(R.string.press_again_exit), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            // Ends the whole process at once rather than just finishing the activity.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that flows it started receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The install permission asked for in download() is answered here.
        if (mHelper != null) mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void hideAllFragment(List<BaseFragment> fragments) {
        // Hides each created fragment, one transaction per fragment.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            hideFragment(fragment);
        }
    }

    private void addFragments(BaseFragment fragment) {
        // commitAllowingStateLoss commits even after state is saved without throwing, but the
        // change can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
    }

    private void showFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    private void hideFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
