/*
 * Persists the bone-point visibility flag as a string under key data in its own preferences file,
 * and returns 1 whenever nothing non-empty is stored.
 */
package com.lzx.interaction.constants;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 骨骼点显示隐藏缓存
 **/
public class BonePointVisibilityCache {

    private static SPUtils spUtils = SPUtils.getInstance("BonePointVisibilityCache");

    public static void setBonePointVisibility(String data) {
        // Null or empty input removes the key, so later reads fall back to 1.
        if (TextUtils.isEmpty(data)) {
            spUtils.remove("data");
        } else {
            spUtils.put("data", data);
        }
    }

    public static String getBonePointVisibilityString() {
        if (!spUtils.contains("data")) {
            return String.valueOf(1);
        }
        String data = spUtils.getString("data");
        if (TextUtils.isEmpty(data)) {
            return String.valueOf(1);
        }
        return data;
    }


    public static boolean getBonePointVisibilityBoolean() {
        // Only a stored value that parses to 1 gives true; for example, 0 gives false. Non-numeric
        // text makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(getBonePointVisibilityString()) == 1;
    }

}
