/*
 * Holds the latest-version JSON; VersionManager decides on an upgrade from versionCode alone.
 */
package com.lzx.base.module.tool.version.bean;

/**
 * 服务端的最新版本信息
 */
public class VersionBean {
    private String appVersion;
    /**
     * Compared with the installed version code; an equal value counts as not newer.
     */
    private int versionCode;
    private String appDesc;
    private boolean forceUpdate;
    private String appUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
