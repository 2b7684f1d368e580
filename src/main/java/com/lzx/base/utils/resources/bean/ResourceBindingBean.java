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
    private String resourceId;
    private String bindingCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getBindingCode() {
        return bindingCode;
    }

    public void setBindingCode(String bindingCode) {
        this.bindingCode = bindingCode;
    }
}
