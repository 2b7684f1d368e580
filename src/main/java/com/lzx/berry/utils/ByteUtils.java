/*
 * Static helpers for device packets: unsigned byte conversion, bit reading, 16-bit merging and an
 * 8-bit additive checksum.
 */
package com.lzx.berry.utils;

public class ByteUtils {

    public static String byte2String(byte data) {
        return Integer.toBinaryString(data & 0xFF);
    }

    //计算checksum
    public static byte getChecksum(byte[] packet) {
        int checksum = 0;
        // Src header byte to checksum byte (include)
        for (int i = 0; i < packet.length - 1; i++) {
            checksum += toUnsignedInt(packet[i]);
        }
        // Get least significant byte
        return toUnsignedByte(checksum & 0x000000FF);
    }

    //获取指定byte指定位数据
    public static int bitReading(byte b, int pos) {
        return b >> pos & 1;
    }

    public static int mergeData(byte h, byte l) {
        // h is not masked, so a high byte of 0x80 or more gives a negative result; 0x01,0xFF gives
        // 511.
        return h << 8 | l & 0x00FF;
    }

    public static byte toUnsignedByte(int i) {
        return (byte) (i & 0xFF);
    }

    public static int toUnsignedInt(byte x) {
        return x & 0xFF;
    }
}
