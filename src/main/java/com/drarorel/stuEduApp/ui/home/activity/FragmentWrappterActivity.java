/*
 * Hosts one fragment, chosen by the fromType extra. actionStart puts a ClassTypeModel list and the
 * type into the intent. initView reads them back, sets the title, and adds then shows either an
 * AllClassFragment built from the list or a PushWorkFragment in the container. A missing fromType
 * falls back to TYPE_FROM_GOOD_WORK. Any other value leaves the container empty and sets no title.
 * The presenter lives only in a local variable after init.
 */
package com.drarorel.stuEduApp.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.classes.AllClassFragment;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.contract.FragmentWrappterContract;
import com.drarorel.stuEduApp.ui.home.presenter.FragmentWrappterPresenter;
import com.drarorel.stuEduApp.ui.work.fragments.PushWorkFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 描述： 用作首页fragment的展示 通用
 *
 */

public class FragmentWrappterActivity extends BaseActivity<FragmentWrappterPresenter>
        implements FragmentWrappterContract.View {

    /**
     * These values are private, so callers outside the class pass 1 or 2 to actionStart directly.
     */
    private static final int TYPE_FROM_GOOD_WORK = 1;
    private static final int TYPE_FROM_COURSE_CENTER = 2;

    public static void actionStart(Context context, int fromType, List<ClassTypeModel> list) {
        Intent intent = new Intent(context, FragmentWrappterActivity.class);
        // The cast needs a Serializable list, such as an ArrayList. Other List types throw
        // ClassCastException here.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        FragmentWrappterPresenter fragmentWrappterPresenter = new FragmentWrappterPresenter(this, this);
        fragmentWrappterPresenter.init();
    }

    private void addFragments(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, though the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A separate transaction calls show on the fragment just added, so it is visible even if
        // it was hidden.
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    protected boolean isUseCommonActionbar() {
        return true;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        List<ClassTypeModel> list = (List<ClassTypeModel>) getIntent().getSerializableExtra("list");
        int fromType = getIntent().getIntExtra("fromType", TYPE_FROM_GOOD_WORK);
        if (fromType == TYPE_FROM_COURSE_CENTER) {
            setActTitle("课程中心");
            // Only the course-centre type uses the list extra.
            AllClassFragment instance = AllClassFragment.newInstance(list);
            addFragments(instance);
            showFragment(instance);
        } else if (fromType == TYPE_FROM_GOOD_WORK) {
            setActTitle("优秀作品");
            // The good-work fragment gets null and ignores the list extra.
            PushWorkFragment instance = PushWorkFragment.newInstance(null);
            addFragments(instance);
            showFragment(instance);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_wrappter;
    }


}
