/*
 * Builds a screen with a note text, a radio group of four choices and an ensure button, all bound
 * by ButterKnife in onCreate. A tap on the ensure button reaches onViewClicked through
 * PublicRoundSetActivity_ViewBinding, which wraps it in a debounced listener. Checked changes on
 * rgRound go to the listener set in setListener.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.PublicRoundSetContract;
import com.drarorel.stuEduApp.ui.classmanage.presenter.PublicRoundSetPresenter;

public class PublicRoundSetActivity extends BaseActivity<PublicRoundSetPresenter> implements PublicRoundSetContract.View {


    /**
     * Package-visible so the binding class can assign these fields and clear them on unbind.
     */
    TextView tvRoundSetNote;
    RadioButton rbAllNet;
    RadioButton rbGroupSchool;
    RadioButton rbNativeSchool;
    RadioButton rbNativeClass;
    RadioGroup rgRound;
    Button btnEnsure;
    private PublicRoundSetPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_public_round_set;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PublicRoundSetPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        setActTitle(R.string.public_round_set);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // rgRound is assigned only by ButterKnife.bind, so it must already be bound when this
        // runs, or the call dereferences null.
        rgRound.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Invoked by the binding's click listener on btn_ensure; it takes no View, so it cannot tell
     * which view was tapped.
     */
    public void onViewClicked() {
    }
}
