package com.lzx.interaction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.interaction.AppTest;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.ui.game.UnityActivity;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The idle return to the login screen, started by the home screen; checks run here at once. */
public class TimeoutManagerTest extends AppTest {
    private static final long TWO_MINUTES = 2 * 60 * 1000;

    /** The check the home screen scheduled, run now after the given idle time. */
    private static String checkAfterIdle(ThreadUtils.Task<?> check, long idle) throws Throwable {
        TimeoutManager.getInstance().setLastClickTimeMillis(System.currentTimeMillis() - idle);
        check.doInBackground();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ThreadUtils.Task<?> homeCheck() {
        ThreadUtils.Task<?> check = TimeoutManager.getInstance().task;
        TimeoutManager.getInstance().cancel();
        return check;
    }

    @Test
    public void twoIdleMinutesOnHomeLeadToLogin() throws Throwable {
        MainActivity main = login("zhangsan", "zs123456");
        ThreadUtils.Task<?> check = homeCheck();
        assertNull(checkAfterIdle(check, TWO_MINUTES - 1000));
        TimeoutManager.getInstance().setLastClickTimeMillis(0);
        main.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        check.doInBackground();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), checkAfterIdle(check, TWO_MINUTES));
    }

    @Test
    public void timeInAUnityGameIsNotIdle() throws Throwable {
        login("zhangsan", "zs123456");
        ThreadUtils.Task<?> check = homeCheck();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityActivity.class).putExtra("data", GameConfig.GAME_JTLY);
        ActivityController<UnityActivity> game = Robolectric.buildActivity(UnityActivity.class, intent).setup();
        assertNull(checkAfterIdle(check, 3 * TWO_MINUTES));
        game.destroy();
        check.doInBackground();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), checkAfterIdle(check, TWO_MINUTES));
    }
}
