/*
 * Carries one document preview URI, read-only through its single getter.
 */
package com.drarorel.stuEduApp.common.model;

/**
 * 在线预览文档的地址（initget 返回的 Data）
 */
public class OnlyOfficeModel {

    private String Uri;

    public String getUri() {
        return Uri;
    }
}
