package com.lzx.base.utils.config.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.config.bean.AppConfigBean;

import java.util.List;

/**
 * 在线配置表
 */
@Dao
public interface AppConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppConfigBean... beans);

    @Query("SELECT * FROM app_config")
    List<AppConfigBean> queryAll();
}
