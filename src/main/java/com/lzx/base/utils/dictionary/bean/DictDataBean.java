/*
 * Room entity for the dict_data table with one row per dictionary entry, and also the element type
 * parsed from the server's dictionary response.
 */
package com.lzx.base.utils.dictionary.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 字典数据项：dictType 类型下 dictValue 对应的显示文字 dictLabel
 */
@Entity(tableName = "dict_data")
public class DictDataBean {
    @PrimaryKey
    private long dictCode;
    private int dictSort;
    private String dictLabel;
    private String dictValue;
    private String dictType;

    public long getDictCode() {
        return dictCode;
    }

    public void setDictCode(long dictCode) {
        this.dictCode = dictCode;
    }

    public int getDictSort() {
        return dictSort;
    }

    public void setDictSort(int dictSort) {
        this.dictSort = dictSort;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }
}
