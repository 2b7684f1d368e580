package com.lzx.base.module.evaluation.dao;

import androidx.room.Dao;

/**
 * 量表报告表
 */
@Dao
public interface ScaleReportDao {
}
