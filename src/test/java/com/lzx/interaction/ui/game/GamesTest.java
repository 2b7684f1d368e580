/*
 * Drives the game flows from the home screen under Robolectric: category reminders, a game with no
 * known configuration, the two-player login, strike games with the striker and oximeter, the
 * camera overlay that feeds poses to the session, the training camp dial and reward, and the
 * device bar. Each test taps through the views and then checks popups, toasts, started intents,
 * the messages sent to the session and the game logs the test server receives. Sound checks read
 * played, which fills only after listen() has installed the media info provider.
 */
package com.lzx.interaction.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzx.base.module.user.widget.UserInputView;
import com.lzx.daq.utils.DaqEasyFloatUtils;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.interaction.GameAppTest;
import com.lzx.interaction.R;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.main.MainActivity;
import com.lzx.struck.StruckFactory;
import com.lzx.tensor.TensorFlowView;
import com.lzx.tensor.data.BodyPart;
import com.lzx.tensor.data.KeyPoint;
import com.lzx.tensor.data.Person;

import org.junit.Test;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.HandedPoseDetector;

/** The games from the start: game list, sessions, camera overlay, training camp, device bar. */
public class GamesTest extends GameAppTest {
    /**
     * Holds every data source the shadow media player is asked about, in order, so that a test can
     * compare the sounds played with clip().
     */
    private final List<DataSource> played = new ArrayList<>();

    private GameCategoryActivity category(MainActivity home, String title) {
        tap(home.binding.recyclerView, R.id.tv_title, title);
        return (GameCategoryActivity) next();
    }

    /**
     * A popup with a confirm button but no close button is a plain reminder and is dismissed
     * first; one with both buttons, the two-player prompt, stays open for the test to answer.
     */
    private void tapGame(GameCategoryActivity list, String name) {
        View reminder = popup(R.id.tv_btn_confirm);
        if (reminder != null && popup(R.id.tv_btn_close) == null) reminder.performClick();
        tap(list.binding.recyclerView, R.id.tv_name, name);
    }

    private String tip() {
        return ((TextView) popup(R.id.tv_remider_content)).getText().toString();
    }

    private void type(int field, String text) {
        ((UserInputView) popup(field)).setText(text);
    }

    /**
     * Reads the playerInformation extra as a JSON array and reduces each player to its username
     * and sex, which gives entries such as zhangsan/女.
     */
    private static List<String> players(Intent game) {
        List<String> players = new ArrayList<>();
        for (JsonElement p : JsonParser.parseString(game.getStringExtra("playerInformation")).getAsJsonArray()) {
            players.add(fields(p.getAsJsonObject(), "username", "sex"));
        }
        return players;
    }

    @Test
    public void eachCategoryHasItsCoverAndReminderAndItsGamesTheirCovers() throws Exception {
        MainActivity home = home();
        GameCategoryActivity face = category(home, "面部互动");
        assertEquals("面部互动", face.baseTopBinding.tvTitleName.getText().toString());
        // The face and two-player categories each open with their own reminder, which is confirmed
        // here before the next category is opened.
        assertEquals("为了更好的互动体验，请确保光线充足，面部及额头清晰无遮挡。", tip());
        popup(R.id.tv_btn_confirm).performClick();
        category(home, "双人互动");
        assertEquals("为了更好的互动体验，请确保光线充足，整个身体在显示屏内。", tip());
        popup(R.id.tv_btn_confirm).performClick();

        GameCategoryActivity strike = category(home, "击打互动");
        // The strike category opens with no reminder, and its list alternates each game's name
        // with its start button label.
        assertNull(popup(R.id.tv_remider_content));
        assertEquals(List.of("极速超越", "开始训练", "泳无止境", "开始训练", "拳速前进", "开始训练", "活力拳击", "开始训练"),
                texts(strike.binding.recyclerView));
        ImageView cover = strike.binding.recyclerView.getChildAt(3).findViewById(R.id.iv_illustration);
        ImageView categoryCover = home.binding.recyclerView.getChildAt(4).findViewById(R.id.iv_cover);
        // The covers arrive later, so the test polls until both the game cover and the category
        // cover have a drawable.
        await(() -> cover.getDrawable() != null && categoryCover.getDrawable() != null);
    }

