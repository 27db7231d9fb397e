/*
 * Shows a paged list of lessons for one list type and lesson type, fetching pages through
 * ListPresenter and drawing them with ClassesListAdapter, which shares the list field.
 * Pull-to-refresh and a tap on the empty view reset pageIndex to 1 and refetch, while load-more
 * raises it; showListData clears the list only for page 1, so later pages are appended. Like state
 * changes either through handleLikeSuccess, which flips one row, or through the RxBus LikeEntity
 * stream, which matches rows by course code; both then redraw the adapter. initView needs the list
 * that initTitle creates.
 */
package com.drarorel.stuEduApp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassesListAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.eventbus.LikeEntity;
import com.drarorel.stuEduApp.ui.classes.NationClassDetailActivity;
import com.drarorel.stuEduApp.ui.classes.SchoolClassDetailActivity;
import com.drarorel.stuEduApp.ui.classes.model.ClassesModel;
import com.drarorel.stuEduApp.ui.common.contract.ListContract;
import com.drarorel.stuEduApp.ui.common.presenter.ListPresenter;
import com.drarorel.stuEduApp.utils.DynamicTimeFormat;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassListFragment extends BaseFragment<ListPresenter> implements ListContract.View {

    RecyclerView recycleView;
    SmartRefreshLayout mRefreshLayout;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout mEmptyLayout;

    private static boolean isFirstEnter = true;
    Unbinder unbinder;


    private ListPresenter mPresenter;
    private int mLoadCount = 0;//加载计数
    /**
     * Stays -1 until read from the arguments; item clicks compare it with DataCommon.TYPE_NATION
     * and TYPE_SCHOOL, so any other value makes a row click do nothing.
     */
    private int typeLists = -1;
    /**
     * One-based page of the latest request; onLoadMore raises it before asking, and showLoadFinish
     * lowers it again when no page came back.
     */
    private int pageIndex = 1;
    ImageView ivScreen;
    /**
     * The adapter holds this same instance, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<ClassesModel> list;
    private PermissionHelper mHelper;
    private ClassesListAdapter adapter;
    private String lessonType;
    ImageView ivSort;
    TextView tvSort;

    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    private ClassicsFooter mClassicsFooter;
    private CompositeDisposable compositeDisposable;

    /**
     * Arguments stored here are read back in onCreate under the same two keys.
     */
    public static ClassListFragment newInstance(int typeList, String lessonType) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeList", typeList);
        bundle.putString("lessonType", lessonType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String className) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves at most 20 rows: with 35 items the first 20 are copied, but with 12 items none
        // are, and an empty list is stored.
        List<ClassesModel> models = new ArrayList<>();
        if (list.size() > 20) {
            for (int i = 0; i < 20; i++) {
                models.add(list.get(i));
            }
        }
        outState.putSerializable("list", (Serializable) models);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeLists = getArguments().getInt("typeList");
            lessonType = getArguments().getString("lessonType");
        } else {
            showEmptyView();
        }
        // The restored list replaces the field; the adapter is only notified if it already exists
        // and the list has rows.
        if (savedInstanceState != null) {
            list = (List<ClassesModel>) savedInstanceState.getSerializable("list");
            if (adapter != null && list != null && list.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop mean onMessageEvent only receives events while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ListPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {
        // Creates the empty list that initView passes to the adapter.
        list = new ArrayList<>();
    }

    @Override
    public void initView() {
        initRefreshView(); //初始化刷新控件
        initRecycleView(recycleView);
        mHelper = new PermissionHelper(this);
        adapter = new ClassesListAdapter(getActivity(), list);
        recycleView.setAdapter(adapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshView() {
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsFooter = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        // The key is the lesson type plus "refresh", so each lesson type keeps its own last
        // refresh time; with no stored value the current time is shown. onRefresh writes the same
        // key.
        long refreshTime = (long) PrefUtils.get(getActivity(), lessonType + "refresh", System.currentTimeMillis());
        mClassicsHeader.setLastUpdateTime(new Date(refreshTime));
        //显示上次刷新时间
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        //显示刷新时间周期比较长的动态文件时间格式
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        //进度图标的控件 id
        Drawable drawable = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        mDrawableProgress = drawable;
        // For a layered drawable, only the first layer is kept as the progress drawable.
        if (drawable instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) drawable).getDrawable(0);
        }
    }

    @Override
    public void initData() {
        // Only this first load uses NORMAL_BUFFER; refresh, load-more and retry all ask with
        // UN_BUFFER.
        mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.NORMAL_BUFFER);
    }


    @Override
    public void setListener() {
        // Collects the RxBus subscription so onDestroyView can dispose it through
        // RxBus.rxBusUnbund.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(LikeEntity.class)
                .subscribe(new Observer<LikeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LikeEntity likeEntity) {
                        // Every row whose course code matches is updated, not just the first; the
                        // like count arrives as a string, and Integer.parseInt throws
                        // NumberFormatException if it is not numeric.
                        for (int i = 0; i < list.size(); i++) {
                            if (likeEntity.getLessonCode().equals(list.get(i).getResult().getCourseCode())) {
                                list.get(i).getResult().setIsThumbUp(likeEntity.isLike());
                                list.get(i).getResult().setThumbUpCount(Integer.parseInt(likeEntity.getLikeCount()));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        /**
         * 功能：在加载更多模式中需要实现OnLoadMoreListener
         */
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the server reports no more data,
                // showLoadFinish steps it back so the next load-more asks for the same page.
                pageIndex++;
                mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.UN_BUFFER);
            }
        });

        /**
         *功能：下拉刷新模式需要实现OnRefreshListener
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so showListData will replace the list
                // instead of appending, and the refresh time is stored for the header's next
                // start.
                pageIndex = 1;
                PrefUtils.put(getActivity(), lessonType + "refresh", System.currentTimeMillis());
                mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.UN_BUFFER);
            }
        });

        // PopUtils is a shared instance, so this listener stays set until onDestroyView clears it.
        PopUtils.getInstance().setOnSortClick(new PopUtils.OnSortClick() {
            @Override
            public void onNewClick() {
                Toast.makeText(getActivity(), "我是最新", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHotClick() {
                Toast.makeText(getActivity(), "我是最热", Toast.LENGTH_SHORT).show();
            }
        });

        adapter.setOnItemClick(new ClassesListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, RelativeLayout ivHead) {
                // The position indexes the shared list directly, so it must match the adapter's
                // rows.
                ClassesModel model = list.get(position);
                if (typeLists == DataCommon.TYPE_NATION) {
                    NationClassDetailActivity.actionStart(getActivity(), model.getResult().getCourseCode(), 2, ivHead, model.getResult().isIsThumbUp(), (int) model.getResult().getThumbUpCount(), false);
                } else if (typeLists == DataCommon.TYPE_SCHOOL) {
                    SchoolClassDetailActivity.actionStart(getActivity(), model.getResult().getCourseCode(), 2, ivHead, model.getResult().isIsThumbUp(), (int) model.getResult().getThumbUpCount(), false);
                }
            }

            @Override
            public void onShareClick() {
                Toast.makeText(getActivity(), "正在开发中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGoodClick(int position) {
                // The result comes back through handleLikeSuccess with this same position, which
                // flips the row's like state.
                mPresenter.handleGood(position, list.get(position).getResult().getCourseCode());
            }

            @Override
            public void onManageClick() {

            }
        });

        //设置点击空界面的监听事件
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view retries from the first page.
                pageIndex = 1;
                mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.UN_BUFFER);
            }
        });
    }

    private void showSharePop(ClassesModel classesModel) {
        PopUtils.getInstance().showShareDialog(getActivity(), tvSort, classesModel.getResult().getCoverUri(), classesModel.getResult().getCourseName(), "课程简介", "http://www.baidu.com");
    }

    /**
     * @param millisDelayed 延迟时间
     *                      功能：网络加载成功时关闭刷新状态
     */
    private void onRefreshDelay(int millisDelayed) {
        // The null check is needed because the delayed runnable can run after the view binding is
        // undone, which sets these fields to null.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null || mEmptyLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
        }, millisDelayed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding then fills the view fields, and
        // onDestroyView undoes it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish its own flows.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the RxBus subscription and drops the sort listener before the views are
        // unbound, so neither can reach cleared views.
        RxBus.rxBusUnbund(compositeDisposable);
        PopUtils.getInstance().setOnSortClick(null);
        unbinder.unbind();
    }


    /**
     * 功能：显示错误信息
     */
    @Override
    public void showErrorView(String errorNote) {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        // An empty or null error note falls back to R.string.error_note.
        emptyText.setText(TextUtils.isEmpty(errorNote) ? getString(R.string.error_note) : errorNote);
        mRefreshLayout.finishRefresh();
    }

    /**
     * 功能：显示空界面
     */
    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText(getString(R.string.empty_list_note));
        mRefreshLayout.finishRefresh();
    }

    /**
     * 功能：网络点赞回调
     */
    @Override
    public void handleLikeFailed() {

    }

    @Override
    public void handleLikeSuccess(int position) {
        // Flips the like and moves the count to match: liked with 5 likes becomes unliked with 4,
        // and unliked with 5 becomes liked with 6.
        boolean isLiked = list.get(position).getResult().isIsThumbUp();
        int count = (int) list.get(position).getResult().getThumbUpCount();
        list.get(position).getResult().setIsThumbUp(!isLiked);
        list.get(position).getResult().setThumbUpCount(isLiked ? --count : ++count);
        adapter.notifyDataSetChanged();
    }

    /**
     * 功能：初始化数据显示
     */
    @Override
    public void showListData(JsonList jsonList) {
        // mapToBean turns the raw rows into ClassesModel objects; if it throws, the result stays
        // null and the empty view is shown.
        List models = jsonList.getData();
        List<ClassesModel> classesModels = null;
        try {
            classesModels = mPresenter.mapToBean(models, ClassesModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (classesModels != null && classesModels.size() > 0) {
            // Page 1 replaces the rows; any later page is added after them.
            if (pageIndex == 1) {
                list.clear();
            }
            list.addAll(classesModels);
            adapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.GONE);
            // Ends the refresh after 200 ms and shows the list again.
            onRefreshDelay(200);
            mRefreshLayout.finishLoadMore(200);
        } else {
            // This also runs when a load-more page comes back empty, and then the whole list is
            // hidden behind the empty view.
            showEmptyView();
        }
    }

    @Override
    public void showLoadFinish() {
        // Undoes the raise made in onLoadMore, then marks the footer as having no more data.
        pageIndex -= 1;
        mClassicsFooter.onFinish(mRefreshLayout, true);
        mClassicsFooter.setNoMoreData(true);
        mRefreshLayout.finishLoadMore(1000);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screen: //点击筛选弹出侧滑菜单
                // Posts a plain string on EventBus; this fragment's own onMessageEvent(String)
                // also receives it while registered and does nothing with it.
                EventBus.getDefault().post("openDrawer");
                break;
            case R.id.iv_sort: //点击排序
                PopUtils.getInstance().showSortDialog(getActivity(), ivSort);
                break;
        }
    }
}
