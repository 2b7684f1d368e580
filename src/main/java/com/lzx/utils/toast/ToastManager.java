/*
 * Shows toasts from any thread by posting the work to the UI thread. The four public methods
 * differ only in duration, which is short except for showLong, and all share one gravity.
 */
package com.lzx.utils.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 全局提示，任意线程可调用
 */
public class ToastManager {

    /**
     * Shared by every later toast; it stays at the bottom until initDefaultMaker switches it to
     * centre, and nothing here sets it back.
     */
    private static int gravity = Gravity.BOTTOM;

    /**
     * 默认提示样式：居中显示
     */
    public static void initDefaultMaker() {
        gravity = Gravity.CENTER;
    }

    public static void showCorrect(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showError(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), text, duration);
            // Gravity is read when the posted task runs, not when show was called.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }
}
