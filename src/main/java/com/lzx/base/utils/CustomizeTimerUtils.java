/*
 * Measures the milliseconds since startTimer on elapsedRealtime, which keeps counting during sleep
 * and ignores wall-clock changes, and freezes the count when the given lifecycle owner is
 * destroyed.
 */
package com.lzx.base.utils;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 计时：startTimer 起算，getTimer 返回经过的毫秒数；页面销毁后计时停止。
 */
public class CustomizeTimerUtils {
    private long startTime;
    private long endTime;

    public void startTimer(LifecycleOwner owner) {
        startTime = SystemClock.elapsedRealtime();
        // Reset so that a restarted timer counts live again instead of reusing an earlier destroy
        // time.
        endTime = 0;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                endTime = SystemClock.elapsedRealtime();
            }
        });
    }

    public Long getTimer() {
        return (endTime > 0 ? endTime : SystemClock.elapsedRealtime()) - startTime;
    }
}
