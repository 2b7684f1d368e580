/*
 * Login token parsed from the login response.
 */
package com.lzx.base.module.user.bean;

/**
 * 登录令牌
 */
public class LoginTokenBean {
    /**
     * Underscored so that Gson's default mapping matches the JSON key.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
