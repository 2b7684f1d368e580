/*
 * Room row in table scale. scaleId is a supplied text key rather than a generated one, so each
 * scale needs its id set before insert, and scaleContent holds the questions as JSON text.
 */
package com.lzx.base.module.evaluation.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 量表；scaleContent 是题目的 JSON（ScaleContentBean）
 */
@Entity(tableName = "scale")
public class ScaleBean {
    @PrimaryKey
    @NonNull
    private String scaleId;
    private String scaleName;
    /**
     * The questions are kept as one JSON string, so Room needs no converter for the nested lists.
     */
    private String scaleContent;

    @NonNull
    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(@NonNull String scaleId) {
        this.scaleId = scaleId;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public String getScaleContent() {
        return scaleContent;
    }

    public void setScaleContent(String scaleContent) {
        this.scaleContent = scaleContent;
    }
}
