/*
 * Empty Serializable model for the Downed contract, holding no state or behavior.
 */
package com.drarorel.stuEduApp.ui.mine.model;

import com.drarorel.stuEduApp.ui.mine.contract.DownedContract;

public class DownedModel implements DownedContract.Model {


    public DownedModel() {

    }
}
