/*
 * Empty Serializable model for the mine contract, holding no state or behavior.
 */
package com.drarorel.stuEduApp.ui.mine.model;

import com.drarorel.stuEduApp.ui.mine.contract.MineContract;

public class MineModel implements MineContract.Model {


    public MineModel() {

    }
}
