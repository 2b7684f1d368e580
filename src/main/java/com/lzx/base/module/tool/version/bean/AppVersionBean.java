package com.lzx.base.module.tool.version.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 应用版本记录
 */
@Entity(tableName = "app_version")
public class AppVersionBean {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
