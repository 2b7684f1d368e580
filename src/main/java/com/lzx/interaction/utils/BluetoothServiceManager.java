/*
 * Wires up two Bluetooth device channels through DaqManager, one for a blood-oxygen device and one
 * for a striking device, and routes their traffic. registerBluetoothService adds both device
 * configs and installs one listener. That listener sends raw bytes to the matching parser factory
 * and connection changes to the matching event-bus channel; the method then shows the floating
 * windows and starts auto-connect. The other methods query or open each device by its config's tag
 * name, so they depend on the same tag names that were used during registration.
 */
package com.lzx.interaction.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.ui.launch.LaunchPageActivity;
import com.lzx.berry.BerryFactory;
import com.lzx.daq.DaqManager;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.BluetoothParameterUtils;
import com.lzx.daq.utils.DaqEasyFloatUtils;
import com.lzx.easyfloat.enums.ShowPattern;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.ui.face.FaceActivity;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.user.PersonalCenterActivity;
import com.lzx.struck.StruckFactory;
import com.lzx.struck.inter.HeartbeatListener;

public class BluetoothServiceManager {

    /**
     * volatile makes an instance written inside the lock visible to threads that read it in the
     * first, unlocked check in getInstance.
     */
    private static volatile BluetoothServiceManager singleton;

    public static BluetoothServiceManager getInstance() {
        if (singleton == null) {
            synchronized (BluetoothServiceManager.class) {
                if (singleton == null) {
                    singleton = new BluetoothServiceManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 注册蓝牙服务
     */
    public void registerBluetoothService(Context context) {
        // The launch, face, personal-center and login screens are the classes handed to DaqManager
        // as its filter.
        DaqManager.getInstance().setFilterClass(LaunchPageActivity.class,
                FaceActivity.class, PersonalCenterActivity.class, LoginActivity.class);
        DaqManager.getInstance().addBluetoothBean(context, BluetoothParameterUtils.getBerryMedConfig());
        DaqManager.getInstance().addBluetoothBean(context, BluetoothParameterUtils.getStrikingConfig());

        // A single listener serves both devices; each event is told apart only by comparing
        // tagName with the tag of each config.
        DaqManager.getInstance().addBluetoothListener(new BluetoothListener() {
            @Override
            public void onReceiveData(String tagName, byte[] bytes) {
                BluetoothListener.super.onReceiveData(tagName, bytes);
                // Every packet is logged as hex before dispatch, including packets whose tag
                // matches neither config; those are only logged.
                LogUtils.e("当前传递数据：" + tagName + "/" + ConvertUtils.bytes2HexString(bytes));
                if (BluetoothParameterUtils.getBerryMedConfig().getTagName().equals(tagName)) { //血氧数据
                    BerryFactory.getInstance().analysis(bytes);
                } else if (BluetoothParameterUtils.getStrikingConfig().getTagName().equals(tagName)) { //击打仪数据
                    StruckFactory.getInstance().analysis(bytes);
                }
            }

            @Override
            public void onConnectStatus(String tagName, String macAddress, ConnectionState state) {
                // The connection state is not handled here; it is forwarded unchanged to that
                // device's bus channel, so any screen subscribed there can react to it.
                BluetoothListener.super.onConnectStatus(tagName, macAddress, state);
                if (BluetoothParameterUtils.getBerryMedConfig().getTagName().equals(tagName)) { //血氧设备状态变动
                    ElegantBusManager.getInstance().getEventBloodOxygenEquipmentStatus().post(state);
                } else if (BluetoothParameterUtils.getStrikingConfig().getTagName().equals(tagName)) { //击打仪设备状态变动
                    ElegantBusManager.getInstance().getEventStrikeEquipmentStatus().post(state);
                }
            }
        });
        DaqManager.getInstance().startEasyFloat(context);
        DaqEasyFloatUtils.setBluetoothSearchFloatingShowPattern(ShowPattern.ALL_TIME);
        DaqEasyFloatUtils.setBluetoothFloatingShowPattern(ShowPattern.ALL_TIME);
        DaqManager.getInstance().startAutoConnect();
        // The heartbeat listener only logs the standby countdown; battery-level reports are
        // received and dropped.
        StruckFactory.getInstance().addHeartbeatListener(new HeartbeatListener() {
            @Override
            public void onStandbyCountdown(Integer standbyCountdown) {
                LogUtils.e("当前击打仪倒计时：" + standbyCountdown);
            }

            @Override
            public void onElectricityLevel(Integer electricityLevel) {
            }
        });

    }

    /**
     * 获取血氧连接状态
     */
    public Boolean getBloodOxygenConnectionStatus() {
        // Returns true only for CONNECTED; every other state gives false.
        return DaqManager.getInstance().getConnectionState(BluetoothParameterUtils.getBerryMedConfig().getTagName()) == ConnectionState.CONNECTED;
    }

    /**
     * 弹出血氧选择设备界面
     */
    public void showBloodOxygenConnection() {
        // Opens DaqManager's device search scoped to the blood-oxygen tag; the striking device has
        // a matching method further down.
        DaqManager.getInstance().showBluetoothSearch(BluetoothParameterUtils.getBerryMedConfig().getTagName());
    }

    /**
     * 获取击打仪连接状态
     */
    public Boolean getStrikeConnectionStatus() {
        return DaqManager.getInstance().getConnectionState(BluetoothParameterUtils.getStrikingConfig().getTagName()) == ConnectionState.CONNECTED;
    }

    /**
     * 弹出击打仪选择设备界面
     */
    public void showStrikeConnection() {
        DaqManager.getInstance().showBluetoothSearch(BluetoothParameterUtils.getStrikingConfig().getTagName());
    }
}
