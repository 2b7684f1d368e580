package com.lzx.interaction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzx.base.ui.launch.utils.RightsManagement;
import com.lzx.base.utils.ConfigureInitUtils;
import com.lzx.interaction.service.GameService;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.main.MainActivity;
import com.lzx.interaction.utils.TimeoutManager;
import com.lzx.network.RxHttpManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.BackendServer;

/**
 * The app as Android starts it, with the server replacement behind it: the manifest's Application,
 * its launcher activity and the activities each screen starts. Requests run at once (trampoline
 * schedulers).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static ServiceController<GameService> gameService;

    /** A fresh server replacement for each test; the Application's start reads its address. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
        System.setProperty(ConfigureInitUtils.SERVER_URL, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Serves the seed data as the edit leaves it, in place of the running server replacement. */
    public static void serve(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs", "server", "seed.json"))).getAsJsonObject();
        edit.accept(seed);
        server.stop();
        server = BackendServer.start(Files.writeString(Files.createTempFile("seed", ".json"), seed.toString()));
        RxHttpManager.baseAppManagementUrl = server.url();
    }

    @Before
    public void runRequestsAtOnce() {
        // utilcode keeps the first test's Application; each test has its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // Nor has this process been idle yet.
        TimeoutManager.getInstance().setLastClickTimeMillis(System.currentTimeMillis());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() throws IOException {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        screens.clear();
        if (gameService != null) {
            gameService.destroy();
            gameService = null;
        }
        TimeoutManager.getInstance().cancel();
        // A home screen opened over another replaced its idle check without cancelling it; such
        // checks run every 10 s and could open the login screen in a later test.
        ThreadUtils.cancel(ThreadUtils.getSinglePool());
        stopServer();
        startServer();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The launcher activity from the manifest, its permissions granted, and where it leads. */
    public static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(RightsManagement.getInstance().getPermissions().toArray(new String[0]));
        // Robolectric creates no bound service: GameService is created here, once, for whoever binds it.
        Intent service = new Intent(app, GameService.class);
        if (gameService == null) gameService = Robolectric.buildService(GameService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                gameService.get().onBind(service));
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity of the intent, then each activity started after it; returns the last. */
    public static Activity follow(Intent intent) {
        Activity activity = null;
        for (; intent != null; intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            try {
                ActivityController<?> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup();
                screens.add(screen);
                activity = screen.get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Starts the activity the last screen started, and where it leads. */
    public static Activity next() {
        return follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the start, logs in with account and password (an account of one employee): the home screen. */
    public static MainActivity login(String username, String password) {
        LoginActivity login = (LoginActivity) start();
        login.binding.loginView.setUserName(username);
        login.binding.loginView.setPassword(password);
        click(login, com.lzx.base.R.id.btn_login);
        return (MainActivity) next();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown on the screen of the activity, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
