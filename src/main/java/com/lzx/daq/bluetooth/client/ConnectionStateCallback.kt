/*
 * Single-method interface that can be written as a lambda and receives a ConnectionState.
 */
package com.lzx.daq.bluetooth.client

fun interface ConnectionStateCallback {
    fun call(state: ConnectionState)
}
