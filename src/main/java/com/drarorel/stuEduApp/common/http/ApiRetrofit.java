/*
 * Declares each HTTP endpoint as a Retrofit method that returns a cold RxJava Observable, so no
 * request is sent until something subscribes. Paths come from IConstantPool constants. Segments in
 * braces are filled from @Path arguments, @Query values are appended to the URL, @Field values go
 * into a form body, and @HeaderMap adds per-call headers. Responses are read as a JsonData (single
 * object) or JsonList envelope, as raw String text for the login group, or as a raw ResponseBody.
 * Overloaded names are told apart only by their argument lists.
 */
package com.drarorel.stuEduApp.common.http;

import com.drarorel.stuEduApp.common.http.net.IConstantPool;
import com.drarorel.stuEduApp.common.model.AppConfigBean;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.OnlyOfficeModel;
import com.drarorel.stuEduApp.down.ui.model.TencentInfoBean;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.ui.classes.model.BookPrefaceModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassDetailModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.home.model.CourseModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionDetailModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.imgwork.model.ParseModel;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.drarorel.stuEduApp.ui.minework.model.UserClass;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 全部网络接口（HttpClient、StrHttpClient、DownResRetrofit 共用）。
 * 参数名按调用方实际传入的值命名（见各方法注释），服务端按这些名字读取。
 */
public interface ApiRetrofit {

    /* ---------------- 课程、图书 ---------------- */

    @GET(IConstantPool.GET_BOOK + "{courseCode}")
    Observable<JsonData<ClassDetailModel>> getClassDetail(@HeaderMap Map<String, String> header, @Path("courseCode") String courseCode, @Query("userId") String userId);

    /**
     * The course code is appended right after the constant's path with nothing in between, so any
     * separator must already be part of the constant. A null courseCode makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @GET(IConstantPool.GET_CATALOGS + "{courseCode}")
    Observable<JsonList<ClassesDetailMenuModel>> getDetailsMenuList(@HeaderMap Map<String, String> header, @Path("courseCode") String courseCode);

    /**
     * Same path pattern, keyed by a catalog code instead of a course code. The typed envelope lets
     * Gson build PotDetailsHtmlModel directly.
     */
    @GET(IConstantPool.GET_CHAPTOR + "{catalogCode}")
    Observable<JsonData<PotDetailsHtmlModel>> getPotDetailsData(@HeaderMap Map<String, String> header, @Path("catalogCode") String catalogCode);

    /**
     * Returns a typed list envelope. The getbookbrief overloads below use a raw JsonData, which
     * leaves Data to Gson's default mapping for an unknown type.
     */
    @GET(IConstantPool.GET_BOOK_PREFACE + "{courseCode}")
    Observable<JsonList<BookPrefaceModel>> getBookPreface(@HeaderMap Map<String, String> header, @Path("courseCode") String courseCode);

    /**
     * Overloaded with the header-only getbookbrief. This one targets a single course through the
     * path, while the other uses a separate constant with no path argument.
     */
    @GET(IConstantPool.GET_BOOK_BRIEF + "{courseCode}")
    Observable<JsonData> getbookbrief(@HeaderMap Map<String, String> header, @Path("courseCode") String courseCode);

    /** 全部课程的简介 */
    @GET(IConstantPool.BookBrief)
    Observable<JsonData> getbookbrief(@HeaderMap Map<String, String> header);

    /**
     * Sends no headers. All three values go in the query string, and actionType is written as a
     * decimal number.
     */
    @GET(IConstantPool.ACT_BY_CHAPTOR)
    Observable<JsonData> actByChaptor(@Query("catalogCode") String catalogCode, @Query("userId") String userId, @Query("actionType") int actionType);

    /* ---------------- 应用 ---------------- */

    @GET(IConstantPool.GET_APK_FILE)
    Observable<JsonData> getapkfile(@HeaderMap Map<String, String> header);

    /**
     * Typed as JsonData<AppConfigBean>, so the keys of the Data object map straight onto that
     * bean's capitalised fields.
     */
    @GET(IConstantPool.GET_APP_CONFIG)
    Observable<JsonData<AppConfigBean>> getAppConfig(@HeaderMap Map<String, String> header);

