/*
 * Reply model for the sign-on call, split into a status head and a payload body, each a static
 * nested bean whose fields are exposed only through getters.
 */
package com.drarorel.stuEduApp.common.model;

/**
 * 单点登录接口的返回：{"head":{"code","errorMessage"},"body":{"token","content"}}
 */
public class LoginData {

    /**
     * Both parts start null and nothing in this class assigns them, so check for null before
     * reading head or body.
     */
    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class HeadBean {
        private int code;
        private String errorMessage;

        public int getCode() {
            return code;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class BodyBean {
        /**
         * 登录成功的令牌
         */
        private String token;
        /**
         * 校验令牌时为 "true"，注销成功时为 "ok"
         */
        private String content;

        public String getToken() {
            return token;
        }

        public String getContent() {
            return content;
        }
    }
}
