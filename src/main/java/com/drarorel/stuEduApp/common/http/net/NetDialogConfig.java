package com.drarorel.stuEduApp.common.http.net;

/*
*  网络请求加载状态
* */
public enum NetDialogConfig {
    //不加载
    UN_LOADING,
    //加载
    NORMAL_LOADING,
    //禁止加载
    FORBID_LOADING
}
