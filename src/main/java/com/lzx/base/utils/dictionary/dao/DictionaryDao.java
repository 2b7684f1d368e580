package com.lzx.base.utils.dictionary.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.dictionary.bean.DictionaryBean;

import java.util.List;

/**
 * 字典类型表
 */
@Dao
public interface DictionaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DictionaryBean... beans);

    @Query("SELECT * FROM dictionary")
    List<DictionaryBean> queryAll();
}
