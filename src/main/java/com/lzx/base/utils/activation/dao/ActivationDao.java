package com.lzx.base.utils.activation.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.utils.activation.bean.ActivationBean;

import java.util.List;

/**
 * 激活记录表
 */
@Dao
public interface ActivationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ActivationBean... beans);

    @Query("SELECT * FROM activation")
    List<ActivationBean> queryAll();
}
