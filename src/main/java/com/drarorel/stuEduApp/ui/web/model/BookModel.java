/*
 * Holds a Node and a student work-list bean as the model side of BookContract. It stores whatever
 * the setters receive, null included, and returns it unchanged, with no loading, copying or
 * checks.
 */
package com.drarorel.stuEduApp.ui.web.model;

import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.web.contract.BookContract;
import com.drarorel.stuEduApp.utils.node.Node;

public class BookModel implements BookContract.Model {

    private Node node;

    private StuWorkListModel.StudentWorkListBean workListBean;

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public StuWorkListModel.StudentWorkListBean getWorkListBean() {
        return workListBean;
    }

    public void setWorkListBean(StuWorkListModel.StudentWorkListBean workListBean) {
        this.workListBean = workListBean;
    }
}
