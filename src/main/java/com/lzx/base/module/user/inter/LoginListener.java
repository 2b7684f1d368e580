/*
 * Callbacks from UserLoginView; none of them is checked for null there.
 */
package com.lzx.base.module.user.inter;

/**
 * 登录页回调
 */
public interface LoginListener {
    /**
     * 点击登录，校验通过、请求发出前
     */
    void onLogin();

    void onRegister();

    /**
     * 前往人脸登录
     */
    void onToFace();

    /**
     * 登录成功，登录信息已写入 LoginCache
     */
    void onSuccess();

    void onToForgotPassword();
}
