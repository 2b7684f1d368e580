/*
 * Room entity for table scale_report, keyed by a non-null text id that callers must set because it
 * is not generated.
 */
package com.lzx.base.module.evaluation.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 量表报告
 */
@Entity(tableName = "scale_report")
public class ScaleReportBean {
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
