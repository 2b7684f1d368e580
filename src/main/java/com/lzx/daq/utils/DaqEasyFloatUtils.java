/*
 * Creates and controls two floating windows through EasyFloat: a small draggable Bluetooth button
 * that snaps to a side, and a full-screen BluetoothSearchView that is created hidden and shown
 * later by its tag. The builders and the search view are held in static fields, so the create
 * methods must run before the setters that use those fields. Windows are addressed by tag strings
 * built from the app package name. The drag callbacks report when a drag starts and when it ends,
 * together with the side the button ended on.
 */
package com.lzx.daq.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.daq.popup.BluetoothSearchView;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.easyfloat.anim.DefaultAnimator;
import com.lzx.easyfloat.enums.ShowPattern;
import com.lzx.easyfloat.enums.SidePattern;
import com.lzx.easyfloat.interfaces.OnFloatCallbacks;

import org.jetbrains.annotations.NotNull;

public class DaqEasyFloatUtils {

    /**
     * Set only by createBluetoothSearchFloating; setBluetoothSearchName depends on it.
     */
    private static BluetoothSearchView bluetoothSearchView;

    private static EasyFloat.Builder bluetoothFloatingSearchBuilder;

    /**
     * Shared by every callback set from createOnFloatCallbacks, so it marks whether any such
     * window is in the middle of a drag.
     */
    private static Boolean isDrag = false;
    private static EasyFloat.Builder bluetoothFloatingBuilder;

    /**
     * Prefixing the package name makes the tag differ between apps that use this code.
     */
    public static String getBluetoothFloatingTag() {
        return AppUtils.getAppPackageName() + "蓝牙控件";
    }

    public static String getBluetoothSearchFloatingTag() {
        return AppUtils.getAppPackageName() + "蓝牙搜索控件";
    }

    public static void createBluetoothFloating(Context context, View view, Class[] filters, EasyFloatDragCallback callBack) {
        // The button window wraps its content, is draggable, snaps to the nearest horizontal side
        // after a drag, and starts at the right edge, centred vertically.
        bluetoothFloatingBuilder = EasyFloat.with(context)
                .setLayout(view)
                .setTag(getBluetoothFloatingTag())
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setMatchParent(false, false)
                .setDragEnable(true)
                .hasEditText(false)
                .setImmersionStatusBar(true)
                .setAnimator(new DefaultAnimator())
                .setFilter(filters)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .registerCallbacks(createOnFloatCallbacks(callBack));
        bluetoothFloatingBuilder.show();
    }

    /**
     * Does nothing before createBluetoothFloating has run.
     */
    public static void setFilter(Class[] filters) {
        if (bluetoothFloatingBuilder != null) {
            bluetoothFloatingBuilder.setFilter(filters);
        }
    }

    public static void setBluetoothFloatingShowPattern(ShowPattern showPattern) {
        // Needs createBluetoothFloating to have run first, because the builder is only set there.
        bluetoothFloatingBuilder.setShowPattern(showPattern);
    }

    public static void setBluetoothSearchName(String tagName) {
        // Runs on the UI thread because setBluetoothName changes views;
        // createBluetoothSearchFloating must have run first.
        ThreadUtils.runOnUiThread(() -> bluetoothSearchView.setBluetoothName(tagName));
    }

    public static void createBluetoothSearchFloating(Context context) {
        bluetoothSearchView = new BluetoothSearchView(context);
        // A tap on the view itself, outside child views that handle their own clicks, hides the
        // search window.
        bluetoothSearchView.setOnClickListener(v -> {
            //处理点击事件
            EasyFloat.hide(getBluetoothSearchFloatingTag());
        });
        bluetoothFloatingSearchBuilder = EasyFloat.with(context)
                .setLayout(bluetoothSearchView)
                .setTag(getBluetoothSearchFloatingTag())
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setMatchParent(true, true)
                .setDragEnable(false)
                .hasEditText(false)
                .setImmersionStatusBar(true)
                .setAnimator(new DefaultAnimator())
                .setGravity(Gravity.CENTER)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(Boolean isCreated, @Nullable String msg, @Nullable View view) {
                        OnFloatCallbacks.super.createdResult(isCreated, msg, view);
                        // Hides the window as soon as it is created, so it exists hidden until it
                        // is shown by tag.
                        EasyFloat.hide(getBluetoothSearchFloatingTag());
                    }
                });
        bluetoothFloatingSearchBuilder.show();
    }

    public static void setBluetoothSearchFloatingShowPattern(ShowPattern showPattern) {
        bluetoothFloatingSearchBuilder.setShowPattern(showPattern);
    }

    public static OnFloatCallbacks createOnFloatCallbacks(EasyFloatDragCallback easyFloatDrag) {
        return new OnFloatCallbacks() {
            @Override
            public void createdResult(Boolean isCreated, @Nullable String msg, @Nullable View view) {
                OnFloatCallbacks.super.createdResult(isCreated, msg, view);
                LogUtils.e("当前是否创建成功：" + isCreated + "/" + view.getWidth() + "/" + view.getHeight());
            }

            @Override
            public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {
                // drag fires on every move event; the flag makes only the first one report a drag
                // start, with no side yet.
                if (!isDrag) {
                    easyFloatDrag.onDragStatus(view, true, null);
                }
                isDrag = true;
            }

            @Override
            public void dragEnd(@NotNull View view) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int x = location[0];
                // The side comes from the button's left edge: on a 1080-pixel-wide screen, x = 300
                // is below 540 and reports left, while x = 800 reports right.
                easyFloatDrag.onDragStatus(view, false, x < ScreenUtils.getScreenWidth() / 2);
                // Clearing the flag lets the next drag report its start again.
                isDrag = false;
            }
        };
    }

    public interface EasyFloatDragCallback {
        void onDragStatus(View view, boolean isDrag, Boolean isLeft);
    }
}
