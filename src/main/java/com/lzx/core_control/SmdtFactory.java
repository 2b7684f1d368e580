/*
 * Lazily created singleton that keeps the SmdtManagerNew obtained in init. isCanBeUsed is false
 * before init and whenever info_isSmdtDevice returns false, so callers check it before using the
 * manager that getSmdtManager hands out.
 */
package com.lzx.core_control;

import android.app.smdt.SmdtManagerNew;
import android.content.Context;

/**
 * 厂商系统接口（SMDT）的入口，单例
 */
public class SmdtFactory {
    private static volatile SmdtFactory singleton;
    private SmdtManagerNew smdtManager;

    public static SmdtFactory getInstance() {
        if (singleton == null) {
            synchronized (SmdtFactory.class) {
                if (singleton == null) {
                    singleton = new SmdtFactory();
                }
            }
        }
        return singleton;
    }

    /**
     * 取得厂商系统接口
     */
    public void init(Context context) {
        smdtManager = SmdtManagerNew.getInstance(context);
    }

    /**
     * 是否为厂商设备，只有厂商设备才能使用系统接口
     */
    public Boolean isCanBeUsed() {
        return smdtManager != null && smdtManager.info_isSmdtDevice();
    }

    /**
     * Null until init has been called.
     */
    public SmdtManagerNew getSmdtManager() {
        return smdtManager;
    }
}
