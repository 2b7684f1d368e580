/*
 * Reports the build as new whenever the installed app name differs from one fixed name.
 */
package com.lzx.interaction.utils;

import com.blankj.utilcode.util.AppUtils;

public class VersionUtils {
    /***
     * 是否是新版本
     */
    public static boolean isNewVersion(){

        return !AppUtils.getAppName().equals("智慧心多维互动减压系统");
    }
}
