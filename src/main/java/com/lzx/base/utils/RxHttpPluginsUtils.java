/*
 * Sets up the shared RxHttp client with a 15 s connect timeout and 60 s read and write timeouts,
 * plus a hook that runs as each request is assembled.
 */
package com.lzx.base.utils;

import com.lzx.base.module.user.constants.LoginCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

/**
 * 网络请求初始化：超时，以及已登录时给没有 Authorization 的请求带上登录令牌
 */
public class RxHttpPluginsUtils {
    public static void initRxHttpPlugins() {
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build());
        RxHttpPlugins.setOnParamAssembly(param -> {
            // A header the caller already set takes precedence, and the token is read for each
            // request, so a login after startup takes effect.
            if (param.getHeader("Authorization") == null && LoginCache.isLoginUser()) {
                param.addHeader("Authorization", AuthorizationUtils.getHeaderAuthorization(LoginCache.getLoginTokenCache()));
            }
        });
    }
}
