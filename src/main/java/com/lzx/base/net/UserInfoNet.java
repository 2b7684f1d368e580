package com.lzx.base.net;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 账号相关请求；只构建请求，订阅时才发送
 */
public class UserInfoNet {
    private static volatile UserInfoNet instance;

    public static UserInfoNet getInstance() {
        if (instance == null) {
            synchronized (UserInfoNet.class) {
                if (instance == null) {
                    instance = new UserInfoNet();
                }
            }
        }
        return instance;
    }

    /**
     * 账号密码登录，返回 LoginTokenBean
     */
    public RxHttpJsonParam accountLogin(String username, String password) {
        return RxHttp.postJson("/auth/login")
                .add("username", username)
                .add("password", password)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 当前令牌的用户信息，返回 LoginUserInfoBean
     */
    public RxHttpNoBodyParam getUserInfo() {
        return RxHttp.get("/system/user/getInfo")
                .setDomainTobaseAppManagementUrlIfAbsent();
    }
}
