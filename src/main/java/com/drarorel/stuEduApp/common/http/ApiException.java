/*
 * Carries the server's failure code beside its message, so handlers can branch on getCode().
 */
package com.drarorel.stuEduApp.common.http;

/**
 * 服务器返回的业务错误（Code 表示失败时由 HttpResultFunc 抛出）
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
