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
    private String reportId;
    private String advice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}
