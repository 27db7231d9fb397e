/*
 * Model with no members; serializable through the QuesAnsContract.Model interface.
 */
package com.drarorel.stuEduApp.ui.quesAns.model;

import com.drarorel.stuEduApp.ui.quesAns.contract.QuesAnsContract;

public class QuesAnsModel implements QuesAnsContract.Model {

}
