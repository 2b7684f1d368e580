package com.lzx.base.utils.dictionary.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 字典类型
 */
@Entity(tableName = "dictionary")
public class DictionaryBean {
    @PrimaryKey
    @NonNull
    private String dictType = "";
    private String dictName;

    @NonNull
    public String getDictType() {
        return dictType;
    }

    public void setDictType(@NonNull String dictType) {
        this.dictType = dictType;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
