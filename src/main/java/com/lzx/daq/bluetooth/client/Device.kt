/*
 * Stores a Bluetooth device's address, name, type and bonded flag. The secondary constructor reads
 * these from a BluetoothDevice and converts its raw type integer to a Type.
 */
package com.lzx.daq.bluetooth.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

@SuppressLint("MissingPermission")
data class Device(val address: String, val name: String?, val type: Type, val bonded: Boolean) {
    constructor(device: BluetoothDevice, bonded: Boolean) : this(
        device.address, device.name, typeOf(device.type), bonded
    )

    enum class Type(val value: Int) {
        CLASSIC(BluetoothDevice.DEVICE_TYPE_CLASSIC), BLE(BluetoothDevice.DEVICE_TYPE_LE), DUAL(BluetoothDevice.DEVICE_TYPE_DUAL), UNKNOWN(
            -1
        )
    }

    companion object {
        /**
         * Any integer that matches no constant gives UNKNOWN rather than null.
         */
        private fun typeOf(value: Int) = Type.entries.firstOrNull { it.value == value } ?: Type.UNKNOWN
    }
}
