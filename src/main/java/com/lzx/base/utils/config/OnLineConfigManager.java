/*
 * Lazily created singleton whose single query fetches the system name from the server's config
 * endpoint as an Observable.
 */
package com.lzx.base.utils.config;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * 在线配置
 */
public class OnLineConfigManager {
    private static volatile OnLineConfigManager instance;

    public static OnLineConfigManager getInstance() {
        if (instance == null) {
            synchronized (OnLineConfigManager.class) {
                if (instance == null) {
                    instance = new OnLineConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 系统名称
     */
    public Observable<String> querySystemName() {
        // The request carries only a relative path, and the base address is applied only if the
        // request has no domain yet.
        return RxHttp.get("/app/config/systemName")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(String.class);
    }
}
