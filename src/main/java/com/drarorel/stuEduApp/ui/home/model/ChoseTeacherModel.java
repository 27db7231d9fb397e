/*
 * Empty implementation of ChoseTeacherContract.Model that declares no members of its own.
 */
package com.drarorel.stuEduApp.ui.home.model;

import com.drarorel.stuEduApp.ui.home.contract.ChoseTeacherContract;

public class ChoseTeacherModel implements ChoseTeacherContract.Model {
}
