package com.lzx.base.utils.log.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地日志
 */
@Entity(tableName = "log")
public class LogBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String content;
    private String createdTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
