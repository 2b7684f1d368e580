package com.lzx.base.module.user.dao;

import androidx.room.Dao;

/**
 * 登录过的账号表
 */
@Dao
public interface UserDao {
}
