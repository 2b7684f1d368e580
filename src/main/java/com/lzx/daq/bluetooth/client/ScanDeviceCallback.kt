/*
 * Lambda-compatible callback that receives one Device on each call.
 */
package com.lzx.daq.bluetooth.client

fun interface ScanDeviceCallback {
    fun call(device: Device)
}
