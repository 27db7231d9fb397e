/*
 * Hosts the course home screen: a two-page pager holding the user's own courses and the course
 * center, switched by two title labels, plus a right-hand filter drawer listing checkable items.
 * The presenter is created in initPresenter and asked for course types in initData, and the pager
 * is built only when the presenter answers through showTypeList. Views are bound in onCreateView
 * and released in onDestroyView. EventBus delivery is active between onStart and onStop, and
 * during that time an "openDrawer" message opens the drawer.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassScreenAdapter;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.classes.contract.ClassesContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.classes.model.MineClassScreenModel;
import com.drarorel.stuEduApp.ui.classes.model.ScreenData;
import com.drarorel.stuEduApp.ui.classes.presenter.ClassesPresenter;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesFragment extends BaseFragment<ClassesPresenter> implements ClassesContract.View{
    Unbinder unbinder;
    /**
     * 课程首页，我的课程／全部课程
     */
    TextView tvClassAll;
    TextView tvClassMine;
    ConstraintLayout classesTitle;
    RelativeLayout drawerContent;
    DrawerLayout drawerLayout;
    RecyclerView rvScreenList;
    Button btnScreenCancel;
    Button btnScreenEnsure;
    ScrollableViewpager svClasseContainer;
    LinearLayout llBottom;

    /**
     * Pages and tab titles are kept in step: index 0 is the own-courses page and index 1 is the
     * course center.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> title = new ArrayList<>();
    private ClassesPresenter mPresenter;
    /**
     * 区分是我的课程界面还是全部课程界面
     */
    private int currentTab;
    /**
     * 右边筛选抽屉状态
     */
    private boolean isOpenDrawer=false;
    /**
     * 筛选列表适配器
     */
    private ClassScreenAdapter screenAdapter;

    /**
     * Backing data for the filter list. The click handler reads and toggles entries here by
     * adapter position.
     */
    List<MineClassScreenModel> screenModels=new ArrayList<>();
    /**
     * 全部课程
     */
    private AllClassFragment allClassFragment;
    /**
     * 我的课程
     */
    private MineClassesFragment mineClassesFragment;
    /**
     * 子Fragment列表
     */
    private List<BaseFragment> mFragments=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_classes;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new ClassesPresenter(getActivity(),this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // This runs only above KITKAT. It pushes the title down by the status bar height and gives
        // the drawer the same top margin and 9/10 of the screen width, computed in integer steps;
        // for example, 1080 px gives 108 * 9 = 972 px and 1079 px gives 107 * 9 = 963 px.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.KITKAT){
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) classesTitle.getLayoutParams();
            params.topMargin= UiUtils.getStatusHeight(getActivity());
            classesTitle.setLayoutParams(params);
            int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
            DrawerLayout.LayoutParams params1= (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            params1.width=screenWidth/10*9;
            params1.topMargin=UiUtils.getStatusHeight(getActivity());
            drawerContent.setLayoutParams(params1);
        }
        /**
         * 关闭抽屉侧滑效果
         */
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initView() {
        initRecycleView(rvScreenList);
        screenAdapter=new ClassScreenAdapter(rvScreenList);
        rvScreenList.setAdapter(screenAdapter);
    }

    /**
     * Builds both pages from the same type list, with the own-courses page first and the course
     * center second, matching the indices used by switchTab and onPageSelected. Each call appends
     * to fragments and title.
     */
    private void initFragment(List<ClassTypeModel>typeModels) {
        mineClassesFragment=MineClassesFragment.newInstance(typeModels);
        fragments.add(mineClassesFragment);
        title.add("我的课程");
        allClassFragment=AllClassFragment.newInstance(typeModels);
        fragments.add(allClassFragment);
        title.add("课程中心");
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, title);
        svClasseContainer.setAdapter(adapter);
        /**设置预加载页面*/
        svClasseContainer.setOffscreenPageLimit(2);
        svClasseContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // The label for the selected page turns white, bold and 18sp, and the other turns
                // translucent with the default style. Page 0 highlights the own-courses label and
                // page 1 the all-courses label.
                if (position==0) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.trans_white));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvClassMine.setTextSize(18f);
                    tvClassAll.setTextAppearance(getActivity(),R.style.text_default_style);
                    tvClassMine.setTextAppearance(getActivity(),R.style.text_bold_style);
                }else if (position==1){
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.trans_white));
                    tvClassAll.setTextSize(18f);
                    tvClassAll.setTextAppearance(getActivity(),R.style.text_bold_style);
                    tvClassMine.setTextAppearance(getActivity(),R.style.text_default_style);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData() {

        // The pager adapter is set only in initFragment, which runs when course types arrive
        // through showTypeList.
        mPresenter.enterLesson();

        // Fills the filter list with 42 default-constructed entries.
        for (int i=0;i<42;i++){
            screenModels.add(new MineClassScreenModel());
        }
        screenAdapter.setData(screenModels);

    }

    @Override
    public void setListener() {
       screenAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
           @Override
           public void onItemChildClick(ViewGroup parent, View childView, int position) {
               // Flips the checked flag of the clicked entry and refreshes the whole list.
               screenModels.get(position).setChecked(!screenModels.get(position).isChecked());
               screenAdapter.notifyDataSetChanged();
           }
       });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so every bound field is set before
        // onCreateView returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls every bound view field and detaches the click
        // listeners; it throws if run twice for one binding.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // The title labels ask the presenter to switch, using index 1 for the all-courses label
        // and 0 for the own-courses label.
        switch (view.getId()) {
            case R.id.tv_class_all:
                mPresenter.switchTab(1);
                break;
            case R.id.tv_class_mine:
                mPresenter.switchTab(0);
                break;


        }
    }

    @Override
    public void switchTab(int tab) {
        currentTab=tab;
        svClasseContainer.setCurrentItem(currentTab);
    }

    @Override
    public void showTypeList(List<ClassTypeModel> type) {
        initFragment(type);

    }

    @Override
    public void showScreenData(List<ScreenData> data) {
        // Shows only the first item's text, so an empty list throws IndexOutOfBoundsException.
        Toast.makeText(getActivity(),data.get(0).getText(),Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event){
       // Any other string posted on the default bus is ignored. The drawer is locked closed
       // against swipes, but opening it from code still works.
       if (event.equals("openDrawer"))
           drawerLayout.openDrawer(drawerContent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the fragment on the bus only
        // while it is started, so events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
