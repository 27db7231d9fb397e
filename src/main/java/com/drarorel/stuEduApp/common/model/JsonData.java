package com.drarorel.stuEduApp.common.model;

/**
 * 服务器返回的单对象信封：Code 为 200 表示成功，Data 为内容
 */
public class JsonData<T> {

    /**
     * Gson matches these field names to the server's JSON keys, so keep the capital letters.
     */
    private int Code;
    private String Message;
    private T Data;
    private String Extension;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }

    public String getExtension() {
        return Extension;
    }
}
