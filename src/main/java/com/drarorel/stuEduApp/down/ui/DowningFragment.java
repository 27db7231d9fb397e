/*
 * Lists course downloads still in progress, read from the database through the presenter. The list
 * is kept fresh by re-reading it every second while it is not empty. Tapping a row pauses or
 * resumes that download through the shared DownloadManagerImpl, a long press hands the course to
 * the presenter's delete dialog, and the adapter's finish callback reloads the list. When the view
 * is destroyed, each remaining course is written back with status -1 before the views are unbound.
 */
package com.drarorel.stuEduApp.down.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.DowningAdapter;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.down.ui.presenter.DowningPresenter;
import com.drarorel.stuEduApp.down.util.DownloadManagerImpl;
import com.drarorel.stuEduApp.ui.mine.contract.DowningContract;
import com.drarorel.stuEduApp.utils.rxbus.DownFinishEvent;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import java.util.List;

/**
 * @Description: 下载中
 */
public class DowningFragment extends BaseFragment<DowningPresenter> implements DowningContract.View {

    RecyclerView rvDowning;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout empty;

    private DowningPresenter mPresenter;
    private DowningAdapter adapter;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private DownloadManagerImpl downloadManager;

    @Override
    public void initTitle() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_downing;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DowningPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDowning.setLayoutManager(linearLayoutManager);
        adapter = new DowningAdapter(rvDowning);
        rvDowning.setAdapter(adapter);

        downloadManager = DownloadManagerImpl.getInstance();
    }

    private void updateDatas() {
        // Schedules one initData call 1000 ms later on the calling thread's looper. initData
        // schedules the next call only while the list is non-empty and the views are bound. The
        // refresh loop therefore ends by itself once the list empties or after unbind.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    @Override
    public void initData() {

        List<DownCourseEntity> downCourseEntities = mPresenter.getDownListByDb();

        // The null check on empty keeps a delayed reload that runs after unbind from touching
        // views and from scheduling another.
        if (downCourseEntities != null && downCourseEntities.size() > 0) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
                updateDatas();
            }
        } else {
            showEmpty();
        }

        // The adapter gets the list, possibly null, even when the empty state was shown.
        adapter.setDates(downCourseEntities);
        adapter.setData(downCourseEntities);
    }

    @Override
    public void setListener() {

        // Starts the periodic reload as soon as listeners are set.
        updateDatas();

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.rl_downing_layout) {

                    // Ignores a tap that arrives after the list has become empty.
                    if (adapter.getData() == null || adapter.getData().size() <= 0) {
                        return;
                    }

                    int downStatus = adapter.getData().get(position).getDownStatus();
                    // Status 0 or 2 stops the download. Any other status, including the -1 written
                    // in onDestroyView, resumes it.
                    if (downStatus == 0 || downStatus == 2) {
                        downloadManager.stopDownCourse(adapter.getData().get(position));
                        Log.e("downtag", "stop:" + adapter.getData().get(position).getCourseName());
                    } else {
                        downloadManager.continueDown(adapter.getData().get(position));
                        Log.e("downtag", "start:");
                    }
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BGAOnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {

                if (childView.getId() == R.id.rl_downing_layout) {
                    mPresenter.showDeleteDialog(adapter.getData().get(position));
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        adapter.setOnDownFinish(new DowningAdapter.OnDownFinish() {
            @Override
            public void downFinish(int downStatus) {
                //更新Ui
                initData();
                // Status 6 additionally posts a DownFinishEvent on RxBus for other listeners.
                if (downStatus == 6) {
                    RxBus.getInstance().post(new DownFinishEvent(true));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each course still in the database gets download status -1 and is saved with
        // DataBaseTool.correctDownloadCourse. unbind comes last, after which empty is null.
        List<DownCourseEntity> downCourseEntities = mPresenter.getDownListByDb();

        if (downCourseEntities != null && downCourseEntities.size() > 0) {

            for (int i = 0; i < downCourseEntities.size(); i++) {
                DownCourseEntity downCourseEntity = downCourseEntities.get(i);
                downCourseEntity.setDownStatus(-1);
                DataBaseTool.correctDownloadCourse(downCourseEntity);
            }
        }
        unbinder.unbind();
    }

    @Override
    public void showEmpty() {
        // Skipped after unbind, when the view fields are null.
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.img_notes);
            emptyText.setText("暂无下载中任务");
        }
    }
}
