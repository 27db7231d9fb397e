package com.drarorel.stuEduApp.common.model;

import java.util.List;

/**
 * 服务器返回的列表信封：Code 为 200 表示成功，Data 为列表；班级成员列表还带 ClassId/ClassName
 */
public class JsonList<T> {

    /**
     * Gson matches these field names to the server's JSON keys, so keep the capital letters.
     */
    private int Code;
    private String Message;
    private List<T> Data;
    private String ClassId;
    private String ClassName;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> Data) {
        this.Data = Data;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }
}
