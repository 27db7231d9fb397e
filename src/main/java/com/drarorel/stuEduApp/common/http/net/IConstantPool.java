/*
 * Holds request paths as string constants on an interface, so each is implicitly public, static
 * and final and can be read as IConstantPool.X. Most paths sit under /sso/m for sign-in and
 * account calls or /CoEduMobile for course, book, student-work, file and app calls, while two use
 * /EN/api and one uses /OnlineEditor/api. Nearly every value starts with '/', which in a Retrofit
 * relative URL resolves from the host root and drops any path in the base URL. STU_MINE_WORKS,
 * TOGGLE_LIKE and UPLOAD_STREAM have no leading slash, so they resolve under the base URL's own
 * path instead. Several values end in '/', so text appended to them becomes a further path
 * segment.
 */
package com.drarorel.stuEduApp.common.http.net;

/*
*  网络请求地址的常量池
*
 */
public interface IConstantPool {
    //token验证
    String VALIDATE_TOKEN = "/sso/m/validatetoken";

    //登录
    String LOGIN = "/sso/m/login";
    //修改密码
    String CHANGE_PASS = "/sso/m/changepass";

    //修改用户信息
    String UPDATE_USER = "/sso/m/updateuser";

    //注销
    String LOGOUT = "/sso/m/logout";

    //获取用户信息
    String GET_USERINFO = "/sso/m/user";

    //修改用户信息（密码）
    String CHANGE_PASSWORD = "/CoEduMobile/user/updateuserpass";

    //获取用户详细信息（包括课程）
    String GET_USER_DETIAL = "/CoEduMobile/user/getuserdetial";

    //获取我的课程
    String GET_MINE_COURSES = "/CoEduMobile/course/getmine";

    //进入课程
    String ENTER_LESSON = "/CoEduMobile/course/centerconfig";

    //精品课程
    String COUR_SELIST = "/CoEduMobile/course/getcourselist";

    //筛选机制
    String SCREEN_SELECT = "/CoEduMobile/course/coursecondition";

    //年级
    String GRADE = "/CoEduMobile/course/grade";

    //科目
    String SUBJECT = "/CoEduMobile/course/subject";

    //获取选择了课程的学生
    String STU_LIST = "/CoEduMobile/ebook/getgroupworks";

    //学生的作品列表
    String STU_MINE_WORKS = "CoEduMobile/course/getstudentcourse/";

    //学生的作品点赞
    String TOGGLE_LIKE = "CoEduMobile/course/togglelikeasync";

    //获取朗读作业课程分组
    String GET_STU_WORK_COURSE = "/CoEduMobile/course/getstudentworkcourse";

    //获取图书列表
    String GET_BOOK_LIST = "/CoEduMobile/ebook/getbooklist";
    //获取图书
    String GET_BOOK = "/CoEduMobile/ebook/getbook/";
    //获取图书简介
    String GET_BOOK_BRIEF = "/CoEduMobile/ebook/getbookbrief/";
    //获取图书前言
    String GET_BOOK_PREFACE = "/CoEduMobile/ebook/getbookpreface/";
    //获取图书目录
    String GET_CATALOGS = "/CoEduMobile/ebook/getcatalogs/";

    //根据课文编号，获取讨论信息
    String ACT_BY_CHAPTOR = "/CoEduMobile/ebook/action/actbychaptor";

    //获取课文内容
    String GET_CHAPTOR = "/CoEduMobile/ebook/getchaptor/";

    //获得讨论列表
    String GET_DISCUSS_LIST = "/CoEduMobile/discuss/getdiscussList";

    //学生作品作业->详情
    String STUDENT_WORK_SCAN = "/CoEduMobile/StudentWork/Scan";

    //获取老师列表（作品列表）
    String GET_TEACHER_LIST = "/CoEduMobile/StudentWork/GetTeacherList";

    //docx转html
    String WORD2HTML = "/CoEduMobile/file/word2html";

    //课文作品说明信息
    String BookBrief = "/CoEduMobile/share/bookbrief/";

    //课文作品说明信息(新)
    String BookBriefN = "/CoEduMobile/share/bookbriefn/";

    //课文作品封面信息
    String MY_WORK = "/CoEduMobile/share/StudentWork/";


    //q&a
    String QS_HTML = "/CoEduMobile/community/index";

    //学生任务作业相关
    //获取班级信息
    String GET_CLASS_LIST = "/CoEduMobile/StudentWork/GetClassList";

