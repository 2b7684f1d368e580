/*
 * Reports whether the current employee has a gender set.
 */
package com.lzx.base.module.user.utils;

import com.lzx.base.module.user.constants.LoginCache;

/**
 * 当前员工的性别
 */
public class GenderUtils {

    /**
     * Any non-null value counts, whatever dictionary value it holds.
     */
    public boolean isGenderComplete() {
        return LoginCache.getCurrentEmployeesBeanCache().getSex() != null;
    }
}
