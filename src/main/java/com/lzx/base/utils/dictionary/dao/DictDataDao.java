package com.lzx.base.utils.dictionary.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.dictionary.bean.DictDataBean;

import java.util.List;

/**
 * 字典数据表
 */
@Dao
public interface DictDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DictDataBean... beans);

    @Query("SELECT * FROM dict_data")
    List<DictDataBean> queryAll();
}
