package com.lzx.base.utils.log.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.log.bean.LogBean;

import java.util.List;

/**
 * 日志表
 */
@Dao
public interface LogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LogBean... beans);

    @Query("SELECT * FROM log")
    List<LogBean> queryAll();
}
