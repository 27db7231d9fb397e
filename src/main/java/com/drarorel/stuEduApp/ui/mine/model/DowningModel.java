/*
 * Empty Serializable model for the Downing contract, holding no state or behavior.
 */
package com.drarorel.stuEduApp.ui.mine.model;

import com.drarorel.stuEduApp.ui.mine.contract.DowningContract;

public class DowningModel implements DowningContract.Model {


    public DowningModel() {

    }
}
