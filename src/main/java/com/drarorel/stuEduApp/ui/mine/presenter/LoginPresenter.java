/*
 * Logs a user in with two chained requests and keeps the result in SpUtil. login posts the
 * credentials through StrHttpClient; a reply carrying a token leads to getLoginInfo, which fetches
 * the user's details through HttpClient, maps them into UserData and, if accepted, saves the user,
 * token and login status. One CustomProgress dialog stays up across both requests and is dismissed
 * by whichever callback ends the flow. The class also checks user names for special characters and
 * shows a one-button sign-up note dialog.
 */
package com.drarorel.stuEduApp.ui.mine.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.NetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.mine.contract.LoginContract;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {


    /**
     * Created once in the constructor and reused for every login attempt; showing and dismissing
     * go through the two helpers at the end of the class.
     */
    private CustomProgress uploadProgress;

    public LoginPresenter(Context context, LoginContract.View iView) {
        super(context, iView);
        uploadProgress = new CustomProgress(context, false);
    }

    public void login(String account , String psdStr){
        // Shown here but not dismissed when a token arrives; getLoginInfo's callbacks close it
        // instead.
        showProgressDialog();
        StrHttpClient.getInstance().login(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                LoginData result = new Gson().fromJson(json, LoginData.class);
                // A reply whose head code is 500 counts as a name/password mismatch and is not
                // read further.
                if(result!=null&&result.getHead()!=null&&result.getHead().getCode()==500){
                    iView.loginFaild("用户名/密码不匹配");
                    dismissProgressDialog();
                    return;
                }
                // Checked after the 500 test, which guards null itself; Gson returns null here for
                // an empty reply.
                if(result==null){
                    iView.loginFaild("登录失败，请稍后重试");
                    dismissProgressDialog();
                    return;
                }
                // A missing or empty token counts as a failure and ends the flow here.
                if(!TextUtils.isEmpty(result.getBody().getToken())){
                    String token = result.getBody().getToken();
                    getLoginInfo(token);
                }else {
                    iView.loginFaild("登录失败，请稍后重试");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // For an HTTP error status the error body is parsed as LoginData and its head
                // error message shown; if reading or parsing fails, a generic retry message is
                // shown instead.
                if(e instanceof HttpException){
                    ResponseBody responseBody = ((HttpException)e).response().errorBody();
                    try {
                        LoginData result = new Gson().fromJson(responseBody.string(), LoginData.class);
                        iView.loginFaild(result.getHead().getErrorMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        iView.loginFaild("登录失败，请稍后重试");
                    }
                }else if(e instanceof SocketTimeoutException){
                    iView.loginFaild("请求超时，请稍后重试");
                }
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        }, account, psdStr);
    }

    // 输入中含有特殊字符时返回true
    public boolean checkInput(Context context, String userName){
        // One or more characters from this class anywhere in the name make find() succeed; for
        // example "ab#c" returns true and "abc" returns false.
        String regex = "[@@\\/\\'\\\\\\\"#$%&\\^\\*\\>\\<\\~\\`\\·\\！\\【\\】]+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(userName);
        if (!m.find()){
            return false;
        }
        return true;
    }


    /**
     * Reuses the dialog_view layout with the cancel button hidden, so OK is the only button that
     * closes it.
     */
    public void showSignUpText(){
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Sized to 80% of screen width after show(), the same way as the delete-confirmation
        // dialog.
        dialogWindow.setLayout((int) (UiUtils.getScreenWidth(context)*0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView mTvTitle = (TextView) rootView.findViewById(R.id.tv__prompt);
        TextView mTvContent = (TextView) rootView.findViewById(R.id.tv_introduce);
        mTvTitle.setText(R.string.points);
        mTvContent.setText(R.string.signup_note);
        TextView cancel = (TextView)rootView.findViewById(R.id.tv_cancel);
        cancel.setVisibility(View.GONE);
        TextView sure = (TextView)rootView.findViewById(R.id.tv_ok);
        sure.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }


    private void getLoginInfo(String token){
        // The CustomProgress shown by login is still up during this request and is closed by each
        // of its callbacks below.
        HttpClient.getInstance().getuserdetial(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/user/getuserdetial",
                        NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,
                        250, new NetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData result, String describe) {
                        // A null reply or a code other than 200 sends no message to the view; only
                        // the progress dialog is closed.
                        if(result!=null&&result.getCode()==200){
                            Map<String,Object> dataMap = (Map<String, Object>) result.getData();
                            UserData bean = null;
                            try {
                                bean = map2UserBean(dataMap,UserData.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // map2UserBean can return an object without user and organization when
                            // conversion fails, so both are checked before use.
                            if(bean!=null&&bean.getUser()!=null&&bean.getOrganization()!=null){
                                // Only an extended value of 1 is accepted; any other number is
                                // rejected with a message to the view and nothing is saved.
                                if (Integer.parseInt(bean.getUser().getExtended())==1){
                                    // User info is saved before loginSuccess, while the token and
                                    // login status are written just after it returns.
                                    SpUtil.saveUserInfo(bean);
                                    Toast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show();
                                    iView.loginSuccess();
                                    SpUtil.setLoginToken(context,token);
                                    SpUtil.setLoginStatus(context,true);
                                }else {
                                    iView.loginFaild("当前用户不是学生！");
                                }
                            }else {
                                iView.loginFaild("登录失败，请稍后重试");
                            }
                        }
                        // Dismissing here, in onError and again in onComplete causes no harm
                        // because dismissProgressDialog does nothing once the dialog is closed.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onCookieSucceed(String json, String key) {

                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }

                }), token);
    }

    /**
     * Builds UserData by hand from the User, Organization and Logo entries, converting the two
     * nested maps with MyTranceUtil. The three setters run only after both conversions succeed, so
     * an exception skips all of them and the bare object is returned.
     */
    private UserData map2UserBean(Map<String, Object> dataMap, Class<UserData> clazz) {
        UserData userData = new UserData();
        Map<String,Object> userMap = (Map<String, Object>) dataMap.get("User");
        Map<String,Object> organMap = (Map<String, Object>) dataMap.get("Organization");
        String logo = (String) dataMap.get("Logo");
        try {
            UserData.UserBean userBean = (UserData.UserBean) MyTranceUtil.map2Bean(userMap, UserData.UserBean.class);
            UserData.OrganizationBean organizationBean = (UserData.OrganizationBean) MyTranceUtil.map2Bean(organMap, UserData.OrganizationBean.class);

            userData.setOrganization(organizationBean);
            userData.setUser(userBean);
            userData.setLogo(logo);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return userData;
    }



    public void showProgressDialog(){
        if (uploadProgress != null) {
            uploadProgress.show();
        }
    }

    /**
     * Clears the cancel listener before dismissing and does nothing when the dialog is absent or
     * already hidden, which lets several callbacks call it in turn.
     */
    public void dismissProgressDialog() {
        if (uploadProgress != null && uploadProgress.isShowing()) {
            uploadProgress.setOnCancelListener(null);
            uploadProgress.dismiss();
        }
    }

}
