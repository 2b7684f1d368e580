/*
 * Decodes frames from the ice-striking machine, sends the decoded values to registered listeners,
 * and builds threshold commands. analysis converts the bytes to hex and splits them into F3…F4
 * frames via ByteUtils. It then switches on the command code: "05" goes to StruckListeners, "03"
 * goes to HeartbeatListeners, and "01" and "02" are only logged. The single shared instance holds
 * both listener lists.
 */
package com.lzx.struck;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzx.struck.inter.HeartbeatListener;
import com.lzx.struck.inter.StruckListener;
import com.lzx.struck.utils.ByteUtils;
import com.lzx.struck.utils.CommandUtils;
import com.lzx.struck.utils.StringHexUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 撞冰机工厂（单例）
 */
public class StruckFactory {

    private static volatile StruckFactory singleton;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock leave
     * exactly one instance, even when threads race on first use.
     */
    public static StruckFactory getInstance() {
        if (singleton == null) {
            synchronized (StruckFactory.class) {
                if (singleton == null) {
                    singleton = new StruckFactory();
                }
            }
        }
        return singleton;
    }

    /**
     * 解析数据
     */
    public void analysis(byte[] bytes) {
        LogUtils.e("当前数据集合：" + GsonUtils.toJson(bytes));
        String hexString = StringHexUtils.Bytes2HexString(bytes);
        int index;
        // Returns when there is no "F4" at all, or when the last one is at position 0 and so
        // nothing can precede it.
        if ((index = hexString.lastIndexOf("F4")) <= 0) {
            LogUtils.e("找不到帧头");
            return;
        }
        // A frame ending in F4F4F4 keeps two tail bytes after this cut and is still matched;
        // anything after the last "F4" is discarded.
        String substring = hexString.substring(0, index);
        List<String> dataList = ByteUtils.dataInterception(substring);
        for (String datum : dataList) {
            // 帧头的位置
            int frontIndex = datum.lastIndexOf("F3");
            // 帧尾的位置
            int rearIndex = datum.indexOf("F4");
            // For "F3F3F305012302F4F4F4" the frame is "F3F3F305012302F4". The last "F3" sits at 4,
            // so the command is "05", and data is "012302", running to the first "F4" and
            // including the checksum byte.
            String command = datum.substring(frontIndex + 2, frontIndex + 4);
            // 获取数据
            String data = datum.substring(frontIndex + 4, rearIndex);
            int oneData;
            int twoData;
            if (command.equals("05")) {
                // The hex characters are parsed as base 10, so "0123" yields 123.
                oneData = Integer.parseInt(data.substring(0, 4));
                for (StruckListener struckListener : struckListeners) {
                    struckListener.onData(oneData);
                }
            } else if (command.equals("01")) {
                // 检测时间
                oneData = Integer.parseInt(data.substring(0, 4));
                // 触发阀值
                twoData = Integer.parseInt(data.substring(4, 8));

                LogUtils.e(String.format("检测时间：%d\n触发阀值：%d", oneData, twoData));
            } else if (command.equals("02")) {
                // 检测时间
                oneData = Integer.parseInt(data.substring(0, 4));
                // 触发阀值
                twoData = Integer.parseInt(data.substring(4, 8));

                LogUtils.e(String.format("检测时间：%d\n触发阀值：%d", oneData, twoData));
            } else if (command.equals("03")) {
                // 心跳信息
                oneData = Integer.parseInt(data.substring(0, 4));
                twoData = Integer.parseInt(data.substring(4, 8));
                // Each heartbeat listener receives the level first, then the countdown.
                for (HeartbeatListener heartbeatListener : heartbeatListeners) {
                    heartbeatListener.onElectricityLevel(oneData);
                    heartbeatListener.onStandbyCountdown(twoData);
                }
            }
        }


    }

    private List<StruckListener> struckListeners = new ArrayList<>();

    public void addStruckListener(StruckListener listener) {
        // Duplicates are ignored so each listener gets a value once. Changing this list while
        // analysis iterates it throws ConcurrentModificationException.
        if (!struckListeners.contains(listener)) {
            struckListeners.add(listener);
        }
    }


    public void removeStruckListener(StruckListener listener) {
        if (struckListeners.contains(listener)) {
            struckListeners.remove(listener);
        }
    }

    private List<HeartbeatListener> heartbeatListeners = new ArrayList<>();

    public void addHeartbeatListener(HeartbeatListener listener) {
        if (!heartbeatListeners.contains(listener)) {
            heartbeatListeners.add(listener);
        }
    }


    public void removeHeartbeatListener(HeartbeatListener listener) {
        if (heartbeatListeners.contains(listener)) {
            heartbeatListeners.remove(listener);
        }
    }

    /**
     * 获取阈值
     */
    public void getThreshold() throws IOException {
        // Builds the query frame for command 0x02 and hands it to sendCommand.
        sendCommand(CommandUtils.getThreshold());
    }

    public void setThreshold() {
        sendCommand(CommandUtils.setThreshold());
    }

    public void sendCommand(byte[] command) {

    }

    /**
     * 发送指令回调
     */
    public interface SendCommandCallback {
        /**
         * 成功
         */
        void onSuccess();

        /**
         * 失败
         *
         * @param msg 原因
         */
        void onFail(String msg);
    }

    private SendCommandCallback sendCommandCallback;

    public void registerSendCommandCallback(SendCommandCallback callback) {
        // Only one callback is held, and registering again replaces the previous one.
        this.sendCommandCallback = callback;
    }

}
