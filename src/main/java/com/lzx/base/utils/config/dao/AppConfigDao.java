package com.lzx.base.utils.config.dao;

import androidx.room.Dao;

/**
 * 在线配置表
 */
@Dao
public interface AppConfigDao {
}
