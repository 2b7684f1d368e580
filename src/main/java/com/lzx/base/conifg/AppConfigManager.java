/*
 * Process-wide holder for settings that the Application writes at startup and other code reads
 * later. Each setter returns the same instance, so calls can be chained, e.g.
 * getInstance().setSysCode(code).setEduVersion(v).
 */
package com.lzx.base.conifg;

/**
 * 应用配置：系统码、启动后的（激活和更新）activity、渠道版本等，由 Application 启动时设置。
 */
public class AppConfigManager {
    /**
     * volatile is needed for the double-checked creation in getInstance; without it another thread
     * could see the reference before the object is fully built.
     */
    private static volatile AppConfigManager singleton = null;
    private String sysCode;
    private Class<?> afterStartupClass;
    private String eduVersion;
    private String tagVersion;
    private int helpCenterBackground;

    public static AppConfigManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (singleton == null) {
            synchronized (AppConfigManager.class) {
                if (singleton == null) {
                    singleton = new AppConfigManager();
                }
            }
        }
        return singleton;
    }

    public String getSysCode() {
        return sysCode;
    }

    public AppConfigManager setSysCode(String sysCode) {
        this.sysCode = sysCode;
        return this;
    }

    public Class<?> getAfterStartupClass() {
        return afterStartupClass;
    }

    public AppConfigManager setAfterStartupClass(Class<?> afterStartupClass) {
        this.afterStartupClass = afterStartupClass;
        return this;
    }

    /**
     * 渠道版本（ConfigureInitUtils.initChannelVersion 设置），崩溃上报的渠道
     */
    public String getEduVersion() {
        return eduVersion;
    }

    public AppConfigManager setEduVersion(String eduVersion) {
        this.eduVersion = eduVersion;
        return this;
    }

    public AppConfigManager setTagVersion(String tagVersion) {
        this.tagVersion = tagVersion;
        return this;
    }

    public AppConfigManager setHelpCenterBackground(int helpCenterBackground) {
        this.helpCenterBackground = helpCenterBackground;
        return this;
    }
}
