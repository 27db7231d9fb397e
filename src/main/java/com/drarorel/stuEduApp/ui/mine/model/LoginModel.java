/*
 * Empty Serializable model for the login contract, holding no state or behavior.
 */
package com.drarorel.stuEduApp.ui.mine.model;

import com.drarorel.stuEduApp.ui.mine.contract.LoginContract;

public class LoginModel implements LoginContract.Model {


    public LoginModel() {

    }
}
