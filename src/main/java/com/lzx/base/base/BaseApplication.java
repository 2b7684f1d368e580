/*
 * Base Application that wires the shared services together in onCreate, in a fixed order, using
 * values each concrete app supplies through abstract methods. It marks the process as new and
 * stores the sys code and after-startup class. It then sets up toasts, channel and server address,
 * clears the login cache, initialises HTTP plugins and rights, and runs the subclass init hook.
 * Finally it registers activity tracking and data collection, opens the database, starts Bugly
 * crash reporting and clears the robot cache.
 */
package com.lzx.base.base;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.lzx.base.collect_data.CollectDataManager;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.database.AppDatabase;
import com.lzx.base.module.assistant.net.RobotCache;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.ui.launch.utils.RightsManagement;
import com.lzx.base.utils.ConfigureInitUtils;
import com.lzx.base.utils.RxHttpPluginsUtils;
import com.lzx.utils.toast.ToastManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public abstract class BaseApplication extends Application {
    /**
     * True from onCreate of a new process until ActivityLifecycleManager clears it on the first
     * created activity.
     */
    public static boolean isProcessNewlyCreated;

    @Override
    public void onCreate() {
        super.onCreate();
        isProcessNewlyCreated = true;
        // Stored before AppDatabase.getInstance, which passes getSysCode to its open-helper
        // factory, and before any activity reads the after-startup class.
        AppConfigManager.getInstance().setSysCode(initSysCode()).setAfterStartupClass(initActivationAndUpdateClass());
        initToast();
        initVersion();
        LoginCache.clearLoginCache();
        RxHttpPluginsUtils.initRxHttpPlugins();
        RightsManagement.getInstance().init();
        // Subclass hook, run after HTTP, rights and version setup but before the lifecycle manager
        // and data collection are registered.
        init();
        ActivityLifecycleManager.getInstance().init(this);
        CollectDataManager.getInstance().init(initActivities());
        // Builds the database now, so AppDatabase.getAppDatabase returns it from here on.
        AppDatabase.getInstance(this);
        initCrashReport();
        RobotCache.clear();
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setCloseErrorCallback(true);
        strategy.setBuglyLogUpload(true);
        strategy.setDeviceID(DeviceUtils.getUniqueDeviceId());
        strategy.setDeviceModel(DeviceUtils.getModel());
        strategy.setAppChannel(AppConfigManager.getInstance().getEduVersion());
        strategy.setAppReportDelay(20);

        String appId;
        // Debug builds use the debug app ID, and the same flag also turns on Bugly's debug mode in
        // the call below.
        if (AppUtils.isAppDebug()) {
            // 开发环境
            appId = "YOUR_BUGLY_DEBUG_APP_ID";
        } else {
            // 生产环境
            appId = "YOUR_BUGLY_RELEASE_APP_ID";
        }
        CrashReport.initCrashReport(getApplicationContext(), appId, AppUtils.isAppDebug(), strategy);
    }

    private void initVersion() {
        ConfigureInitUtils.initChannelVersion(this);
        ConfigureInitUtils.initServiceAddress();
    }

    private void initToast() {
        ToastManager.initDefaultMaker();
    }

    protected abstract void init();

    /**
     * 项目采集数据的activity配置
     */
    protected abstract List<CollectDataBean> initActivities();

    /**
     * 激活和更新的activity
     */
    protected abstract Class<?> initActivationAndUpdateClass();

    /**
     * 获取系统码
     */
    protected abstract String initSysCode();

    /**
     * Bugly的App ID
     */
    protected abstract String initBuglyAppID();
}
