/*
 * Shows the user's courses as groups in an expandable list, loading them through
 * MineClassesPresenter and receiving results through the View callbacks showListData,
 * showEmptyLayout and handleLikeSuccess. The field mineClassesModels is the one backing list
 * shared by the adapter, the click handlers and the RxBus like events. It is cleared and refilled
 * in place so the adapter keeps seeing it. The class types passed to newInstance turn each group's
 * type id into a display name and a numeric kind, and that kind picks which detail screen opens.
 * Likes changed elsewhere arrive on RxBus and are written into the same list, and onResume redraws
 * the list.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.MineClassesAdapter;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.eventbus.LikeEntity;
import com.drarorel.stuEduApp.ui.classes.contract.MineClassesContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.classes.presenter.MineClassesPresenter;
import com.drarorel.stuEduApp.ui.classmanage.activitys.ClassManageActivity;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineClassesFragment extends BaseFragment<MineClassesPresenter> implements MineClassesContract.View   {

    @BindView(R.id.elv_mine_classes)
    ExpandableListView elvMineClasses;
    @BindView(R.id.fl_mine_classes)
    FrameLayout fl_mine_classes;
    @BindView(R.id.swipt)
    SwipeRefreshLayout swipt;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;

    private MineClassesPresenter mPresenter;
    /**
     * Backing list held by the adapter, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private List<MineClassesModel> mineClassesModels=new ArrayList<>();
    /**
     * Holds the RxBus like subscription so that onDestroyView can dispose it.
     */
    private CompositeDisposable compositeDisposable;
    private MineClassesAdapter adapter;
    /**
     * Stays null when the fragment has no arguments, yet showListData iterates it without a null
     * check.
     */
    private List<ClassTypeModel> typeLists;
    /**
     * Page number sent with each list request; this class only ever sets it to 1.
     */
    private int pageIndex=1;
    Unbinder unbinder;
    private PermissionHelper mHelper;
    public static MineClassesFragment newInstance(List<ClassTypeModel> classTypeLists) {
        MineClassesFragment fragment = new MineClassesFragment();
        Bundle args = new Bundle();
        // The cast requires the caller's list to be a Serializable implementation such as
        // ArrayList, otherwise it throws ClassCastException.
        args.putSerializable("typeList", (Serializable) classTypeLists);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast that reads back the list stored by newInstance.
            typeLists = (List<ClassTypeModel>) getArguments().getSerializable("typeList");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineClassesPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_classes;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return true;
    }

    @Override
    public void initTitle() {
        setTitle("我的课程");
        // The adapter is created here, and setListener calls adapter.setOnItemClick, so this must
        // run before setListener.
        adapter = new MineClassesAdapter(getActivity(),mineClassesModels);
        elvMineClasses.setAdapter(adapter);
    }

    @Override
    public void initView() {
        mHelper = new PermissionHelper(this);
    }

    @Override
    public void initData() {
        // The first load passes NORMAL_BUFFER, while pull-to-refresh and the empty-view tap pass
        // UN_BUFFER.
        mPresenter.getMineList(pageIndex,"2a713c9b-697f-4ebf-97ad-31c2aaeb3da9", NetBufferConfig.NORMAL_BUFFER);
        swipt.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.app_color));
        swipt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1.
                pageIndex=1;
                mPresenter.getMineList(pageIndex,"2a713c9b-697f-4ebf-97ad-31c2aaeb3da9", NetBufferConfig.UN_BUFFER);
            }
        });

    }

    @Override
    public void setListener() {
        adapterClick(mineClassesModels);
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(LikeEntity.class).subscribe(new Observer<LikeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LikeEntity likeEntity) {
                // Every child in every group whose course code equals the event's lesson code gets
                // the new like state and count. The adapter is not notified here, so the change
                // shows once onResume calls notifyDataSetChanged. A non-numeric like count makes
                // Integer.parseInt throw.
                for (int i = 0; i < mineClassesModels.size(); i++) {
                    MineClassesModel model = mineClassesModels.get(i);
                    for (int j = 0; j <model.getClassList().size(); j++) {
                        String courseCode = likeEntity.getLessonCode();
                        String codeId = mineClassesModels.get(i).getClassList().get(j).getCourseCode();
                        if (courseCode.equals(codeId)) {
                            mineClassesModels.get(i).getClassList().get(j).setIsThumbUp(likeEntity.isLike());
                            mineClassesModels.get(i).getClassList().get(j).setThumbUpCount(Integer.parseInt(likeEntity.getLikeCount()));
                        }
                    }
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

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where onResume runs before initTitle has created the
        // adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MobclickAgent.onEvent(getActivity(),"course_list_model");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull  int[] grantResults) {
        // After the helper handles the result, the share dialog opens anchored on fl_mine_classes,
        // whatever the grant results were.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        String url = "http://www.baidu.com";
        String title = "title";
        String summary = "des";
        PopUtils.getInstance().showShareDialog(getActivity(), fl_mine_classes,   "", title,
                summary, url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is disposed before the views are unbound, so like events stop reaching
        // a fragment whose views are gone.
        RxBus.rxBusUnbund(compositeDisposable);
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so the share flow can finish its callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showListData(JsonList<MineClassesModel> lists) {
        swipt.setRefreshing(false);
        empty.setVisibility(View.GONE);
        List<MineClassesModel> list = lists.getData();
        // The type id in each group is replaced using typeLists, and the loop breaks on the first
        // match. For example, a group with classType "a" and a type entry with id "a" takes that
        // entry's getClassType as classInt and its course class name as the new classType. Without
        // a match, the group keeps its id and its classInt unchanged.
        for (int i = 0; list != null && i < list.size(); i++) {
            String classType = list.get(i).getClassType();
            for (int j = 0; j < typeLists.size(); j++) {
                String id = typeLists.get(j).getId();
                if (classType.equals(id)) {
                    list.get(i).setclassInt(typeLists.get(j).getClassType());
                    list.get(i).setClassType(typeLists.get(j).getCourseClassName());
                    break;
                }
            }

        }
        // A non-empty result replaces the whole list. A null or empty result shows the empty
        // layout and leaves mineClassesModels as it was.
        if (list != null&&list.size()>0) {
            mineClassesModels.clear();
            mineClassesModels.addAll(list);
            // Invalidating instead of just notifying makes the ExpandableListView rebuild its
            // groups for the new data.
            adapter.notifyDataSetInvalidated();
            //展开全部的group
            for (int i = 0; i < list.size(); i++) {
                // Every group is expanded so all courses are visible without a tap.
                elvMineClasses.expandGroup(i);
            }
            //Group点击按默认方式处理
            elvMineClasses.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                                       @Override
                                                       public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                                                                   long id) {
                                                           // Returning false lets ExpandableListView run its
                                                           // default expand or collapse on a group click.
                                                           return false;
                                                       }
                                                   });
        }else{
            showEmptyLayout();
        }

    }



    /**
     * The parameter is the same list object as the field, so the handlers always read the current
     * contents.
     */
    private void adapterClick(List<MineClassesModel> mineClassesModels) {

        adapter.setOnItemClick(new MineClassesAdapter.OnItemClick() {

            @Override
            public void onClickLikeListener(int groupPosition, int childPosition, boolean isLike) {
                // Each handler acts only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    // The presenter gets the positions along with the course code, and it passes
                    // them back to handleLikeSuccess to update that child.
                    mPresenter.handleGood(groupPosition,childPosition,mineClassesModels.get(groupPosition).getClassList().get(childPosition).getCourseCode());
                }

            }

            @Override
            public void onClickShareListener(int groupPosition, int childPosition, boolean isLike) {
                if (ButtonUtils.isFastClick()) {

                    // The class type is read, but the handler's only effect is the toast.
                    String  classType = mineClassesModels.get(groupPosition).getClassType();
                    classType.equals("国家课程");
                    Toast.makeText(getActivity(),"正在开发中！",Toast.LENGTH_SHORT).show();


                }

            }

            @Override
            public void onClickManagerListener(int groupPosition, int childPosition) {
                if (ButtonUtils.isFastClick()) {
                    openActivity(ClassManageActivity.class);
                }


            }

            @Override
            public void onItemClickListener(int groupPosition, int childPosition,final RelativeLayout rl) {
                if (ButtonUtils.isFastClick()) {
                    MineClassesModel.ClassListBean bean = mineClassesModels.get(groupPosition).getClassList().get(childPosition);
                    // A classInt of 1, set in showListData, opens NationClassDetailActivity; any
                    // other value opens SchoolClassDetailActivity. Both get the same arguments,
                    // with isPublished and thumbUpCount narrowed to int.
                    if (mineClassesModels.get(groupPosition).getclassInt() == 1) {
                        NationClassDetailActivity.actionStart(getActivity(),bean.getCourseCode(), (int) bean.getIsPublished(), rl, bean.isIsThumbUp(), (int) bean.getThumbUpCount(), bean.isOpenStudentWork());
                    } else {
                        SchoolClassDetailActivity.actionStart(getActivity(),bean.getCourseCode(), (int) bean.getIsPublished(), rl, bean.isIsThumbUp(), (int) bean.getThumbUpCount(), bean.isOpenStudentWork());
                    }

                }

            }
        });

    }

    @Override
    public void showEmptyLayout() {
        // Stops the refresh spinner and shows the tappable empty view, which reloads through
        // onViewClicked.
        swipt.setRefreshing(false);
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.empty_list_note));
    }



    @Override
    public void handleLikeSuccess(int groupPosition, int childPosition) {
        // The child's like state is flipped locally and its count is adjusted to match. For
        // example, a liked child with count 5 becomes unliked with count 4, and an unliked child
        // with count 5 becomes liked with count 6.
        MineClassesModel.ClassListBean mine = mineClassesModels.get(groupPosition).getClassList().get(childPosition);
        boolean isThumbUp = mine.isIsThumbUp();
        mine.setIsThumbUp(!isThumbUp);
        if (isThumbUp) {
            mine.setThumbUpCount(mine.getThumbUpCount() - 1);
        } else {
            mine.setThumbUpCount(mine.getThumbUpCount() + 1);
        }


        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.empty)
    public void onViewClicked() {
        // Tapping the empty view reloads page 1 with UN_BUFFER, the same way pull-to-refresh does.
        pageIndex=1;
        mPresenter.getMineList(pageIndex,"2a713c9b-697f-4ebf-97ad-31c2aaeb3da9", NetBufferConfig.UN_BUFFER);
    }
}
