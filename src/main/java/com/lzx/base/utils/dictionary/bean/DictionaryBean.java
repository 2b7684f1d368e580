/*
 * Room entity for the dictionary table with one row per dictionary type, keyed by the non-null
 * dictType string that DictDataBean rows also carry.
 */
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

    @NonNull
    public String getDictType() {
        return dictType;
    }

    public void setDictType(@NonNull String dictType) {
        this.dictType = dictType;
    }
}
