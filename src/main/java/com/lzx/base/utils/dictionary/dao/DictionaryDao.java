package com.lzx.base.utils.dictionary.dao;

import androidx.room.Dao;

/**
 * 字典类型表
 */
@Dao
public interface DictionaryDao {
}
