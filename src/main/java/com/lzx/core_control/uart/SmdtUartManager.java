/*
 * Lazily created singleton that reads text lines from the serial device file on a background
 * thread. A message is forwarded when a trimmed line equals a ForwardMsgTypeEnum constant's name
 * exactly, case included, and other lines are ignored. Reading ends at end of stream, or with a
 * log entry on an I/O error, after which a new openSerialPort call starts a fresh reader.
 */
package com.lzx.core_control.uart;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.utils.message.ForwardMsgManager;
import com.lzx.utils.message.ForwardMsgTypeEnum;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 设备串口：读取串口发来的消息行，行内容为消息类型名（如 UNLOCK）时经 ForwardMsgManager 转发
 */
public class SmdtUartManager {
    private static final String PORT = "/dev/ttyS3";
    private static volatile SmdtUartManager singleton;
    private Thread reader;

    public static SmdtUartManager getInstance() {
        if (singleton == null) {
            synchronized (SmdtUartManager.class) {
                if (singleton == null) {
                    singleton = new SmdtUartManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 打开串口并开始读取，已打开时不重复打开
     */
    public synchronized void openSerialPort(Context context) {
        // The synchronized method and the isAlive check together keep at most one reader thread,
        // and a reader that has finished gets replaced.
        if (reader != null && reader.isAlive()) return;
        reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(PORT)))) {
                String line;
                while ((line = in.readLine()) != null) {
                    for (ForwardMsgTypeEnum type : ForwardMsgTypeEnum.values()) {
                        if (type.name().equals(line.trim())) {
                            ForwardMsgManager.getInstance().forwardMsg(type, null);
                        }
                    }
                }
            } catch (IOException e) {
                LogUtils.e("串口读取结束：" + e.getMessage());
            }
        }, "SmdtUart");
        // A daemon thread, so the blocking read does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }
}
