/*
 * Holds one class member for the member lists. It starts with class and department fields, local
 * flags isLeader and isCheck, a sort letter and a Type, followed by the same user fields that
 * ChoseMemberModel holds. ItemAdapter reads RealName, Logo, UserId and isCheck when binding a row,
 * and it compares UserId with the logged-in user's id. Apart from that, every member is a plain
 * get or set with no checks.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import java.io.Serializable;

/**
 * @description: 班级成员
 */
public class ClassModel<T>  implements Serializable {
    /**
     * The class this member belongs to, kept as an id string and a name with no link to
     * AllClassesModel.
     */
    private String ClassId;
    private String ClassName;
    private String DepartmentId;
    private String DepartmentName;
    /**
     * A local flag; the default is false and only setLeader changes it.
     */
    private boolean isLeader;
    /**
     * ItemAdapter reads this to check the box but never writes it, so the ChoseMemClick receiver
     * must call setCheck with the value it gets and then refresh.
     */
    private boolean isCheck;
    /**
     * A letter used for alphabetic grouping; the accessors drop the m prefix as getSortLetters and
     * setSortLetters.
     */
    private String mSortLetters;
    /**
     * An int here, unlike the double Type in AllClassesModel.
     */
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public boolean isLeader() {
        return isLeader;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    /**
     * Returns false for a new object, so members start unchecked.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String mSortLetters) {
        this.mSortLetters = mSortLetters;
    }

    /**
     * The numeric id, a double and separate from UserId.
     */
    private double Id;
    /**
     * ItemAdapter calls equals on this value during binding and on tap, so a null UserId makes
     * those calls throw NullPointerException.
     */
    private String UserId;
    private String UserName;
    private String NickName;
    /**
     * The name text that ItemAdapter puts in each row.
     */
    private String RealName;
    private String Password;
    private String Position;
    private String Tel;
    private String Mobile;
    private String QQ;
    private String WeChat;
    private String Email;
    private String IdType;
    private String IdNo;
    private boolean Enabled;
    /**
     * Read through isIsAdmin, following the field name.
     */
    private boolean IsAdmin;
    private double Activation;
    /**
     * Typed Object; callers must cast whatever was stored.
     */
    private Object FromId;
    private String FromCode;
    /**
     * Passed to ImageUtils.loadCircleImg together with R.drawable.icon_none for the row's avatar.
     */
    private String Logo;
    private String Extended;
    private String CreateTime;
    private String ExpireDate;
    /**
     * A string; the accessors keep the same name, LastLogdoubleime.
     */
    private String LastLogdoubleime;
    private Object ResearchArea;
    /**
     * A double, like Id and Activation.
     */
    private double Authority;

    public double getId() {
        return Id;
    }

    public void setId(double Id) {
        this.Id = Id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setWeChat(String WeChat) {
        this.WeChat = WeChat;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getIdType() {
        return IdType;
    }

    public void setIdType(String IdType) {
        this.IdType = IdType;
    }

    public String getIdNo() {
        return IdNo;
    }

    public void setIdNo(String IdNo) {
        this.IdNo = IdNo;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public double getActivation() {
        return Activation;
    }

    public void setActivation(double Activation) {
        this.Activation = Activation;
    }

    public Object getFromId() {
        return FromId;
    }

    public void setFromId(Object FromId) {
        this.FromId = FromId;
    }

    public String getFromCode() {
        return FromCode;
    }

    public void setFromCode(String FromCode) {
        this.FromCode = FromCode;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getExtended() {
        return Extended;
    }

    public void setExtended(String Extended) {
        this.Extended = Extended;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public String getLastLogdoubleime() {
        return LastLogdoubleime;
    }

    public void setLastLogdoubleime(String LastLogdoubleime) {
        this.LastLogdoubleime = LastLogdoubleime;
    }

    public Object getResearchArea() {
        return ResearchArea;
    }

    public void setResearchArea(Object ResearchArea) {
        this.ResearchArea = ResearchArea;
    }

    public double getAuthority() {
        return Authority;
    }

    public void setAuthority(double Authority) {
        this.Authority = Authority;
    }
}
