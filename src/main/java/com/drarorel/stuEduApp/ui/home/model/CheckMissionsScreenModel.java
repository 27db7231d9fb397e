/*
 * Serializable bean that pairs an int code with a display string and adds a checked flag, for one
 * checkable option on a screen; every accessor reads or writes its field directly.
 */
package com.drarorel.stuEduApp.ui.home.model;

import java.io.Serializable;

public class CheckMissionsScreenModel implements Serializable{
    private int checkScreenCode;
    private String checkScreenStr;
    /**
     * Neither constructor sets this flag, so it starts false and changes only through setCheck.
     */
    private boolean isCheck;

    public CheckMissionsScreenModel() {
    }

    public CheckMissionsScreenModel(int checkScreenCode, String checkScreenStr) {
        this.checkScreenCode = checkScreenCode;
        this.checkScreenStr = checkScreenStr;
    }

    public int getcheckScreenCode() {
        return checkScreenCode;
    }

    public void setcheckScreenCode(int checkScreenCode) {
        this.checkScreenCode = checkScreenCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getcheckScreenStr() {
        return checkScreenStr;
    }

    public void setcheckScreenStr(String checkScreenStr) {
        this.checkScreenStr = checkScreenStr;
    }
}
