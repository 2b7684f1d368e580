package com.lzx.base.module.evaluation.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.module.evaluation.bean.ScaleReportBean;

import java.util.List;

/**
 * 量表报告表
 */
@Dao
public interface ScaleReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScaleReportBean... beans);

    @Query("SELECT * FROM scale_report")
    List<ScaleReportBean> queryAll();
}
