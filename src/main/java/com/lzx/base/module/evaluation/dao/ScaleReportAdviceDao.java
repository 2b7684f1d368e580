package com.lzx.base.module.evaluation.dao;

import androidx.room.Dao;

/**
 * 量表报告建议表
 */
@Dao
public interface ScaleReportAdviceDao {
}
