/*
 * String keys naming screens and user actions: course center and my-course details, work details,
 * list sorting and selection, and template creation, saving and submitting. Only constants are
 * held here, with no state or methods. Each value is the constant's name in lower case, with five
 * exceptions. COURSECENTER_DETAILS, COURSECENTER_DETAILS_LEARNING and
 * COURSECENTER_DETAILS_LEARNING_DIRECTORY start with a capital C. MYWORKS_WORKDETAILS_MODIFY ends
 * in "Modify", and MYWORKS_CREATE_LOCALSAVE ends in "localSave".
 */
package com.drarorel.stuEduApp.common;

/**
 * String equality is case sensitive. Renaming a constant leaves its key as it is, but editing a
 * value makes a different key: "myworks_create_localSave" and "myworks_create_localsave" are two
 * distinct strings. Similar names hold different values. COURSE_DETAIL is "course_detail" while
 * COURSECENTER_DETAILS is "Coursecenter_details". GO_WORKD_DETAIL, MYWORKS_WORKDETAILS and
 * GO_MINE_WORK_DETAIL are three separate strings. Opening an action and finishing it use separate
 * keys, such as MYWORKS_SORTING and MYWORKS_SORTING_FINISH.
 */
public class UmengStatisticsList {


    /** 课堂目录*/
    public static final String COURSECENTER_DETAILS_LEARNING_DIRECTORY = "Coursecenter_details_learning_directory";
    /** 课堂列表*/
    public static final String COURSECENTER_DETAILS_LEARNING = "Coursecenter_details_learning";
    /** 课程详情*/
    public static final String COURSECENTER_DETAILS = "Coursecenter_details";
    /**我的课程课堂目录 */
    public static final String MYCOURSE_DETAILS_LEARNING_DIRECTORY = "mycourse_details_learning_directory";
    /**我的课程课堂列表 */
    public static final String MYCOURSE_DETAILS_LEARNING = "mycourse_details_learning";
    /**  我的课程详情*/
    public static final String MYCOURSE_DETAILS = "mycourse_details";


    /** 课程详情*/
    public static final String COURSE_DETAIL ="course_detail";
    /** 课程列表*/
    public static final String COURSE_LIST_MODEL = "course_list_model";

    /** 保存作品*/
    public static final String SAVE_WORK ="save_work";
    /** 修改作品*/
    public static final String REVISE_WORK ="revise_work";
    /** 作品详情*/
    public static final String GO_WORKD_DETAIL ="go_workd_detail";

    /** 我的作品-作品详情*/
    public static final String MYWORKS_WORKDETAILS ="myworks_workdetails";
    /** 我的作品-作品详情-修改*/
    public static final String MYWORKS_WORKDETAILS_MODIFY ="myworks_workdetails_Modify";
    /** 我的作品-作品详情-查看批注/已提交时才有这按钮*/
    public static final String MYWORKS_WORKDETAILS_VIEWNOTATION ="myworks_workdetails_viewnotation";
    /** 我的作品-作品详情-分享*/
    public static final String MYWORKS_WORKDETAILS_SHARE ="myworks_workdetails_share";
    /** 我的作品-作品列表-排序*/
    public static final String MYWORKS_SORTING ="myworks_sorting";
    /** 我的作品-作品列表-选择*/
    public static final String MYWORKS_SELECTION ="myworks_selection";

    /** 我的课程作业列表-排序*/
    public static final String MYCOURSE_WORKSLIST_SORTING ="mycourse_workslist_sorting";
    /** 我的课程作业列表-排序-完成*/
    public static final String MYCOURSE_WORKSLIST_SORTING_FINISH ="mycourse_workslist_sorting_finish";
    /** 我的课程作业列表-选择*/
    public static final String MYCOURSE_WORKSLIST_SELECTION ="mycourse_workslist_selection";
    /** 我的课程作业列表-选择-完成*/
    public static final String MYCOURSE_WORKSLIST_SELECTION_FINISH ="mycourse_workslist_selection_finish";
    /** 我的课程作业*/
    public static final String MYCOURSE_WORKSLIST_DETAILS ="mycourse_workslist_details";

    /** 我的作品-模版-新建*/
    public static final String MYWORKS_CREATE ="myworks_create";
    /** 模版-修改*/
    public static final String GO_EDIT_WORK ="go_edit_work";

    /**我的作品-模版-上传文件-视频 */
    public static final String MYWORKS_CREATE_ADDVIDEO = "myworks_create_addvideo";
    /**我的作品-模版-点击提交 */
    public static final String MYWORKS_CREATE_SUBMIT = "myworks_create_submit";
    /**我的作品-模版-上传文件-上传照片  */
    public static final String MYWORKS_CREATE_ADDPHOTO = "myworks_create_addphoto";
    /** 我的作品-模版-本地保存*/
    public static final String MYWORKS_CREATE_LOCALSAVE = "myworks_create_localSave";
    /** 我的作品-模版-确认提交*/
    public static final String MYWORKS_CREATE_SUBMIT_FINISH = "myworks_create_submit_finish";
    /** 我的作品-作品列表-排序-保存*/
    public static final String MYWORKS_SORTING_FINISH = "myworks_sorting_finish";
    /** 我的作品-作品列表-选择-完成*/
    public static final String MYWORKS_SELECTION_FINISH = "myworks_selection_finish";

    /** 查看作品-使用本模板创作-本地保存*/
    public static final String MINE_WORK_SAVE_LOCAL = "mine_work_save_local";
    /** 查看作品-使用本模板创作-提交作品*/
    public static final String MINE_WORK_SUBMIT = "mine_work_submit";
    /** 我的作品-作品列表-查看作品*/
    public static final String MINE_WORK_PAGE = "mine_work_page";
    /** 我的作品-作品列表-查看作品-:使用本模板创作*/
    public static final String MINE_WORK_GO_EDIT_WORK = "mine_work_go_edit_work";
    /** 我的作品列表*/
    public static final String MINE_WORK_LIST = "mine_work_list";
    /** 作品列表-使用本模板创作-保存*/
    public static final String COMPLETE_MINE_WORK = "complete_mine_work";
    /** 我的作品-作品详情-修改-保存*/
    public static final String REVISE_MINE_WORK = "revise_mine_work";
    /** 新建作品-修改- 保存*/
    public static final String ANNOTATION_WORK_DETAIL = "annotation_work_detail";
    /** 我的作品-作品详情-修改-图文作品,图片作品 本地保存 <提交 <离开*/
    public static final String GO_MINE_WORK_DETAIL = "go_mine_work_detail";
    /** 新建作品-选择模板 提交*/
    public static final String SUBMIT_WORK = "submit_work";

    /** 作品模式*/
    public static final String WORK_MODEL = "work_model";
}
