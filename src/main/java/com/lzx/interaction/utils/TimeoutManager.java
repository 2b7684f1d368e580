/*
 * A lazily created singleton that sends the app back to LoginActivity after two minutes without a
 * recorded touch. start() runs a task on a single background thread every 10 seconds, and each run
 * compares the current time with lastClickTimeMillis, which callers refresh through
 * setLastClickTimeMillis. While the Unity game flag is set, each run resets that timestamp
 * instead, so the two-minute window restarts once endUnityGame is called. cancel() stops the
 * scheduled task.
 */
package com.lzx.interaction.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.interaction.ui.login.LoginActivity;

import java.util.concurrent.TimeUnit;

public class TimeoutManager {

    private long lastClickTimeMillis = System.currentTimeMillis();
    private boolean isUnityGame = false;
    /**
     * Volatile together with the double null check in getInstance means only one instance is built
     * and other threads see it fully constructed.
     */
    private static volatile TimeoutManager instance = null;
    private int delay = 10 * 1000;//轮询的时间间隔（单位：毫秒）
    ThreadUtils.Task task = null;

    public static TimeoutManager getInstance() {
        if (instance == null) {
            synchronized (TimeoutManager.class) {
                if (instance == null) {
                    instance = new TimeoutManager();
                }
            }
        }
        return instance;
    }

    public void setLastClickTimeMillis(long lastClickTimeMillis) {
        this.lastClickTimeMillis = lastClickTimeMillis;
    }


    public void startUnityGame(){
        isUnityGame = true;
    }

    public void endUnityGame(){
        isUnityGame = false;
    }
    /**
     * 启动定时检查任务
     */
    public void start() {
        task = new ThreadUtils.Task() {

            @Override
            public void onCancel() {}

            @Override
            public void onFail(Throwable throwable) {}

            @Override
            public void onSuccess(Object result) {}

            @Override
            public Object doInBackground() {
                // 2分钟没有触摸回到主界面
                if ((System.currentTimeMillis() - lastClickTimeMillis) >= (2 * 60 * 1000) && !isUnityGame) {
                    // Example: if the last touch was at 0 ms, the first check that sees at least
                    // 120000 ms elapsed sends the app back, so with a 10 s poll the return can
                    // come up to 10 s after the limit.
                    ActivityUtils.startActivity(LoginActivity.class);
                }else if(isUnityGame){
                    // Keeping the timestamp fresh during a game means the timeout after the game
                    // counts from its end, not from the last touch before it.
                    lastClickTimeMillis = System.currentTimeMillis();
                }
                return true;
            }
        };
        // Both the first run and the period use delay, so the first check happens 10 s after
        // start().
        ThreadUtils.executeBySingleAtFixRate(task, delay, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 取消计时任务
     */
    public void cancel() {
        if (task != null) {
            ThreadUtils.cancel(task);
        }
        task = null;
    }
}
