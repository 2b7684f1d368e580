package com.lzx.base.utils.classify.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.classify.bean.ClassifyTreeBean;

import java.util.List;

/**
 * 分类树表
 */
@Dao
public interface ClassifyTreeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClassifyTreeBean... beans);

    @Query("SELECT * FROM classify_tree")
    List<ClassifyTreeBean> queryAll();
}
