/*
 * Login screen with a collapsing app bar. As the bar collapses, the scroll offset fades the
 * toolbar, the status bar and the title in together. A password listener and a user-name watcher
 * each re-check both fields, turn the login button blue or grey and record the result in
 * canClickable. A tap on login needs canClickable, a network connection and a user name that
 * passes the presenter's check before LoginPresenter.login runs. The presenter reports back
 * through loginSuccess or loginFaild.
 */
package com.drarorel.stuEduApp.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.main.MainActivity;
import com.drarorel.stuEduApp.ui.mine.contract.LoginContract;
import com.drarorel.stuEduApp.ui.mine.presenter.LoginPresenter;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.StrongEditText;

public class LoginActivity extends BaseActivity<LoginPresenter>
        implements LoginContract.View{

    /**
     * These fields are package-private so that LoginActivity_ViewBinding can set and clear them.
     */
    Button btnLogin;
    EditText username;
    StrongEditText pwd;
    TextView tvErrorStr;
    TextView tv_login_title;
    Toolbar mToolbar;
    NestedScrollView nest_Scroll;
    CollapsingToolbarLayout collapsing;
    AppBarLayout mAppBarLayout;
    CoordinatorLayout mainContent;
    Button btn_signup;

    private LoginPresenter mPresenter;
    /**
     * Set by the password listener and the user-name watcher: true while both fields hold text.
     */
    private boolean canClickable;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as both context and view, and init runs before it is
        // used by the listeners.
        mPresenter = new LoginPresenter(this,this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {

    }


    @Override
    public void initView() {
        pwd.setPwdType();
        // The offset i is 0 when the bar is fully expanded and grows negative as it collapses.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int color = getResources().getColor(R.color.colorPrimary);
                float f = (float) i * 1;
                // The fraction is |i| divided by the total scroll range. For example, i = -150
                // with a range of 300 gives 0.5, so the primary colour is drawn at half its alpha.
                int i1 = changeAlpha(color, (Math.abs(f) / appBarLayout.getTotalScrollRange()));
                mToolbar.setBackgroundColor(i1);
                UiUtils.setStatusBarColor(LoginActivity.this, i1);
                int color2 = getResources().getColor(R.color.white);
                // White at the same fraction, so the title fades in at the same rate as the
                // toolbar.
                int color3 = changeAlpha(color2, (Math.abs(f) / appBarLayout.getTotalScrollRange()));
                tv_login_title.setTextColor(color3);
            }
        });


    }

    /**
     * 改变颜色透明度
     */
    public  int changeAlpha(int color, float fraction) {
        // Scales only the alpha channel and keeps red, green and blue. For example, alpha 255 at
        // fraction 0.5 gives 127.5, which is cut to 127 by the int cast.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void initData() {
        // Starts disabled, because neither field holds text yet.
        btnLogin.setClickable(false);

    }

    @Override
    protected boolean isUseCommonActionbar() {
        // Returning false opts out of the base class's shared action bar. This layout supplies its
        // own Toolbar.
        return false;
    }

    @Override
    public void setListener() {
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the app bar when the user-name field is tapped.
                mAppBarLayout.setExpanded(false);
            }
        });

        username.addTextChangedListener(new JumpTextWatcher());

        pwd.setOntextChangeListener(new StrongEditText.OntextChangeListener() {
            @Override
            public void onTextChanged(Editable s) {
                // Re-reads the user name as well, so the button state always reflects both fields
                // after a password edit.
                if (TextUtils.isEmpty(s.toString()) ||
                        TextUtils.isEmpty(username.getText().toString())){
                    btnLogin.setClickable(false);
                    canClickable = false;
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_btn_grey));
                    btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this,R.color.grey_color));
                }else {
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_btn_blue));
                    btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this,R.color.white));
                    btnLogin.setClickable(true);
                    canClickable = true;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and attaches the button listeners through
        // LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    // Strips line breaks from the user name and moves focus to the password field
    private class JumpTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both "\r" and "\n" are removed. The setText call fires this watcher again with the
            // cleaned text, which then reaches the enable check below. The early return skips that
            // check for the old text, which still holds the line break.
            String s1 = s.toString();
            int i = s1.indexOf("\r");
            int j = s1.indexOf("\n");
            if (i>=0 || j>=0){
                String cleaned = s1.replace("\r","");
                cleaned = cleaned.replace("\n","");
                username.setText(cleaned);
                pwd.requestFocus();
                return;
            }
            // This is the same rule as the password listener, so whichever field changed last sets
            // the button and canClickable.
            if (!TextUtils.isEmpty(s1)&&!TextUtils.isEmpty(pwd.getText())){
                btnLogin.setClickable(true);
                canClickable = true;
                btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,R.drawable.shape_btn_blue));
                btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this,R.color.white));
            }else {
                btnLogin.setClickable(false);
                canClickable = false;
                btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_btn_grey));
                btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this,R.color.grey_color));
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:

                // Login needs both isFastClick to return true and canClickable. The same flag is
                // kept in sync by both listeners, so the button cannot go through with an empty
                // field.
                if (ButtonUtils.isFastClick() && canClickable) {
                    tvErrorStr.setVisibility(View.GONE);

                    if (NetworkUtil.getInstance().isNetworkAvailable()) {
                        // A true result from checkInput means the name was rejected, so the error
                        // is shown and no request is sent.
                        if (mPresenter.checkInput(LoginActivity.this, username.getText().toString())) {
                            loginFaild("用户名不能包含特殊字符");
                            return;
                        }
                        // Only the user name is trimmed. The password is sent exactly as typed,
                        // including any edge spaces.
                        mPresenter.login(username.getText().toString().trim(),pwd.getText().toString());
                    }else {
                        loginFaild("登录失败，请检查网络");
                    }
                }
                break;

            case R.id.btn_signup:
                // The sign-up button only asks the presenter to show its text.
                mPresenter.showSignUpText();
                break;
            default:break;
        }
    }

    @Override
    public void loginSuccess() {
        // Finishing after opening MainActivity keeps the login screen off the back stack.
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loginFaild(String content) {
        // Failures share one error line. Each call replaces the previous message and makes it
        // visible.
        tvErrorStr.setText(content);
        tvErrorStr.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }
}
