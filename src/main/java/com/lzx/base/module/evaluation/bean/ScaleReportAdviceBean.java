package com.lzx.base.module.evaluation.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 量表报告的建议
 */
@Entity(tableName = "scale_report_advice")
public class ScaleReportAdviceBean {
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
