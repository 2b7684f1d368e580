/*
 * Lists two client kinds, CLASSIC and BLE, with no attached data.
 */
package com.lzx.daq.bluetooth.client

enum class ClientType {
    CLASSIC, BLE
}
