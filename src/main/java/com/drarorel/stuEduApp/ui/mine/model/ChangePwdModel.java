/*
 * Empty Serializable model for the change-password contract, holding no state or behavior.
 */
package com.drarorel.stuEduApp.ui.mine.model;

import com.drarorel.stuEduApp.ui.mine.contract.ChangePwdContract;

public class ChangePwdModel implements ChangePwdContract.Model {



    public ChangePwdModel() {

    }
}
