/*
 * Empty implementation of MissionListContract.Model that declares no members of its own.
 */
package com.drarorel.stuEduApp.ui.home.model;

import com.drarorel.stuEduApp.ui.home.contract.MissionListContract;

public class MissionListModel implements MissionListContract.Model {
}
