/*
 * Empty implementation of FragmentWrappterContract.Model that declares no members of its own.
 */
package com.drarorel.stuEduApp.ui.home.model;

import com.drarorel.stuEduApp.ui.home.contract.FragmentWrappterContract;

public class FragmentWrappterModel implements FragmentWrappterContract.Model {
}
