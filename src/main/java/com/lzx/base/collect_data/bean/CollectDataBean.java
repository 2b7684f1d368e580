/*
 * Room row in table collect_data that records one activity visit: its class name, its creation and
 * destruction times, and its launch arguments as JSON, all stored as plain strings.
 */
package com.lzx.base.collect_data.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 采集数据的activity配置：类名，创建和销毁时间，启动参数（JSON）
 */
@Entity(tableName = "collect_data")
public class CollectDataBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String className;
    /**
     * Times are kept as text, so sorting or comparing them depends on the format the writer uses.
     */
    private String createdTime;
    private String destroyedTime;
    private String otherInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDestroyedTime() {
        return destroyedTime;
    }

    public void setDestroyedTime(String destroyedTime) {
        this.destroyedTime = destroyedTime;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }
}
