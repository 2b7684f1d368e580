package com.lzx.base.utils.file.dao;

import androidx.room.Dao;

/**
 * 文件记录表
 */
@Dao
public interface FileDao {
}
