package com.drarorel.stuEduApp.ui.classmanage.model;

import com.drarorel.stuEduApp.ui.classmanage.contract.CLassifyStuListContract;

/**
 * One student work row of the classify lists. The id identifies the row across screens (the
 * chosen and search lists send rows back by id); checked is the row's check state. It travels in
 * intent extras, so it stays Serializable through the contract.
 */
public class CLassifyStuListModel implements CLassifyStuListContract.Model {

    private int id;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
