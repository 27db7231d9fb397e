/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, by default inside a
 * container with a title and a right image that starts as a search icon and calls onRightClick. It
 * then binds ButterKnife, makes sure the request list exists and calls initPresenter.
 * onDestroyView unbinds and disposes tracked requests through netGc, and the list is created again
 * on the next onCreateView. A single static Toast is reused by every instance for short and long
 * messages.
 */
package com.drarorel.stuEduApp.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.net.NetBase;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements NetBase {
    private Unbinder mBind;
    /**
     * Assigned only when UiUtils.canSetImmersionStateBar returns true; otherwise it stays null,
     * even with the common actionbar.
     */
    protected FrameLayout actionbar;
    private TextView mTitle;
    private ImageView mRight;
    /**
     * Static, so all BaseFragment instances share one Toast, and a new message replaces the text
     * of the one on screen.
     */
    private static Toast toast = null;
    private List<Disposable> mRequestQueueList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (isUseCommonActionbar()) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_parent_conainer, null);
            // Only in immersive mode does the actionbar get a top margin of the status bar height,
            // which keeps it out from under the status bar.
            if (UiUtils.canSetImmersionStateBar(getActivity())) {
                actionbar = view.findViewById(R.id.fragment_actionbar);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionbar.getLayoutParams();
                layoutParams.topMargin = UiUtils.getStatusHeight(getActivity());
                actionbar.setLayoutParams(layoutParams);
            }
            FrameLayout fragment_container = view.findViewById(R.id.fragment_container);
            mTitle = (TextView) view.findViewById(R.id.fragment_title);
            mRight = (ImageView) view.findViewById(R.id.fragment_right);
            mRight.setImageResource(R.mipmap.search);
            mRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightClick();
                }
            });
            fragment_container.removeAllViews();
            fragment_container.addView(LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null));
        } else {
            view = LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null);
        }
        mBind = ButterKnife.bind(this, view);
        // netGc in onDestroyView sets the list to null. Recreating it here lets addRequestQueue
        // accept requests again when the view is rebuilt, such as after returning from the back
        // stack.
        if (mRequestQueueList == null) {
            mRequestQueueList = new ArrayList<>();
        }
        // Runs after binding so the presenter sees bound views.
        initPresenter();
        return view;
    }

    public void setTitle(String title) {
        // mTitle and mRight are found only when isUseCommonActionbar returns true; otherwise this
        // method and the two right-image methods throw NullPointerException.
        mTitle.setText(title);
    }

    protected boolean isUseCommonActionbar() {
        return true;
    }

    protected void onRightClick() {

    }

    public void hideRightImg() {
        mRight.setVisibility(View.GONE);
    }

    public void setRightImg(int resId) {
        mRight.setImageResource(resId);
    }

    protected abstract int getLayoutResId();

    protected abstract void initPresenter();

    protected void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    protected void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    protected void showShortToast(String content) {
        if (toast == null) {
            // Built from the application context, which outlives any one activity, because the
            // Toast is held in a static field. Duration and text are set again on every call.
            toast = Toast.makeText(getActivity().getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(content);
        toast.show();
    }

    protected void showLongToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(getActivity().getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(content);
        toast.show();
    }


    //启动打开Activity的工具
    protected void openActivity(Class<?> toActivityClass) {
        openActivity(toActivityClass, null);
    }

    protected void openActivity(Class<?> toActivityClass, Bundle bundle) {
        openActivity(toActivityClass, bundle, null);
    }

    protected void openActivity(Class<?> toActivityClass, Bundle bundle, Uri data) {
        Intent intent = new Intent(getActivity(), toActivityClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != data) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    protected void initRecycleView(RecyclerView recycler) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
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
        // The list is null between onDestroyView and the next onCreateView, so this must not be
        // called then.
        mRequestQueueList.remove(disposable);
    }

    /**
     * 遍历请求队列关闭请求通道
     */
    @Override
    public void netGc() {
        // An empty list is left as it is rather than nulled, so addRequestQueue keeps working
        // until something has been added and disposed.
        if (mRequestQueueList != null && mRequestQueueList.size() > 0) {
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
    public void onDestroyView() {
        super.onDestroyView();
        // mBind is null if onCreateView never completed.
        if (mBind != null) {
            mBind.unbind();
        }
        // netGc nulls the list; onCreateView creates it again when the view is created again.
        netGc();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
