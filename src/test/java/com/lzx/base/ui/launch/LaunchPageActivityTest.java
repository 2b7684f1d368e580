/*
 * Starts LaunchPageActivity with RightsManagement's permission list and grants every requested
 * permission by hand. It expects the page to open the configured after-startup activity and then
 * finish.
 */
package com.lzx.base.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.ui.launch.utils.RightsManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageActivityTest {

    public static class AfterStartupActivity extends Activity {
    }

    @Test
    public void asksForTheRightsThenHandsOnToTheAfterStartupActivity() {
        // Where the launch page goes once the permissions are settled.
        AppConfigManager.getInstance().setAfterStartupClass(AfterStartupActivity.class);
        RightsManagement.getInstance().init();
        LaunchPageActivity activity = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(RightsManagement.getInstance().getPermissions().size(), request.requestedPermissions.length);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Granting everything hands over to AfterStartupActivity and finishes the launch page.
        assertEquals(AfterStartupActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
