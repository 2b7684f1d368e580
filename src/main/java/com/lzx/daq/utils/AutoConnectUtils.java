/*
 * Cycles through the registered device tags every five seconds and hands each tag's cached device,
 * if one exists, to a callback on the main thread. Tags are added with addAutoConnect and kept in
 * a static list. startAutoConnect starts one shared timer, and stopAutoConnect or release cancels
 * it so that a later start can create a new one.
 */
package com.lzx.daq.utils;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.daq.bluetooth.client.Device;
import com.lzx.daq.cache.BluetoothCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AutoConnectUtils {

    /**
     * Tags are not deduplicated, so adding a tag twice gives it two turns per round.
     */
    private static List<String> connectlist = new ArrayList<>();
    private static Disposable disposable;

    public static void addAutoConnect(String tagName) {
        connectlist.add(tagName);
    }

    public static void startAutoConnect(AutoConnectCallback callBack) {
        // A second start while the timer runs is ignored, including its callback; the first
        // callback keeps receiving devices.
        if (disposable != null && !disposable.isDisposed()) {
            LogUtils.e("自动连接已开启。");
            return;
        }
        // Tick n picks index n % size. With 3 tags, ticks 0,1,2,3 pick 0,1,2,0. A tick with no tag
        // added yet is skipped.
        disposable = Observable.interval(5, TimeUnit.SECONDS)
                .filter(tick -> !connectlist.isEmpty())
                .map(tick -> connectlist.get((int) (tick % connectlist.size())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagName -> {
                    // The cache is read on each tick, so a device cached or cleared later is seen
                    // on that tag's next turn. Interval emits its first tick five seconds after
                    // start.
                    Device device = BluetoothCache.getBluetooth(tagName);
                    if (device != null) {
                        callBack.onDevice(tagName, device);
                        LogUtils.i("当前自动连接的蓝牙设备为：" + tagName + "/" + device.getAddress());
                    } else {
                        LogUtils.i("当前无需要自动连接的蓝牙设备");
                    }
                });
    }

    public static void stopAutoConnect() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            // Nulling the field lets startAutoConnect build a new timer.
            disposable = null;
        }
    }

    public static void release() {
        stopAutoConnect();
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    public interface AutoConnectCallback {
        void onDevice(String tagName, Device bluetoothDevice);
    }
}
