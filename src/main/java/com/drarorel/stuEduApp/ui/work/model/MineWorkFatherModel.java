/*
 * Plain data holder for one student work. It keeps names, codes, review state, group members,
 * cover, keywords, counters and a mission code, each reached through a getter and a setter. An
 * instance can be built empty and filled by setters, or filled at once by the 30-argument
 * constructor. MineWorkPresenter.fliterUserId reads getUserId across a list of these to pick out
 * one user's works. Flags and counters are stored as double, so whole numbers read back as values
 * such as 100.0.
 */
package com.drarorel.stuEduApp.ui.work.model;

import com.drarorel.stuEduApp.ui.work.contract.MineWorkContract;

public class MineWorkFatherModel implements MineWorkContract.Model {

    /**
     * Creation time is kept as text; nothing here parses or checks its format.
     */
    private String CreateTime;
    private String StudentWorkCode;
    private String StudentWorkName;
    private String CourseCode;
    private String CourseName;
    private String CatalogCode;
    private String CatalogName;
    private String ChaptorCode;
    private String Content;
    private double Template;
    /**
     * Stored as double. Equality tests against whole numbers still work by numeric promotion, e.g.
     * a test against 2 matches 2.0. A default-constructed object holds 0.0.
     */
    private double ReviewFlag;
    private String ReviewMark;
    /**
     * StudentWorkType and MyIsleader are numeric like the flags above, and their values get no
     * range checking here.
     */
    private double StudentWorkType;
    private String StudentWorkMemberFuZeRen;
    private String StudentWorkMemberChengYuan;
    private double MyIsleader;
    /**
     * Score is text while the counters below are numbers, so no arithmetic is done on it here.
     */
    private String Score;
    private String Reviews;
    private String ReviewsWord;
    private double Recommend;
    private String Cover;
    private String KeyWords;
    private String ReviewsTeacherName;
    private String ReviewsTeacherUserId;
    private String UserId;
    /**
     * Read through both isIsMine and getIsMine, which return this same field.
     */
    private boolean IsMine;
    /**
     * Counters held as double; nothing here keeps them whole or non-negative.
     */
    private double PraiseCount;
    private double CollectCount;
    private double ScanCount;

    /**
     * Declared apart from the other fields but set by the same constructor, as its final argument.
     */
    private String missionCode;

    public String getMissionCode() {
        return missionCode;
    }

    public void setMissionCode(String missionCode) {
        this.missionCode = missionCode;
    }

    /**
     * Arguments are assigned strictly by position in field order, with missionCode last. Many
     * neighbours share the type String or double, so swapping two of them still compiles and
     * stores values in the wrong fields.
     */
    public MineWorkFatherModel(String createTime, String studentWorkCode, String studentWorkName, String courseCode, String courseName, String catalogCode, String catalogName, String chaptorCode, String content, double template, double reviewFlag, String reviewMark, double studentWorkType, String studentWorkMemberFuZeRen, String studentWorkMemberChengYuan, double myIsleader, String score, String reviews, String reviewsWord, double recommend, String cover, String keyWords, String reviewsTeacherName, String reviewsTeacherUserId, String userId, boolean isMine, double praiseCount, double collectCount, double scanCount, String missionCode) {
        // Each argument is assigned directly, so String fields hold the same references that were
        // passed in.
        CreateTime = createTime;
        StudentWorkCode = studentWorkCode;
        StudentWorkName = studentWorkName;
        CourseCode = courseCode;
        CourseName = courseName;
        CatalogCode = catalogCode;
        CatalogName = catalogName;
        ChaptorCode = chaptorCode;
        Content = content;
        Template = template;
        ReviewFlag = reviewFlag;
        ReviewMark = reviewMark;
        StudentWorkType = studentWorkType;
        StudentWorkMemberFuZeRen = studentWorkMemberFuZeRen;
        StudentWorkMemberChengYuan = studentWorkMemberChengYuan;
        MyIsleader = myIsleader;
        Score = score;
        Reviews = reviews;
        ReviewsWord = reviewsWord;
        Recommend = recommend;
        Cover = cover;
        KeyWords = keyWords;
        ReviewsTeacherName = reviewsTeacherName;
        ReviewsTeacherUserId = reviewsTeacherUserId;
        UserId = userId;
        IsMine = isMine;
        PraiseCount = praiseCount;
        CollectCount = collectCount;
        ScanCount = scanCount;
        // Only missionCode needs this., because its parameter has the same name; the capitalised
        // fields above differ from their parameters by case.
        this.missionCode = missionCode;
    }

