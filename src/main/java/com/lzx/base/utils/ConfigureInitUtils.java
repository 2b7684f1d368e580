/*
 * Startup settings: reads the channel name from the manifest into AppConfigManager, and copies the
 * server address from a system property into RxHttpManager's base URL.
 */
package com.lzx.base.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lzx.base.conifg.AppConfigManager;
import com.lzx.network.RxHttpManager;

/**
 * 启动配置：渠道版本与服务地址
 */
public class ConfigureInitUtils {
    /**
     * 服务地址的设置项（系统属性），例如 http://127.0.0.1:8080；测试与启动时指向本机的服务
     */
    public static final String SERVER_URL = "lzx.server.url";

    /**
     * 渠道版本取自清单 meta-data "CHANNEL"，没有时为 "default"
     */
    public static void initChannelVersion(Application application) {
        // Stays null when the package lookup fails or the manifest has no meta-data, so the
        // default below applies.
        String channel = null;
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        AppConfigManager.getInstance().setEduVersion(channel == null ? "default" : channel);
    }

    public static void initServiceAddress() {
        // The property is read only at this moment, so it must be set before this call.
        RxHttpManager.baseAppManagementUrl = System.getProperty(SERVER_URL);
    }
}
