package com.lzx.base.utils.dictionary.dao;

import androidx.room.Dao;

/**
 * 字典数据表
 */
@Dao
public interface DictDataDao {
}
