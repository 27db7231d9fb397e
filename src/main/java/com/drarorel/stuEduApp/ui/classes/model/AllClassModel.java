/*
 * Empty model for the all-classes contract, serializable through AllClassContract.Model.
 */
package com.drarorel.stuEduApp.ui.classes.model;

import com.drarorel.stuEduApp.ui.classes.contract.AllClassContract;

public class AllClassModel implements AllClassContract.Model{
}
