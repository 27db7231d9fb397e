/*
 * Menu screen with five rows, each opening a different class-management screen through
 * onViewClicked. ClassManageActivity_ViewBinding supplies the row fields and the click wiring.
 * Setting the title is the only work its setup hooks do.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.Record;
import com.drarorel.stuEduApp.ui.classmanage.contract.ClassManageContract;
import com.drarorel.stuEduApp.ui.classmanage.presenter.ClassManagePresenter;
import com.drarorel.stuEduApp.utils.PermissionHelper;

public class ClassManageActivity extends BaseActivity<ClassManagePresenter> implements ClassManageContract.View {

    private ClassManagePresenter mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = new ClassManagePresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_manage;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_manage);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private PermissionHelper mHelper;
    private Record recordModel;

    /**
     * Set by the binding class, which routes each row's tap to onViewClicked.
     */
    RelativeLayout rlStuAssess;
    RelativeLayout rlStuClassify;
    RelativeLayout rlClassifyToclass;
    RelativeLayout rlRoundSet;
    RelativeLayout rlSharePermission;


    public void onViewClicked(View view) {
        // Dispatches on the tapped row's id and hands the matching screen class to openActivity;
        // an id not listed does nothing.
        switch (view.getId()) {
            case R.id.rl_stu_assess:
                openActivity(StuAssessActivity.class);
                break;
            case R.id.rl_stu_classify:
                openActivity(StuWorkClassifyActivity.class);
                break;
            case R.id.rl_classify_toclass:
                openActivity(ClasssifyToLessonActivity.class);
                break;
            case R.id.rl_round_set:
                openActivity(PublicRoundSetActivity.class);
                break;
            case R.id.rl_share_permission:
                openActivity(SharePermissionSetActivity.class);
                break;
        }
    }
}
