/*
 * Builds the panel from a layout and shows it through EasyFloat under TAG, docked to the right
 * edge at mid-height. The two sliders take their range and starting value from SmdtControlManager
 * and write back only user drags. Restart and shut down share one confirmation view.
 */
package com.lzx.core_control.permission;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lzx.core_control.R;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.easyfloat.enums.ShowPattern;
import com.lzx.easyfloat.enums.SidePattern;
import com.lzx.utils.message.ForwardMsgManager;
import com.lzx.utils.message.ForwardMsgTypeEnum;

import java.util.function.IntConsumer;

/**
 * 控制面板：应用之上的悬浮球，点开后可调音量、亮度，重启、关机（需确认），打开网络设置；
 * “设置”发出解锁消息，经授权解锁后退出应用
 */
public class SmdtControlUtils {
    public static final String TAG = "smdt_control";

    public static void create(Context context) {
        SmdtControlManager manager = SmdtControlManager.getInstance();
        // Inflated with no parent, because EasyFloat places the view in its own window.
        View view = LayoutInflater.from(context).inflate(R.layout.smdt_view_control_click, null);
        View panel = view.findViewById(R.id.vcc_container);
        view.findViewById(R.id.layout_click).setOnClickListener(v ->
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        seekBar(view.findViewById(R.id.scsv_volume), manager.getVolumeMax(), manager.getVolume(), manager::setVolume);
        seekBar(view.findViewById(R.id.seekbar_view), manager.getLcdBackLightMax(), manager.getLcdBackLight(), manager::setLcdBackLight);
        confirm(view, R.id.scbv_restart, "确定重启设备？", manager::setReboot);
        confirm(view, R.id.scbv_shut_down, "确定关闭设备？", manager::setPowerOff);
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as an
        // application or service context.
        view.findViewById(R.id.scbv_network).setOnClickListener(v -> context.startActivity(
                new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // The button only sends the message; whatever code handles UNLOCK decides what happens
        // next.
        view.findViewById(R.id.scbv_setting).setOnClickListener(v ->
                ForwardMsgManager.getInstance().forwardMsg(ForwardMsgTypeEnum.UNLOCK, null));
        // Cancel only hides the confirmation; the confirm button keeps the action from the last
        // confirm click until another click replaces it.
        view.findViewById(R.id.c_btn_cancel).setOnClickListener(v ->
                view.findViewById(R.id.smdtControlConfirmView).setVisibility(View.GONE));
        EasyFloat.with(context)
                .setLayout(view)
                .setTag(TAG)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .show();
    }

    /**
     * Max is set before progress, so the starting value is not clamped to the previous maximum.
     */
    private static void seekBar(SeekBar seekBar, int max, int value, IntConsumer setter) {
        seekBar.setMax(max);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress call above and other programmatic changes,
                // so only drags reach the device.
                if (fromUser) setter.accept(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * 按钮先显示确认视图，确认后执行
     */
    private static void confirm(View view, int buttonId, String content, Runnable action) {
        View confirmView = view.findViewById(R.id.smdtControlConfirmView);
        // All confirm buttons share one confirmation view. Each click rewrites its text and
        // rebinds the confirm button to this action, so confirming runs whichever action was
        // opened last.
        view.findViewById(buttonId).setOnClickListener(v -> {
            ((TextView) view.findViewById(R.id.c_tv_content)).setText(content);
            view.findViewById(R.id.c_btn_confirm).setOnClickListener(c -> {
                // Hidden before the action runs, so a reboot or power-off starts with the dialog
                // already closed.
                confirmView.setVisibility(View.GONE);
                action.run();
            });
            confirmView.setVisibility(View.VISIBLE);
        });
    }
}
