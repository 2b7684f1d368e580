/*
 * Applies app-wide rules whenever an activity is created, and relays lifecycle events to listeners
 * registered with this singleton. init registers one callback with the Application. On creation,
 * that callback may relaunch a restored process, calls outloginRequest for login or launch
 * screens, forwards the event, and runs version handling for the configured after-startup
 * activity. Started, resumed, paused, stopped and destroyed events are only forwarded. Listeners
 * may be added before or after init, and each gets only the events dispatched after it is added.
 */
package com.lzx.base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.module.tool.version.VersionManager;
import com.lzx.base.module.user.utils.OutLoginManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleManager {
    /**
     * Created lazily by getInstance; volatile so a thread that reads the reference outside the
     * lock also sees the fully built object.
     */
    private static volatile ActivityLifecycleManager singleton = null;
    /**
     * Sub-listeners get forwarded events in the order they were registered; registering an
     * existing listener again moves it to the end.
     */
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks = new ArrayList<>();

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ActivityLifecycleManager getInstance() {
        if (singleton == null) {
            synchronized (ActivityLifecycleManager.class) {
                if (singleton == null) {
                    singleton = new ActivityLifecycleManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Each call registers another outer callback with the application, so calling it twice would
     * deliver every event to the sub-listeners twice.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils.e("当前指令执行：---->" + activity.getClass().getName() + ":" + (savedInstanceState != null) + "/" + BaseApplication.isProcessNewlyCreated);
                // A saved state bundle while the flag set in BaseApplication.onCreate is still
                // true means a fresh process is restoring an activity instead of starting
                // normally, so the app is relaunched.
                if (savedInstanceState != null && BaseApplication.isProcessNewlyCreated) {
                    AppUtils.relaunchApp(true);
                }
                // Cleared after the first created activity, so later recreations with saved state,
                // such as after a configuration change, do not relaunch.
                BaseApplication.isProcessNewlyCreated = false;

                // Substring match on the fully qualified name, so any class whose package or name
                // contains either text also triggers the logout request.
                if (activity.getClass().getName().contains("LoginActivity") || activity.getClass().getName().contains("LaunchPageActivity")) {
                    new OutLoginManager().outloginRequest();
                }
                // Sub-listeners see the event only after the relaunch check and the logout
                // request.
                for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                    callbacks.onActivityCreated(activity, savedInstanceState);
                }

                // Matches the class set through setAfterStartupClass by exact name; when none is
                // configured, the version steps are skipped.
                if (AppConfigManager.getInstance().getAfterStartupClass() != null
                        && AppConfigManager.getInstance().getAfterStartupClass().getName().equals(activity.getClass().getName())) {
                    VersionManager.getInstance().clearDownloadApkPath();
                    VersionManager.getInstance().updateLocalApp(activity);
                }
            }

            // Post-created and save-instance-state events are not forwarded to sub-listeners.
            @Override
            public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                    callbacks.onActivityStarted(activity);
                }

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                    callbacks.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                    callbacks.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                    callbacks.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                    callbacks.onActivityDestroyed(activity);
                }
            }
        });
    }

    /**
     * Removing first keeps any one instance in the list at most once.
     */
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        unregisterActivityLifecycleCallbacks(callbacks);
        activityLifecycleCallbacks.add(callbacks);
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        if (activityLifecycleCallbacks.contains(callbacks)) {
            activityLifecycleCallbacks.remove(callbacks);
        }
    }
}
