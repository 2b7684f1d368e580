package com.lzx.base.utils.activation.dao;

import androidx.room.Dao;

/**
 * 激活记录表
 */
@Dao
public interface ActivationDao {
}
