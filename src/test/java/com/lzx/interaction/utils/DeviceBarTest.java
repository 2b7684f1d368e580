package com.lzx.interaction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cody.bus.ObserverWrapper;

import com.lzx.daq.R;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.interaction.GameAppTest;
import com.lzx.interaction.event.ElegantBusManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * The device bar from the start, the probe and the striker played by Robolectric's shadows; then
 * the oximeter window and the battery view, which the app doesn't show.
 */
public class DeviceBarTest extends GameAppTest {
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> rows(View bar) {
        RecyclerView list = bar.findViewById(R.id.rv_bluetooth_status);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.tv_bluetooth_name) + " " + text(list.getChildAt(i), R.id.tv_bluetooth_status));
        }
        return rows;
    }

    private static <T> ObserverWrapper<T> recorder(List<String> into, String name) {
        return new ObserverWrapper<T>() {
            @Override
            public void onChanged(T value) {
                into.add(name + " " + value);
            }
        };
    }

    @Test
    public void theBarShowsBothDevicesAndThePulseAndPassesOnWhatTheySend() throws Exception {
        login("zhangsan", "zs123456");
        List<String> events = new ArrayList<>();
        ObserverWrapper<ConnectionState> oxygen = recorder(events, "probe");
        ObserverWrapper<ConnectionState> striker = recorder(events, "striker");
        ObserverWrapper<Integer> forces = recorder(events, "force");
        ElegantBusManager bus = ElegantBusManager.getInstance();
        bus.getEventBloodOxygenEquipmentStatus().observeForever(oxygen);
        bus.getEventStrikeEquipmentStatus().observeForever(striker);
        bus.getEventStrikeData().observeForever(forces);
        View bar = window(R.id.rv_bluetooth_status);
        assertEquals(List.of("血氧探头 未连接", "蓝牙锤 未连接"), rows(bar));

        connectProbe();
        probeReads(97, 72);
        assertEquals("72", text(bar, com.lzx.interaction.R.id.tv_heart_rate));
        connectStriker();
        strike(1234, () -> events.contains("force 1234"));
        idle();
        assertEquals(List.of("血氧探头 已连接", "蓝牙锤 已连接"), rows(bar));
        disconnectProbe();
        assertEquals("--", text(bar, com.lzx.interaction.R.id.tv_heart_rate));
        assertEquals(List.of("probe CONNECTING", "probe CONNECTED", "striker CONNECTING", "striker CONNECTED", "force 1234",
                "probe DISCONNECTED"), events);
        bus.getEventBloodOxygenEquipmentStatus().removeObserver(oxygen);
        bus.getEventStrikeEquipmentStatus().removeObserver(striker);
        bus.getEventStrikeData().removeObserver(forces);
    }

    @Test
    public void theOximeterWindowShowsTheReadingsAndIsDragged() throws Exception {
        WindowOximeterManager oximeter = new WindowOximeterManager();
        oximeter.init(RuntimeEnvironment.getApplication());
        View view = window(com.lzx.interaction.R.id.tv_sp02);
        oximeter.setSp02Data("98");
        oximeter.setHeartbeatData("");
        assertEquals("SP02 98%", text(view, com.lzx.interaction.R.id.tv_sp02));
        assertEquals("心跳 ", text(view, com.lzx.interaction.R.id.tv_heartbeat));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(Gravity.CENTER | Gravity.RIGHT, params.gravity);

        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        Thread.sleep(60);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 130, 140, 0));
        assertEquals("-30/140", params.x + "/" + params.y);
        oximeter.stopOximeter();
        assertNull(window(com.lzx.interaction.R.id.tv_sp02));
    }

    @Test
    public void theBatteryFillsItsShareInTheColourOfItsBand() {
        BatteryView battery = new BatteryView(RuntimeEnvironment.getApplication());
        int[] colours = new int[4];
        int[] levels = {0, 10, 30, 80};
        for (int i = 0; i < levels.length; i++) {
            battery.setProgress(levels[i]);
            colours[i] = battery.getColor();
        }
        assertEquals(List.of(Color.parseColor("#CCCCCC"), Color.parseColor("#f50909"), Color.parseColor("#ff791a"),
                Color.parseColor("#02e23c")), List.of(colours[0], colours[1], colours[2], colours[3]));

        battery.setProgress(50);
        battery.layout(0, 0, 106, 40);
        List<String> drawn = new ArrayList<>();
        battery.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add(rect.toShortString() + " " + paint.getStyle() + " " + Integer.toHexString(paint.getColor()));
            }
        });
        assertEquals(List.of("[0.0,0.0][103.0,40.0] STROKE ffff791a", "[103.0,10.0][106.0,30.0] FILL ffff791a",
                "[3.0,3.0][50.0,37.0] FILL ffff791a"), drawn);
    }
}
