/*
 * Checks the server's latest version and, when it is newer than the installed build, shows an
 * upgrade popup. getInstance lazily creates the one shared manager. updateLocalApp sends the
 * query, compares version codes on the main thread and hands the popup AppUtils::installApp as its
 * install step. clearDownloadApkPath deletes the whole APK download directory, so older packages
 * do not pile up.
 */
package com.lzx.base.module.tool.version;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.module.tool.version.bean.VersionBean;
import com.lzx.base.module.tool.version.popup.VersionPopup;
import com.lzx.base.utils.download.DownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 应用升级：查询服务端最新版本，比已安装版本新时弹出升级框，下载完成后安装。
 */
public class VersionManager {
    /**
     * Volatile so that another thread never sees a half-built instance through the unlocked first
     * check.
     */
    private static volatile VersionManager instance;

    /**
     * Double-checked locking: only the first calls, while instance is still null, take the lock.
     */
    public static VersionManager getInstance() {
        if (instance == null) {
            synchronized (VersionManager.class) {
                if (instance == null) {
                    instance = new VersionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 删除以前下载的安装包
     */
    public void clearDownloadApkPath() {
        FileUtils.delete(DownloadManager.getApkDir());
    }

    public void updateLocalApp(Activity activity) {
        RxHttp.get("/app/version/latest")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(VersionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Example: server code 12 against installed 12 stops here, and so does 13 once
                    // the activity is finishing, because a popup needs a live window.
                    if (bean.getVersionCode() <= AppUtils.getAppVersionCode() || activity.isFinishing()) {
                        return;
                    }
                    VersionPopup versionPopup = new VersionPopup(activity, AppUtils::installApp);
                    versionPopup.setData(bean);
                    versionPopup.showPopupWindow();
                }, e -> LogUtils.e("查询版本失败：" + e.getMessage()));
    }
}
