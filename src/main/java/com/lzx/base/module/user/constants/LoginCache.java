/*
 * Login state kept in the SharedPreferences file "login_cache" under three keys: token, user and
 * employee. Each value is stored as Gson JSON. The setters serialize on each call and the getters
 * parse back. A missing key is read as "{}", which gives an object with null fields instead of
 * null, so callers can chain getters.
 */
package com.lzx.base.module.user.constants;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.bean.LoginUserInfoBean;

/**
 * 登录缓存：令牌、用户信息和当前选择的员工，以 JSON 存在 "login_cache" 中。
 * 没有缓存时各 get 方法返回空对象。
 */
public class LoginCache {
    private static final String TOKEN = "token";
    private static final String USER = "user";
    private static final String EMPLOYEE = "employee";

    /**
     * Looks up the named preferences file on every call instead of holding a reference.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance("login_cache");
    }

    /**
     * Example: with nothing stored, the "{}" default gives a LoginTokenBean whose access_token is
     * null.
     */
    private static <T> T get(String key, Class<T> type) {
        return new Gson().fromJson(sp().getString(key, "{}"), type);
    }

    /**
     * 登录成功：保存令牌、用户信息与选中的员工身份
     */
    public static void setLoginCache(LoginTokenBean loginTokenBean, LoginUserInfoBean loginUserInfoBean, LoginUserInfoBean.EmployeesBean employeesBean) {
        // Writes each part under its own key; none is checked for null first.
        setLoginTokenCache(loginTokenBean);
        setloginUserCache(loginUserInfoBean);
        setCurrentEmployeesBeanCache(employeesBean);
    }

    public static void setLoginTokenCache(LoginTokenBean loginTokenBean) {
        sp().put(TOKEN, new Gson().toJson(loginTokenBean));
    }

    public static LoginTokenBean getLoginTokenCache() {
        return get(TOKEN, LoginTokenBean.class);
    }

    public static void setloginUserCache(LoginUserInfoBean loginUserInfoBean) {
        sp().put(USER, new Gson().toJson(loginUserInfoBean));
    }

    public static LoginUserInfoBean getloginUserCache() {
        return get(USER, LoginUserInfoBean.class);
    }

    public static void setCurrentEmployeesBeanCache(LoginUserInfoBean.EmployeesBean employeesBean) {
        sp().put(EMPLOYEE, new Gson().toJson(employeesBean));
    }

    public static LoginUserInfoBean.EmployeesBean getCurrentEmployeesBeanCache() {
        return get(EMPLOYEE, LoginUserInfoBean.EmployeesBean.class);
    }

    /**
     * Returns null when no user is cached, because the empty object has no name.
     */
    public static String getUserName() {
        return getloginUserCache().getUserName();
    }

    /**
     * Login is judged by the token alone; the other two keys are not checked.
     */
    public static boolean isLoginUser() {
        return getLoginTokenCache().getAccess_token() != null;
    }

    /**
     * Removes all three keys at once, since they share the file.
     */
    public static void clearLoginCache() {
        sp().clear();
    }
}
