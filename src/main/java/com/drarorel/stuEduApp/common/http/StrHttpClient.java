/*
 * Sends the sign-on requests (login, logout, user info, password change, token check) through one
 * Retrofit proxy. A static initializer sets up a 30-second OkHttp client, the base URL, and the
 * converter and RxJava2 adapters. The proxy is created lazily under a shared lock. Each request
 * method builds a fresh signed header map, calls the proxy, and passes the Observable to
 * toSubscribe, which runs it on an IO thread and delivers results on the Android main thread.
 */
package com.drarorel.stuEduApp.common.http;

import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 教务相关网络请求
 */

public class StrHttpClient {
    private static StrHttpClient httpClick = null;
    private static final String TAG = "HttpClient";
    private static ApiRetrofit ApiRetrofit;
    protected static final Object monitor = new Object();

    // 接口签名用的应用标识与密钥
    private static final String APP_ID = "your_app_id";
    /**
     * The key is only mixed into the signed string in handleHeader; it is never put into the
     * header map itself.
     */
    private static final String APP_KEY = "your_app_key";

    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder builder = null;
    static {
        // Connect, read and write each get their own 30-second limit; Retrofit takes its client
        // from the builder.build() call further down.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        // The base URL is read once at class load, so a later config change does not reach this
        // Retrofit instance.
        String baseUrl = AppConfigUtil.getSsoUrl();
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiRetrofit getBjadksRetrofitInstance() {
        // Both lazy getters share this monitor, so concurrent first calls create only one proxy
        // and one StrHttpClient.
        synchronized (monitor) {
            if (ApiRetrofit == null) {
                ApiRetrofit = retrofit.create(ApiRetrofit.class);
            }
            return ApiRetrofit;
        }
    }

    private StrHttpClient() {
    }

    public static StrHttpClient getInstance() {
        synchronized (monitor) {
            if (httpClick == null) {
                httpClick = new StrHttpClient();
            }
            return httpClick;
        }
    }

    private <T> void toSubscribe(Observable<T> o, Observer<T> observer) {
        // The request runs on an IO thread and the Observer's callbacks run on the main thread, so
        // observers may update views directly.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())// 感知被观察者的状态的Scheduler
                .subscribe(observer);
    }

    private Map handleHeader() {
        Map<String, String> paramMap = new HashMap<>();
        // Seconds since the epoch as a string (for example, 9876 ms gives "9"), recomputed per
        // request so each header has a current timestamp.
        String timeStamp = System.currentTimeMillis() / 1000 + "";
        String sign = "timestamp=" + timeStamp + "&appid=" + APP_ID + "&appkey=" + APP_KEY;
        // Only appid, timestamp and this SHA1 digest of the string above are sent; reordering the
        // fields in that string changes the digest.
        String signS = AppUtil.SHA1(sign);
        paramMap.put("appid", APP_ID);
        paramMap.put("timestamp", timeStamp);
        paramMap.put("sign", signS);
        return paramMap;
    }

    /**
     * 登录
     *
     * @param observer
     * @param userName
     * @param passWord
     */
    public void login(Observer<String> observer, String userName, String passWord) {
        Map<String, String> header = handleHeader();
        // The request carries the output of AppUtil.SimpleEncrypt, called with 0 as its second
        // argument, not the passWord argument itself.
        String password = AppUtil.SimpleEncrypt(passWord, 0);
        toSubscribe(getBjadksRetrofitInstance().postLogin(header, "", APP_ID, userName, password, "local","7",AppUtil.getMacAddress()), observer);
    }


    public void logout(Observer<String> observer, String token) {
        toSubscribe(getBjadksRetrofitInstance().postLogout(handleHeader(), token), observer);
    }

    public void getUserInfo(Observer<String> observer, String token) {
        toSubscribe(getBjadksRetrofitInstance().getUserInfo(handleHeader(), "", token), observer);
    }

    public void changePwd(Observer<String> observer, String token, String password, String newPassword, String passwordConfirm) {
        toSubscribe(getBjadksRetrofitInstance().changepass(handleHeader(), APP_ID, token, password, newPassword, passwordConfirm), observer);
    }

    public void validatetoken(Observer<String> observer, String token) {
        toSubscribe(getBjadksRetrofitInstance().validatetoken(handleHeader(),token), observer);
    }
}
