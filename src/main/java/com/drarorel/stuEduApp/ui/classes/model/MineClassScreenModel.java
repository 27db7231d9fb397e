/*
 * Holds one option's checked state, which is false until setChecked changes it.
 */
package com.drarorel.stuEduApp.ui.classes.model;

/**
 * 筛选侧栏的一个选项（是否选中）
 */
public class MineClassScreenModel {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
