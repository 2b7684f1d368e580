package com.lzx.base.utils.file.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.file.bean.FileBean;

import java.util.List;

/**
 * 文件记录表
 */
@Dao
public interface FileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FileBean... beans);

    @Query("SELECT * FROM file")
    List<FileBean> queryAll();
}
