/*
 * Shows the signed-in user's profile screen: it fills in the avatar, name, school, app version and
 * cache size, and routes taps on its rows to password change, cache clearing, update checks, the
 * download manager and logout. MineFragment_ViewBinding fills the view fields and wires click
 * handling when onCreateView binds the inflated layout, and onDestroyView unbinds them. An update
 * flows from the PopUtils confirm callback to the presenter's down, then through UpdateManger's
 * install callback to install. install either installs the APK at once or first asks for install
 * permission, finishing in onRequestPermissionsResult or onActivityResult with the stored
 * downloadPath. Logout needs a saved login flag, a token and a network connection before the
 * presenter is asked.
 */
package com.drarorel.stuEduApp.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.down.ui.DownManageActivity;
import com.drarorel.stuEduApp.ui.mine.contract.MineContract;
import com.drarorel.stuEduApp.ui.mine.presenter.MinePresenter;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.DataCleanManager;
import com.drarorel.stuEduApp.utils.ImageUtils;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UpdateManger;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    /**
     * Set in onCreateView and used once in onDestroyView to clear the bound views and click
     * listeners.
     */
    Unbinder unbinder;
    /**
     * These view fields stay package-visible so the binding class can assign them; they are null
     * before binding and after unbind.
     */
    ImageView ivIcon;
    ConstraintLayout cl_down;
    ConstraintLayout cl_change_pwd;
    TextView tvVersionCode;
    ConstraintLayout cl_clear_cache;
    TextView tvCacheSize;
    ConstraintLayout cl_set_version_update;
    Button tvLogout;
    TextView tvUsername;
    TextView tvUserterm;
    TextView tvUserSchool;


    private PermissionHelper mHelper;
    /**
     * Path of the last APK handed to install, kept so the permission and settings callbacks can
     * install it later; null until install runs.
     */
    private String downloadPath;

    /**
     * Set in initPresenter; the update callback and the click handler call it, so it must exist
     * before either fires.
     */
    private MinePresenter mPresenter;


    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(getActivity(), MineFragment.this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        setCache();
        // Created here, so install and onRequestPermissionsResult rely on initView having run
        // first.
        mHelper = new PermissionHelper(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        //从SharePreferences 获取用户信息
        UserData info = SpUtil.getUserInfo();
        if (info != null) {
            ImageUtils.loadCirleRoundImage(getActivity(), info.getLogo(), ivIcon, R.drawable.person_none);
            // An empty name keeps the current text rather than blanking the view; getUser and
            // getOrganization must be non-null here.
            if (!TextUtils.isEmpty(info.getUser().getRealName()))
                tvUsername.setText(info.getUser().getRealName());

            if (!TextUtils.isEmpty(info.getOrganization().getFullName()))
                tvUserSchool.setText(info.getOrganization().getFullName());
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void setCache() {

        try {
            // Any failure while measuring the cache leaves the previous text in place and only
            // prints the stack trace.
            String cache = DataCleanManager.getTotalCacheSize(getActivity());
            tvCacheSize.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录
     */
    @Override
    public void logOut() {
        // Resets the labels to placeholder texts, then opens the login screen and finishes the
        // host activity so back does not return here.
        tvUsername.setText("姓名");
        tvUserSchool.setText("学校");
        tvUserterm.setText("年级");
        openActivity(LoginActivity.class);
        getActivity().finish();
    }

    @Override
    public void install(String path) {
        downloadPath = path;
        // From Android 8.0 (API 26) installing an APK needs the per-app unknown-sources
        // permission; below that the APK is installed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b;
            b = getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {
                NetworkUtil.getInstance().installApk(path);
            } else {
                //请求安装未知应用来源的权限
                mHelper.requestPermissions("请授予[读写]权限！", new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {
            NetworkUtil.getInstance().installApk(path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper sees the result first, then this method decides using only the first entry of
        // grantResults.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: grantResults {GRANTED, DENIED} installs downloadPath; an empty array or a
        // denied first entry opens settings with request code 2, which onActivityResult checks
        // again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            NetworkUtil.getInstance().installApk(downloadPath);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void initData() {
        UpdateManger.getInstance(getActivity()).init(getActivity(), true);
        tvVersionCode.setText(UpdateManger.getInstance(getActivity()).getVersionName());
    }

    @Override
    public void setListener() {
        // Both callbacks are set on shared singleton instances, so onDestroyView sets them back to
        // null to stop them calling into a destroyed view.
        PopUtils.getInstance().setOnUpdateEnsure(new PopUtils.OnUpdateEnsure() {

            @Override
            public void OnUpdateEnsureListener(String url, String fileName) {

                // A confirmed update only starts the download; install is reached later through
                // the UpdateManger callback below, with the saved file path.
                mPresenter.down(url, fileName);
            }
        });

        UpdateManger.getInstance(getActivity()).setOnUpdateInstall(new UpdateManger.OnUpdateInstall() {
            @Override
            public void OnUpdateInstallListener(String path) {
                install(path);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are null until this bind call returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the two singleton callbacks are cleared right after
        // to keep them from touching views.
        unbinder.unbind();
        PopUtils.getInstance().setOnUpdateEnsure(null);
        UpdateManger.getInstance(getActivity()).setOnUpdateInstall(null);
    }


    /**
     * One click handler for all five bound rows, chosen by view id; clear cache and downloads skip
     * the ButtonUtils.isFastClick guard and act on every tap.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //修改密码
            case R.id.cl_change_pwd:
                if (ButtonUtils.isFastClick()) {
                    startActivityForResult(new Intent(getActivity(), ChangePwdActivity.class), DataCommon.REQUEST_CHANGEPWD);
                }

                break;
            //清除缓存
            case R.id.cl_clear_cache:
                mPresenter.clearCache();

                break;
            //检查版本更新
            case R.id.cl_set_version_update:

                if (ButtonUtils.isFastClick()) {
                    if (NetworkUtil.getInstance().isNetworkAvailable()) {
                        // tvCacheSize is passed as the view argument; an offline tap only shows a
                        // toast.
                        UpdateManger.getInstance(getActivity()).UpdateTaskoperation(tvCacheSize);
                    } else {
                        Toast.makeText(getActivity(), "当前网络不可用，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.cl_down:
                openActivity(DownManageActivity.class);
                break;
            //退出登录
            case R.id.tv_logout:
                if (ButtonUtils.isFastClick()) {
                    goLogout();
                }
                break;
        }
    }

    private void goLogout() {
        String token = SpUtil.getLoginToken(getActivity());
        // Logout reaches the server only when the saved login flag is set, the token is non-empty
        // and the network is up; each failed check shows its own toast.
        if (SpUtil.isLoginStatus(getActivity()) && !TextUtils.isEmpty(token)) {

            if (NetworkUtil.getInstance().isNetworkAvailable()) {

                mPresenter.logOut(token);
            } else {
                Toast.makeText(getActivity(), "当前网络不可用，退出登录失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "你未处于登录状态", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password change (REQUEST_CHANGEPWD returning RESULT_CHANGEPWD) forces a
        // logout; request code 2 comes back from the unknown-sources settings screen and installs
        // downloadPath only if the permission is now granted.
        if (requestCode == DataCommon.REQUEST_CHANGEPWD && resultCode == DataCommon.RESULT_CHANGEPWD)
            goLogout();
        else if (requestCode == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getActivity().getPackageManager().canRequestPackageInstalls())
            NetworkUtil.getInstance().installApk(downloadPath);
    }
}
