/*
 * Holds four string properties of an advisor record, each read and written only through a plain
 * getter and setter with no checks or defaults, so unset values stay null.
 */
package com.drarorel.stuEduApp.editnote.model;

public class AdvisorsModel {
    private String UserId;
    private String UserName;
    private String RealName;
    private String Logo;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
