package com.lzx.base.module.user.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lzx.base.module.user.bean.UserBean;

import java.util.List;

/**
 * 登录过的账号表
 */
@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserBean... beans);

    @Query("SELECT * FROM user ORDER BY loginTime DESC")
    List<UserBean> queryAll();
}
