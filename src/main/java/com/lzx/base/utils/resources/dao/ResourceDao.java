package com.lzx.base.utils.resources.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.resources.bean.ResourceBean;

import java.util.List;

/**
 * 资源表
 */
@Dao
public interface ResourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResourceBean... beans);

    @Query("SELECT * FROM resource")
    List<ResourceBean> queryAll();
}
