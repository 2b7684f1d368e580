/*
 * Room table of accounts that have logged in on this device, keyed by user name.
 */
package com.lzx.base.module.user.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本机登录过的账号
 */
@Entity(tableName = "user")
public class UserBean {
    /**
     * Room requires a non-null primary key, so the field is initialised and the setter takes only
     * non-null values.
     */
    @PrimaryKey
    @NonNull
    private String userName = "";

    @NonNull
    public String getUserName() {
        return userName;
    }

    public void setUserName(@NonNull String userName) {
        this.userName = userName;
    }
}
