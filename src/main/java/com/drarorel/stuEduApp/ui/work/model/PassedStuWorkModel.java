/*
 * Empty PassedStuWorkContract.Model implementation with no fields or methods of its own.
 */
package com.drarorel.stuEduApp.ui.work.model;

import com.drarorel.stuEduApp.ui.work.contract.PassedStuWorkContract;

public class PassedStuWorkModel implements PassedStuWorkContract.Model {
}
