/*
 * Room entity for the resource table; its one column is a non-null string primary key that the
 * caller must set before insert.
 */
package com.lzx.base.utils.resources.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 资源
 */
@Entity(tableName = "resource")
public class ResourceBean {
    @PrimaryKey
    @NonNull
    private String id;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
