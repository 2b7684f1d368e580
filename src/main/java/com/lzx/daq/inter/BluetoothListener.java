package com.lzx.daq.inter;

import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.bluetooth.client.Device;

/**
 * Every callback has an empty default body, so an implementation overrides only the events it
 * needs. The Boolean parameters are boxed, so an implementation that tests them directly unboxes
 * them.
 */
public interface BluetoothListener {

    /**
     * 搜索状态改变
     *
     * @param isSearching
     */
    default void onSearchStatus(Boolean isSearching) {

    }

    /**
     * 蓝牙搜索数据
     *
     * @param device
     */
    default void onSearchData(Device device) {

    }

    /**
     * 接收数据
     *
     * @param tagName
     * @param bytes
     */
    default void onReceiveData(String tagName, byte[] bytes) {

    }

    /**
     * 发送数据
     *
     * @param tagName
     * @param bytes
     */
    default void onSendData(String tagName, Boolean isSuccess, byte[] bytes) {

    }

    /**
     * 蓝牙开关改变状态
     *
     * @param isOn
     */
    default void onBluetoothSwitch(Boolean isOn) {

    }

    /**
     * 蓝牙连接状态
     *
     * @param tagName
     * @param address
     * @param connectionState
     */
    default void onConnectStatus(String tagName, String address, ConnectionState connectionState) {

    }

    /**
     * 当前是否正在拖拽，isLeft是否在左/右边
     *
     * @param isDrag
     * @param isLeft
     */
    default void onDrag(boolean isDrag, Boolean isLeft) {

    }
}
