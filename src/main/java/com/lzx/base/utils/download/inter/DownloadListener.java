/*
 * DownloadManager calls onProgress for each progress update of every running download.
 */
package com.lzx.base.utils.download.inter;

import rxhttp.wrapper.entity.Progress;

/**
 * 下载进度监听，按需覆写
 */
public abstract class DownloadListener {
    public void onProgress(Progress<String> progress) {
    }
}