    @Test
    public void aGameOfNoKnownConfigurationIsNotStarted() throws Exception {
        serve(seed -> {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("gameId", 999);
            unknown.addProperty("gameName", "未配置");
            seed.getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("resources").add(unknown);
        });
        // The game was added to the first seeded category, which the home list shows as 呐喊互动.
        tapGame(category(home(), "呐喊互动"), "未配置");
        assertEquals(app().getString(com.lzx.base.R.string.error_invalid_configuration), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aTwoPlayerGameLogsPlayer2InAndBothPlayersResultsAreLogged() throws Exception {
        GameCategoryActivity list = category(home(), "双人互动");
        tapGame(list, "模仿大师");
        assertTrue(tip().startsWith("此训练为双人互动训练"));
        popup(R.id.tv_btn_confirm).performClick();
        popup(com.lzx.base.R.id.btn_login).performClick();
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        type(com.lzx.base.R.id.et_username, "zhangsan");
        type(com.lzx.base.R.id.et_password, "zs123456");
        popup(com.lzx.base.R.id.btn_login).performClick();
        // zhangsan is already playing as player 1, so that account is refused for player 2.
        assertEquals("该账号已登录，请登录其他人员账号。", ShadowToast.getTextOfLatestToast());
        type(com.lzx.base.R.id.et_username, "admin");
        type(com.lzx.base.R.id.et_password, "admin123");
        popup(com.lzx.base.R.id.btn_login).performClick();
        ((ViewGroup) popup(com.lzx.base.R.id.ll_roles)).getChildAt(1).performClick();
        // Choosing the second role of the admin account makes 王教练 player 2 and lets the game
        // start.
        idle();

        // Peeks at the intent instead of taking it, so it stays queued for next() to start the
        // session.
        Intent game = shadowOf(app()).peekNextStartedActivity();
        assertEquals(List.of("zhangsan/女", "王教练/男"), players(game));
        UnityActivity session = (UnityActivity) next();
        assertTrue(messages().contains("PlayerInfoManager/SetPlayerInfo/" + game.getStringExtra("playerInformation")));
        // Runs the main looper's tasks that fall due within the first 3 s before the skeleton is
        // posted.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // One upright person, sent as JSON on the skeleton event, has to come out as a SetTGVector
        // message tagged with player 1.
        ElegantBusManager.getInstance().getEventMLSkeleton().post(new Gson().toJson(List.of(standing())));
        String skeleton = messages().get(messages().size() - 1);
        assertTrue(skeleton.startsWith("KinectManager/SetTGVector/[{") && skeleton.contains("\"playerID\":1"));
        // Player 1 finished with 70 and player 2 did not, with 50; the logs map player 1 to
        // account 2, 张三, and player 2 to account 1, 王教练, with no blood oxygen reading for either,
        // because no probe is connected.
        session.sendMultiplayerGameOverData("[{\"playerId\":1,\"data\":{\"gameScore\":70,\"gameTime\":90,\"isFinished\":true}},"
                + "{\"playerId\":2,\"data\":{\"gameScore\":50,\"gameTime\":90,\"isFinished\":false}}]");
        idle();
        assertEquals(2, server.gameLogs().size());
        String[] names = {"userId", "nickname", "orgName", "gameId", "gameScore", "gameResult", "bloodOxygen"};
        assertEquals("2/张三/第一训练中心/602/70/true/-", fields(server.gameLogs().get(0), names));
        assertEquals("1/王教练/第二训练中心/602/50/false/-", fields(server.gameLogs().get(1), names));
    }

    @Test
    public void skippingOrCancellingPlayer2StartsTheGameForOne() throws Exception {
        GameCategoryActivity list = category(home(), "双人互动");
        tapGame(list, "模仿大师");
        popup(R.id.tv_btn_close).performClick();
        assertEquals(List.of("zhangsan/女"), players(shadowOf(app()).getNextStartedActivity()));

        tapGame(list, "情绪星球");
        popup(R.id.tv_btn_confirm).performClick();
        // Registering from the player 2 login also skips the second player, and the intent names
        // the game by its GameConfig entry.
        popup(com.lzx.base.R.id.btn_register).performClick();
        Intent game = shadowOf(app()).getNextStartedActivity();
        assertEquals(GameConfig.GAME_TKFX, game.getSerializableExtra("data"));
        assertEquals(List.of("zhangsan/女"), players(game));
    }

    @Test
    public void aStrikeGameGetsTheForcesAndLogsTheOximeterReadingsUntilTheControllerEndsIt() throws Exception {
        MainActivity home = home();
        connectStriker();
        connectProbe();
        tapGame(category(home, "击打互动"), "极速超越");
        UnityActivity session = (UnityActivity) next();
        // With both devices connected, the session first gets the binding init for game 201 and a
        // bone point visibility of 1.
        assertEquals(List.of("Init/BindInit/201,21,101", "KinectManager/GetBonePointsVisibility/1"), messages());

        // This 90/60 reading comes before the 3 s wait and is left out of the log, which keeps
        // only the later 97/72 and 98/75 readings.
        probeReads(90, 60);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        probeReads(97, 72);
        probeReads(98, 75);
        // Game 201 ends with a score of 88 after 60 s and a result of 1, which is logged as
        // gameResult true together with both reading series.
        session.sendGameOverData(201, 88, 60, 1);
        idle();
        assertEquals(1, server.gameLogs().size());
        assertEquals("2/张三/101/第一训练中心/201/极速超越/2/88/60/true/[97,98]/[72,75]", fields(server.gameLogs().get(0),
                "userId", "nickname", "orgId", "orgName", "gameId", "gameName", "trainingType", "gameScore", "gameTakeTime",
                "gameResult", "bloodOxygen", "pulse"));

        // A strike made after the game is over is still forwarded to the session as its force.
        strike(1234, () -> messages().contains("BateManager/GetForce/1234"));
        ElegantBusManager.getInstance().getEventController().post(true);
        idle();
        assertTrue(session.isFinishing());
    }

    /** Upright: the nose over the middle of the ankles. */
    private static Person standing() {
        List<KeyPoint> points = new ArrayList<>();
        for (BodyPart part : BodyPart.values()) {
            // The ankles at x 80 and 120 bracket every other point at x 100; only the nose is
            // raised to y 100, the rest sit at y 400, and every point has confidence 0.9.
            float x = part == BodyPart.LEFT_ANKLE ? 80 : part == BodyPart.RIGHT_ANKLE ? 120 : 100;
            points.add(new KeyPoint(part, new PointF(x, part == BodyPart.NOSE ? 100 : 400), 0.9f));
        }
        return new Person(points, 0.8f);
    }

    @Test
    public void aSomatosensoryGameSeesThePlayerThroughTheCameraOverlay() throws Exception {
        shadowOf(app().getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        tapGame(category(home(), "体感互动"), "平衡大师");
        UnityActivity session = (UnityActivity) next();
        assertTrue(messages().contains("KinectManager/SetAcceptanceFrequency/5"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // Setting visibility to 0 before the camera opens makes the overlay start hidden; setting
        // it to 1 later shows it.
        session.setBonePointsVisibility("0");
        session.openCamera();
        idle();
        TensorFlowView overlay = (TensorFlowView) window(com.lzx.tensor.R.id.surfaceView);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals("480x270", params.width + "x" + params.height);
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, params.gravity);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        session.setBonePointsVisibility("1");
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        SurfaceView surface = overlay.findViewById(com.lzx.tensor.R.id.surfaceView);
        // Loops over a copy of the callbacks, so a callback added or removed while surfaceCreated
        // runs does not break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        HandedPoseDetector.handOver(List.of(standing()));
        // Runs up to 40 rounds, each idling every looper and then moving the main clock 33 ms on,
        // about 1.3 s in all, until the pose reaches the session as OnTGInput 1,90.
        for (int i = 0; i < 40 && !messages().contains("KinectManager/OnTGInput/1,90"); i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
        }
        assertTrue(messages().contains("KinectManager/OnTGInput/1,90"));

        session.closeCamera();
        idle();
        assertNull(window(com.lzx.tensor.R.id.surfaceView));
        // A login screen opened on top shows that ForceToExit finishes other activities as well as
        // the session.
        LoginActivity login = (LoginActivity) follow(new Intent(app(), LoginActivity.class));
        session.ForceToExit();
        idle();
        assertTrue(session.isFinishing() && login.isFinishing());
    }

    private void listen() {
        // Maps each asset file descriptor to a key built from its start offset, the same key
        // clip() builds, so a source recorded by the player equals the clip() of the same asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Reports every clip as 250 ms long with no preparation delay, so each sound ends soon
            // after it starts.
            return new ShadowMediaPlayer.MediaInfo(250, 0);
        });
    }

    private DataSource clip(String path) throws Exception {
        AssetFileDescriptor fd = app().getAssets().openFd(path);
        return DataSource.toDataSource("asset@" + fd.getStartOffset());
    }

    /** The farthest the dial's pointer turns in the next 2 s. */
    private static float peak(TrainingCampActivity camp) {
        // Starts from -9, the rest angle to which the dial assertions add the turn caused by the
        // force.
        float peak = -9;
        // 125 steps of 16 ms cover 2000 ms of frames, because frames run only as the paused
        // choreographer's clock moves on.
        for (int i = 0; i < 125; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            peak = Math.max(peak, camp.binding.ivCampPointer.getRotation());
        }
        return peak;
    }

    @Test
    public void strikeGamesNeedTheStrikerAndGame204IsTheTrainingCampWhereAHardStrikeAfter5sEarnsTheReward() throws Exception {
        listen();
        GameCategoryActivity list = category(home(), "击打互动");
        tapGame(list, "极速超越");
        // Without the striker, the tap opens the Bluetooth search float instead of starting a
        // game.
        assertTrue(EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag()));
        assertNull(shadowOf(app()).getNextStartedActivity());
        connectStriker();
        connectProbe();
        tapGame(list, "活力拳击");
        TrainingCampActivity camp = (TrainingCampActivity) next();
        // Records the wall-clock opening time, which is used below to wait out the first 5 s in
        // real time rather than on the looper clock.
        long opened = System.currentTimeMillis();
        // Frames wait for the clock (else an animation ends within one idle), so the dial can be watched.
        ShadowChoreographer.setPaused(true);
        assertEquals(List.of(clip("start/start.wav")), played);
        int layers = camp.binding.container.getChildCount();

        // A comma-decimal locale, and a force whose calories (2000 / 3000..5499) are never whole.
        Locale.setDefault(Locale.GERMANY);
        strike(2000, () -> !"0".equals(camp.binding.tvCalorie.getText().toString()));
        // Double.parseDouble rejects a decimal comma, so this passes only if the calories are
        // written with a dot under the German default locale.
        double calories = Double.parseDouble(camp.binding.tvCalorie.getText().toString());
        // The calories are 2000 divided by a number from 3000 to 5499, so they lie between about
        // 0.364 and 0.667.
        assertTrue(calories >= 0.3 && calories <= 0.7);
        assertTrue(camp.binding.ivCampTarget.getAnimation() instanceof RotateAnimation);
        assertTrue(camp.binding.ivCampModel.getDrawable() instanceof AnimationDrawable);
        // The dial turns 199.5 degrees per 5500 of force, starting from -9, so a force of 2000
        // gives -9 + 72.55 = 63.55.
        assertEquals(-9 + 2000 * 199.5f / 5500, peak(camp), 0.01);
        // A strike within the first 5 s adds no reward layer.
        assertEquals(layers, camp.binding.container.getChildCount());

        Thread.sleep(Math.max(0, opened + 5100 - System.currentTimeMillis()));
        // After 5.1 s, a strike of 3500 earns the reward, whose sound is the second one played.
        strike(3500, () -> played.size() == 2);
        assertEquals(clip("g/g.wav"), played.get(1));
        // The reward adds one layer, which is gone again 2 s later.
        assertEquals(layers + 1, camp.binding.container.getChildCount());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(layers, camp.binding.container.getChildCount());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(clip("end/end.wav"), played.get(2));
        // Unpaused and a frame run, or a layout barrier holds back the main looper's posts.
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        probeReads(97, 72);
        // With frames running again, the oximeter reading reaches the screen.
        assertEquals("97/72", camp.binding.tvSpo2.getText() + "/" + camp.binding.tvPulseRate.getText());
        disconnectProbe();
        assertEquals("--/--", camp.binding.tvSpo2.getText() + "/" + camp.binding.tvPulseRate.getText());
    }

    @Test
    public void theDialTurnsWithTheForceUpToItsLimit() {
        listen();
        // Opens the camp directly, with no home screen and no connected striker, and feeds strike
        // frames straight to the parser.
        TrainingCampActivity camp = (TrainingCampActivity) follow(new Intent(app(), TrainingCampActivity.class));
        ShadowChoreographer.setPaused(true);
        StruckFactory.getInstance().analysis(strikeFrame(2750));
        // A force of 2750 turns the dial to -9 + 2750 × 199.5 / 5500 = 90.75.
        assertEquals(90.75f, peak(camp), 0.01);
        StruckFactory.getInstance().analysis(strikeFrame(9999));
        // A force of 9999 is capped: the peak of 190.5 equals -9 + 199.5, the turn for a force of
        // 5500.
        assertEquals(190.5f, peak(camp), 0.01);
        // Lets frames run again before the test ends, so that no layout barrier is left holding
        // back the main looper's posts.
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Gives one entry per device row, with its name and status joined by a space.
     */
    private static List<String> rows(View bar) {
        RecyclerView list = bar.findViewById(com.lzx.daq.R.id.rv_bluetooth_status);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), com.lzx.daq.R.id.tv_bluetooth_name) + " " + text(list.getChildAt(i), com.lzx.daq.R.id.tv_bluetooth_status));
        }
        return rows;
    }

    @Test
    public void theBarShowsBothDevicesAndThePulseAndPassesOnWhatTheySend() throws Exception {
        home();
        List<String> events = new ArrayList<>();
        ElegantBusManager bus = ElegantBusManager.getInstance();
        // Each recorder writes its prefix before every value its event delivers, which builds one
        // ordered log of all three events.
        bus.getEventBloodOxygenEquipmentStatus().observeForever(recorder(events, "probe "));
        bus.getEventStrikeEquipmentStatus().observeForever(recorder(events, "striker "));
        bus.getEventStrikeData().observeForever(recorder(events, "force "));
        // The bar is a floating window, found through its device list.
        View bar = window(com.lzx.daq.R.id.rv_bluetooth_status);
        assertEquals(List.of("血氧探头 未连接", "蓝牙锤 未连接"), rows(bar));

        connectProbe();
        probeReads(97, 72);
        assertEquals("72", text(bar, R.id.tv_heart_rate));
        connectStriker();
        strike(1234, () -> events.contains("force 1234"));
        // Lets the rows catch up with the new status of both devices before they are read.
        idle();
        assertEquals(List.of("血氧探头 已连接", "蓝牙锤 已连接"), rows(bar));
        disconnectProbe();
        assertEquals("--", text(bar, R.id.tv_heart_rate));
        // Each device goes from connecting to connected, the force arrives as its own event, and
        // only the probe disconnects.
        assertEquals(List.of("probe CONNECTING", "probe CONNECTED", "striker CONNECTING", "striker CONNECTED", "force 1234",
                "probe DISCONNECTED"), events);
    }
}
