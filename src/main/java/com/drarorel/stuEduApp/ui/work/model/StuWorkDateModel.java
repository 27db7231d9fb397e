/*
 * Holds one time-range choice for filtering works: a start instant, an end instant and a display
 * label, as built by MineWorkPresenter.getPastDate.
 */
package com.drarorel.stuEduApp.ui.work.model;

public class StuWorkDateModel {

    /**
     * Range start in epoch milliseconds, where 0 means no lower bound; secondTime is the range
     * end.
     */
    private long lastTime;
    private long secondTime;
    private String dataText;

    public StuWorkDateModel() {
    }

    public StuWorkDateModel(long lastTime, long secondTime, String dataText) {
        this.lastTime = lastTime;
        this.secondTime = secondTime;
        this.dataText = dataText;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }
}
