/*
 * Model with no members; serializable through the QAListContract.Model interface.
 */
package com.drarorel.stuEduApp.ui.quesAns.model;

import com.drarorel.stuEduApp.ui.quesAns.contract.QAListContract;

public class QAListModel implements QAListContract.Model {

}
