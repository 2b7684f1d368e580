/*
 * Logs out on the server and locally; finishLogin also restarts at the login screen.
 */
package com.lzx.base.module.user.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.AuthorizationUtils;

/**
 * 退出登录
 */
public class OutLoginManager {

    /**
     * 已登录时带着当前令牌通知服务器退出，并立即清除登录缓存；未登录时什么也不做
     */
    public void outloginRequest() {
        if (!LoginCache.isLoginUser()) {
            return;
        }
        // The header is built before clearing, because after clearLoginCache the token would read
        // as null.
        String authorization = AuthorizationUtils.getHeaderAuthorization(LoginCache.getLoginTokenCache());
        LoginCache.clearLoginCache();
        // Fire-and-forget: the local logout has already happened, and the server result is only
        // logged.
        UserInfoNet.getInstance().outLogin()
                .addHeader("Authorization", authorization)
                .toObservableResponse(Boolean.class)
                .subscribe(ok -> LogUtils.i("退出登录成功"), throwable -> LogUtils.e("退出登录失败：" + throwable.getMessage()));
    }

    /**
     * 退出登录并回到登录页，清空任务栈
     */
    public void finishLogin(Context context, Class<?> loginClass) {
        outloginRequest();
        Intent intent = new Intent(context, loginClass);
        // NEW_TASK with CLEAR_TASK leaves the login screen as the only activity, and NEW_TASK also
        // lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
