package com.lzx.base.module.tool.version.dao;

import androidx.room.Dao;

/**
 * 版本记录表
 */
@Dao
public interface VersionDao {
}
