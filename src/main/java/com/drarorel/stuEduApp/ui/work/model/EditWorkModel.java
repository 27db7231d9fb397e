/*
 * Empty EditWorkContract.Model implementation with no fields or methods of its own.
 */
package com.drarorel.stuEduApp.ui.work.model;

import com.drarorel.stuEduApp.ui.work.contract.EditWorkContract;

public class EditWorkModel implements EditWorkContract.Model {
}
