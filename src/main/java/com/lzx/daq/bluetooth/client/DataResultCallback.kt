/*
 * Lambda-compatible callback that takes a success flag and a byte-array payload.
 */
package com.lzx.daq.bluetooth.client

fun interface DataResultCallback {
    fun call(success: Boolean, data: ByteArray)
}
