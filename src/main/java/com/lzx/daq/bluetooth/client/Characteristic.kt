package com.lzx.daq.bluetooth.client

import java.util.UUID

/**
 * A GATT characteristic of a Service; properties are BluetoothGattCharacteristic.PROPERTY_* flags.
 */
data class Characteristic(val uuid: UUID, val properties: Int)
