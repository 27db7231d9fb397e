/*
 * Holds a response's integer code and message text; the presenters show the message only when the
 * code is 200.
 */
package com.drarorel.stuEduApp.ui.imgwork.model;

public class ParseModel {

    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
