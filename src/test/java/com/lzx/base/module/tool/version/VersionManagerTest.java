/*
 * Seeds the served appVersion with a version code and a force flag, starts the app through
 * AppTest, and inspects the update dialog. A newer code brings up the dialog, and its upgrade
 * button downloads an APK named after the version and starts its install. An equal code shows no
 * dialog, and a forced update hides the close icon.
 */
package com.lzx.base.module.tool.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lzx.base.R;
import com.lzx.base.utils.download.DownloadManager;
import com.lzx.interaction.AppTest;
import com.lzx.interaction.BuildConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;

/** The app update offered at the start, from the server replacement's version. */
public class VersionManagerTest extends AppTest {

    /** From the start, with the server's version code and forced update as given. */
    private static Dialog update(int versionCode, boolean forceUpdate) throws IOException {
        serve(seed -> {
            seed.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
            seed.getAsJsonObject("appVersion").addProperty("forceUpdate", forceUpdate);
        });
        start();
        // getLatestDialog gives null when start showed no dialog, which
        // versionNotNewerShowsNoPopup relies on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsPopupWhoseUpgradeDownloadsAndInstallsTheApk() throws Exception {
        // One above the build's own code counts as newer.
        Dialog dialog = update(BuildConfig.VERSION_CODE + 1, false);
        assertTrue(dialog.isShowing());
        assertEquals("V20260601", ((TextView) dialog.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.btn_upgrade).performClick();
        // Runs the download's posted progress and completion updates before the status is read.
        ShadowLooper.idleMainLooper();
        assertEquals("下载完成", ((TextView) dialog.findViewById(R.id.tv_download_status)).getText().toString());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        // The install is started as an activity whose type is the APK MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(DownloadManager.getApkDir(), "V20260601.apk");
        assertTrue(apk.exists());

        // Closing is possible here because forceUpdate is false, which leaves the close icon
        // visible.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // the next start clears the downloaded package
        start();
        assertFalse(apk.exists());
    }

    @Test
    public void versionNotNewerShowsNoPopup() throws Exception {
        assertNull(update(BuildConfig.VERSION_CODE, false));
        // With no update, the installed version name is still the build's own.
        assertEquals(BuildConfig.VERSION_NAME, AppUtils.getAppVersionName());
    }

    @Test
    public void forcedUpdateHidesTheCloseIcon() throws Exception {
        Dialog dialog = update(BuildConfig.VERSION_CODE + 1, true);
        assertTrue(dialog.isShowing());
        // INVISIBLE rather than GONE, so the layout keeps the icon's space.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
    }
}
