/*
 * Empty Model for OfficeStuWorkContract; it adds no fields or methods.
 */
package com.drarorel.stuEduApp.ui.imgwork.model;

import com.drarorel.stuEduApp.ui.imgwork.contract.OfficeStuWorkContract;

public class OfficeStuWorkModel implements OfficeStuWorkContract.Model {
}
