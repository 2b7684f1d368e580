/*
 * Lazily created singleton that downloads an app version's package into the app's internal files
 * directory and passes each progress update to every registered listener. Listeners live in a
 * copy-on-write list, so adding or removing one during a download does not disturb the loop that
 * is notifying them.
 */
package com.lzx.base.utils.download;

import com.blankj.utilcode.util.PathUtils;
import com.lzx.base.module.tool.version.bean.VersionBean;
import com.lzx.base.utils.download.inter.DownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * 文件下载：下载进度分发给已注册的 DownloadListener
 */
public class DownloadManager {
    private static volatile DownloadManager instance;
    private final List<DownloadListener> downloadListeners = new CopyOnWriteArrayList<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 安装包的保存目录
     */
    public static String getApkDir() {
        return PathUtils.getInternalAppFilesPath() + "/apk";
    }

    /**
     * 下载该版本的安装包，完成后发出文件路径
     */
    public Observable<String> initDownloadObservableApk(VersionBean versionBean) {
        // The file name is the version string: version 2.1.0 saves to <files>/apk/2.1.0.apk, so
        // the same version always downloads to the same file.
        String path = getApkDir() + "/" + versionBean.getAppVersion() + ".apk";
        return RxHttp.get(versionBean.getAppUrl())
                .toDownload(path, progress -> {
                    for (DownloadListener listener : downloadListeners) {
                        listener.onProgress(progress);
                    }
                });
    }

    public void addDownloadListener(DownloadListener listener) {
        // Registering the same listener twice has no effect, so it is notified once per update.
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadListener listener) {
        downloadListeners.remove(listener);
    }
}
