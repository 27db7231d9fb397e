/*
 * Model with no members; serializable through the HtmlContract.Model interface.
 */
package com.drarorel.stuEduApp.ui.quesAns.model;

import com.drarorel.stuEduApp.ui.quesAns.contract.HtmlContract;

public class HtmlModel implements HtmlContract.Model {

}
