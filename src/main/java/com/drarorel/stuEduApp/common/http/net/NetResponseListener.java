/*
 * Callbacks for a request: completion, error, typed result with description, and cookie JSON plus
 * key.
 */
package com.drarorel.stuEduApp.common.http.net;

/*
*  网络回调接口
* */
public interface NetResponseListener<T> {
    void onComplete();

    void onError(Throwable e);

    void onSucceed(T result, String desc);

    void onCookieSucceed(String json, String key);
}
