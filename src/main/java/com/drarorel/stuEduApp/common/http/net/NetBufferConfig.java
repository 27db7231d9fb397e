package com.drarorel.stuEduApp.common.http.net;

/*
*  网络请求缓存状态
* */
public enum NetBufferConfig {
        //不缓存
        UN_BUFFER,
        //加缓存
        NORMAL_BUFFER
}
