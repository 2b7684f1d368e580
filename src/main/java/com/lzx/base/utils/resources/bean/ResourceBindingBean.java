/*
 * Room entity for the resource_binding table; its only column is an integer key that Room assigns
 * on insert.
 */
package com.lzx.base.utils.resources.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 资源与业务的绑定
 */
@Entity(tableName = "resource_binding")
public class ResourceBindingBean {
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
