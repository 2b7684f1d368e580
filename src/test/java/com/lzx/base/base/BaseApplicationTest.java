/*
 * Robolectric builds the App subclass below as the application for each test, so BaseApplication's
 * start runs with these hooks: a system code, one collected activity and a Bugly app ID. The tests
 * check what that start left behind. They also check that the lifecycle dispatcher forwards each
 * event once per distinct callback. Last, they check that only the configured activity gets its
 * creation, extras and destruction stamped on the collected bean.
 */
package com.lzx.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.database.AppDatabase;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The base half of the start, through a subclass of BaseApplication as the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class BaseApplicationTest {
    /**
     * Static so the tests can reach the very bean the application was given; initActivities
     * returns this list itself.
     */
    static final List<CollectDataBean> COLLECTED = new ArrayList<>();

    public static class App extends BaseApplication {
        @Override
        protected void init() {
        }

        @Override
        protected List<CollectDataBean> initActivities() {
            // Cleared first so the list holds just one bean even when another test's application
            // calls this again.
            COLLECTED.clear();
            CollectDataBean bean = new CollectDataBean();
            bean.setClassName(CollectedActivity.class.getName());
            COLLECTED.add(bean);
            return COLLECTED;
        }

        @Override
        protected Class<?> initActivationAndUpdateClass() {
            return App.class;
        }

        @Override
        protected String initSysCode() {
            return "dwhdjy";
        }

        @Override
        protected String initBuglyAppID() {
            return "test";
        }
    }

    public static class CollectedActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    @Test
    public void startRunsThroughToCrashReporting() {
        // The code returned by initSysCode is what AppConfigManager reports after start.
        assertEquals("dwhdjy", AppConfigManager.getInstance().getSysCode());
        assertNotNull(AppDatabase.getAppDatabase());
        // The channel that initVersion set reaches Bugly's CrashReport.
        assertEquals("default", CrashReport.getAppChannel());
    }

    @Test
    public void dispatcherForwardsEventsOnceToEachCallback() {
        List<String> events = new ArrayList<>();
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { events.add("created"); }
            public void onActivityStarted(Activity a) { events.add("started"); }
            public void onActivityResumed(Activity a) { events.add("resumed"); }
            public void onActivityPaused(Activity a) { events.add("paused"); }
            public void onActivityStopped(Activity a) { events.add("stopped"); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { events.add("saved"); }
            public void onActivityDestroyed(Activity a) { events.add("destroyed"); }
        };
        // Registered twice on purpose: the expected list shows each event once, so the repeat
        // registration must not double the calls.
        ActivityLifecycleManager.getInstance().registerActivityLifecycleCallbacks(callbacks);
        ActivityLifecycleManager.getInstance().registerActivityLifecycleCallbacks(callbacks);
        // The expected list has no "saved" entry, although saveInstanceState is driven here.
        Robolectric.buildActivity(OtherActivity.class).setup().pause().saveInstanceState(new Bundle()).stop().destroy();
        ActivityLifecycleManager.getInstance().unregisterActivityLifecycleCallbacks(callbacks);
        // After unregistering, this second activity's setup must add nothing to events.
        Robolectric.buildActivity(OtherActivity.class).setup();
        assertEquals(List.of("created", "started", "resumed", "paused", "stopped", "destroyed"), events);
    }

    @Test
    public void collectDataStampsConfiguredActivity() {
        // An activity missing from the collected list leaves the bean's timestamps untouched.
        Robolectric.buildActivity(OtherActivity.class).setup().destroy();
        CollectDataBean bean = COLLECTED.get(0);
        assertNull(bean.getCreatedTime());

        // Creating the configured activity stamps the created time and records its intent extras;
        // destroying it later stamps the destroyed time.
        ActivityController<CollectedActivity> controller = Robolectric.buildActivity(CollectedActivity.class,
                new Intent().putExtra("scaleId", "7")).setup();
        assertNotNull(bean.getCreatedTime());
        assertEquals("{\"scaleId\":\"7\"}", bean.getOtherInfo());
        assertNull(bean.getDestroyedTime());
        controller.destroy();
        assertNotNull(bean.getDestroyedTime());
    }
}
