/*
 * Empty ChoseWorkGroupContract.Model implementation with no fields or methods of its own.
 */
package com.drarorel.stuEduApp.ui.work.model;

import com.drarorel.stuEduApp.ui.work.contract.ChoseWorkGroupContract;

public class ChoseWorkGroupModel implements ChoseWorkGroupContract.Model {
}
