package com.lzx.base.utils.resources.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.resources.bean.ResourceBindingBean;

import java.util.List;

/**
 * 资源绑定表
 */
@Dao
public interface ResourceBindingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResourceBindingBean... beans);

    @Query("SELECT * FROM resource_binding")
    List<ResourceBindingBean> queryAll();
}
