/*
 * Fixed Bluetooth identifiers for the oximeter: a device-name marker plus the GATT service and its
 * notify, write and read characteristic UUIDs.
 */
package com.lzx.berry.config;

public enum BerryUuidConfig {
    /**
     * Not a UUID; getUuid returns this name text as well.
     */
    BLUETOOTH_IDENTIFIER("oximeter"),
    //服务UUID
    UUID_SERVICE("49535343-fe7d-4ae5-8fa9-9fafd205e455"),
    //访问Notify接口的通道UUID
    UUID_NOTIFY("49535343-1e4d-4bd9-ba61-23c647249616"),
    //访问写接口的通道UUID
    UUID_WRITE("49535343-8841-43f4-a8d4-ecbe34729bb3"),
    //访问读接口的通道UUID
    UUID_READ("00005344-0000-1000-8000-00805f9b34fb");

    private String uuid;


    private BerryUuidConfig(String uuid) {
            this.uuid = uuid;
        }

    public String getUuid() {
            return uuid;
        }
}
