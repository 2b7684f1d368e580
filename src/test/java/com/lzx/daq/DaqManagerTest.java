/*
 * Robolectric tests for DaqManager in which shadowed Bluetooth devices play the probe and the
 * striker. The status float lists each added tag, and tapping a row opens the search panel. A scan
 * fills that panel, and tapping a result connects over GATT for the probe or over an RFCOMM socket
 * for the striker. The recorder listener writes each callback into events as one string, so most
 * checks compare that list in order. Before getInstance, setUp clears the DaqManager singleton,
 * the static auto-connect list of AutoConnectUtils and the cached devices for both tags, so each
 * test starts from a fresh manager.
 */
package com.lzx.daq;

import static com.lzx.daq.bluetooth.client.ConnectionState.CONNECTED;
import static com.lzx.daq.bluetooth.client.ConnectionState.CONNECTING;
import static com.lzx.daq.bluetooth.client.ConnectionState.CONNECT_ERROR;
import static com.lzx.daq.bluetooth.client.ConnectionState.DISCONNECTED;
import static com.lzx.interaction.GameAppTest.await;
import static com.lzx.interaction.GameAppTest.device;
import static com.lzx.interaction.GameAppTest.idle;
import static com.lzx.interaction.GameAppTest.linkUp;
import static com.lzx.interaction.GameAppTest.text;
import static com.lzx.interaction.GameAppTest.window;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.bluetooth.client.Device;
import com.lzx.daq.cache.BluetoothCache;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.AutoConnectUtils;
import com.lzx.daq.utils.BluetoothParameterUtils;
import com.lzx.daq.utils.DaqEasyFloatUtils;
import com.lzx.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * DaqManager with its floats under Robolectric; the Bluetooth shadows are the devices.
 */
@RunWith(RobolectricTestRunner.class)
public class DaqManagerTest {
    /**
     * Tag names as DaqManager uses them: the BerryMed config's tag shows up as pulse and the
     * striking config's as striking, both in events and in getConnectionState.
     */
    private static final String PULSE = "pulse";
    private static final String STRIKING = "striking";
    /**
     * MAC address of the probe device; the cache and the per-address state checks compare against
     * it.
     */
    private static final String PROBE = "00:11:22:33:44:55";

    /**
     * Filled by recorder in the order in which DaqManager calls it.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback adds one line of the form "tag state", "tag got HEX", "tag sent success HEX"
     * or "found name"; bytes {1,2,3} on pulse become "pulse got 010203".
     */
    private final BluetoothListener recorder = new BluetoothListener() {
        @Override
        public void onConnectStatus(String tagName, String address, ConnectionState state) {
            events.add(tagName + " " + state);
        }

        @Override
        public void onReceiveData(String tagName, byte[] bytes) {
            events.add(tagName + " got " + ConvertUtils.bytes2HexString(bytes));
        }

        @Override
        public void onSendData(String tagName, Boolean isSuccess, byte[] bytes) {
            events.add(tagName + " sent " + isSuccess + " " + ConvertUtils.bytes2HexString(bytes));
        }

        @Override
        public void onSearchData(Device device) {
            events.add("found " + device.getName());
        }
    };
    private Application app;
    private BluetoothAdapter adapter;
    private DaqManager daq;
    /**
     * Every controller started through open, destroyed in tearDown; a test that destroys one
     * itself must remove it from this list.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();

    /**
     * Empty activity used as the filtered screen on which the status float must hide.
     */
    public static class LoginScreen extends Activity {
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Scan and connect permissions and overlays are granted and the adapter is switched on, so
        // scans, connects and floats can run.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ShadowSettings.setCanDrawOverlays(true);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Clearing the stored singleton makes the getInstance call below build a fresh manager;
        // the static auto-connect list and both cached devices are emptied as well, because they
        // would otherwise survive from the previous test.
        ReflectionHelpers.setStaticField(DaqManager.class, "singleton", null);
        ReflectionHelpers.<List<?>>getStaticField(AutoConnectUtils.class, "connectlist").clear();
        BluetoothCache.clearBluetooth(PULSE);
        BluetoothCache.clearBluetooth(STRIKING);
        // An activity is already up before the manager is built and its floats are shown.
        open(Activity.class);
        daq = DaqManager.getInstance();
    }

