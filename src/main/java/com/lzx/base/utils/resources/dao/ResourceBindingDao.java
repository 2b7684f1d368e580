package com.lzx.base.utils.resources.dao;

import androidx.room.Dao;

/**
 * 资源绑定表
 */
@Dao
public interface ResourceBindingDao {
}
