/*
 * Base class for the game tests: AppTest at the kiosk size, with the probe and the striker
 * answered from the test side through Robolectric's Bluetooth shadows. Before each test it resets
 * the DaqManager singleton, the auto-connect list, both devices' cache entries and the recorded
 * engine messages, and makes every media source short and instantly ready. After each test it
 * clears player two and the bone-point setting. connectProbe must run before probeReads or
 * disconnectProbe, and connectStriker before strike, because those keep their GATT or socket in
 * fields. The remaining helpers find rows, popups, windows and text, and wait on the device
 * threads.
 */
package com.lzx.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cody.bus.ObserverWrapper;

import com.google.gson.JsonObject;
import com.lzx.daq.DaqManager;
import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.bluetooth.client.Device;
import com.lzx.daq.cache.BluetoothCache;
import com.lzx.daq.utils.AutoConnectUtils;
import com.lzx.daq.utils.BluetoothParameterUtils;
import com.lzx.interaction.constants.BonePointVisibilityCache;
import com.lzx.interaction.constants.Player2LoginCache;
import com.lzx.interaction.ui.main.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** AppTest on the kiosk's screen, the probe and the striker played by Bluetooth shadows, sounds silent. */
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public abstract class GameAppTest extends AppTest {
    /**
     * Read once per test instance; each tag name keys both the DaqManager connection and the
     * Bluetooth cache entry.
     */
    private final BluetoothBean probeConfig = BluetoothParameterUtils.getBerryMedConfig();
    private final BluetoothBean strikerConfig = BluetoothParameterUtils.getStrikingConfig();
    /**
     * Stay null until connectProbe or connectStriker sets them.
     */
    private BluetoothGatt probe;
    private BluetoothSocket striker;

    @Before
    public void freshDevicesAndEngine() {
        // Overlay drawing is allowed and the adapter is enabled before anything connects.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // The singleton is nulled by reflection so each test builds a new manager with no
        // connections left from an earlier test.
        ReflectionHelpers.setStaticField(DaqManager.class, "singleton", null);
        ReflectionHelpers.<List<?>>getStaticField(AutoConnectUtils.class, "connectlist").clear();
        BluetoothCache.clearBluetooth(probeConfig.getTagName());
        BluetoothCache.clearBluetooth(strikerConfig.getTagName());
        // Engine messages collect in a static list, so messages() must start empty in each test.
        UnityPlayer.messages.clear();
        // Every media source reports a length of 250 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    @After
    public void forgetPlayer2AndBonePoints() {
        // These caches are static and outlive the test instance, so clearing them keeps player two
        // and bone-point visibility out of later tests.
        Player2LoginCache.clear();
        BonePointVisibilityCache.setBonePointVisibility(null);
    }

    public static void tap(RecyclerView list, int textId, String text) {
        // Idles first so pending adapter changes are laid out. Only laid-out children are
        // searched, so a row scrolled out of view is not found.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), textId))) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static MainActivity home() {
        return login("zhangsan", "zs123456");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The view of this id in the topmost showing popup, or null. */
    public static View popup(int id) {
        idle();
        // Searches the newest dialog first. A dialog that holds the id but is no longer showing is
        // skipped, and the search moves on to older ones.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).getWindow().getDecorView().findViewById(id);
            if (dialogs.get(i).isShowing() && view != null) return view;
        }
        return null;
    }

    /** The window (float or overlay) holding this id, or null. */
    public static View window(int id) {
        // The shadow lists the views added through WindowManager, and each one is searched for the
        // id.
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            if (view.findViewById(id) != null) return view;
        }
        return null;
    }

    /** The fields of a game log joined by "/", "-" for one it lacks. */
    public static String fields(JsonObject log, String... names) {
        List<String> values = new ArrayList<>();
        // For example, a log {"a":1} with names a and b gives "1/-".
        for (String name : names) values.add(log.has(name) ? log.get(name).getAsString() : "-");
        return String.join("/", values);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** An observer of a bus channel that adds "name value" to the list. */
    public static <T> ObserverWrapper<T> recorder(List<String> into, String name) {
        return new ObserverWrapper<T>() {
            @Override
            public void onChanged(T value) {
                // The name is joined to the value with no separator, so the name "spo2=" and the
                // value 98 give "spo2=98".
                into.add(name + value);
            }
        };
    }

    /** What the engine was sent, as "object/method/message". */
    public static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (String[] m : UnityPlayer.messages) messages.add(String.join("/", m));
        return messages;
    }

    /** Links the probe up as its search panel does. */
    public void connectProbe() {
        // The connect call must open a GATT connection on this device, because linkUp then answers
        // for it.
        BluetoothDevice device = device("00:11:22:33:44:55", "BerryMed-01");
        DaqManager.getInstance().connect(probeConfig.getTagName(), new Device(device, false));
        probe = linkUp(device);
        assertEquals(ConnectionState.CONNECTED, DaqManager.getInstance().getConnectionState(probeConfig.getTagName()));
    }

    /** The probe's side of its latest GATT connection: its service (notify, then write) is found and the link comes up. */
    public static BluetoothGatt linkUp(BluetoothDevice probe) {
        BluetoothBean config = BluetoothParameterUtils.getBerryMedConfig();
        List<BluetoothGatt> gatts = shadowOf(probe).getBluetoothGatts();
        // The last GATT in the device's list is the most recently opened one, here the one from
        // the connect just made.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(config.getUuidService(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Notify is added before write because probeReads takes the first characteristic of the
        // first service as notify.
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(config.getUuidNotify(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(config.getUuidWrite(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // After notification is allowed, the connection is reported, and the idle runs whatever
        // the app's callback posted to the main looper.
        shadowOf(gatt).notifyConnection(probe.getAddress());
        idle();
        return gatt;
    }

    public void probeReads(int spo2, int pulse) {
        // Needs connectProbe. Pulse goes in the fourth byte and SpO2 in the fifth, each cast to a
        // byte: 200 is stored as -56 but keeps the 0xC8 bit pattern.
        BluetoothGattCharacteristic notify = probe.getServices().get(0).getCharacteristics().get(0);
        notify.setValue(new byte[]{0x05, 0x30, 0x00, (byte) pulse, (byte) spo2});
        // The change is delivered straight to the app's GATT callback, then idled so main-thread
        // handling runs.
        shadowOf(probe).getGattCallback().onCharacteristicChanged(probe, notify);
        idle();
    }

    public void disconnectProbe() {
        shadowOf(probe).notifyDisconnection(probe.getDevice().getAddress());
        idle();
    }

    public void connectStriker() throws IOException {
        BluetoothDevice device = device("00:11:22:33:44:66", "Striking-7");
        DaqManager.getInstance().connect(strikerConfig.getTagName(), new Device(device, false));
        // The striker connects on a background thread, so its state is polled rather than checked
        // at once.
        await(() -> DaqManager.getInstance().getConnectionState(strikerConfig.getTagName()) == ConnectionState.CONNECTED);
        striker = device.createRfcommSocketToServiceRecord(strikerConfig.getUuidService());
    }

    public void strike(int force, BooleanSupplier arrived) throws IOException {
        // Needs connectStriker. The frame goes into the socket's input feeder, and the caller's
        // condition says when the app has handled it.
        shadowOf(striker).getInputStreamFeeder().write(strikeFrame(force));
        await(arrived);
    }

    /** F3F3F3 05, the force in decimal digits, F4F4F4. */
    public static byte[] strikeFrame(int force) {
        // Decimal digits are written as hex nibbles. Force 37 gives "0037", so the bytes are 0x00
        // and 0x37, and the 22 hex characters make an 11-byte frame. A force above 9999 adds
        // digits and shifts the trailer.
        String hex = "F3F3F305" + String.format("%04d", force) + "0011F4F4F4";
        byte[] frame = new byte[hex.length() / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return frame;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the devices' background threads. */
    public static void await(BooleanSupplier condition) {
        // Runs at most 500 rounds of 10 ms, about 5 s in all, and idles the main looper each round
        // so posts from the device threads run. The final assert fails if the condition never
        // held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = app().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(address);
        // The name is set on the shadow, so the app reads it as the device's name.
        shadowOf(device).setName(name);
        return device;
    }
}
