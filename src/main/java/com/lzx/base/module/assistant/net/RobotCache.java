/*
 * Named SharedPreferences store for the assistant; clear empties every key in that file at once.
 */
package com.lzx.base.module.assistant.net;

import com.blankj.utilcode.util.SPUtils;

/**
 * 智能助手的本地缓存（SharedPreferences 文件 NAME），应用每次启动时清空。
 */
public class RobotCache {
    public static final String NAME = "robot_cache";

    public static void clear() {
        SPUtils.getInstance(NAME).clear();
    }
}
