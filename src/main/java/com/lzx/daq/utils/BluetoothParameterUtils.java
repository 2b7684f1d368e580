/*
 * Builds the connection settings for each supported device type as a BluetoothBean holding a tag,
 * a client type and the UUIDs that type needs. BLE types pass three UUIDs and classic types pass
 * one, and each call creates a new bean.
 */
package com.lzx.daq.utils;

import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.client.ClientType;

import java.util.UUID;

public class BluetoothParameterUtils {

    //脉搏波
    private static final String tagBerryMed = "pulse"; //倍轻松血氧探头
    //左右通道压力传感器
    private static final String tagChannel2 = "cjy-2"; //02型号采集卡
    private static final String tagChannel3 = "cjy-3"; //03型号采集卡
    //通道四心电
    private static final String tagPM6100 = "pm6100"; //六参数心电协议
    //蓝牙点灯
    private static final String tagLighting = "led"; //床灯
    //蓝牙椅-核磁
    private static final String tagChairNrt = "mnt-chair"; //客制化床垫、椅子-核磁
    //蓝牙锤
    private static final String tagStriking = "striking"; //蓝牙锤
    //蓝牙椅
    private static final String tagChair = "chair"; //客制化椅子

    /**
     * Exposes the pulse tag so callers can compare it with a bean's tag.
     */
    public static String getBerryMedConfigTag() {
        return tagBerryMed;
    }

    /**
     * 脉搏波信号采集（倍轻松探头BERRYMED）
     */
    public static BluetoothBean getBerryMedConfig() {
        // The three UUIDs reach the constructor by position, so their order decides which role
        // each takes. The PM6100 config below passes the same three, so only the tag tells the two
        // configs apart.
        return new BluetoothBean(tagBerryMed, ClientType.BLE,
                UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455"),
                UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616"),
                UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3"));
    }

    /**
     * 心电信号采集（PM6100心电板）
     */
    public static BluetoothBean getPM6100Config() {
        return new BluetoothBean(tagPM6100, ClientType.BLE,
                UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455"),
                UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616"),
                UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3"));
    }

    /**
     * 蓝牙点灯
     */
    public static BluetoothBean getLightingConfig() {
        // The second and third UUIDs are not in ascending order here (fff2, then fff1), and the
        // chair-nrt config does the same with ae02 and ae01; swapping them would change their
        // roles.
        return new BluetoothBean(tagLighting, ClientType.BLE,
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
    }

    /**
     * 蓝牙床垫、椅子-核磁专用
     */
    public static BluetoothBean getChairNrtConfig() {
        return new BluetoothBean(tagChairNrt, ClientType.BLE,
                UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
    }

    /**
     * 压力传感器信号采集（卡片形式）
     */
    public static BluetoothBean getChannel2() {
        return null;
    }

    public static BluetoothBean getStrikingConfig() {
        // Classic types take a single UUID. The striking and chair configs pass the same one, so
        // again only the tag separates them.
        return new BluetoothBean(tagStriking, ClientType.CLASSIC,
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    public static BluetoothBean getChairConfig() {
        return new BluetoothBean(tagChair, ClientType.CLASSIC,
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /**
     * 压力传感器信号采集（模组形式）
     */
    public static BluetoothBean getChannel3() {
        return null;
    }
}
