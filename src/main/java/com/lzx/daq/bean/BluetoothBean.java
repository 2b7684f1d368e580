/*
 * Holds the settings and live state for one Bluetooth link. The settings are a tag name, the
 * client type and up to four UUIDs (service, notify, write, read). The live state is the found
 * device, its connection state and the client object. The constructors fill only the settings, so
 * device, connection and client stay null until their setters are called. Every field can change
 * and nothing is synchronized, so threads that share one instance must coordinate their own
 * access.
 */
package com.lzx.daq.bean;

import com.lzx.daq.bluetooth.CoroutineClient;
import com.lzx.daq.bluetooth.client.ClientType;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.bluetooth.client.Device;

import java.util.UUID;

public class BluetoothBean {
    /** 标识名称 */
    private String tagName;

    /** 蓝牙客户端类型 */
    private ClientType clientType;

    /** 服务UUID */
    private UUID uuidService;

    /** 通知UUID */
    private UUID uuidNotify;

    /** 写入UUID */
    private UUID uuidWrite;

    /** 读取UUID */
    private UUID uuidRead;

    /** 设备信息 */
    private Device device;

    /** 连接状态 */
    private ConnectionState connection;

    /** 蓝牙客户端*/
    private CoroutineClient client;

    /**
     * Full form: every UUID role is set here, and none of the arguments is checked, so a null UUID
     * is stored as given.
     */
    public BluetoothBean(String tagName, ClientType clientType, UUID uuidService, UUID uuidNotify, UUID uuidWrite, UUID uuidRead) {
        this.tagName = tagName;
        this.clientType = clientType;
        this.uuidService = uuidService;
        this.uuidNotify = uuidNotify;
        this.uuidWrite = uuidWrite;
        this.uuidRead = uuidRead;
    }

    /**
     * Like the full form, but uuidRead is never assigned, so getUuidRead returns null until
     * setUuidRead is called.
     */
    public BluetoothBean(String tagName, ClientType clientType, UUID uuidService, UUID uuidNotify, UUID uuidWrite) {
        this.tagName = tagName;
        this.clientType = clientType;
        this.uuidService = uuidService;
        this.uuidNotify = uuidNotify;
        this.uuidWrite = uuidWrite;
    }

    /**
     * Keeps only the service UUID: the notify, write and read UUIDs all start null.
     */
    public BluetoothBean(String tagName, ClientType clientType, UUID uuidService) {
        this.tagName = tagName;
        this.clientType = clientType;
        this.uuidService = uuidService;
    }

    /**
     * Takes no UUID, and after it runs every UUID field is null, uuidService included, because the
     * field receives its own still-null value.
     */
    public BluetoothBean(String tagName, ClientType clientType) {
        this.tagName = tagName;
        this.clientType = clientType;
        this.uuidService = uuidService;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public UUID getUuidService() {
        return uuidService;
    }

    public void setUuidService(UUID uuidService) {
        this.uuidService = uuidService;
    }

    public UUID getUuidNotify() {
        return uuidNotify;
    }

    public void setUuidNotify(UUID uuidNotify) {
        this.uuidNotify = uuidNotify;
    }

    public UUID getUuidWrite() {
        return uuidWrite;
    }

    public void setUuidWrite(UUID uuidWrite) {
        this.uuidWrite = uuidWrite;
    }

    public UUID getUuidRead() {
        return uuidRead;
    }

    public void setUuidRead(UUID uuidRead) {
        this.uuidRead = uuidRead;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public ConnectionState getConnection() {
        return connection;
    }

    public void setConnection(ConnectionState connection) {
        this.connection = connection;
    }

    public CoroutineClient getClient() {
        return client;
    }

    public void setClient(CoroutineClient client) {
        this.client = client;
    }
}
