/*
 * Declares the model side of the office contract with no members.
 */
package com.drarorel.stuEduApp.editnote.model;

import com.drarorel.stuEduApp.editnote.contract.OpenOfficeContract;

public class OpenOfficeModel implements OpenOfficeContract.Model{
}
