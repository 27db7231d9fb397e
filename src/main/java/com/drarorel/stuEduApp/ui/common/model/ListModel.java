/*
 * An empty serializable model that fills ListContract.Model and holds no state.
 */
package com.drarorel.stuEduApp.ui.common.model;

import com.drarorel.stuEduApp.ui.common.contract.ListContract;

public class ListModel implements ListContract.Model {

    public ListModel() {

    }
}
