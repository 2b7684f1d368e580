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
    private String sysCode;
    private String activationCode;
    private String activationTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }
}
