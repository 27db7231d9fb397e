/*
 * Empty implementation of ChoseListContract.Model; it adds only Serializable.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import com.drarorel.stuEduApp.ui.minework.contract.ChoseListContract;

public class ChoseListModel implements ChoseListContract.Model {

    
}
