package com.drarorel.stuEduApp.ui.work.model;

/**
 * A choice of a filter or of the kind of work to create: the name shown, its code and, for the
 * mission's work-type chooser, a note on the choice.
 */
public class WorkTypeModel {
    private String workType;
    private String workTypeCode;
    private String choseTypeNote;

    public WorkTypeModel(String workType, String workTypeCode) {
        this.workType = workType;
        this.workTypeCode = workTypeCode;
    }

    public WorkTypeModel(String workType, String workTypeCode, String choseTypeNote) {
        this(workType, workTypeCode);
        this.choseTypeNote = choseTypeNote;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkTypeCode() {
        return workTypeCode;
    }

    public String getChoseTypeNote() {
        return choseTypeNote;
    }
}
