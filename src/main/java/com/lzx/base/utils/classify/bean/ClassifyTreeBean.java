/*
 * Room entity for the classify_tree table; its one column is a non-null string primary key that
 * the caller sets.
 */
package com.lzx.base.utils.classify.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 分类树节点
 */
@Entity(tableName = "classify_tree")
public class ClassifyTreeBean {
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