    /**
     * Leaves every String null, every double 0.0 and IsMine false until the setters are called.
     */
    public MineWorkFatherModel() {
    }

    /**
     * The getters and setters below copy values straight in and out with no checks or conversion,
     * so any value, null included, is accepted.
     */
    public String getStudentWorkCode() {
        return StudentWorkCode;
    }

    public void setStudentWorkCode(String studentWorkCode) {
        StudentWorkCode = studentWorkCode;
    }

    public String getStudentWorkName() {
        return StudentWorkName;
    }

    public void setStudentWorkName(String studentWorkName) {
        StudentWorkName = studentWorkName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        CatalogCode = catalogCode;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public String getChaptorCode() {
        return ChaptorCode;
    }

    public void setChaptorCode(String chaptorCode) {
        ChaptorCode = chaptorCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public double getTemplate() {
        return Template;
    }

    public void setTemplate(double template) {
        Template = template;
    }

    public double getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(double reviewFlag) {
        ReviewFlag = reviewFlag;
    }

    public String getReviewMark() {
        return ReviewMark;
    }

    public void setReviewMark(String reviewMark) {
        ReviewMark = reviewMark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public double getStudentWorkType() {
        return StudentWorkType;
    }

    public void setStudentWorkType(double studentWorkType) {
        StudentWorkType = studentWorkType;
    }

    public String getStudentWorkMemberFuZeRen() {
        return StudentWorkMemberFuZeRen;
    }

    public void setStudentWorkMemberFuZeRen(String studentWorkMemberFuZeRen) {
        StudentWorkMemberFuZeRen = studentWorkMemberFuZeRen;
    }

    public String getStudentWorkMemberChengYuan() {
        return StudentWorkMemberChengYuan;
    }

    public void setStudentWorkMemberChengYuan(String studentWorkMemberChengYuan) {
        StudentWorkMemberChengYuan = studentWorkMemberChengYuan;
    }

    public double getMyIsleader() {
        return MyIsleader;
    }

    public void setMyIsleader(double myIsleader) {
        MyIsleader = myIsleader;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getReviews() {
        return Reviews;
    }

    public void setReviews(String reviews) {
        Reviews = reviews;
    }

    public String getReviewsWord() {
        return ReviewsWord;
    }

    public void setReviewsWord(String reviewsWord) {
        ReviewsWord = reviewsWord;
    }

    public double getRecommend() {
        return Recommend;
    }

    public void setRecommend(double recommend) {
        Recommend = recommend;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public String getReviewsTeacherName() {
        return ReviewsTeacherName;
    }

    public void setReviewsTeacherName(String reviewsTeacherName) {
        ReviewsTeacherName = reviewsTeacherName;
    }

    public String getReviewsTeacherUserId() {
        return ReviewsTeacherUserId;
    }

    public void setReviewsTeacherUserId(String reviewsTeacherUserId) {
        ReviewsTeacherUserId = reviewsTeacherUserId;
    }

    /**
     * fliterUserId calls equals on this value, so objects passed to that filter need a non-null id
     * here.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public boolean isIsMine() {
        return IsMine;
    }

    public void setIsMine(boolean isMine) {
        IsMine = isMine;
    }

    /**
     * Counter getters return double, so a caller showing a count may need to cast it, e.g. 12.0 to
     * 12.
     */
    public double getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(double praiseCount) {
        PraiseCount = praiseCount;
    }

    public double getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(double collectCount) {
        CollectCount = collectCount;
    }

    public double getScanCount() {
        return ScanCount;
    }

    public void setScanCount(double scanCount) {
        ScanCount = scanCount;
    }

    /**
     * Second accessor for IsMine alongside isIsMine; both always return the same value.
     */
    public boolean getIsMine() {
        return IsMine;
    }
}
