/*
 * Builders for account requests; each returns an RxHttp request that is sent only when the caller
 * converts and subscribes to it. Every builder ends with setDomainTobaseAppManagementUrlIfAbsent,
 * which gives it the app-management base URL when no domain was set. Requests that need a login
 * carry no token themselves; callers add the Authorization header, as UserLoginView and
 * OutLoginManager do.
 */
package com.lzx.base.net;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 账号相关请求；只构建请求，订阅时才发送
 */
public class UserInfoNet {
    private static volatile UserInfoNet instance;

    /**
     * Double-checked locking over a volatile field, so only one instance is created.
     */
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
        // Credentials go as JSON body fields, not as query parameters.
        return RxHttp.postJson("/auth/login")
                .add("username", username)
                .add("password", password)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 当前令牌的用户信息，返回 LoginUserInfoBean
     */
    public RxHttpNoBodyParam getUserInfo() {
        // Must be given an Authorization header by the caller, since no token is attached here.
        return RxHttp.get("/system/user/getInfo")
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 退出登录，令牌失效
     */
    public RxHttpJsonParam outLogin() {
        // Callers pass the outgoing token in the header before the local cache is cleared.
        return RxHttp.postJson("/auth/logout").setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 向账号绑定的手机发送验证码，返回打码后的手机号
     */
    public RxHttpJsonParam sendCode(String username) {
        return RxHttp.postJson("/auth/sendCode").add("username", username).setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 凭验证码重置密码
     */
    public RxHttpJsonParam resetPwd(String username, String code, String newPassword) {
        // The account, the SMS code and the new password are sent together; no old password is
        // needed.
        return RxHttp.postJson("/auth/resetPwd").add("username", username).add("code", code)
                .add("newPassword", newPassword).setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 修改当前登录账号的密码
     */
    public RxHttpJsonParam updatePwd(String oldPassword, String newPassword) {
        // Used by the signed-in form, which sends the old and new passwords.
        return RxHttp.postJson("/system/user/updatePwd").add("oldPassword", oldPassword)
                .add("newPassword", newPassword).setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 修改员工的性别和出生日期，返回更新后的 EmployeesBean
     */
    public RxHttpJsonParam updateEmployee(Long empId, Integer sex, String birthday) {
        // A null sex or empId is passed through as given.
        return RxHttp.postJson("/system/employee/update").add("empId", empId).add("sex", sex)
                .add("birthday", birthday).setDomainTobaseAppManagementUrlIfAbsent();
    }
}