    @After
    public void tearDown() {
        daq.release();
        RxJavaPlugins.reset();
        for (ActivityController<?> controller : activities) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void probeIsFoundInThePanelConnectedAndExchangesData() {
        // Both configs are added, so the status float has two rows in order, the probe's and then
        // the hammer's, each not connected.
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        daq.addBluetoothBean(app, BluetoothParameterUtils.getStrikingConfig());
        daq.addBluetoothListener(recorder);
        daq.startEasyFloat(app);
        idle();
        assertEquals(asList("血氧探头 未连接", "蓝牙锤 未连接"), statusRows());
        assertFalse(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag()));

        // Tapping the probe's row opens the search panel for its tag and starts a scan.
        list(R.id.rv_bluetooth_status).getChildAt(0).performClick();
        idle();
        View panel = window(R.id.tv_bluetooth_tag);
        assertTrue(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag()));
        assertEquals("血氧探头蓝牙连接", text(panel, R.id.tv_bluetooth_tag));
        assertEquals("扫描中...", text(panel, R.id.tv_rescan));
        BluetoothDevice probe = device(PROBE, "BerryMed-01");
        // The scan reports the probe twice, then a phone, then a device with no name; only one
        // BerryMed-01 row is listed.
        scan(probe, probe, device("66:55:44:33:22:11", "Phone"), device("77:55:44:33:22:11", null));
        assertEquals(asList("BerryMed-01 未连接"), searchRows());