    /**
     * Raw envelope: Data arrives as whatever Gson makes of untyped JSON (maps, lists, strings,
     * doubles), so callers must cast or re-parse it.
     */
    @GET(IConstantPool.GET_APP_VERSION)
    Observable<JsonData> getAppVersion(@HeaderMap Map<String, String> header);

    /**
     * The boolean is sent as the text true or false, and no header map is taken here.
     */
    @GET(IConstantPool.GET_UPDATE_VERSION)
    Observable<JsonData> getUpdateVersion(@Query("isAndroid") boolean isAndroid);

    /* ---------------- 用户 ---------------- */

    /** userid 传空串，token 为登录令牌（LoginPresenter 传入的是 token） */
    @GET(IConstantPool.GET_USER_DETIAL)
    Observable<JsonData> getuserdetial(@HeaderMap Map<String, String> header, @Query("userid") String userId, @Query("token") String token);

    /** HttpClient.changePwd 的 token 槽位收到昵称、userid 槽位收到登录令牌 */
    @FormUrlEncoded
    @POST(IConstantPool.CHANGE_PASSWORD)
    Observable<JsonData> changepassword(@HeaderMap Map<String, String> header, @Field("appid") String appId, @Field("nickName") String nickName,
                                        @Field("token") String token, @Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword, @Field("repeatPassword") String repeatPassword);

    /* ---------------- 课程中心 ---------------- */

    @GET(IConstantPool.ENTER_LESSON)
    Observable<JsonList> enterLesson(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("orgId") String orgId);

    /**
     * Takes the same user and organisation pair as enterLesson, plus typeId. Retrofit leaves a
     * null argument out of the query string rather than sending it empty.
     */
    @GET(IConstantPool.SCREEN_SELECT)
    Observable<JsonList> screenSelect(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("orgId") String orgId, @Query("typeId") String typeId);

    /**
     * Returns the raw list envelope, so each element is parsed as untyped JSON.
     */
    @GET(IConstantPool.GRADE)
    Observable<JsonList> gradeSelect(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("orgId") String orgId);

    /**
     * Keyed by gradeId alone; no user or organisation is sent.
     */
    @GET(IConstantPool.SUBJECT)
    Observable<JsonList> subjectSelect(@HeaderMap Map<String, String> header, @Query("gradeId") String gradeId);

    /** key 槽位收到的是课程分类 Id（centerconfig 的 Id） */
    @GET(IConstantPool.COUR_SELIST)
    Observable<JsonList> courSelect(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("typeId") String typeId,
                                    @Query("isFineChoose") boolean isFineChoose, @Query("pageIndex") int pageIndex, @Query("pageRows") int pageRows);

    /**
     * Mixes a path segment with query values: userId becomes part of the path, while orgId and
     * pageIndex are appended as query parameters.
     */
    @GET(IConstantPool.STU_MINE_WORKS + "{userId}")
    Observable<JsonList<MineClassesModel>> mineCourse(@HeaderMap Map<String, String> header, @Path("userId") String userId, @Query("orgId") String orgId, @Query("pageIndex") int pageIndex);

