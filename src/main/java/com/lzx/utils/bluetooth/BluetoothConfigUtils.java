/*
 * Maps a device type tag to a display name and a trusted device-name prefix, all held in one
 * static table. Trust checks and display-name lookups both read from that table.
 */
package com.lzx.utils.bluetooth;

import java.util.HashMap;
import java.util.Map;

/**
 * 蓝牙设备配置：按标识名称（见 com.lzx.daq.utils.BluetoothParameterUtils）给出显示名称、图标与可信设备名
 */
public class BluetoothConfigUtils {

    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    static {
        // 标识名称 -> {显示名称, 可信设备名前缀}
        CONFIGS.put("pulse", new String[]{"血氧探头", "BerryMed"});
        CONFIGS.put("pm6100", new String[]{"心电板", "PM6100"});
        CONFIGS.put("led", new String[]{"床灯", "LED"});
        CONFIGS.put("mnt-chair", new String[]{"核磁椅", "MNT"});
        CONFIGS.put("striking", new String[]{"蓝牙锤", "Striking"});
        CONFIGS.put("chair", new String[]{"蓝牙椅", "Chair"});
    }

    /**
     * 设备名以该类型的可信前缀开头（不区分大小写）
     */
    public static boolean isTrustedBluetoothDevices(String tagName, String deviceName) {
        String[] config = CONFIGS.get(tagName);
        // Unknown tags and null device names are never trusted. With the pulse tag, "berrymed-01"
        // matches because both sides are lowercased before the prefix test.
        return config != null && deviceName != null
                && deviceName.toLowerCase().startsWith(config[1].toLowerCase());
    }

    public static String getBluetoothConfigName(String tagName) {
        String[] config = CONFIGS.get(tagName);
        // An unknown tag falls back to the tag itself, so "xyz" displays as "xyz".
        return config == null ? tagName : config[0];
    }

    /**
     * 设备图标（drawable 资源）
     */
    public static int getBluetoothConfigLogo(String tagName) {
        return com.lzx.daq.R.drawable.bluetooth_logo;
    }
}
