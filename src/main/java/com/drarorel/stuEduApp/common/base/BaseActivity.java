/*
 * Base for the app's activities. onCreate runs a fixed order: status bar setup, then the content
 * view, then ButterKnife binding, then the subclass's initPresenter, then registration with
 * ActivityCollector. The content view places the subclass layout under a shared Actionbar unless
 * isUseCommonActionbar returns false. onDestroy unbinds, disposes tracked requests and
 * unregisters. Actionbar taps reach overridable hooks through one listener, and the left button
 * finishes the activity by default. Network Disposables added through the NetBase methods are kept
 * in a list that netGc disposes and then sets to null.
 */
package com.drarorel.stuEduApp.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.net.NetBase;
import com.drarorel.stuEduApp.utils.ActivityCollector;
import com.drarorel.stuEduApp.utils.ToastUtils;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.Actionbar;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements NetBase {
    /**
     * getClass() is the runtime class, so each subclass logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    private Unbinder mBind;
    protected Actionbar mActionbar;
    /**
     * True only when immersion was requested and UiUtils reported success. setStateBar sets it and
     * initContentView reads it.
     */
    private boolean isStatusBar;
    /**
     * Forwards every Actionbar tap to a protected hook, so subclasses override the hook instead of
     * replacing the listener.
     */
    Actionbar.OnActionbarListener mActionbarListener = new Actionbar.OnActionbarListener() {
        @Override
        public void onLeftClick() {
            onActionbarLeftClick();
        }

        @Override
        public void onRightTextClick() {
            onActionbarRightTextClick();
        }

        @Override
        public void onRightImgClick() {
            onActionbarRightImgClick();
        }

        @Override
        public void onRightImg2Click() {
            onActionbarRightImg2Click();
        }

        @Override
        public void onRightText2Click() {
            onActionbarRightText2Click();
        }
    };
    /**
     * Null after netGc; from then on addRequestQueue returns false.
     */
    private List<Disposable> mRequestQueueList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initContentView, which reads isStatusBar to decide whether to push the
        // Actionbar below the status bar.
        setStateBar();
        initContentView();
        // Binding follows setContentView so the annotated views already exist in the hierarchy.
        mBind = ButterKnife.bind(this);
        initPresenter();
        ActivityCollector.addActivity(this);
        Log.i("activity", getClass().getSimpleName());
    }

    private void setStateBar() {
        if (isImmersionStateBar()) {
            isStatusBar = UiUtils.setImmersionStateBar(this);
        }
        // On API 23+ this runs only when the immersive status bar was applied. It replaces the
        // system UI flags so content lays out under the status bar, light only if requested.
        if (isStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (isStatusBarLightMode()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        // Runs whatever isStatusBar holds, so light mode is requested even when immersion is off
        // or failed.
        if (isStatusBarLightMode()) {
            UiUtils.setStatusBarLightMode(this);
        }

    }

    /**
     * 设置actionbar和页面布局
     */
    private void initContentView() {
        // 如果当前页面需要使用Actionbar
        if (isUseCommonActionbar()) {
            // 设置父容器
            View parent = LayoutInflater.from(this).inflate(R.layout.activity_parent_conainer, null);
            // 父容器中放置页面布局的容器
            FrameLayout fragmentContainer = (FrameLayout) parent.findViewById(R.id.container);
            // 父容器中的放置的Actionbar
            mActionbar = (Actionbar) parent.findViewById(R.id.actionbar);
            // Content may lay out under the status bar here, so the Actionbar gets a top margin
            // equal to the status bar height.
            if (isStatusBar) {
                // 获得这个Actionbar的上Margin
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mActionbar.getLayoutParams();
                // 取得状态栏的高度，然后设给Margin
                lp.topMargin = UiUtils.getStatusHeight(this);
                // 重新设置布局给他
                mActionbar.setLayoutParams(lp);
            }
            mActionbar.setListener(mActionbarListener);
            // 去掉上一个布局
            fragmentContainer.removeAllViews();
            // 设置当前页面
            fragmentContainer.addView(LayoutInflater.from(this).inflate(getLayoutResId(), null));
            // 将父容器设置为显示的布局
            setContentView(parent);
        } else {
            // 布局不需要父容器包括
            setContentView(getLayoutResId());
        }
    }

    /**
     * mActionbar is set only when isUseCommonActionbar returns true; otherwise both title setters
     * throw NullPointerException.
     */
    protected void setActTitle(String title) {
        mActionbar.setTitle(title);
    }

    protected void setActTitle(int titleId) {
        mActionbar.setTitle(getString(titleId));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();

        // Disposes requests still running before the activity is removed from ActivityCollector.
        netGc();
        ActivityCollector.removeActivity(this);
    }

    public Actionbar getActionbar() {
        return mActionbar;
    }

    protected void onActionbarLeftClick() {
        finish();
    }

    protected void onActionbarRightTextClick() {
    }

    protected void onActionbarRightImgClick() {
    }

    protected void onActionbarRightImg2Click() {
    }

    protected void onActionbarRightText2Click() {
    }

    /**
     * Toast工具
     */
    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    protected void showToast(String msg) {
        // Goes through the shared ToastUtils instance rather than creating a Toast per call.
        ToastUtils.getInstance().toast(msg);
    }

    protected void initRecycleView(RecyclerView recycler) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    //启动打开Activity的工具
    protected void openActivity(Class<?> toActivityClass) {
        openActivity(toActivityClass, null);
    }

    protected void openActivity(Class<?> toActivityClass, Bundle bundle) {
        openActivity(toActivityClass, bundle, null);
    }

    /**
     * Bundle and data are optional; a null argument leaves that part of the intent unset.
     */
    protected void openActivity(Class<?> toActivityClass, Bundle bundle, Uri data) {
        Intent intent = new Intent(this, toActivityClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != data) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    //用于filter启动页面的Action
    protected void openActivity(String filterActionPath) {
        openActivity(filterActionPath, null);
    }

    protected void openActivity(String filterActionPath, Bundle bundle) {
        openActivity(filterActionPath, bundle, null);
    }

    protected void openActivity(String filterActionPath, Bundle bundle, Uri data) {
        // Builds an implicit intent resolved by action; startActivity throws
        // ActivityNotFoundException when no activity declares a filter for it.
        Intent intent = new Intent(filterActionPath);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != data) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    /**
     * 是否使用自带的头部
     */
    protected boolean isUseCommonActionbar() {
        return true;
    }

    /**
     * 布局文件的id
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initPresenter();

    /**
     * 是否需要使用沉浸式
     */
    protected boolean isImmersionStateBar() {
        return true;
    }


    /**
     * 是否使用浅色状态栏
     * true为浅色
     */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * 内容为空时显示替代文本
     */
    protected void isEmpty(TextView textView, String str, String replace) {
        // TextUtils.isEmpty is true for both null and "", so either one shows replace.
        if (TextUtils.isEmpty(str)) {
            textView.setText(replace);
        } else {
            textView.setText(str);
        }
    }

    protected void isEmpty(TextView textView, int str, String replace) {
        // Zero counts as a value: 0 shows "0", 12 shows "12" and -1 shows replace. The int is
        // turned into a String, so it is never read as a resource id.
        if (str >= 0) {
            textView.setText(str + "");
        } else {
            textView.setText(replace);
        }
    }

    /**
     * 进栈
     *
     * @return 压入请求队列 返回true, 失败返回false
     */
    @Override
    public boolean addRequestQueue(Disposable disposable) {
        if (mRequestQueueList == null) return false;
        mRequestQueueList.add(disposable);
        return true;
    }

    @Override
    public void removeRequestQueue(Disposable disposable) {
        // Precondition: call this before netGc, because the list is null afterwards.
        mRequestQueueList.remove(disposable);
    }

    /**
     * 遍历请求队列关闭请求通道
     */
    @Override
    public void netGc() {
        // Disposes each entry not yet disposed, then clears and nulls the list so no request can
        // be added later.
        if (mRequestQueueList != null) {
            // 循环队列，关闭请求通道
            for (int i = 0; i < mRequestQueueList.size(); i++) {
                // 获取请求通道
                Disposable disposable = mRequestQueueList.get(i);
                // RxJava 关闭发射器队列
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            // 清空队列
            mRequestQueueList.clear();
            mRequestQueueList = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so each period the activity is in the
        // foreground is reported.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Ignores nonRoot and always passes true, so the task moves back even when this activity
        // is not its root.
        return super.moveTaskToBack(true);
    }
}
