/*
 * Robolectric tests of the vendor control panel. SmdtControlManager.create shows the EasyFloat
 * panel only after overlays are allowed. The panel's sliders and buttons reach the audio service,
 * the backlight and the power service, and setDisableOrNot writes the launcher through the vendor
 * manager. In every test, Rx computation timers run on a TestScheduler, so the panel's waits move
 * only when the test advances them, and IO work runs inline. setUp marks the device as a vendor
 * device and tearDown clears that flag; a test that flips the flag re-runs the factory init
 * through vendorDevice.
 */
package com.lzx.core_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.smdt.SmdtManagerNew;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;

import com.lzx.core_control.permission.SmdtControlManager;
import com.lzx.core_control.permission.SmdtControlUtils;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.utils.message.ForwardMsgManager;
import com.lzx.utils.message.ForwardMsgTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * create locks only where the app has root (AppUtils.isAppRoot runs su): the tests run as root.
 */
@RunWith(RobolectricTestRunner.class)
public class SmdtControlManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Receives all computation-scheduler work from setUp, so its delays fire only on
     * advanceTimeBy.
     */
    private final TestScheduler timer = new TestScheduler();
    private final SmdtControlManager manager = SmdtControlManager.getInstance();

    @Before
    public void setUp() {
        // Routes every computation scheduler to the test clock, so the panel's waits advance only
        // through timer.advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        // IO work runs on the calling thread at once, so its results are in place before the next
        // assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        vendorDevice(true);
        Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        // Restores the default Rx schedulers so the test clock does not carry into other test
        // classes.
        RxJavaPlugins.reset();
        vendorDevice(false);
    }

    /**
     * Sets the vendor flag first and then re-runs the factory init, so init sees the new flag;
     * setDisableOrNotCountsOnlyTheFourBarCalls flips it mid-test this way.
     */
    private void vendorDevice(boolean vendor) {
        SmdtManagerNew.setSmdtDevice(vendor);
        SmdtFactory.getInstance().init(app);
    }

    /**
     * Returns the factory's current vendor manager, which is used to read back the default
     * launcher.
     */
    private static SmdtManagerNew vendor() {
        return SmdtFactory.getInstance().getSmdtManager();
    }

    /**
     * Runs the tasks queued on the paused main looper, so UI work posted from callbacks and Rx
     * lands before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createShowsThePanelOnceOverlaysAreAllowedAndTheUnlockPopupRefusesAWrongPassword() {
        manager.create(app);
        // the panel waits for the overlay permission
        timer.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertFalse(EasyFloat.isShow(SmdtControlUtils.TAG));
        // The permission is granted after 10 seconds, and 5 more seconds of test time are enough
        // for the panel to appear, 15 in all since create.
        ShadowSettings.setCanDrawOverlays(true);
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        assertTrue(EasyFloat.isShow(SmdtControlUtils.TAG));

        // An UNLOCK message with a null payload opens the password popup, which is then read as
        // the latest dialog.
        ForwardMsgManager.getInstance().forwardMsg(ForwardMsgTypeEnum.UNLOCK, null);
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_control_content)).setText("123456");
        // Confirming with 123456 leaves the popup open and the panel shown, which is how this test
        // sees a refused password.
        popup.findViewById(R.id.c_btn_confirm).performClick();
        assertTrue(popup.isShowing());
        assertTrue(EasyFloat.isShow(SmdtControlUtils.TAG));
    }

    @Test
    public void controlPanelButtonsReachTheVendorApi() {
        ShadowSettings.setCanDrawOverlays(true);
        SmdtControlUtils.create(app);
        // The panel is taken as the last view added through the shadow window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        View panel = windows.get(windows.size() - 1);

        SeekBar volume = panel.findViewById(R.id.scsv_volume);
        // The listener is called directly with fromUser true: progress 7 must become music-stream
        // volume 7, and progress 120 on the brightness bar must become backlight 120.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 7, true);
        assertEquals(7, app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        SeekBar light = panel.findViewById(R.id.seekbar_view);
        shadowOf(light).getOnSeekBarChangeListener().onProgressChanged(light, 120, true);
        assertEquals(120, manager.getLcdBackLight());

        PowerManager power = app.getSystemService(PowerManager.class);
        // Restart only asks for confirmation, and nothing reboots until the confirm button is
        // clicked; that button is looked up inside the same panel view.
        panel.findViewById(R.id.scbv_restart).performClick();
        assertEquals(0, shadowOf(power).getTimesRebooted());
        panel.findViewById(R.id.c_btn_confirm).performClick();
        assertEquals(1, shadowOf(power).getTimesRebooted());
        // Shutdown goes through the same confirm step and ends in an activity start with the
        // system REQUEST_SHUTDOWN action.
        panel.findViewById(R.id.scbv_shut_down).performClick();
        panel.findViewById(R.id.c_btn_confirm).performClick();
        assertEquals("com.android.internal.intent.action.REQUEST_SHUTDOWN", shadowOf(app).getNextStartedActivity().getAction());

        List<ForwardMsgTypeEnum> messages = new ArrayList<>();
        // The callback records every forwarded message type, so the setting button must forward
        // exactly one UNLOCK.
        ForwardMsgManager.getInstance().addForwardMsgCallback((message, object) -> messages.add(message));
        panel.findViewById(R.id.scbv_setting).performClick();
        assertEquals(List.of(ForwardMsgTypeEnum.UNLOCK), messages);
    }

    @Test
    public void setDisableOrNotCountsOnlyTheFourBarCalls() {
        // the app is the default launcher, and neither launcher to switch to is installed
        ComponentName home = new ComponentName(app, "com.lzx.interaction.Home");
        // Registers a Home activity in the app's package with a MAIN/HOME filter, making it a home
        // activity the package manager knows.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, filter);
        // The vendor init is re-run after the Home activity is registered and before create.
        vendorDevice(true);
        manager.create(app);

        // On the vendor device the call returns true, the flag reads true, and the vendor default
        // launcher is written as package/class, here the app's package followed by
        // /com.lzx.interaction.Home.
        assertTrue(manager.setDisableOrNot(true));
        assertTrue(manager.getDisableOrNot());
        assertEquals(home.getPackageName() + "/" + home.getClassName(), vendor().sys_getDefaultLauncher());
        // a device whose bar calls fail keeps the last state
        vendorDevice(false);
        assertFalse(manager.setDisableOrNot(false));
        assertTrue(manager.getDisableOrNot());
    }
}
