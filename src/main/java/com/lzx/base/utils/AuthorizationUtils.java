/*
 * Builds the header value by putting the Bearer scheme before the access token of the given login
 * token.
 */
package com.lzx.base.utils;

import com.lzx.base.module.user.bean.LoginTokenBean;

/**
 * 请求头 Authorization 的值
 */
public class AuthorizationUtils {
    public static String getHeaderAuthorization(LoginTokenBean loginTokenBean) {
        return "Bearer " + loginTokenBean.getAccess_token();
    }
}
