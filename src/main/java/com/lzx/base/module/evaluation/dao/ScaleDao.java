package com.lzx.base.module.evaluation.dao;

import androidx.room.Dao;

/**
 * 量表表
 */
@Dao
public interface ScaleDao {
}