        // Tapping the row's state starts the connection, and linkUp completes it. After that the
        // panel closes, the status row turns connected and the address is cached for the tag.
        list(R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_connect_status).performClick();
        idle();
        assertEquals(asList("BerryMed-01 连接中"), searchRows());
        BluetoothGatt gatt = linkUp(probe);
        assertEquals(CONNECTED, daq.getConnectionState(PULSE));
        assertFalse(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag()));
        assertEquals(asList("血氧探头 已连接", "蓝牙锤 未连接"), statusRows());
        assertEquals(PROBE, BluetoothCache.getBluetooth(PULSE).getAddress());

        // A change of {1,2,3} on the config's notify characteristic reaches listeners as data, and
        // sendData with {9} is written to the same GATT.
        BluetoothGattCharacteristic notify = gatt.getService(BluetoothParameterUtils.getBerryMedConfig().getUuidService())
                .getCharacteristic(BluetoothParameterUtils.getBerryMedConfig().getUuidNotify());
        notify.setValue(new byte[]{1, 2, 3});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        daq.sendData(PULSE, new byte[]{9});
        idle();
        assertArrayEquals(new byte[]{9}, shadowOf(gatt).getLatestWrittenBytes());
        // The recorder sees the find, both connect states, the data and the send, in that order.
        assertEquals(asList("found BerryMed-01", "pulse CONNECTING", "pulse CONNECTED", "pulse got 010203", "pulse sent true 09"), events);
    }

    @Test
    public void strikerScanShowsTheErrorUntilARescanFindsItThenItsBytesArrive() throws Exception {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getStrikingConfig());
        daq.addBluetoothListener(recorder);
        daq.startEasyFloat(app);
        // showBluetoothSearch opens the panel for the striker tag directly, with no row tap.
        daq.showBluetoothSearch(STRIKING);
        idle();
        View panel = window(R.id.tv_bluetooth_tag);
        // With nothing found, 10 seconds of main-looper time end the scan: the button reads rescan
        // and the tv_text message is shown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("重新扫描", text(panel, R.id.tv_rescan));
        assertTrue(panel.findViewById(R.id.tv_text).isShown());

        panel.findViewById(R.id.tv_rescan).performClick();
        idle();
        assertEquals("扫描中...", text(panel, R.id.tv_rescan));
        BluetoothDevice striker = device("00:11:22:33:44:66", "Striking-7");
        // The striker is reported through the classic ACTION_FOUND broadcast, not through the LE
        // scan callback used for the probe.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, striker));
        idle();
        assertEquals(asList("Striking-7 未连接"), searchRows());
        list(R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_connect_status).performClick();
        // The state is polled with await until it reads CONNECTED, and after that the search panel
        // is closed.
        await(() -> daq.getConnectionState(STRIKING) == CONNECTED);
        assertFalse(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag()));

        // The socket is requested from the device with the striking service UUID. Bytes A5 01 fed
        // to its input arrive as "striking got A501", and a send of {7} comes out of its output
        // stream.
        BluetoothSocket socket = striker.createRfcommSocketToServiceRecord(BluetoothParameterUtils.getStrikingConfig().getUuidService());
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{(byte) 0xA5, 1});
        await(() -> events.contains("striking got A501"));
        daq.sendData(STRIKING, new byte[]{7});
        await(() -> events.contains("striking sent true 07"));
        assertEquals(7, shadowOf(socket).getOutputStreamSink().read());
    }

    @Test
    public void cachedProbeIsReconnectedEvery5sWhileItsLinkIsIdle() {
        // Computation timers go to clock and IO work runs inline, so each 5-second tick is one
        // reconnect round for this test.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        daq.startEasyFloat(app);
        BluetoothDevice probe = device(PROBE, "BerryMed-01");
        // The probe is cached for the tag as if it had been linked before; auto-connect picks it
        // up from the cache.
        BluetoothCache.setBluetooth(PULSE, new Device(probe, false));
        daq.startAutoConnect();

        // The first tick starts an attempt, and six seconds of main-looper time later that attempt
        // has failed with CONNECT_ERROR.
        tick(clock);
        assertEquals(CONNECTING, daq.getConnectionState(PULSE));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(CONNECT_ERROR, daq.getConnectionState(PULSE));
        // The second tick opens a second GATT, which linkUp completes. The third tick finds the
        // link up and opens none, so exactly two GATTs exist.
        tick(clock);
        BluetoothGatt gatt = linkUp(probe);
        tick(clock);
        assertEquals(2, shadowOf(probe).getBluetoothGatts().size());

        // Once the link drops, the state is DISCONNECTED and the search float shows again; the
        // next tick then opens a third GATT.
        shadowOf(gatt).notifyDisconnection(PROBE);
        idle();
        assertEquals(DISCONNECTED, daq.getConnectionState(PULSE));
        assertTrue(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag()));
        tick(clock);
        assertEquals(CONNECTING, daq.getConnectionState(PULSE));
        assertEquals(3, shadowOf(probe).getBluetoothGatts().size());
    }

    @Test
    public void autoConnectStartedBeforeAnyTagReconnectsOnceOneIsAdded() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Auto-connect starts with no tag and ticks once while empty; the tag and cached device
        // added afterwards are still picked up on the next tick.
        daq.startAutoConnect();
        tick(clock);
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        BluetoothCache.setBluetooth(PULSE, new Device(device(PROBE, "BerryMed-01"), false));
        tick(clock);
        assertEquals(CONNECTING, daq.getConnectionState(PULSE));
    }

    @Test
    public void closingTheFloatsOrReleasingLeavesNoListenerOrScanBehind() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        daq.startEasyFloat(app);
        idle();
        daq.stopEasyFloat();
        idle();
        // stopEasyFloat leaves the manager's bluetoothListeners list empty, even though the test
        // itself added no listener.
        assertTrue(ReflectionHelpers.<List<?>>getField(daq, "bluetoothListeners").isEmpty());
        // a scan for a tag that never connected ends with release
        daq.search(PULSE);
        daq.release();
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void statusFloatTakesTheDragBackgroundsAndHidesOnFilteredScreens() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        // LoginScreen is set as the filtered screen on which the status float hides.
        daq.setFilterClass(LoginScreen.class);
        daq.startEasyFloat(app);
        idle();
        View status = window(R.id.rv_bluetooth_status);
        View container = status.findViewById(R.id.blContainer);
        long time = SystemClock.uptimeMillis();
        // A down at (60,60) followed by a move to (20,120) counts as a drag, and the container
        // switches to the drag background; releasing at x 20 gives the left-side background.
        status.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 60, 60, 0));
        status.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 20, 120, 0));
        idle();
        assertEquals(R.drawable.bluetooth_connection_status_drag, shadowOf(container.getBackground()).getCreatedFromResId());
        status.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 20, 120, 0));
        idle();
        assertEquals(R.drawable.bluetooth_connection_status_left, shadowOf(container.getBackground()).getCreatedFromResId());

        // Opening the filtered screen hides the status float, and destroying it shows the float
        // again. The controller is removed from activities so that tearDown does not destroy it a
        // second time.
        ActivityController<LoginScreen> login = open(LoginScreen.class);
        assertFalse(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothFloatingTag()));
        login.pause().stop().destroy();
        activities.remove(login);
        assertTrue(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothFloatingTag()));
    }

    @Test
    public void stateIsReportedOnlyForTheStoredDeviceAddress() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        assertEquals(DISCONNECTED, daq.getConnectionState(PULSE, PROBE));
        // connect alone puts the tag in CONNECTING for the device's own address, while any other
        // address still reads DISCONNECTED.
        daq.connect(PULSE, new Device(device(PROBE, "BerryMed-01"), false));
        assertEquals(CONNECTING, daq.getConnectionState(PULSE, PROBE));
        assertEquals(DISCONNECTED, daq.getConnectionState(PULSE, "00:11:22:33:44:99"));
    }

    @Test
    public void disconnectEndsTheLinkAndClearsTheDeviceOnlyWhenAsked() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        BluetoothDevice probe = device(PROBE, "BerryMed-01");
        daq.connect(PULSE, new Device(probe, false));
        BluetoothGatt gatt = linkUp(probe);
        daq.addBluetoothListener(recorder);

        // Passing false closes the GATT and sets DISCONNECTED but keeps the device; the
        // one-argument form also clears it, so getBluetoothDevice then returns null.
        daq.disconnect(PULSE, false);
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals(DISCONNECTED, daq.getConnectionState(PULSE));
        assertEquals(PROBE, daq.getBluetoothDevice(PULSE).getAddress());
        daq.disconnect(PULSE);
        assertNull(daq.getBluetoothDevice(PULSE));
        // The recorder joined after linkUp, so it saw only the three DISCONNECTED reports from the
        // two calls.
        assertEquals(asList("pulse DISCONNECTED", "pulse DISCONNECTED", "pulse DISCONNECTED"), events);
    }

    @Test
    public void listenerAddedTwiceIsToldOnceAfterTheOthers() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        BluetoothListener other = new BluetoothListener() {
            @Override
            public void onConnectStatus(String tagName, String address, ConnectionState state) {
                events.add("other " + state);
            }
        };
        daq.addBluetoothListener(recorder);
        daq.addBluetoothListener(other);
        // Adding recorder again does not duplicate it: it is told only once, and after other.
        daq.addBluetoothListener(recorder);
        daq.connect(PULSE, new Device(device(PROBE, "BerryMed-01"), false));
        assertEquals(asList("other CONNECTING", "pulse CONNECTING"), events);
    }

    @Test
    public void sendDataIsRefusedUntilConnected() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        daq.addBluetoothListener(recorder);
        BluetoothDevice probe = device(PROBE, "BerryMed-01");
        daq.connect(PULSE, new Device(probe, false));
        daq.sendData(PULSE, new byte[]{9});
        idle();
        // Without linkUp the link stays CONNECTING, so the first GATT gets no write, a
        // not-connected toast is shown and no sent event is recorded.
        assertNull(shadowOf(shadowOf(probe).getBluetoothGatts().get(0)).getLatestWrittenBytes());
        assertEquals("当前蓝牙未连接...", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("pulse CONNECTING"), events);
    }

    @Test
    public void aDeviceIsReportedOncePerScan() {
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        daq.addBluetoothListener(recorder);
        BluetoothDevice probe = device(PROBE, "BerryMed-01");
        daq.search(PULSE);
        // Within one scan the probe is reported twice but found once; a new search reports it
        // again.
        scan(probe, device("66:55:44:33:22:11", "Phone"), probe);
        daq.search(PULSE);
        scan(probe);
        assertEquals(asList("found BerryMed-01", "found BerryMed-01"), events);
    }

    private void scan(BluetoothDevice... devices) {
        // Delivers each device, as a match with RSSI -50, to the first LE scan callback registered
        // with the shadow scanner, then runs the main looper.
        ScanCallback callback = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        for (BluetoothDevice device : devices) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        idle();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        // Builds and sets up the activity and keeps the controller for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        activities.add(controller);
        return controller;
    }

    private RecyclerView list(int id) {
        // window finds the floating window that holds the view id, and the list is that view.
        return window(id).findViewById(id);
    }

    private List<String> statusRows() {
        return rows(R.id.rv_bluetooth_status, R.id.tv_bluetooth_name, R.id.tv_bluetooth_status);
    }

    private List<String> searchRows() {
        return rows(R.id.recyclerView, R.id.tv_bluetooth_name, R.id.tv_connect_status);
    }

    /**
     * One string per shown child, made of name and state joined by a space, for example
     * "BerryMed-01 未连接".
     */
    private List<String> rows(int listId, int nameId, int stateId) {
        RecyclerView list = list(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), nameId) + " " + text(list.getChildAt(i), stateId));
        }
        return rows;
    }

    private static void tick(TestScheduler clock) {
        // Advances the test clock by 5 seconds and then runs the main looper so that posted
        // results land.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
    }
}
