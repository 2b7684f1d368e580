/*
 * Locks the device's system UI around this app through SmdtManagerNew and exposes power, volume
 * and backlight controls. create initializes the factory and, only when the app has root and the
 * manager is usable, hides the system bars, registers the app for boot, starts a poll that waits
 * for the overlay permission before building the control UI and opening the serial port, and
 * listens for unlock messages. exitApp reopens the bars, notifies registered callbacks and then
 * ends the process. One lazily built singleton holds the bar state, the launcher candidates and
 * the callbacks.
 */
package com.lzx.core_control.permission;

import android.app.smdt.SmdtManagerNew;
import android.app.smdt.util.ErrorCode;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.permissions.XXPermissions;
import com.lzx.core_control.SmdtFactory;
import com.lzx.core_control.uart.SmdtUartManager;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.utils.message.ForwardMsgManager;
import com.lzx.utils.message.ForwardMsgTypeEnum;
import com.lzx.utils.toast.ToastManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SmdtControlManager {
    //当前状态栏、导航栏的启用状态
    private Boolean isEnable = false;
    //权限检查定时器
    private Disposable disposable;
    //可设置为默认桌面的候选列表
    private List<String> launchers = new ArrayList<>();
    /**
     * Double-checked locking; volatile makes a fully constructed instance visible to threads that
     * skip the synchronized block.
     */
    private static volatile SmdtControlManager singleton;

    /**
     * Plain list: a callback added twice is kept twice and receives onExit twice.
     */
    private List<SmdtControlCallback> smdtControlCallbacks = new ArrayList<SmdtControlCallback>();


    /**
     * 回调方法
     */
    public interface SmdtControlCallback {
        void onExit();
    }

    /**
     * 获取对象
     *
     * @return 对象
     */
    public static SmdtControlManager getInstance() {
        if (singleton == null) {
            synchronized (SmdtControlManager.class) {
                if (singleton == null) {
                    singleton = new SmdtControlManager();
                }
            }
        }
        return singleton;
    }

    //创建
    public void create(Context context) {
        LogUtils.e("应用锁----开始创建--------" + AppUtils.isAppDebug());
        SmdtFactory.getInstance().init(context);
        Boolean bePowerful = SmdtFactory.getInstance().isCanBeUsed();
        LogUtils.e("当前应用是否能使用：" + bePowerful + "//" + SmdtFactory.getInstance().getSmdtManager().info_getModel());
        // Both root and a usable manager are required; otherwise create only initializes the
        // factory and leaves the system UI, poll and unlock listener untouched.
        if (AppUtils.isAppRoot() && bePowerful) {
            // Runs on the singleton, which is this object whenever create was reached through
            // getInstance().
            getInstance().init(); //锁定系统界面
            //创建权限监听定时器
            startGranted(context);
            //添加授权服务支持
            createInternalLock();
        }
    }

    /**
     * 悬浮窗权限监听
     *
     * @param context
     */
    private void startGranted(Context context) {
        //开启定时读取
        this.disposable = Observable.interval(10, 5, TimeUnit.SECONDS)
                //在IO线程中计时
                .subscribeOn(Schedulers.io())
                //回到主线程去处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task -> {
                    // Ticks arrive at 10 s, 15 s, 20 s and so on; the poll ends only when the
                    // permission is granted, so without it the check repeats every 5 s with no
                    // limit.
                    Boolean granted = XXPermissions.isGranted(context, "android.permission.SYSTEM_ALERT_WINDOW");
                    if (granted) {
                        //设置禁用，其中有UI相关修改必须放入UI线程
                        setDisableOrNot(false);
                        //创建控制界面
                        SmdtControlUtils.create(context);
                        //启动串口
                        SmdtUartManager.getInstance().openSerialPort(context);
                        //结束定时器
                        disposable.dispose();
                    }
                    // Logged on every tick, including the one that grants the permission and
                    // disposes the timer.
                    LogUtils.e("当前检查系统权限：" + task + "/" + granted);
                }, error -> LogUtils.e("权限检查定时器异常：" + error.getMessage()));
    }

    /**
     * 初始化桌面列表、禁用系统界面并设置开机启动应用
     */
    private void init() {
        //设备的桌面路径
        launchers.add("android.app.smdt.launcher/android.app.smdt.launcher.Launcher");
        // Order matters, as setDisableOrNot tries these in list order and stops at the first
        // accepted; each init call appends again, so a second create adds duplicate entries.
        launchers.add("com.android.launcher3/com.android.launcher3.uioverrides.QuickstepLauncher");
        //禁用状态栏、导航栏
        setDisableOrNot(false);
        //设置开机启动应用
        int succeed = getSmdtManager().sys_setSystemBootApp(AppUtils.getAppPackageName());
        // The result is only logged; failing to set the boot app does not stop create.
        LogUtils.e("应用锁----开收到请求开始创建--------" + (succeed == ErrorCode.RET_API_OK));
    }

    /**
     * 内部授权解锁监听
     */
    private void createInternalLock() {
        ForwardMsgManager.getInstance().addForwardMsgCallback(new ForwardMsgManager.ForwardMsgCallback() {
            @Override
            public void onMessage(ForwardMsgTypeEnum message, Object object) {
                if (message == ForwardMsgTypeEnum.UNLOCK) {
                    // Posting to the UI thread lets the popup be built whatever thread delivered
                    // the message; it attaches to the activity currently on top.
                    ThreadUtils.runOnUiThread(() -> new SmdtUnlockPopup(ActivityUtils.getTopActivity()).showPopupWindow());
                }
            }
        });
    }


    /**
     * 获取对象
     *
     * @return 对象
     */
    public SmdtManagerNew getSmdtManager() {
        // Re-read from the factory on every use rather than cached, and every device call below
        // goes through it.
        return SmdtFactory.getInstance().getSmdtManager();
    }


    /**
     * 设置禁用或者开放
     *
     * @param isEnable 是否开启
     * @return 是否成功
     */
    public Boolean setDisableOrNot(Boolean isEnable) {
        //状态栏开关
        Boolean statusBarSet = (getSmdtManager().disp_setStatusBar(isEnable) == ErrorCode.RET_API_OK);
        LogUtils.e("设置状态栏开关" + statusBarSet);
        // Each of the four switches is attempted even if an earlier one failed, so a partial
        // failure can leave some bars changed and others not.
        Boolean navigationBarSet = (getSmdtManager().disp_setNavigationBar(isEnable) == ErrorCode.RET_API_OK);
        LogUtils.e("设置导航栏开关" + navigationBarSet);
        //状态栏能否下拉
        Boolean pulldownSet = (getSmdtManager().disp_setStatusBarDrag(isEnable) == ErrorCode.RET_API_OK);
        LogUtils.e("设置状态栏是否能被下拉" + pulldownSet);
        //手势能否弹出导航栏
        Boolean gestureBarSet = (getSmdtManager().disp_setGestureBar(isEnable) == ErrorCode.RET_API_OK);
        LogUtils.e("设置手势能否拉出导航栏" + gestureBarSet);

        // The home app is only replaced when the current default's name contains com.lzx; this
        // runs on both locking and unlocking, and if init never ran the candidate list is empty
        // and nothing changes.
        String defaultLauncher = getSmdtManager().sys_getDefaultLauncher();
        if (!TextUtils.isEmpty(defaultLauncher) && defaultLauncher.contains("com.lzx")) {
            //依次尝试设置默认桌面，直到成功
            for (String launcher : launchers) {
                // If no candidate is accepted, the default stays as it was and the caller is not
                // told, since the return value covers only the four bar switches.
                int error = getSmdtManager().sys_setDefaultLauncher(launcher);
                Boolean launcherSet = (error == ErrorCode.RET_API_OK);
                LogUtils.e("设置默认桌面：" + launcherSet + "/" + launcher);
                if (launcherSet) {
                    break;
                }
            }
        }
        //sys_setNetworkTimeSync  设置网络同步时间
        getSmdtManager().sys_setNetworkTimeSync(true);

        //启动全部成功才可以启用
        Boolean allSuccess = statusBarSet && navigationBarSet && pulldownSet && gestureBarSet;
        //设置启用状态
        this.isEnable = allSuccess ? isEnable : this.isEnable;
        LogUtils.e("U盘设置状态：" + getSmdtManager().disp_getGestureBar());
        // Example: setDisableOrNot(true) with all four switches returning RET_API_OK sets isEnable
        // to true and returns true; if any one fails, isEnable keeps its old value and false is
        // returned.
        return allSuccess;
    }

    /**
     * 获取当前状态
     *
     * @return 返回状态，以便于其它地方使用
     */
    public Boolean getDisableOrNot() {
        // False from construction until a fully successful setDisableOrNot(true); the locking
        // calls pass false, so they keep it false.
        return isEnable;
    }

    /**
     * 关机
     */
    public void setPowerOff() {
        // The caller is not told whether the device accepted the request; only the log shows it.
        int error = getSmdtManager().sys_setPowerOff();
        LogUtils.e("关机调用：" + (error == ErrorCode.RET_API_OK));
    }

    /**
     * 重启
     */
    public void setReboot() {
        int error = getSmdtManager().sys_setReboot();
        LogUtils.e("重启调用：" + (error == ErrorCode.RET_API_OK));
    }

    /**
     * 退出应用
     */
    public void exitApp(Boolean isFinish) {
        //关闭解锁
        Boolean status = setDisableOrNot(true);
        // If any bar switch fails, exit is abandoned before the floating window is dismissed or
        // any callback runs, so the app keeps running and locked state may be partly undone.
        if (!status) {
            ToastManager.showError("解锁失败，请稍候重试。");
            return;
        }
        //关闭悬浮球
        EasyFloat.dismiss();
        //通知关闭
        for (SmdtControlCallback callback : this.smdtControlCallbacks) {
            // Callbacks run synchronously on the caller's thread; the process teardown below waits
            // a further 1000 ms on the UI thread after they return.
            callback.onExit();
        }
        //退出应用
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // 杀死所有后台服务
            ProcessUtils.killAllBackgroundProcesses();
            // 在 Android Q 需要手动移除应用的任务，须在 exitApp 结束进程之前
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityUtils.getTopActivity().finishAndRemoveTask();
            }
            // 退出应用
            AppUtils.exitApp();
            // 结束自己的进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 1000);
    }

    /**
     * 回到首页
     */
    private void exitHome() {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 设置音量大小
     *
     * @param vol 音量的大小
     */
    public void setVolume(int vol) {
        //设置音量
        getSmdtManager().sys_setVolume(vol + getVolumeMin());
    }

    /**
     * 获取音量
     *
     * @return vol 音量的大小
     */
    public int getVolume() {
        // Offset form: device volume minus its minimum, so values run from 0 to getVolumeMax(),
        // and setVolume adds the minimum back; a device range 1..15 at volume 8 reads as 7 of 14.
        return getSmdtManager().sys_getVolume() - getVolumeMin();
    }

    /**
     * 获取音量的最大值
     *
     * @return vol 音量的大小
     */
    public int getVolumeMax() {
        // Re-queries the minimum, so one call costs two device reads.
        return getSmdtManager().sys_getVolumeMaxMin("max") - getVolumeMin();
    }

    /**
     * 获取音量的最小值
     *
     * @return vol 音量的大小
     */
    public int getVolumeMin() {
        // The raw device minimum, not offset; the other volume methods subtract or add it.
        return getSmdtManager().sys_getVolumeMaxMin("min");
    }

    /**
     * 获取亮度
     *
     * @return 亮度的值
     */
    public int getLcdBackLight() {
        // Display index 0 is used for every brightness call.
        // Like the maximum, the value counts from the minimum, so it lies in 0..getLcdBackLightMax().
        int light = getSmdtManager().disp_getLcdBackLight(0);
        return light - getLcdBackLightMin();
    }

    /**
     * 获取亮度的最大值
     *
     * @return 亮度的最大值
     */
    public int getLcdBackLightMax() {
        int value = getSmdtManager().disp_getLcdBackLightMaxMin(0, "max");
        return value - getLcdBackLightMin();
    }

    /**
     * 获取亮度的最小值
     *
     * @return 亮度的最小值
     */
    public int getLcdBackLightMin() {
        return getSmdtManager().disp_getLcdBackLightMaxMin(0, "min");
    }

    /**
     * 调整亮度大小
     *
     * @param brightness 亮度的大小
     */
    public void setLcdBackLight(int brightness) {
        //设置背光亮度
        Boolean succeed = (getSmdtManager().disp_setLcdBackLight(0, brightness + getLcdBackLightMin(), 0, true) == ErrorCode.RET_API_OK);
        // brightness is expected in the offset range 0..getLcdBackLightMax() and the device
        // minimum is added back, so a minimum of 10 and brightness 50 sends 60; success is only
        // logged.
        LogUtils.e("当前设置屏幕亮度：" + brightness + "/" + getLcdBackLightMax() + "/" + getLcdBackLightMin() + "-->" + succeed);
    }


    /**
     * 添加回调方法
     *
     * @param callback 回调
     */
    public void addSmdtControlCallback(SmdtControlCallback callback) {
        // No null or duplicate check; each addition is notified separately by exitApp.
        this.smdtControlCallbacks.add(callback);
    }

    /**
     * 移除回调方法
     *
     * @param callback 回调
     */
    public void removeSmdtControlCallback(SmdtControlCallback callback) {
        // Removes one occurrence, matched through equals on the same callback that was added.
        this.smdtControlCallbacks.remove(callback);
    }

}
