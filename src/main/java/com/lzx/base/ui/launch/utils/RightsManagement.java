/*
 * Holds the runtime permission names as a lazily created singleton. Call init before addBlue,
 * because init clears the list and would drop the Bluetooth entries. getPermissions returns a
 * copy, so callers cannot change the stored list.
 */
package com.lzx.base.ui.launch.utils;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用需要申请的运行时权限：init 设置基础权限，addBlue 加上蓝牙所需的权限，启动页按 getPermissions 申请。
 */
public class RightsManagement {
    /**
     * Volatile makes sure a thread that sees a non-null singleton also sees it fully built.
     */
    private static volatile RightsManagement singleton = null;
    private final List<String> permissions = new ArrayList<>();

    public static RightsManagement getInstance() {
        if (singleton == null) {
            synchronized (RightsManagement.class) {
                if (singleton == null) {
                    singleton = new RightsManagement();
                }
            }
        }
        return singleton;
    }

    public void init() {
        permissions.clear();
        add(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void addBlue() {
        add(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            add(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        }
    }

    public List<String> getPermissions() {
        return new ArrayList<>(permissions);
    }

    /**
     * Names already present are skipped, so calling addBlue twice still leaves one copy of each
     * permission.
     */
    private void add(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
    }
}
