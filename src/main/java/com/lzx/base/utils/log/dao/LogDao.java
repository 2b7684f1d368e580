package com.lzx.base.utils.log.dao;

import androidx.room.Dao;

/**
 * 日志表
 */
@Dao
public interface LogDao {
}
