/*
 * Holds the data of one course: codes, semester, grade, classification, schedule, cover and
 * preface text, style strings and counts. Each field has one getter and one setter. No method
 * checks or converts anything: setters store the argument as given and getters return the stored
 * value. Fields that are never set stay null for references and 0 for ints. The class has no
 * constructor other than the default one, so callers fill it with setters or by reflection.
 */
package com.drarorel.stuEduApp.ui.classes.model;

public class BookPrefaceModel {

    /**
     * Null until setCourseCode is called. No format or uniqueness is enforced here.
     */
    private String CourseCode;
    private String SemesterName;
    private String SemesterId;
    /**
     * GradeId and GradeName are typed Object, so they hold whatever was assigned. Code that reads
     * them must check the runtime type before casting, and must allow for null.
     */
    private Object GradeId;
    private Object GradeName;
    private String CourseClassifyId;
    private String CourseClassifyName;
    /**
     * Period and CourseSource are primitive ints that start at 0. An unset value therefore cannot
     * be told apart from a real zero.
     */
    private int Period;
    private int CourseSource;
    /**
     * The score is kept as text. Arithmetic needs a parse step, which throws NumberFormatException
     * on non-numeric or empty text.
     */
    private String CourseScore;
    /**
     * Unlike the int counts further down, the two elect counts are Object. A value of 5 might
     * arrive as an Integer, a Double or a String, so cast carefully.
     */
    private Object ElectCount;
    private Object NetElectCount;
    private int TeachingForm;
    /**
     * StartTime and EndTime are plain Objects, not a date type. Nothing here checks that EndTime
     * follows StartTime.
     */
    private Object StartTime;
    private Object EndTime;
    /**
     * The text fields from here to Reason are stored exactly as given, with no trimming, length
     * limit or null check.
     */
    private String ElectTarget;
    private String Accomplishment;
    private String Requirement;
    private String OtherContractors;
    private String SupportUnit;
    private String RealName;
    private String CoverTeacherName;
    /**
     * The cover names pair with CoverCourseNameCss and CoverTeacherNameCss further down. Each
     * setter touches only its own field, so changing a name leaves its style string as it was.
     */
    private String CoverCourseName;
    private String Cover;
    private String Preface;
    private String PrefaceTitle;
    private String Reason;
    /**
     * CheckApplyTime is Object as well, so check its type before use.
     */
    private Object CheckApplyTime;
    /**
     * Template, Plate and Graphics accept any int, including negatives, because the setters check
     * no range.
     */
    private int Template;
    /**
     * SubTitle and SubTitleCss are set independently, so one may be null while the other is
     * filled.
     */
    private String SubTitle;
    private String SubTitleCss;
    private String CoverCourseNameCss;
    private String CoverTeacherNameCss;
    private int Plate;
    private int Graphics;
    private String CourseIntroduction;

    /**
     * CollectCount, PraiseCount and ScanCount can be set to any int, even a negative one. There is
     * no increment method, so raising a count means get, add and set. That sequence is not atomic
     * if two threads share the object.
     */
    private int CourseCategory;
    private int CollectCount;
    private int PraiseCount;
    private int ScanCount;
    /**
     * SectionName is Object, typed like the grade and time fields, and may be null.
     */
    private Object SectionName;

    /**
     * Getters return the field itself. For Object fields the caller receives the same instance, so
     * changes to a mutable value are visible through this object.
     */
    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public String getSemesterName() {
        return SemesterName;
    }

    public void setSemesterName(String SemesterName) {
        this.SemesterName = SemesterName;
    }

    public String getSemesterId() {
        return SemesterId;
    }

    public void setSemesterId(String SemesterId) {
        this.SemesterId = SemesterId;
    }

    /**
     * Returns Object, so a caller that expects a number or a String must cast. A
     * ClassCastException results if the stored type differs.
     */
    public Object getGradeId() {
        return GradeId;
    }

    public void setGradeId(Object GradeId) {
        this.GradeId = GradeId;
    }

    public Object getGradeName() {
        return GradeName;
    }

    public void setGradeName(Object GradeName) {
        this.GradeName = GradeName;
    }

    public String getCourseClassifyId() {
        return CourseClassifyId;
    }

    public void setCourseClassifyId(String CourseClassifyId) {
        this.CourseClassifyId = CourseClassifyId;
    }

    public String getCourseClassifyName() {
        return CourseClassifyName;
    }

    public void setCourseClassifyName(String CourseClassifyName) {
        this.CourseClassifyName = CourseClassifyName;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int Period) {
        this.Period = Period;
    }

    public int getCourseSource() {
        return CourseSource;
    }

    public void setCourseSource(int CourseSource) {
        this.CourseSource = CourseSource;
    }

