/*
 * Room entity for the activation table; its only column is an integer key that Room assigns on
 * insert.
 */
package com.lzx.base.utils.activation.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 设备激活记录
 */
@Entity(tableName = "activation")
public class ActivationBean {
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
