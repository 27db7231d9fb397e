package com.drarorel.stuEduApp.down.ui.model;

/**
 * 云点播媒体信息的返回：Data 为媒体信息（MediaInfo）的 JSON 文本
 */
public class TencentInfoBean {

    private String Data;

    public String getData() {
        return Data;
    }
}
