/*
 * Shared constants: activity request and result codes, download and review status values, type
 * codes passed between screens, display labels and a permission list. Values repeat across groups;
 * for example 1015 is TYPE_QA_OTHER, REQUEST_MEMBER and PAGE_UN_PUSH. A code therefore has its
 * meaning only inside the group it is compared against. Fields without final are ordinary static
 * variables, so they can be reassigned at run time and cannot be used as switch case labels.
 */
package com.drarorel.stuEduApp.common;

import android.Manifest;

public class DataCommon {
    public static final String RES_TYPE_ONLINE = "online";

    //productkey
    public static final String SSO_APP_ID = "YOUR_SSO_APP_ID";
    public static final String SSO_APP_KEY = "YOUR_SSO_APP_KEY";
    public static final int SSO_APP_PKEY = 0;
    /**
     * Public and not final, so any caller can replace the array or change an entry, and every
     * later reader sees that change.
     */
    public static String[] sharePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_APN_SETTINGS,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //课堂目录打开doc文档
    public static final int REQUEST_OPEN_OFFICE = 1024;
    /**
     * Each response code is its request code plus one: 1024/1025, 1026/1027 and 1028/1029.
     */
    public static final int RESPONSE_OPEN_OFFICE = 1025;
    //课堂目录打开pdf文档
    public static final int REQUEST_OPEN_WORD = 1026;
    public static final int RESPONSE_OPEN_WORD = 1027;
    //课堂目录打开mp3
    public static final int REQUEST_OPEN_AUDIO = 1028;
    public static final int RESPONSE_OPEN_AUDIO = 1029;
    //试卷下载状态
    /**未下载*/
    public static final int STATUS_UNDOWN = 0;
    /**下载中*/
    public static final int STATUS_DOWNING = 2;
    /**已暂停*/
    public static final int STATUS_DOWNSTOP = -1;
    /**已下载*/
    public static final int STATUS_DOWNED = 1;

    //保存本地和草稿类型
    public static int TYPE_LOCAL = 100;
    public static int TYPE_DRAFT = 99;
    //获取全国或者全校排名
    public static int TYPE_NATION = 1001;
    public static int TYPE_SCHOOL = 1002;
    //获取试卷作答接口
    public static int TYPE_TAKE_SCORE = 1006;
    //获取试卷或答案
    public static int TYPE_TAKE_BACK = 1007;
    public static int TYPE_CHOSE_LESSION = 1011;
    public static int TYPE_STU_CLASSIFY = 1010;
    //0为未批,1为已批
    public static int TYPE_HAVE_PASS = 1;
    /**
     * Review states take four values: 1 passed, 2 not passed, 0 not assessed and -1 not submitted.
     */
    public static int TYPE_NO_PASS = 2;
    public static int TYPE_NO_ASSESS = 0;
    public static int TYPE_NO_SUBMIT = -1;

    /**
     * These values are display text, so comparing against them means matching the exact
     * characters.
     */
    public static final String DETAIL_ABSTRACT_TO = "文摘";
    public static final String DETAIL_NOTE_TO = "笔记";
    public static final String DETAIL_LINE_TO = "划线";
    public static final String DETAIL_COPY_TO = "复制";
    //消息类型
    public static int TYPE_QA_MINE = 1014;
    public static int TYPE_QA_OTHER = 1015;
    //我的资料文件类型
    public static int TYPE_TEAC = 1020;
    /**
     * TYPE_MEM is 1019 and TYPE_TEAC is 1020. TYPE_AUDIO, 1026, falls outside the 1019 to 1023 run
     * and equals REQUEST_OPEN_WORD.
     */
    public static int TYPE_MEM = 1019;
    public static int TYPE_IMG = 1021;
    public static int TYPE_AUDIO = 1026;
    public static int TYPE_VIDEO = 1022;
    public static int TYPE_VIDEO_COVER = 1023;

    /// <summary>
    /// 上传文件类型:1.图文作业；
    /// </summary>
    public final static int STU_UPLOAD_IMG_TEXT = 0;
    /// <summary>
    /// 上传文件类型:2.图片；
    /// </summary>
    public final static int STU_UPLOAD_IMG = 1;
    /// <summary>
    /// 上传文件类型:3.doc,pdf文件；
    /// </summary>
    public final static int STU_UPLOAD_OFFICE = 2;


    public static final int TYPE_FORM_COURSE_DETAIL = 122;//课程中心课程详情页；

    //修改密码；
    public static final int REQUEST_CHANGEPWD = 1016;
    /**
     * 1016 and 1017 also appear as RESPONSE_MEMBER and REQUEST_TEACHER.
     */
    public static final int RESULT_CHANGEPWD = 1017;

    public static int REQUEST_MEMBER  =1015;
    public static int RESPONSE_MEMBER  =1016;

    //章节编辑
    public static int REQUEST_CLASSIFY_Edit  =1012;
    public static int RESPONSE_CLASSIFY_Edit  =1013;

    //教材搜索；
    public static int REQUEST_CLASSIFY_SEARCH  =1008;
    public static int RESPONSE_CLASSIFY_SEARCH  =1009;

    //选择老师；
    public static final int REQUEST_CHOSE_TEACHER  =1511;
    /**
     * Here the result code, 1510, is one below the request code, 1511.
     */
    public static final int RESULT_CHOSE_TEACHER  =1510;

    //我的教材分页参数，PAGE_PUSH为已发布，PAGE_UN_PUSH未草稿；
    public static final int PAGE_PUSH =1014;
    public static final int PAGE_UN_PUSH =1015;

    //老师详情页
    public static int REQUEST_TEACHER =1017;
    public static int RESPONSE_TEACHER =1018;
}
