/*
 * Room entity for the app_config table, keyed by configKey; the field starts with a value, so it
 * is not null before the caller sets it.
 */
package com.lzx.base.utils.config.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 在线配置项
 */
@Entity(tableName = "app_config")
public class AppConfigBean {
    @PrimaryKey
    @NonNull
    private String configKey = "";

    @NonNull
    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(@NonNull String configKey) {
        this.configKey = configKey;
    }
}
