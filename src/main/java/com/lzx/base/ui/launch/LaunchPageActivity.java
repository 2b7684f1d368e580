/*
 * Entry screen that collects the permissions from RightsManagement not yet granted and requests
 * them in one batch. It then opens the page that AppConfigManager names as the after-startup page.
 * It goes on whether the user grants or denies.
 */
package com.lzx.base.ui.launch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzx.base.R;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.ui.launch.utils.RightsManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：申请 RightsManagement 中尚未授予的权限，无论结果如何，随后进入 Application 配置的启动后页面
 */
public class LaunchPageActivity extends AppCompatActivity {

    /**
     * Lets onRequestPermissionsResult ignore results from other requests.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_page);
        List<String> denied = new ArrayList<>();
        for (String permission : RightsManagement.getInstance().getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With nothing missing, including an empty permission list, no dialog appears and
        // navigation happens at once.
        if (denied.isEmpty()) {
            toAfterStartup();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read; any answer leads on to the next page.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            toAfterStartup();
        }
    }

    private void toAfterStartup() {
        startActivity(new Intent(this, AppConfigManager.getInstance().getAfterStartupClass()));
        // Finishing keeps the launch page out of the back stack.
        finish();
    }
}
