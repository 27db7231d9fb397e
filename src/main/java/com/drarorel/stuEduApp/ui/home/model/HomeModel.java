/*
 * Empty implementation of HomeContract.Model that declares no members of its own.
 */
package com.drarorel.stuEduApp.ui.home.model;

import com.drarorel.stuEduApp.ui.home.contract.HomeContract;

public class HomeModel implements HomeContract.Model {
}
