/*
 * Splits a hex string into frames, each from an "F3" to the nearest following "F4", logging where
 * each match lies.
 */
package com.lzx.struck.utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ByteUtils {
    /**
     * F3 F4 正则
     *
     * @return 所有符合的数据
     */
    public static List<String> dataInterception(String data) {

        // The lazy .*? stops at the first F4, so "F3AAF4F3BBF4" yields "F3AAF4" and "F3BBF4".
        Pattern p = Pattern.compile("F3.*?(F4)");

        Matcher m = p.matcher(data);

        List<String> matcher = new ArrayList<>();

        while (m.find())
        {
            LogUtils.e("发现 \"" + m.group() + "\" 开始于 " +
                    m.start() + " 结束于 " + m.end());
            matcher.add(m.group());
        }
        return matcher;
    }
}
