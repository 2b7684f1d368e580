/*
 * Saves Device objects as JSON strings in a separate SharedPreferences file, one entry per key the
 * caller chooses. A write replaces any earlier value under the same key, and a read parses the
 * JSON back into a new Device.
 */
package com.lzx.daq.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzx.daq.bluetooth.client.Device;

/**
 * 蓝牙信息缓存
 */
public class BluetoothCache {
    /**
     * Created once when the class loads, and every method shares this one preferences file, so
     * callers must pick keys that do not collide.
     */
    private static SPUtils spUtils = SPUtils.getInstance("BLUETOOTH_CACHE");

    public static void setBluetooth(String key, Device value) {
        spUtils.put(key, GsonUtils.toJson(value));
    }

    public static void clearBluetooth(String key) {
        spUtils.remove(key);
    }

    /**
     * Returns null both for a key that was never stored and for one holding an empty string;
     * otherwise Gson builds a fresh Device, so changes to it reach the cache only through
     * setBluetooth.
     */
    public static Device getBluetooth(String key) {
        String data = spUtils.getString(key);
        if (!TextUtils.isEmpty(data)) {
            return GsonUtils.fromJson(data, Device.class);
        }
        return null;
    }
}
