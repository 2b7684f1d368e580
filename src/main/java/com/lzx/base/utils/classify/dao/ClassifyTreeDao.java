package com.lzx.base.utils.classify.dao;

import androidx.room.Dao;

/**
 * 分类树表
 */
@Dao
public interface ClassifyTreeDao {
}
