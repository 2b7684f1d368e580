/*
 * Models a GATT service by UUID and type, with nullable lists of characteristics and included
 * services; typeOf converts platform service-type integers to a Type.
 */
package com.lzx.daq.bluetooth.client

import android.bluetooth.BluetoothGattService
import java.util.UUID

data class Service(
    val uuid: UUID, val type: Type, val characteristics: List<Characteristic>?, val included: List<Service>?
) {
    enum class Type(val value: Int) {
        PRIMARY(BluetoothGattService.SERVICE_TYPE_PRIMARY),
        SECONDARY(BluetoothGattService.SERVICE_TYPE_SECONDARY),
        UNKNOWN(-1),
    }

    companion object {
        /**
         * Integers that match no constant fall back to UNKNOWN.
         */
        fun typeOf(value: Int) = Type.entries.firstOrNull { it.value == value } ?: Type.UNKNOWN
    }
}