    /**
     * Returns the score as stored, which may be null or any text; parse it before comparing as a
     * number.
     */
    public String getCourseScore() {
        return CourseScore;
    }

    public void setCourseScore(String CourseScore) {
        this.CourseScore = CourseScore;
    }

    public Object getElectCount() {
        return ElectCount;
    }

    public void setElectCount(Object ElectCount) {
        this.ElectCount = ElectCount;
    }

    public Object getNetElectCount() {
        return NetElectCount;
    }

    public void setNetElectCount(Object NetElectCount) {
        this.NetElectCount = NetElectCount;
    }

    public int getTeachingForm() {
        return TeachingForm;
    }

    public void setTeachingForm(int TeachingForm) {
        this.TeachingForm = TeachingForm;
    }

    public Object getStartTime() {
        return StartTime;
    }

    public void setStartTime(Object StartTime) {
        this.StartTime = StartTime;
    }

    public Object getEndTime() {
        return EndTime;
    }

    public void setEndTime(Object EndTime) {
        this.EndTime = EndTime;
    }

    public String getElectTarget() {
        return ElectTarget;
    }

    public void setElectTarget(String ElectTarget) {
        this.ElectTarget = ElectTarget;
    }

    public String getAccomplishment() {
        return Accomplishment;
    }

    public void setAccomplishment(String Accomplishment) {
        this.Accomplishment = Accomplishment;
    }

    public String getRequirement() {
        return Requirement;
    }

    public void setRequirement(String Requirement) {
        this.Requirement = Requirement;
    }

    public String getOtherContractors() {
        return OtherContractors;
    }

    public void setOtherContractors(String OtherContractors) {
        this.OtherContractors = OtherContractors;
    }

    public String getSupportUnit() {
        return SupportUnit;
    }

    public void setSupportUnit(String SupportUnit) {
        this.SupportUnit = SupportUnit;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getCoverTeacherName() {
        return CoverTeacherName;
    }

    public void setCoverTeacherName(String CoverTeacherName) {
        this.CoverTeacherName = CoverTeacherName;
    }

    public String getCoverCourseName() {
        return CoverCourseName;
    }

    public void setCoverCourseName(String CoverCourseName) {
        this.CoverCourseName = CoverCourseName;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public String getPreface() {
        return Preface;
    }

    public void setPreface(String Preface) {
        this.Preface = Preface;
    }

    public String getPrefaceTitle() {
        return PrefaceTitle;
    }

    public void setPrefaceTitle(String PrefaceTitle) {
        this.PrefaceTitle = PrefaceTitle;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public Object getCheckApplyTime() {
        return CheckApplyTime;
    }

    public void setCheckApplyTime(Object CheckApplyTime) {
        this.CheckApplyTime = CheckApplyTime;
    }

    public int getTemplate() {
        return Template;
    }

    public void setTemplate(int Template) {
        this.Template = Template;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getSubTitleCss() {
        return SubTitleCss;
    }

    public void setSubTitleCss(String SubTitleCss) {
        this.SubTitleCss = SubTitleCss;
    }

    public String getCoverCourseNameCss() {
        return CoverCourseNameCss;
    }

    public void setCoverCourseNameCss(String CoverCourseNameCss) {
        this.CoverCourseNameCss = CoverCourseNameCss;
    }

    public String getCoverTeacherNameCss() {
        return CoverTeacherNameCss;
    }

    public void setCoverTeacherNameCss(String CoverTeacherNameCss) {
        this.CoverTeacherNameCss = CoverTeacherNameCss;
    }

    public int getPlate() {
        return Plate;
    }

    public void setPlate(int Plate) {
        this.Plate = Plate;
    }

    public int getGraphics() {
        return Graphics;
    }

    public void setGraphics(int Graphics) {
        this.Graphics = Graphics;
    }

    public String getCourseIntroduction() {
        return CourseIntroduction;
    }

    public void setCourseIntroduction(String CourseIntroduction) {
        this.CourseIntroduction = CourseIntroduction;
    }

    public int getCourseCategory() {
        return CourseCategory;
    }

    public void setCourseCategory(int CourseCategory) {
        this.CourseCategory = CourseCategory;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int CollectCount) {
        this.CollectCount = CollectCount;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    /**
     * Replaces the stored count; it does not add to it. For example, with PraiseCount at 3,
     * setPraiseCount(1) leaves 1, not 4.
     */
    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getScanCount() {
        return ScanCount;
    }

    public void setScanCount(int ScanCount) {
        this.ScanCount = ScanCount;
    }

    public Object getSectionName() {
        return SectionName;
    }

    public void setSectionName(Object SectionName) {
        this.SectionName = SectionName;
    }
}
