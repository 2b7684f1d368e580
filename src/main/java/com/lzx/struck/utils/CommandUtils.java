package com.lzx.struck.utils;

/**
 * 指令集
 */
public class CommandUtils {
    /**
     * 获取阈值
     */
    public static byte[] getThreshold() {
        return handle((byte) 0x02);
    }

    /**
     * 设置阈值
     */
    public static byte[] setThreshold() {
        return handle((byte) 0x01, (byte) 0x01, (byte) 0x00, (byte) 0x20, (byte) 0x00);
    }

    /**
     * 处理
     *
     * @param datas command data
     * @return command
     */
    private static byte[] handle(byte... datas) {
        // Frame layout is three 0xF3 bytes, then the data, then one checksum byte, then three 0xF4
        // bytes. Five data bytes give 12 bytes.
        byte[] bytes = new byte[datas.length + 7];
        //校验和
        int sum = 0x02d9;
        // 前三位是f3
        for (int i = 0; i < 3; i++) {
            bytes[i] = (byte) 0xf3;
        }
        // 后三位是f4
        for (int i = 0; i < 3; i++) {
            bytes[bytes.length - i - 1] = (byte) 0xf4;
        }
        // 指令数据
        for (int i = 0; i < datas.length; i++) {
            byte data = datas[i];
            sum += data;
            bytes[3 + i] = data;
        }

        // 校验和位于指令数据之后、帧尾之前
        // Only the low 7 bits are kept, so the checksum never equals 0xF3 or 0xF4. For
        // getThreshold: 0x02d9 + 0x02 = 0x2DB, giving 0x5B.
        bytes[bytes.length - 4] = (byte) (sum & 0x7f);

        return bytes;
    }
}
