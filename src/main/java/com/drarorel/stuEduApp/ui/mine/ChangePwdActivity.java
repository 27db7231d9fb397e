/*
 * Password-change screen. On entry it validates the saved login token and starts a one-second
 * counter on a Handler. The submit button stays greyed and unclickable until all three password
 * fields hold text. On submit the input is checked locally, and the first problem found is shown
 * in tv_error_str. Only then is the change sent through ChangePwdPresenter, which answers through
 * showResult, or through openLogin when the login is no longer valid.
 */
package com.drarorel.stuEduApp.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.ui.mine.contract.ChangePwdContract;
import com.drarorel.stuEduApp.ui.mine.presenter.ChangePwdPresenter;
import com.drarorel.stuEduApp.utils.ActivityCollector;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.widget.StrongEditText;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter>
    implements ChangePwdContract.View{


    /**
     * The view fields are package-private so that ChangePwdActivity_ViewBinding, in the same
     * package, can assign and clear them.
     */
    StrongEditText etOldPwd;
    StrongEditText etNewPwd1;
    StrongEditText etNewPwd2;
    Button button;
    TextView tv_error_str;
    private ChangePwdPresenter mPresenter;
    /**
     * Increased once a second on the main thread by initScords, and reset to zero only in
     * onViewClicked once it reaches 300.
     */
    private long mSeconds;
    private final Handler mHandler = new Handler();


    @Override
    protected void initPresenter() {
        // The presenter receives this activity both as context and as view, and init must run
        // before initData uses it.
        mPresenter = new ChangePwdPresenter(this,this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.change_pwd);
    }

    @Override
    public void initView() {
        etNewPwd1.setPwdType();
        etNewPwd2.setPwdType();
        etOldPwd.setPwdType();
    }

    @Override
    public void initData() {
        String token = SpUtil.getLoginToken(this);
        // Checks the token as soon as the screen opens. The button is made unclickable right
        // after, until the text listener enables it.
        mPresenter.validateToken(token);
        button.setClickable(false);
        initScords();
    }

    // Counts seconds since the token was last validated
    private void initScords(){
        // Each run adds one and posts itself again 1000 ms later, so the chain never stops on its
        // own. The Handler clearing in onDestroy is what ends it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSeconds++;
                initScords();
            }
        },1000);
    }

    @Override
    public void setListener() {
        etNewPwd2.setOntextChangeListener(ontextChangeListener);
        etNewPwd1.setOntextChangeListener(ontextChangeListener);
        etOldPwd.setOntextChangeListener(ontextChangeListener);
    }

    StrongEditText.OntextChangeListener ontextChangeListener = new StrongEditText.OntextChangeListener() {
        @Override
        public void onTextChanged(Editable s) {
            // Any empty field gives a grey, unclickable button. Only when all three fields hold
            // text does the button turn blue and accept clicks.
            if (TextUtils.isEmpty(etNewPwd2.getText().toString())||
                    TextUtils.isEmpty(etOldPwd.getText().toString()) ||
                    TextUtils.isEmpty(etNewPwd1.getText().toString())){
                button.setClickable(false);
                button.setBackground(ContextCompat.getDrawable(ChangePwdActivity.this, R.drawable.shape_btn_grey));
            }else {
                button.setBackground(ContextCompat.getDrawable(ChangePwdActivity.this, R.drawable.shape_btn_blue));
                button.setClickable(true);
            }
        }
    };


    /**
     * Acts only when ButtonUtils.isFastClick returns true. The checks run in a fixed order and the
     * first failure returns. For example, old "abc" with new "abc" and "abc" stops at the
     * same-as-old check before the two new entries are compared.
     */
    public void onViewClicked() {
        if (ButtonUtils.isFastClick()){
            String token = SpUtil.getLoginToken(this);
            // After 5 * 60 = 300 counted seconds the token is validated again and the counter
            // restarts. The checks below still run in this same click.
            if (mSeconds >= 5 *60){
                mSeconds = 0;
                mPresenter.validateToken(token);
            }
            String oldPwd = etOldPwd.getText().toString();
            String pwd1 = etNewPwd1.getText().toString();
            String pwd2 = etNewPwd2.getText().toString();
            if (TextUtils.isEmpty(oldPwd)){
                showErrorText("请输入旧密码");
                return;
            }

            if (TextUtils.isEmpty(pwd1)||TextUtils.isEmpty(pwd2)){
                showErrorText("请输入新密码");
                return;
            }
            // The comparison is exact and case-sensitive, so "Abc" against "abc" counts as a new
            // password.
            if (pwd1.equals(oldPwd)){
                showErrorText("新密码与原密码一致");
                return;
            }
            if (!pwd1.equals(pwd2)){
                showErrorText("两次输入的密码不一致");
                return;
            }

            // Spaces are checked only after the matching checks. So "a b" typed in both new fields
            // passes the earlier checks and fails here.
            if (oldPwd.contains(" ")){
                showErrorText("旧密码中包含空格");
                return;
            }
            if (pwd1.contains(" ")){
                showErrorText("新密码中包含空格");
                return;
            }
            // The token is checked last, so input mistakes are reported before an expired login.
            if (TextUtils.isEmpty(token)){
                showErrorText("登录过期，无法修改密码");
                return;
            }

            // Hides any earlier error before sending the request, so a stale message is not left
            // on screen.
            tv_error_str.setVisibility(View.GONE);
            mPresenter.changePwd(token,oldPwd,pwd1,pwd2);
        }
    }

    private void showErrorText(String str){
        tv_error_str.setText(str);
        tv_error_str.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(JsonData data) {
        // On code 200 the caller gets DataCommon.RESULT_CHANGEPWD with the extra "changepwd" set
        // to "logout", and this screen closes. Any other code shows the server's message.
        if (data.getCode() == 200){
            Intent intent = new Intent();
            intent.putExtra("changepwd","logout");
            setResult(DataCommon.RESULT_CHANGEPWD, intent);
            finish();
        }else {
            showErrorText(data.getMessage());
        }

    }

    /**
     * 打开登录界面
     */
    @Override
    public void openLogin() {
        // Finishes the collected activities first, so the login screen opened afterwards is not
        // stacked on the old ones.
        ActivityCollector.finishAllActivity();
        Toast.makeText(this,"当前账号在别的设备登录或已过期,请重新登录",Toast.LENGTH_SHORT).show();
        openActivity(LoginActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, which stops the self-reposting counter so
        // it no longer holds this activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
