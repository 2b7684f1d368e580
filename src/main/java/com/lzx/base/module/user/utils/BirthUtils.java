/*
 * Checks that the current employee's birth date is a real, non-future yyyy-MM-dd date.
 */
package com.lzx.base.module.user.utils;

import com.lzx.base.module.user.constants.LoginCache;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * 当前员工的出生日期，格式 yyyy-MM-dd
 */
public class BirthUtils {

    /**
     * Reads the cached employee; no cache gives a null birthday and so false.
     */
    public boolean isBirthComplete() {
        return isValidBirth(LoginCache.getCurrentEmployeesBeanCache().getBirthday());
    }

    /**
     * 是 yyyy-MM-dd 格式、且不晚于今天的日期
     */
    public static boolean isValidBirth(String birthday) {
        try {
            // LocalDate.parse uses the ISO yyyy-MM-dd format; today's date is still accepted.
            return birthday != null && !LocalDate.parse(birthday).isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
