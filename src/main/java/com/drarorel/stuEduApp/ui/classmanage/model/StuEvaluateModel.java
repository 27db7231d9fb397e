/*
 * Empty Serializable model for this screen, with no fields or behavior.
 */
package com.drarorel.stuEduApp.ui.classmanage.model;

import com.drarorel.stuEduApp.ui.classmanage.contract.StuEvaluateContract;

public class StuEvaluateModel implements StuEvaluateContract.Model {
}
