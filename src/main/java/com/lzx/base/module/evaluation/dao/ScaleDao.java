package com.lzx.base.module.evaluation.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.module.evaluation.bean.ScaleBean;

import java.util.List;

/**
 * 量表表
 */
@Dao
public interface ScaleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScaleBean... beans);

    @Query("SELECT * FROM scale")
    List<ScaleBean> queryAll();
}
