package com.lzx.base.module.tool.version.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 应用版本记录
 */
@Entity(tableName = "app_version")
public class AppVersionBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
