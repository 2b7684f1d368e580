/*
 * Supplies app-specific settings to the shared base application: a crash-report app id, a system
 * code chosen by version, and LoginActivity as the activation and update screen. init() does the
 * startup work. Toast style and the control manager are set up only in the main process, while
 * config tags and event-bus settings run in every process.
 */
package com.lzx.interaction.base;

import android.view.Gravity;

import cody.bus.ElegantBus;
import cody.bus.ElegantBusX;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.ui.launch.utils.RightsManagement;
import com.lzx.core_control.permission.SmdtControlManager;
import com.lzx.interaction.R;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.utils.VersionUtils;

import java.util.List;

public class BaseApplication extends com.lzx.base.base.BaseApplication {


    @Override
    protected String initBuglyAppID() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    protected String initSysCode() {
        // The code depends on VersionUtils.isNewVersion(); the old version also gets the
        // integrated tag in init().
        if (VersionUtils.isNewVersion()) {
            return "dyzdjyxt";
        } else {
            return "dwhdjy";
        }
    }


    @Override
    protected Class initActivationAndUpdateClass() {
        return LoginActivity.class;
    }

    @Override
    protected List<CollectDataBean> initActivities() {
        return null;
    }

    @Override
    protected void init() {
        RightsManagement.getInstance().addBlue();
        if (ProcessUtils.isMainProcess()) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, -1, -1).setTextSize(50);
        }
        ElegantBus.setDebug(true);

        AppConfigManager.getInstance().setHelpCenterBackground(R.drawable.app_bg);
        if (!VersionUtils.isNewVersion()) {
            AppConfigManager.getInstance().setTagVersion("integrated");
        }
        // Multi-process support is stopped before it is enabled again, so setup starts from a
        // stopped state even if support was already on.
        ElegantBusX.stopSupportMultiProcess();
        ElegantBus.setDebug(true); //应用打开调试模式
        ElegantBusX.supportMultiProcess(this); //开启多进程的支持
        if (ProcessUtils.isMainProcess()) {
            //仅在主进程内初始化 SmdtControlManager
            SmdtControlManager.getInstance().create(this);
        }
    }

    @Override
    public void onTerminate() {
        // Multi-process support is stopped before the base class runs its own termination.
        ElegantBusX.stopSupportMultiProcess();
        super.onTerminate();

    }
}
