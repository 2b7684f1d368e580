package com.lzx.base.utils.resources.dao;

import androidx.room.Dao;

/**
 * 资源表
 */
@Dao
public interface ResourceDao {
}
