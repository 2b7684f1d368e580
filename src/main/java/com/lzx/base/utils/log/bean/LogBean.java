/*
 * Room entity for the log table; its only column is an integer key that Room assigns on insert.
 */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
