package com.lzx.daq.bluetooth.client

/**
 * Link states a client reports; desc is the text shown in logs.
 */
enum class ConnectionState(val desc: String) {
    CONNECTING("连接中"),
    CONNECTED("已连接"),
    RECONNECT("重连中"),
    DISCONNECTED("已断开"),
    CONNECT_ERROR("连接失败")
}
