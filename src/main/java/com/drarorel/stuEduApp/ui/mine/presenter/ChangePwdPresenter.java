/*
 * Sends password changes and token checks to the server and reports the outcomes to
 * ChangePwdContract.View. changePwd goes through HttpClient with a loading dialog and hands every
 * non-null reply to the view. validateToken goes through StrHttpClient; when the server does not
 * confirm the token, or the request fails, the view is sent to login. Both methods read or clear
 * the user data kept by SpUtil.
 */
package com.drarorel.stuEduApp.ui.mine.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.ui.mine.contract.ChangePwdContract;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {




    public ChangePwdPresenter(Context context, ChangePwdContract.View iView) {
        super(context, iView);
    }

    public void changePwd(String zjh , String oldpwd , String newpwd ,String cfmpwd){
       // The stored user's nick name is passed as the uid argument, so a user must already be
       // saved in SpUtil before this is called.
       String uid = SpUtil.getUserInfo().getUser().getNickName();
        HttpClient.getInstance().changePwd(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/user/updateuserpass",
                        NetDialogConfig.NORMAL_LOADING, NetBufferConfig.UN_BUFFER,
                        250, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData result, String describe) {
                        // Every non-null reply reaches the view, whatever its code; only code 200
                        // adds the success toast.
                        if(result!=null) {
                            iView.showResult(result);
                            if (result.getCode() == 200){
                                Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }), zjh,uid,oldpwd,newpwd,cfmpwd);
    }

    public void validateToken(String token){
        Log.i("retrofit","开始访问获取token是否过期");
        StrHttpClient.getInstance().validatetoken(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                LoginData result = new Gson().fromJson(json, LoginData.class);
                String istrue = result.getBody().getContent();
                // Anything but the exact string "true" ends the session: token, login status and
                // user info are cleared before the view opens login.
                if(!istrue.equals("true")){
                    SpUtil.removeToken(context);
                    SpUtil.removeStatus(context);
                    SpUtil.clearUserInfo();
                    iView.openLogin();;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request opens login too, but leaves the stored token and user info in
                // place.
                iView.openLogin();
            }

            @Override
            public void onComplete() {
            }
        }, token);
    }


}