    /**
     * Unlike mineCourse, no header map is passed and the page size is explicit. Data is a single
     * CourseModel rather than a list envelope.
     */
    @GET(IConstantPool.GET_MINE_COURSES)
    Observable<JsonData<CourseModel>> getMineCourse(@Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageRows") int pageRows);

    /**
     * Form-encoded POST: userId and courseCode travel in the body, not the URL. A null value drops
     * that field from the body.
     */
    @FormUrlEncoded
    @POST(IConstantPool.TOGGLE_LIKE)
    Observable<JsonData> toggleLike(@HeaderMap Map<String, String> header, @Field("userId") String userId, @Field("courseCode") String courseCode);

    /**
     * The element type is the nested MineClassesModel.ClassListBean, so Gson maps each list item
     * directly onto that inner class.
     */
    @GET(IConstantPool.GET_STU_WORK_COURSE)
    Observable<JsonList<MineClassesModel.ClassListBean>> getStuWorkCourse(@Query("isStudent") boolean isStudent, @Query("userId") String userId,
                                                                         @Query("orgId") String orgId, @Query("pageIndex") int pageIndex);

    /** id 为课程编号或章节编号 */
    @GET(IConstantPool.STU_LIST)
    Observable<JsonList<StuWorkListModel>> stuDetailList(@HeaderMap Map<String, String> header, @Query("id") String id);

    /* ---------------- 文件 ---------------- */

    @Multipart
    @POST(IConstantPool.UPLOAD)
    Observable<JsonData> uploadFile(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(IConstantPool.UPLOADS)
    Observable<JsonData> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * Same multipart shape as uploadFile, posted to the WORD2HTML constant's path; the result
     * comes back in a raw JsonData.
     */
    @Multipart
    @POST(IConstantPool.WORD2HTML)
    Observable<JsonData> uploadWordToHtml(@Part List<MultipartBody.Part> parts);

    /** data 为 Base64 文本 */
    @FormUrlEncoded
    @POST(IConstantPool.UPLOAD_STREAM)
    Observable<JsonData> uploadStream(@Field("data") String data, @Field("size") int size, @Field("fileName") String fileName);

    /**
     * Takes no arguments or headers; the answer is read from the untyped Data of the raw envelope.
     */
    @GET(IConstantPool.IS_USE_TENCENT_CLOUD)
    Observable<JsonData> isUseTencentCloud();

    /**
     * Takes no arguments or headers; the result is read from the untyped Data.
     */
    @GET(IConstantPool.UPLOAD_SIGN)
    Observable<JsonData> uploadSign();

    /**
     * Returns TencentInfoBean directly, not wrapped in JsonData, so the response JSON is mapped
     * straight onto that bean.
     */
    @GET(IConstantPool.GET_TECENT_MEDIAINFO)
    Observable<TencentInfoBean> getTencentInfo(@Query("fileId") String fileId);

    /** 槽位按 RichEditorPresenter 实际传入的值命名 */
    @FormUrlEncoded
    @POST(IConstantPool.SAVE_TENCENT_VIDEO)
    Observable<ResponseBody> saveTencentVideo(@HeaderMap Map<String, String> header, @Field("fileName") String fileName, @Field("videoUrl") String videoUrl,
                                              @Field("fileSize") String fileSize, @Field("coverUrl") String coverUrl, @Field("duration") String duration,
                                              @Field("frameRate") String frameRate, @Field("moduleType") String moduleType, @Field("videoId") String videoId,
                                              @Field("objectId") String objectId, @Field("isIntactPlay") boolean isIntactPlay, @Field("sort") long sort,
                                              @Field("userId") String userId);

    /**
     * isView goes out as true or false in the query, next to the free-form mode string; the
     * OnlyOfficeModel comes back in Data.
     */
    @GET(IConstantPool.GET_ONLYOFFICE)
    Observable<JsonData<OnlyOfficeModel>> getOnlyoffice(@Query("fileCode") String fileCode, @Query("fileName") String fileName, @Query("userId") String userId,
                                                        @Query("mode") String mode, @Query("isView") boolean isView);

    /** 资源下载（完整地址） */
    @GET
    Observable<ResponseBody> downLoadImg(@Url String fileUrl);

    /* ---------------- 学生作品 ---------------- */

    /**
     * 调用方的实参依次是：课程编号、审核状态筛选（空为全部）、用户、是否查优秀作品（true 为课程内推荐的已通过作品）、排序方式、开始时间、结束时间（毫秒）
     */
    @GET(IConstantPool.GET_STUDENT_WORKLIST)
    Observable<JsonList> getStudentWorklist(@HeaderMap Map<String, String> header, @Query("courseCode") String courseCode, @Query("reviewFlag") String reviewFlag,
                                            @Query("userId") String userId, @Query("isPush") boolean isPush, @Query("orderType") int orderType,
                                            @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Typed envelope with a single UserClass in Data, keyed by course and user.
     */
    @GET(IConstantPool.GET_USER_CLASS)
    Observable<JsonData<UserClass>> getUserList(@HeaderMap Map<String, String> header, @Query("courseCode") String courseCode, @Query("userId") String userId);

    /** 调用方传入的是课程编号 */
    @GET(IConstantPool.GET_CLASS_MEMBERLIST)
    Observable<JsonList> getClassMemberList(@HeaderMap Map<String, String> header, @Query("courseCode") String courseCode, @Query("userId") String userId);

    /** 调用方传入的是课程编号 */
    @GET(IConstantPool.GET_CLASS_LIST)
    Observable<JsonList<AllClassesModel>> getClassList(@Query("courseCode") String courseCode);

    /**
     * Headerless query by class id; the items come back as untyped JSON.
     */
    @GET(IConstantPool.GET_CLASS_MEM_CLASSID)
    Observable<JsonList> getClassListById(@Query("classId") String classId);

    /**
     * Headerless lookup by course code; each list item is untyped JSON.
     */
    @GET(IConstantPool.GET_TEACHER_LIST)
    Observable<JsonList> getTeacherList(@Query("courseCode") String courseCode);

    /**
     * Same result shape as getTeacherList, keyed by departmentId instead of a course code.
     */
    @GET(IConstantPool.GET_TEACHER_LIST_BY_ID)
    Observable<JsonList> getTeacherListByID(@Query("departmentId") String departmentId);

    /**
     * Only userId is sent, with no headers.
     */
    @GET(IConstantPool.GET_SCHOOL_LIST)
    Observable<JsonList> getSchoolList(@Query("userId") String userId);

    /**
     * Both identifiers go in the query string, and the result is a typed list of WorkDetailModel.
     */
    @GET(IConstantPool.GET_STU_WORK)
    Observable<JsonList<WorkDetailModel>> getStuWork(@Query("workCode") String workCode, @Query("userId") String userId);

    /** 调用方传入的是课程编号 */
    @GET(IConstantPool.GET_WORK_GROUP)
    Observable<JsonList<GroupModel>> getWorkGroup(@Query("courseCode") String courseCode);

    /**
     * 图片/文档作品修改：实参依次是作品编号、标题、内容、审核状态、分类编号，附件列表 JSON 放在请求体
     */
    @POST(IConstantPool.UPDATE_STU_WORK)
    Observable<JsonData> updateStuWork(@Query("workCode") String workCode, @Query("title") String title, @Query("content") String content,
                                       @Query("reviewFlag") int reviewFlag, @Query("catalogCode") String catalogCode, @Body RequestBody attachments);

    /** 图文作品修改：内容是整段 HTML，按表单发送 */
    @FormUrlEncoded
    @POST(IConstantPool.UPDATE_STU_WORK)
    Observable<JsonData> updateStuWork(@Field("workCode") String workCode, @Field("title") String title, @Field("content") String content,
                                       @Field("reviewFlag") int reviewFlag, @Field("catalogCode") String catalogCode);

    /**
     * The work code is sent as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST(IConstantPool.DELETE_STU_WORK)
    Observable<JsonData> deleteStuWork(@Field("workCode") String workCode);

    /** 请求体为 CoStudentWorkMember 列表 JSON；调用方传入的是课程编号 */
    @POST(IConstantPool.ADD_WORK_GROUP_MEMBER)
    Observable<SubmitMemberModel> submitMembers(@Body RequestBody members, @Query("courseCode") String courseCode);

    /** HttpClient 交换了前两个槽位，实参依次是课程编号、作品编号、当前用户 */
    @FormUrlEncoded
    @POST(IConstantPool.StuWorkPraise)
    Observable<ParseModel> getStuWorkPraise(@Field("courseCode") String courseCode, @Field("workCode") String workCode, @Field("userId") String userId);

    /** 实参依次是课程编号、作品编号、当前用户 */
    @FormUrlEncoded
    @POST(IConstantPool.STUDENT_WORK_SCAN)
    Observable<ParseModel> getStuWorkScan(@Field("courseCode") String courseCode, @Field("workCode") String workCode, @Field("userId") String userId);

    /** 请求体为 CoStudentWork JSON */
    @POST(IConstantPool.ADD_STUDENT_WORK)
    Observable<JsonData> addStudentWork(@Body RequestBody work);

    /**
     * Same shape as addStudentWork: the caller supplies a ready RequestBody, so the content type
     * and JSON come from whoever builds it, not from this interface.
     */
    @POST(IConstantPool.ADD_STUDENT_WORK_NEW)
    Observable<JsonData> addStudentWorkNew(@Body RequestBody work);

    /**
     * 调用方的实参依次是：班级编号（逗号分隔）、分组编号（逗号分隔）、课程编号、页码、排序方式、开始时间、结束时间（毫秒）
     */
    @GET(IConstantPool.GET_STUDENT_WORKS)
    Observable<JsonList<AssessListModel>> getStuWorks(@Query("classIds") String classIds, @Query("groupIds") String groupIds, @Query("courseCode") String courseCode,
                                                      @Query("pageIndex") int pageIndex, @Query("orderType") int orderType,
                                                      @Query("startTime") String startTime, @Query("endTime") String endTime);

    /** 第二个实参是课程编号 */
    @GET(IConstantPool.GET_ADVISORS)
    Observable<JsonList<AdvisorsModel>> getAdvisors(@Query("userId") String userId, @Query("courseCode") String courseCode);

    /** 作品的点评 */
    @GET(IConstantPool.GET_DISCUSS_LIST)
    Observable<JsonList<CommentModel>> getComments(@Query("objectId") String workCode);

    /**
     * types 为审核状态、keys 为课程编号、sorts 为作品类型（-2 表示全部）
     */
    @GET(IConstantPool.GET_STUDENT_MISSIONS)
    Observable<JsonList<StuMissionModel>> getStuMission(@Query("userId") String userId, @Query("isFile") boolean isFile, @Query("pageIndex") int pageIndex,
                                                        @Query("pageRows") int pageRows, @Query("reviewFlags") int[] reviewFlags,
                                                        @Query("courseCodes") String[] courseCodes, @Query("workTypes") int[] workTypes, @Query("topNum") int topNum);

    /**
     * Queries by mission id and user; a single StuMissionDetailModel comes back in Data.
     */
    @GET(IConstantPool.GET_MISSION_DETAIL)
    Observable<JsonData<StuMissionDetailModel>> getMissionDetail(@Query("missionId") String missionId, @Query("userId") String userId);

    /**
     * Form POST of the work code and an integer review flag, with no headers; the result is a raw
     * envelope.
     */
    @FormUrlEncoded
    @POST(IConstantPool.UPDATERE_VIEW_FLAG)
    Observable<JsonData> updateViewflag(@Field("workCode") String workCode, @Field("reviewFlag") int reviewFlag);

    /* ---------------- 统一登录（StrHttpClient，返回原始文本） ---------------- */

    @FormUrlEncoded
    @POST(IConstantPool.LOGIN)
    Observable<String> postLogin(@HeaderMap Map<String, String> header, @Field("token") String token, @Field("appid") String appId, @Field("userName") String userName,
                                 @Field("password") String password, @Field("loginType") String loginType, @Field("clientType") String clientType,
                                 @Field("mac") String mac);

    /**
     * Comes back as raw text through the String branch of CustomGsonResponseBodyConverter, like
     * each method in this group. The token goes in the form body.
     */
    @FormUrlEncoded
    @POST(IConstantPool.LOGOUT)
    Observable<String> postLogout(@HeaderMap Map<String, String> header, @Field("token") String token);

    /**
     * GET with both userid and token in the query string, so both appear in the request URL; the
     * body comes back as a plain String.
     */
    @GET(IConstantPool.GET_USERINFO)
    Observable<String> getUserInfo(@HeaderMap Map<String, String> header, @Query("userid") String userId, @Query("token") String token);

    /** 明文密码 */
    @FormUrlEncoded
    @POST(IConstantPool.CHANGE_PASS)
    Observable<String> changepass(@HeaderMap Map<String, String> header, @Field("appid") String appId, @Field("token") String token, @Field("password") String password,
                                  @Field("newPassword") String newPassword, @Field("passwordConfirm") String passwordConfirm);

    /**
     * Only the token is sent, as a query parameter; the caller parses the returned text itself.
     */
    @GET(IConstantPool.VALIDATE_TOKEN)
    Observable<String> validatetoken(@HeaderMap Map<String, String> header, @Query("token") String token);
}
