package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Stand-in for the SMDT vendor system API (android.app.smdt.SmdtManagerNew, part of the vendor's
 * system image on its kiosk boards, served by no registry). This machine is not the vendor's device:
 * info_isSmdtDevice() says so, and every setting call fails, unless a test marks it with
 * setSmdtDevice. The calls then do their work on Android's own APIs (audio volume, brightness
 * setting, power manager, the installed launchers) or keep the bar settings here. Any unlock
 * password it is given is refused.
 */
public class SmdtManagerNew {
    private static boolean smdtDevice;
    private static SmdtManagerNew instance;
    private final Context context;
    private boolean gestureBar = true;
    private String defaultLauncher;

    private SmdtManagerNew(Context context) {
        this.context = context.getApplicationContext();
        ResolveInfo home = this.context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        if (home != null && home.activityInfo != null) {
            defaultLauncher = home.activityInfo.packageName + "/" + home.activityInfo.name;
        }
    }

    public static synchronized SmdtManagerNew getInstance(Context context) {
        if (instance == null) {
            instance = new SmdtManagerNew(context);
        }
        return instance;
    }

    /** Tests only: marks this machine as the vendor's device (and drops the kept settings). */
    public static synchronized void setSmdtDevice(boolean isSmdtDevice) {
        smdtDevice = isSmdtDevice;
        instance = null;
    }

    private static int result() {
        return smdtDevice ? ErrorCode.RET_API_OK : ErrorCode.RET_API_ERR;
    }

    public boolean info_isSmdtDevice() {
        return smdtDevice;
    }

    public String info_getModel() {
        return Build.MODEL;
    }

    public int disp_setStatusBar(boolean enable) {
        return result();
    }

    public int disp_setNavigationBar(boolean enable) {
        return result();
    }

    public int disp_setStatusBarDrag(boolean enable) {
        return result();
    }

    public int disp_setGestureBar(boolean enable) {
        if (smdtDevice) gestureBar = enable;
        return result();
    }

    public boolean disp_getGestureBar() {
        return gestureBar;
    }

    public String sys_getDefaultLauncher() {
        return defaultLauncher;
    }

    /** Takes "package/activity" of an installed activity. */
    public int sys_setDefaultLauncher(String launcher) {
        if (!smdtDevice) return result();
        try {
            context.getPackageManager().getActivityInfo(ComponentName.unflattenFromString(launcher), 0);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return ErrorCode.RET_API_ERR;
        }
        defaultLauncher = launcher;
        return ErrorCode.RET_API_OK;
    }

    public int sys_setSystemBootApp(String packageName) {
        return result();
    }

    public int sys_setNetworkTimeSync(boolean enable) {
        return result();
    }

    public int sys_setVolume(int volume) {
        if (smdtDevice) audio().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        return result();
    }

    private AudioManager audio() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int sys_getVolume() {
        return audio().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** "max" or "min". */
    public int sys_getVolumeMaxMin(String which) {
        return "max".equals(which) ? audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                : audio().getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public int disp_getLcdBackLight(int display) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    public int disp_getLcdBackLightMaxMin(int display, String which) {
        return "max".equals(which) ? 255 : 0;
    }

    public int disp_setLcdBackLight(int display, int value, int mode, boolean save) {
        if (!smdtDevice) return result();
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
            return ErrorCode.RET_API_OK;
        } catch (SecurityException e) {
            return ErrorCode.RET_API_ERR;
        }
    }

    public int sys_setReboot() {
        if (!smdtDevice) return result();
        try {
            ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).reboot(null);
            return ErrorCode.RET_API_OK;
        } catch (SecurityException e) {
            return ErrorCode.RET_API_ERR;
        }
    }

    public int sys_setPowerOff() {
        if (!smdtDevice) return result();
        try {
            context.startActivity(new Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return ErrorCode.RET_API_OK;
        } catch (RuntimeException e) {
            return ErrorCode.RET_API_ERR;
        }
    }

    /** The vendor checks its unlock password; this stand-in refuses every one. */
    public int sys_checkUnlockPassword(String password) {
        return ErrorCode.RET_API_ERR;
    }
}
