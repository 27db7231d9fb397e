/*
 * Serializable bean that pairs a mission name with an int image value; the two-argument
 * constructor sets both, while the empty one leaves the name null and the int 0.
 */
package com.drarorel.stuEduApp.ui.home.model;

import java.io.Serializable;

public class MissionModel implements Serializable{

    private String missionName;
    private int imgSrc;

    public MissionModel() {
    }

    public MissionModel(String missionName, int imgSrc) {
        this.missionName = missionName;
        this.imgSrc = imgSrc;
    }

    public String getMissionName() {
        return missionName;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }
}
