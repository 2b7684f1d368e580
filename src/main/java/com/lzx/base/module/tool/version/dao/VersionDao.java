package com.lzx.base.module.tool.version.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.module.tool.version.bean.AppVersionBean;

import java.util.List;

/**
 * 版本记录表
 */
@Dao
public interface VersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppVersionBean... beans);

    @Query("SELECT * FROM app_version")
    List<AppVersionBean> queryAll();
}
