/*
 * Builds a screen for a share permission setting, with a two-choice radio group and an ensure
 * button, bound by ButterKnife in onCreate. Checking rb_share_yes or rb_share_no shows a short
 * toast for that choice; no field or presenter state changes. The ensure tap reaches onViewClicked
 * through SharePermissionSetActivity_ViewBinding.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.SharePermissionSetContract;
import com.drarorel.stuEduApp.ui.classmanage.presenter.SharePermissionSetPresenter;

public class SharePermissionSetActivity extends BaseActivity<SharePermissionSetPresenter> implements SharePermissionSetContract.View {


    /**
     * Package-visible so the binding class can assign these fields and null them on unbind.
     */
    RadioGroup rgPermissionSet;
    Button btnEnsure;
    private SharePermissionSetPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_permission_set;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SharePermissionSetPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        setActTitle(R.string.share_permission_set);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // rgPermissionSet is set only by ButterKnife.bind, so binding must have happened before
        // this call.
        rgPermissionSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id shows nothing, including the -1 that RadioGroup passes when its
                // check is cleared.
                if (checkedId == R.id.rb_share_yes) {
                    Toast.makeText(SharePermissionSetActivity.this, "允许", Toast.LENGTH_SHORT).show();
                } else if (checkedId == R.id.rb_share_no) {
                    Toast.makeText(SharePermissionSetActivity.this, "不允许", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Called by the binding class's debounced listener on btn_ensure, with no View argument.
     */
    public void onViewClicked() {
    }
}
