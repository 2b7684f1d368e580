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

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzx.base.R;
import com.lzx.base.base.ActivityLifecycleManager;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.utils.ConfigureInitUtils;
import com.lzx.base.utils.download.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VersionManagerTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // 网络请求在调用线程上同步执行，结果经主线程 Looper 送达
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // 如应用启动时 utilcodex 的 FileProvider 所做，安装意图由本次测试的应用发出
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** 以种子数据启动服务，版本号与是否强制更新按参数改写 */
    private Dialog update(int versionCode, boolean forceUpdate) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs", "server", "seed.json"))).getAsJsonObject();
        seed.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
        seed.getAsJsonObject("appVersion").addProperty("forceUpdate", forceUpdate);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        server = BackendServer.start(file);
        System.setProperty(ConfigureInitUtils.SERVER_URL, server.url());
        ConfigureInitUtils.initServiceAddress();
        openAfterStartupActivity();
        return ShadowDialog.getLatestDialog();
    }

    /** 启动后的首个页面打开时，ActivityLifecycleManager 清理旧安装包并检查更新 */
    private void openAfterStartupActivity() {
        ActivityLifecycleManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppConfigManager.getInstance().setAfterStartupClass(AppCompatActivity.class);
        Robolectric.setupActivity(AppCompatActivity.class);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newerVersionShowsPopupWhoseUpgradeDownloadsAndInstallsTheApk() throws Exception {
        Dialog dialog = update(AppUtils.getAppVersionCode() + 1, false);
        assertTrue(dialog.isShowing());
        assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.btn_upgrade).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("下载完成", ((TextView) dialog.findViewById(R.id.tv_download_status)).getText().toString());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(DownloadManager.getApkDir(), "2.0.0.apk");
        assertEquals(256 * 1024, apk.length());

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        openAfterStartupActivity();
        assertFalse(apk.exists());
    }

    @Test
    public void versionNotNewerShowsNoPopup() throws Exception {
        assertNull(update(AppUtils.getAppVersionCode(), false));
    }

    @Test
    public void forcedUpdateHidesTheCloseIcon() throws Exception {
        Dialog dialog = update(AppUtils.getAppVersionCode() + 1, true);
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
    }
}
