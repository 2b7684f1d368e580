/*
 * Encodes byte arrays as uppercase hexadecimal text using a fixed digit lookup table.
 */
package com.lzx.struck.utils;

/**
 * 字节与十六进制字符串转换
 */
public class StringHexUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转大写十六进制字符串，每字节两位，无分隔符
     */
    public static String Bytes2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The 0x0F masks drop sign extension, so byte -1 gives index 15 twice and becomes
            // "FF"; an empty array gives "".
            builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return builder.toString();
    }
}
