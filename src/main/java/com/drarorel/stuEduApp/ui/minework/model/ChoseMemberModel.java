/*
 * Holds one user's account data as a Serializable bean that implements the member contract's
 * Model, with paired getters and setters and no logic. Values are stored and returned as given, so
 * null strings stay null. The numeric fields are doubles, and FromId and ResearchArea are typed
 * Object, so callers must cast them to whatever type was stored. ClassModel repeats these same
 * user fields after its class-specific ones.
 */
package com.drarorel.stuEduApp.ui.minework.model;

import com.drarorel.stuEduApp.ui.minework.contract.ChoseMemberContract;

public class ChoseMemberModel implements ChoseMemberContract.Model {

    /**
     * A numeric id held as a double, separate from the String UserId.
     */
    private double Id;
    /**
     * The String id, which ClassModel's copy of this field is compared against in ItemAdapter.
     */
    private String UserId;
    private String UserName;
    private String NickName;
    /**
     * ItemAdapter shows the RealName of ClassModel, which holds the same field set.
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
    /**
     * Read through isEnabled, while IsAdmin below is read through isIsAdmin; the two getter
     * patterns differ.
     */
    private boolean Enabled;
    private boolean IsAdmin;
    /**
     * Kept as a double; any check on it compares floating-point values.
     */
    private double Activation;
    /**
     * Typed Object, so the getter returns whatever was stored and callers must cast it.
     */
    private Object FromId;
    private String FromCode;
    /**
     * Stored as a string as given; ClassModel's copy is what ItemAdapter passes to the image
     * loader.
     */
    private String Logo;
    private String Extended;
    /**
     * Time fields here are strings with no parsing, including ExpireDate and LastLogdoubleime.
     */
    private String CreateTime;
    private String ExpireDate;
    /**
     * Accessors use the same name, getLastLogdoubleime and setLastLogdoubleime, so renaming the
     * field means renaming both.
     */
    private String LastLogdoubleime;
    /**
     * Typed Object, like FromId, and returned uncast.
     */
    private Object ResearchArea;
    /**
     * A double; callers comparing it with integer codes compare it as a floating-point number.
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

    /**
     * Returns the stored boolean, false by default.
     */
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
