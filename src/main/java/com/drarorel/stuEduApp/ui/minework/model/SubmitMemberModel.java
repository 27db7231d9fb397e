/*
 * Holds a numeric Code, a Message and a workCode as a Serializable bean. Code defaults to 0 and
 * the Strings to null until they are set.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import java.io.Serializable;

public class SubmitMemberModel implements Serializable {

    private int Code;
    private String Message;
    /**
     * workCode is the only lowercase field name here; its accessors are getWorkCode and
     * setWorkCode.
     */
    private String workCode;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
