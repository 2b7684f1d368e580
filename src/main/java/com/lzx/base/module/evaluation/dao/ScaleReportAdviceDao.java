package com.lzx.base.module.evaluation.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.module.evaluation.bean.ScaleReportAdviceBean;

import java.util.List;

/**
 * 量表报告建议表
 */
@Dao
public interface ScaleReportAdviceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScaleReportAdviceBean... beans);

    @Query("SELECT * FROM scale_report_advice")
    List<ScaleReportAdviceBean> queryAll();
}