    //获取班级成员列表
    String GET_CLASS_MEMBERLIST = "/CoEduMobile/StudentWork/GetClassMemberList";
    //按班级id获取班级成员列表
    String GET_CLASS_MEM_CLASSID = "/CoEduMobile/StudentWork/GetClassMemberByClassId";


    //获取作者班级
    String GET_USER_CLASS = "/CoEduMobile/StudentWork/GetAuthorClass";

    //获取作业任务详情
    String GET_MISSION_DETAIL = "/CoEduMobile/StudentWork/GetStudentMissionDetail";
    //查询学生全部任务
    String GET_STUDENT_MISSIONS = "/CoEduMobile/StudentWork/GetStudentMissions";
    //查询学生提交作业列表
    String GET_STUDENT_WORKS = "/coeduMobile/StudentWork/GetStudentWorks";
    //获取学生作业
    String GET_STU_WORK = "/CoEduMobile/StudentWork/GetStudentWork";
    //获取辅导教师
    String GET_ADVISORS = "/coeduMobile/StudentWork/GetAdvisors";

    //提交学生作业
    String ADD_STUDENT_WORK = "/CoEduMobile/StudentWork/AddStudentWork";
    //更新学生提交作业
    String UPDATE_STU_WORK = "/CoEduMobile/StudentWork/UpdateStudentWork";
    //删除学生提交作业
    String DELETE_STU_WORK = "/CoEduMobile/StudentWork/DeleteStudentWork";
    //获取笔记列表
    String GET_NOTES_LIST_ASYNC = "/CoEduMobile/Note/GetNotesListAsync";
    //获取学校列表
    String GET_SCHOOL_LIST = "/CoEduMobile/StudentWork/GetSchoolList";
    //添加工作组成员
    String ADD_WORK_GROUP_MEMBER = "/CoEduMobile/StudentWork/AddWorkGroupMember";
    //获取工作班级
    String GET_WORK_GROUP = "/CoEduMobile/StudentWork/GetWorkGroup";
    //获取老师列表(按照学校id)
    String GET_TEACHER_LIST_BY_ID = "/CoEduMobile/StudentWork/GetTeachersByDepartmentId";

    //保存腾讯视频
    String SAVE_TENCENT_VIDEO = "/CoEduMobile/Resource/SaveTencentVideo";
    //获取学生作品列表
    String GET_STUDENT_WORKLIST = "/CoEduMobile/StudentWork/GetStudentWorkList";
    //提交学生作业(新)
    String ADD_STUDENT_WORK_NEW = "/CoEduMobile/StudentWork/AddStudentWorkNew";
    //点赞
    String StuWorkPraise = "/CoEduMobile/StudentWork/Praise";
    //学生作品是否有人点赞/是否需要重新点评
    String UPDATERE_VIEW_FLAG = "/CoEduMobile/StudentWork/UpdateReviewFlag";

    //上传文件
    String UPLOAD = "/CoEduMobile/File/Upload";
    /**
     * Differs from UPLOAD only in the Files segment versus File; these are two separate paths, so
     * swapping the constants changes which endpoint is requested.
     */
    String UPLOADS = "/CoEduMobile/Files/Upload";
    //上传文件（audio/video）
    String UPLOAD_STREAM="CoEduMobile/file/uploadstream";
    //腾讯云上传签名
    String UPLOAD_SIGN = "/EN/api/Tencent/GetTencentSign";
    /**
     * Shares the /EN/api prefix with UPLOAD_SIGN rather than /CoEduMobile, so under one base URL
     * both resolve to a different top-level path from most constants here.
     */
    String GET_TECENT_MEDIAINFO = "/EN/api/Tencent/GetTecentMediaInfo";
    /**
     * Unlike the two /EN/api calls just above, this path sits under /CoEduMobile/file, next to
     * UPLOAD_STREAM.
     */
    String IS_USE_TENCENT_CLOUD = "/CoEduMobile/file/IsUseTencentCloud";
    /**
     * onlyoffice接口
     */
    String GET_ONLYOFFICE = "/OnlineEditor/api/editor/initget";
    //分享
    String SHARE_CONTENT = "/CoEduMobile/share/ShareContent";

    //获取app版本
    String GET_APP_VERSION = "/CoEduMobile/app/getversion";

    //获取app配置
    String GET_APP_CONFIG = "/CoEduMobile/app/getconfig";


    //app获取更新包
    String GET_APK_FILE = "/CoEduMobile/app/getapkfile";

    //获取app版本信息
    String GET_UPDATE_VERSION = "/CoEduMobile/StudentWork/GetAppMessage";

}
