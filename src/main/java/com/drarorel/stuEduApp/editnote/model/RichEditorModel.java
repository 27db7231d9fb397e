/*
 * Declares the model side of the rich editor contract with no members.
 */
package com.drarorel.stuEduApp.editnote.model;

import com.drarorel.stuEduApp.editnote.contract.RichEditorContract;

public class RichEditorModel implements RichEditorContract.Model {
}
