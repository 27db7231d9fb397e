/*
 * Lists DownCourseEntity records obtained from the presenter and lets the user open or delete
 * them. initData fetches the list, switches between the list and an empty placeholder, and fills
 * the adapter. setListener wires child taps to a detail screen chosen by course type and long
 * presses to the presenter's delete dialog. It also subscribes to RxBus so that DownFinishEvent
 * messages reload the list. showDeleteSuccess reloads the list as well, and onDestroyView disposes
 * the subscription before releasing the view bindings.
 */
package com.drarorel.stuEduApp.down.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.drarorel.stuEduApp.adapter.DownedAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.ui.classes.NationClassDetailActivity;
import com.drarorel.stuEduApp.ui.classes.SchoolClassDetailActivity;
import com.drarorel.stuEduApp.ui.mine.contract.DownedContract;
import com.drarorel.stuEduApp.ui.mine.presenter.DownedPresenter;
import com.drarorel.stuEduApp.utils.rxbus.DownFinishEvent;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DownedFragment extends BaseFragment<DownedPresenter> implements DownedContract.View {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView.
     */
    RecyclerView rvDowned;
    LinearLayout empty;
    ImageView emptyImage;
    TextView emptyText;
    Unbinder unbinder;

    private DownedAdapter adapter;

    private DownedPresenter mPresenter;
    /**
     * Collects the RxBus subscription made in setListener so that onDestroyView can cancel it.
     */
    private CompositeDisposable downedDisposable;

    @Override
    protected void initPresenter() {
        mPresenter = new DownedPresenter(getActivity(), this);
        mPresenter.init();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_downed;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDowned.setLayoutManager(layoutManager);
        adapter = new DownedAdapter(rvDowned);
        rvDowned.setAdapter(adapter);


    }

    @Override
    public void initData() {
        List<DownCourseEntity> list = mPresenter.getDownListByDb();
        // A null or empty list shows the placeholder; either way, the adapter still receives the
        // list.
        if (list != null && list.size() > 0) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
        }else{
            showEmpty();
        }
        // The same list reaches the adapter through both setDates and setData.
        adapter.setDates(list);
        adapter.setData(list);
    }

    @Override
    public void setListener() {

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only taps on the rl_nation_item child open anything; taps on other child views
                // are ignored.
                if (childView.getId() == R.id.rl_nation_item) {
                    // TYPE_SCHOOL opens SchoolClassDetailActivity and TYPE_NATION opens
                    // NationClassDetailActivity, each given the course code and the tapped view.
                    // Any other course type does nothing.
                    if (adapter.getData().get(position).getCourseType() == DataCommon.TYPE_SCHOOL) {
                        SchoolClassDetailActivity.actionStart(getActivity(), adapter.getData().get
                                (position).getCourseCode(), 2, childView, true);
                    } else if (adapter.getData().get(position).getCourseType() == DataCommon.TYPE_NATION) {
                        NationClassDetailActivity.actionStart(getActivity(), adapter.getData().get
                                (position).getCourseCode(), 2, childView, true);
                    }
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BGAOnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
                mPresenter.showDeleteDialog(adapter.getData().get(position));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        downedDisposable = new CompositeDisposable();
        RxBus.getInstance()
                .toObservable(DownFinishEvent.class)
                .subscribe(new Observer<DownFinishEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that it is disposed together with the
                        // fragment's view.
                        downedDisposable.add(d);
                    }

                    @Override
                    public void onNext(DownFinishEvent downFinishEvent) {
                        // Only events whose isDowned() is true trigger a reload through initData;
                        // all others are ignored.
                        if (downFinishEvent.isDowned()) {
                            initData();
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops finish events from calling initData after the views are unbound.
        if (downedDisposable != null && !downedDisposable.isDisposed()) {
            downedDisposable.dispose();
        }
        unbinder.unbind();
    }

    @Override
    public void showDeleteSuccess() {
        // Fetches the whole list again from the presenter instead of removing a single row from
        // the adapter.
        List<DownCourseEntity> list = mPresenter.getDownListByDb();
        if (list != null && list.size() > 0) {
            empty.setVisibility(View.GONE);
        }else{
            showEmpty();
        }
        adapter.setData(list);
    }

    @Override
    public void showEmpty() {
        // Shows the placeholder image and text; the list itself is left unchanged.
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无已下载任务");
    }
}
