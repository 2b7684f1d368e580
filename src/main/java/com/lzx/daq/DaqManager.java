/*
 * Keeps one shared registry of Bluetooth device slots, keyed by tag name, and passes every client
 * event on to the registered listeners. Each slot holds a client, the chosen device and its
 * connection state. addBluetoothBean must run for a tag before the other per-tag calls, because
 * they look up the bean and dereference it without a null check; sendData is the exception.
 * connect first tears down the previous link, marks the slot CONNECTING, and then lets the
 * client's state callback update the slot. On CONNECTED that callback starts notification
 * receiving and caches the device. The auto-connect loop and the Bluetooth-off callback both lead
 * back into connect and disconnectAll. Listener lists are copied before each broadcast, so a
 * listener may add or remove listeners inside its own callback.
 */
package com.lzx.daq;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.CoroutineClient;
import com.lzx.daq.bluetooth.client.ClientState;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.bluetooth.client.Device;
import com.lzx.daq.cache.BluetoothCache;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.AutoConnectUtils;
import com.lzx.daq.utils.DaqEasyFloatUtils;
import com.lzx.daq.widget.BluetoothStatusView;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.utils.bluetooth.BluetoothConfigUtils;
import com.lzx.utils.toast.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DaqManager {

    /**
     * 配置过滤器
     */
    private Class[] clazz = new Class[0];

    /**
     * 设备列表
     */
    private Map<String, BluetoothBean> bluetoothBeanMap = new LinkedHashMap<>();
    /**
     * 是否允许重连
     */
    private Map<String, Boolean> reconnectStatusMap = new HashMap<>();

    /**
     * 监听列表
     */
    private List<BluetoothListener> bluetoothListeners = new ArrayList<>();


    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-constructed instance.
     */
    private volatile static DaqManager singleton;

    public static DaqManager getInstance() {
        if (singleton == null) {
            synchronized (DaqManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (singleton == null) {
                    singleton = new DaqManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 设置蓝牙弹窗过滤
     */
    public void setFilterClass(Class... clazz) {
        // Kept so startEasyFloat can pass the same filter when it builds the status float.
        this.clazz = clazz;
        //浮窗
        DaqEasyFloatUtils.setFilter(clazz);
    }


    /**
     * 添加蓝牙配置项
     */
    public void addBluetoothBean(Context context, BluetoothBean data) {
        /*创建设备*/
        CoroutineClient client = new CoroutineClient(
                context,
                data.getClientType(),
                data.getUuidService()
        );
        /*设置蓝牙开关监听*/
        client.setSwitchReceive(
                () -> {
                    // The client takes value-returning callbacks, so each switch callback returns
                    // null after notifying listeners.
                    LogUtils.e("当前蓝牙打开状态：" + "打开");
                    List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
                    for (BluetoothListener listener : dataList) {
                        listener.onBluetoothSwitch(true);
                    }
                    return null;
                },
                () -> {
                    // When Bluetooth turns off, listeners hear about it before disconnectAll runs.
                    // disconnectAll keeps the stored devices, so auto-connect can later reuse
                    // them.
                    LogUtils.e("当前蓝牙打开状态：" + "关闭");
                    List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
                    for (BluetoothListener listener : dataList) {
                        listener.onBluetoothSwitch(false);
                    }
                    //断开所有连接
                    disconnectAll();
                    return null;
                }
        );
        /*启动蓝牙开关循环检测，获取当前蓝牙状态，并动态添加开关广播*/
        client.checkState(true);
        /*设置bean状态*/
        data.setClient(client);
        /*设置集合数据*/
        bluetoothBeanMap.put(data.getTagName(), data);
        /*添加自动重连*/
        AutoConnectUtils.addAutoConnect(data.getTagName());
    }

    /**
     * 启动自动连接
     */
    public void startAutoConnect() {
        /*启动自动重连*/
        AutoConnectUtils.startAutoConnect(
                (tagName, device) -> {
                    // No null check here, so every tag handed back by the auto-connect loop must
                    // have been registered through addBluetoothBean.
                    BluetoothBean bean = bluetoothBeanMap.get(tagName);
                    // States such as DISCONNECTED or CONNECT_ERROR let a connect through. A null
                    // state also passes, because each != comparison against null is true.
                    if (bean.getConnection() != ConnectionState.CONNECTING && bean.getConnection() != ConnectionState.CONNECTED && bean.getConnection() != ConnectionState.RECONNECT) {
                        // A connect is attempted only when the client reports ENABLE. Otherwise
                        // this round of the loop does nothing for this tag.
                        if (bean.getClient().checkState(false) == ClientState.ENABLE) {
                            LogUtils.e("执行重连操作");
                            connect(tagName, device);
                        }
                    } else {
                        LogUtils.e("当前状态不可执行连接操作");
                    }

                });
    }

    /**
     * 关闭自动连接
     */
    public void stopAutoConnect(){
        AutoConnectUtils.stopAutoConnect();
    }

    /**
     * 取消所有的连接
     */
    private void disconnectAll() {
        // Only beans with a stored device are disconnected. The false flag leaves that device in
        // place.
        for (Map.Entry<String, BluetoothBean> data : bluetoothBeanMap.entrySet()) {
            BluetoothBean bean = data.getValue();
            if (bean.getDevice() != null) {
                disconnect(bean.getTagName(), false);
            }

        }
    }

    /**
     * 开启蓝牙搜索浮窗
     */
    public void startEasyFloat(Context context) {
        // The view gets one entry per bean registered so far, in registration order, because the
        // map is a LinkedHashMap. Beans added after this call do not appear in the view.
        BluetoothStatusView view = new BluetoothStatusView(context);
        for (BluetoothBean bean : bluetoothBeanMap.values()) {
            view.addData(bean);
        }
        //开启蓝牙状态栏
        DaqEasyFloatUtils.createBluetoothFloating(
                context,
                view,
                clazz,
                (floatView, isDrag, isLeft) -> {
                    // Drag events from the status float are forwarded to every listener with the
                    // drag flag and the side it settled on.
                    List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
                    for (BluetoothListener listener : dataList) {
                        listener.onDrag(isDrag, isLeft);
                    }
                });
        //创建搜索状态栏
        DaqEasyFloatUtils.createBluetoothSearchFloating(context);
    }

    /**
     * 获取蓝牙连接状态
     */
    public ConnectionState getConnectionState(String tagName) {
        // Throws NullPointerException for an unregistered tag. It returns null for a bean whose
        // state has never been set.
        return bluetoothBeanMap.get(tagName).getConnection();
    }

    /**
     * 获取蓝牙连接状态安全的
     */
    public ConnectionState getConnectionState(String tagName, String address) {
        // A null state is reported as DISCONNECTED, not returned as null.
        ConnectionState state = getConnectionState(tagName);
        if (null == state) {
            return ConnectionState.DISCONNECTED;
        }
        Device device = bluetoothBeanMap.get(tagName).getDevice();
        // The stored state counts only for the same non-empty address. For example, a bean
        // CONNECTED to address A, queried with address B, gives DISCONNECTED.
        if (device == null || TextUtils.isEmpty(device.getAddress()) || !device.getAddress().equals(address)) {
            return ConnectionState.DISCONNECTED;
        } else {
            return state;
        }
    }

    /**
     * 获取蓝牙管理器
     */
    public CoroutineClient getCoroutineClient(String tagName) {
        LogUtils.e("获取蓝牙器材：" + tagName);
        return bluetoothBeanMap.get(tagName).getClient();
    }

    /**
     * 获取当前的蓝牙设备
     */
    public Device getBluetoothDevice(String tagName) {
        return bluetoothBeanMap.get(tagName).getDevice();
    }

    /**
     * 开启蓝牙扫描
     */
    public void search(String tagName) {
        // Local to this scan, so duplicates are filtered within one scan only. A new search call
        // starts with an empty list.
        List<String> listAddress = new ArrayList<>();
        // startScan's result becomes the initial scanning flag. The timeout callback later sends
        // false to the listeners.
        refreshSearchStatus(tagName, getCoroutineClient(tagName).startScan(
                10000,
                () -> {
                    refreshSearchStatus(tagName, false);
                    return null;
                },
                device -> {
                    // Devices with no name are skipped entirely and never recorded in listAddress.
                    if (!TextUtils.isEmpty(device.getName())) {
                        if (BluetoothConfigUtils.isTrustedBluetoothDevices(tagName, device.getName()) && !listAddress.contains(device.getAddress())) {
                            List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
                            for (BluetoothListener listener : dataList) {
                                listener.onSearchData(device);
                            }
                        }
                        // The address is recorded even when the device is not trusted. So only the
                        // first sighting of each named address is considered: a device rejected
                        // once is not reported later in the same scan.
                        listAddress.add(device.getAddress());
                    }

                    LogUtils.e("搜索设备--" + device.getName() + "/" + device.getAddress());
                }
        ));
    }

    /**
     * 停止蓝牙扫描
     */
    public void stopScan(String tagName) {
        getCoroutineClient(tagName).stopScan();
    }

    /**
     * 进行蓝牙连接
     */
    public void connect(String tagName, Device device) {
        // device must be non-null; it is dereferenced here, before any check.
        LogUtils.e("当前连接设备：" + tagName + "/" + device.getName() + "/" + device.getAddress());
        // The reconnect flag stays false until CONNECTED. That stops a failure before the first
        // success from popping up the search float.
        reconnectStatusMap.put(tagName, false);
        /*执行清空连接设备和连接物理连接*/
        disconnect(tagName);
        bluetoothBeanMap.get(tagName).setDevice(device);
        bluetoothBeanMap.get(tagName).setConnection(ConnectionState.CONNECTING);
        List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
        for (BluetoothListener listener : dataList) {
            listener.onConnectStatus(tagName, device.getAddress(), ConnectionState.CONNECTING);
        }
        LogUtils.e("当前连接事件----" + getCoroutineClient(tagName).connect(
                device,
                -1,
                6000,
                0
                ,
                state -> {
                    /*兼容APP被回收带来的闪退*/
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // With no top activity the state is dropped: the bean is not updated and no
                    // listener is told.
                    if (topActivity == null) {
                        LogUtils.e("当前应用程序已销毁");
                    } else {
                        bluetoothBeanMap.get(tagName).setConnection(state);
                        LogUtils.e("当前蓝牙连接状态：" + bluetoothBeanMap.get(tagName).getTagName() + "/" + bluetoothBeanMap.get(tagName).getConnection().getDesc());
                        if (state == ConnectionState.CONNECTED) {
                            reconnectStatusMap.put(tagName, true);
                            // Receiving starts again on every CONNECTED callback, not only the
                            // first one.
                            receiveData(tagName);
                            BluetoothCache.setBluetooth(tagName, device);
                        }
                        // The flag is reset before the float is shown, so the search float appears
                        // once per lost link. For example, CONNECTED sets the flag true; a later
                        // DISCONNECTED, while the status float is shown, sets it false and shows
                        // search; a second DISCONNECTED finds false and skips. If the status float
                        // is hidden, the flag stays true.
                        if ((state == ConnectionState.DISCONNECTED || state == ConnectionState.CONNECT_ERROR)
                                && reconnectStatusMap.containsKey(tagName)
                                && reconnectStatusMap.get(tagName)
                                && EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothFloatingTag())
                        ) {
                            reconnectStatusMap.put(tagName, false);
                            showBluetoothSearch(tagName);
                        }
                        // Listeners are told after the bean is updated, so a listener calling
                        // getConnectionState sees the new state.
                        List<BluetoothListener> dataList2 = new ArrayList<>(bluetoothListeners);
                        for (BluetoothListener listener : dataList2) {
                            listener.onConnectStatus(tagName, device.getAddress(), state);
                        }
                    }
                }
        ));
    }

    /**
     * 连接断开方式
     *
     * @param isClear 是否清除连接的设备
     */
    public void disconnect(String tagName, Boolean isClear) {
        // Throws NullPointerException for an unregistered tag.
        Device device = bluetoothBeanMap.get(tagName).getDevice();
        if (device != null && !TextUtils.isEmpty(device.getAddress())) {
            ConnectionState state = getConnectionState(tagName);
            // The client is asked to disconnect only when CONNECTED or CONNECTING. In other states
            // listeners are still told DISCONNECTED. The bean's stored state is not changed here.
            if (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
                getCoroutineClient(tagName).disconnect();
            }
            List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
            for (BluetoothListener listener : dataList) {
                listener.onConnectStatus(tagName, device.getAddress(), ConnectionState.DISCONNECTED);
            }
        }
        //清除连接过的设备
        if (isClear) {
            bluetoothBeanMap.get(tagName).setDevice(null);
        }
    }

    /**
     * 连接断开方式
     */
    public void disconnect(String tagName) {
        disconnect(tagName, true);
    }

    /**
     * 接收数据
     */
    public void receiveData(String tagName) {
        // Subscribes on the bean's notify UUID through its client. The log records what the client
        // returns.
        LogUtils.e("数据接收创建成功？" + getCoroutineClient(tagName).receiveData(
                bluetoothBeanMap.get(tagName).getUuidNotify(),
                data -> {
                    // Null payloads are dropped. Others go to every listener and are then logged
                    // as hex.
                    if (data != null) {
                        List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
                        for (BluetoothListener listener : dataList) {
                            listener.onReceiveData(tagName, data);
                        }
                        LogUtils.d("当前数据为：" + ConvertUtils.bytes2HexString(data));
                    }
                    return null;
                }
        ));
    }

    /**
     * 发送数据
     */
    public void sendData(String tagName, byte[] sendData) {
        // Unlike the other per-tag calls, this one tolerates an unregistered tag. A missing bean,
        // or any state other than CONNECTED, only shows a toast.
        BluetoothBean bean = bluetoothBeanMap.get(tagName);
        if (bean != null && bean.getConnection() != null && bean.getConnection() == (ConnectionState.CONNECTED)) {
            bean.getClient().sendData(
                    bean.getUuidWrite(),
                    sendData,
                    3000,
                    3,
                    (success, data) -> {
                        // Runs once per send result. Listeners get the tag, the success flag and
                        // the data that were reported.
                        LogUtils.e("当前发送数据：" + tagName + "///" + ConvertUtils.bytes2HexString(data));
                        List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
                        for (BluetoothListener listener : dataList) {
                            listener.onSendData(tagName, success, data);
                        }
                    }
            );
        } else {
            ToastManager.showLong("当前蓝牙未连接...");
        }

    }


    /**
     * 关闭蓝牙浮窗
     */
    public void stopEasyFloat() {
        // The search float is dismissed before the status float.
        EasyFloat.dismiss(DaqEasyFloatUtils.getBluetoothSearchFloatingTag(), true);
        EasyFloat.dismiss(DaqEasyFloatUtils.getBluetoothFloatingTag(), true);
    }

    /**
     * 销毁蓝牙设备
     */
    public void release() {
        // Listeners are cleared first so teardown callbacks reach no one. Every bean that holds a
        // client is stopped and released, whether or not a device is stored.
        bluetoothListeners.clear();
        for (Map.Entry<String, BluetoothBean> data : bluetoothBeanMap.entrySet()) {
            if (data.getValue().getClient() != null) {
                data.getValue().getClient().stopScan();
                data.getValue().getClient().cancelReceive(data.getValue().getUuidNotify());
                data.getValue().getClient().release();
            }
        }
        stopEasyFloat();
        // The auto-connect state is released after the clients and floats are shut down.
        AutoConnectUtils.release();
    }

    /*EasyFloat-start*/

    /**
     * 显示蓝牙搜索状态栏
     */
    public void showBluetoothSearch(String tagName) {
        LogUtils.e("调用搜索状态栏显示:" + tagName);
        // The show is posted to the UI thread, but the search name is set on the calling thread
        // right away, so it may be set before the float appears.
        if (!EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag())) {
            ThreadUtils.runOnUiThread(() -> {
                EasyFloat.show(DaqEasyFloatUtils.getBluetoothSearchFloatingTag());
            });
            DaqEasyFloatUtils.setBluetoothSearchName(tagName);
        }
    }

    /**
     * 隐藏蓝牙状态栏
     */
    public void hideBluetoothStatus() {
        // The visibility check runs on the calling thread. Only the hide itself is posted to the
        // UI thread.
        if (EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothFloatingTag())) {
            //在主线程才能生效
            ThreadUtils.runOnUiThread(() -> {
                EasyFloat.hide(DaqEasyFloatUtils.getBluetoothFloatingTag());
            });
        }
    }

    /**
     * 显示蓝牙状态栏
     */
    public void showBluetoothStatus() {
        // Same pattern as hideBluetoothStatus: check here, post the show to the UI thread.
        if (!EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothFloatingTag())) {
            //在主线程才能生效
            ThreadUtils.runOnUiThread(() -> {
                EasyFloat.show(DaqEasyFloatUtils.getBluetoothFloatingTag());
            });
        }
    }


    private void refreshSearchStatus(String tagName, Boolean isScanning) {
        List<BluetoothListener> dataList = new ArrayList<>(bluetoothListeners);
        for (BluetoothListener listener : dataList) {
            // The scanning flag goes to every listener, without the tag, so listeners cannot tell
            // which slot is scanning.
            listener.onSearchStatus(isScanning);
        }
    }
    /*EasyFloat-end*/

    /*Listener-start*/
    public void addBluetoothListener(BluetoothListener listener) {
        // Removing first keeps each listener in the list at most once. Re-adding an existing
        // listener moves it to the end, so it is notified last.
        removeBluetoothListener(listener);
        bluetoothListeners.add(listener);
    }

    public void removeBluetoothListener(BluetoothListener listener) {
        // Both contains and remove match by equals, so a listener equal to a registered one
        // removes that one.
        if (bluetoothListeners.contains(listener)) {
            bluetoothListeners.remove(listener);
        }
    }
    /*Listener-end*/

}
