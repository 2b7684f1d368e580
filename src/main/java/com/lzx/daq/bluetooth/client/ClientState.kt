/*
 * Lists five named client states; no values or behaviour are attached to them.
 */
package com.lzx.daq.bluetooth.client

enum class ClientState {
    NOT_SUPPORT,
    NO_PERMISSIONS,
    LOCATION_DISABLE,
    ENABLE,
    DISABLE
}
