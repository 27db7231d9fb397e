/*
 * Snapshot of the current user made of a user bean, an organization bean and a logo string, each
 * with a setter so a copy can be rebuilt field by field. The outer class and both nested beans
 * implement Serializable, which Java serialization needs for every object reachable from the one
 * being written.
 */
package com.drarorel.stuEduApp.common.model;

import java.io.Serializable;

/**
 * 当前登录用户（getuserdetial 的 User、Organization、Logo），由 SpUtil 缓存
 */
public class UserData implements Serializable {

    /**
     * User and Organization start null until set, so callers must check each before reading its
     * fields.
     */
    private UserBean User;
    private OrganizationBean Organization;
    private String Logo;

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean User) {
        this.User = User;
    }

    public OrganizationBean getOrganization() {
        return Organization;
    }

    public void setOrganization(OrganizationBean Organization) {
        this.Organization = Organization;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    /**
     * 用户；字段名即服务器的 key（MyTranceUtil.map2Bean 按字段名赋值）
     */
    public static class UserBean implements Serializable {
        /**
         * Every field is a String, so values such as Extended must be compared with equals, e.g.
         * "1".equals(getExtended()), never with ==.
         */
        private String UserId;
        private String RealName;
        private String NickName;
        /**
         * "1" 表示学生
         */
        private String Extended;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getExtended() {
            return Extended;
        }

        public void setExtended(String Extended) {
            this.Extended = Extended;
        }
    }

    /**
     * 用户所在机构（学校）
     */
    public static class OrganizationBean implements Serializable {
        /**
         * OrgId and FullName are plain strings with no checks; one that was never set returns
         * null.
         */
        private String OrgId;
        private String FullName;

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }
    }
}
