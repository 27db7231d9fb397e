/*
 * Empty Serializable model for the DownManage contract, holding no state or behavior.
 */
package com.drarorel.stuEduApp.ui.mine.model;

import com.drarorel.stuEduApp.ui.mine.contract.DownManageContract;

public class DownManageModel implements DownManageContract.Model {


    public DownManageModel() {

    }
}
