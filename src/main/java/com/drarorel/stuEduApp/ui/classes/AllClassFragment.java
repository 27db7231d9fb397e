/*
 * Shows one tab per course type, each a ClassListFragment, in a tab strip linked to a swipeable
 * pager. The type list comes in through the fragment arguments set by newInstance and is read back
 * in onCreate. initView turns it into pages through showTypeList, which fills the fragments and
 * titles lists in step and then attaches the adapter. The listener added in setListener tracks the
 * selected page index in currentTab.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.classes.contract.AllClassContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.classes.presenter.AllClassPresenter;
import com.drarorel.stuEduApp.ui.common.ClassListFragment;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllClassFragment extends BaseFragment<AllClassPresenter> implements AllClassContract.View {
    TabLayout tabClasses;
    ScrollableViewpager svClasses;
    private List<ClassTypeModel> typeLists;//当前课程精选类型列表
    private AllClassPresenter mPresenter;
    /**
     * Kept parallel to titles, so entry i of each belongs to the same tab. Both lists only grow,
     * so each showTypeList call appends to the earlier pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int currentTab;


    /**
     * The list is stored as a Serializable argument so it survives fragment recreation. The cast
     * throws ClassCastException if the given List implementation is not Serializable.
     */
    public static AllClassFragment newInstance(List<ClassTypeModel>typeLists) {
        AllClassFragment fragment = new AllClassFragment();
        Bundle args = new Bundle();
        args.putSerializable("typeList", (Serializable) typeLists);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, typeLists stays null, and initTabData needs it to be set.
        if (getArguments() != null) {
            typeLists = (List<ClassTypeModel>) getArguments().getSerializable("typeList");

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_class;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new AllClassPresenter(getActivity(),this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        initTabData();
    }

    private void initTabData() {
        showTypeList(typeLists);
        // Keeps every type page alive off screen, so swiping does not recreate pages; for example,
        // three types give a limit of three.
        svClasses.setOffscreenPageLimit(typeLists.size());
    }

    private void initTablayout() {

        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        svClasses.setAdapter(adapter);
        tabClasses.setupWithViewPager(svClasses);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        svClasses.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void showTypeList(List<ClassTypeModel> type) {
        // Type 1 maps to TYPE_NATION and any other value to TYPE_SCHOOL. For example, types [1, 2]
        // give a national tab followed by a school tab, each titled by its course class name.
        for (int i=0;i<type.size();i++){
            ClassTypeModel typeModel=type.get(i);
            if (typeModel.getClassType()==1.0){
                ClassListFragment fragment=ClassListFragment.newInstance(DataCommon.TYPE_NATION,typeModel.getId());
                fragments.add(fragment);
                titles.add(typeModel.getCourseClassName());
            }else {
                ClassListFragment fragment=ClassListFragment.newInstance(DataCommon.TYPE_SCHOOL,typeModel.getId());
                fragments.add(fragment);
                titles.add(typeModel.getCourseClassName());
            }
        }
        initTablayout();



    }
}
