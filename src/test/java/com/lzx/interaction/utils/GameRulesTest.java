package com.lzx.interaction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lzx.interaction.GameAppTest;
import com.lzx.interaction.R;
import com.lzx.interaction.constants.BonePointVisibilityCache;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.service.DataFactory;
import com.lzx.interaction.ui.game.UnityUtils;
import com.lzx.tensor.data.BodyPart;
import com.lzx.tensor.data.KeyPoint;
import com.lzx.tensor.data.Person;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules the game sessions rest on; the oximeter window and battery view, which the app doesn't show. */
public class GameRulesTest extends GameAppTest {
    private static final String RESULT = "{\"playerId\":%d,\"data\":{\"gameScore\":%d,\"gameTime\":60,\"isFinished\":true}}";
    private final ElegantBusManager bus = ElegantBusManager.getInstance();
    private final List<String> sent = new ArrayList<>();
    /** Key points at their places, else at (x, by position). */
    private static Person person(Map<BodyPart, PointF> places, float x, float noseScore) {
        List<KeyPoint> points = new ArrayList<>();
        for (BodyPart part : BodyPart.values()) {
            points.add(new KeyPoint(part, places.getOrDefault(part, new PointF(x, 100 + part.getPosition() * 10)),
                    part == BodyPart.NOSE ? noseScore : 0.9f));
        }
        return new Person(points, 0.8f);
    }

    @Test
    public void theEngineIsToldInitAndBonePointsAndASingleResultIsPassedOn() {
        UnityUtils.cmdBindInit(3, null, "7");
        BonePointVisibilityCache.setBonePointVisibility("0");
        UnityUtils.cmdBonePointsVisibility();
        BonePointVisibilityCache.setBonePointVisibility(null);
        UnityUtils.cmdBonePointsVisibility();
        assertEquals(List.of("Init/BindInit/3,null,7", "KinectManager/GetBonePointsVisibility/0",
                "KinectManager/GetBonePointsVisibility/1"), messages());
        assertEquals("http://h/front/mds/gameLog/myMaxScore?", UnityUtils.getFindMaxScore("http://h"));

        bus.getEventGameOverData().observeForever(recorder(sent, ""));
        UnityUtils.sendGameOverData(301, "深海智航", 90, 30, 2);
        assertEquals(List.of("[{\"playerId\":1,\"data\":{\"gameScore\":90,\"gameTime\":30,\"isFinished\":false}}]"), sent);
    }

    @Test
    public void player1IsLoggedAloneWithoutPlayer2AndAtMostOnceAMinute() throws Exception {
        home();
        bus.getEventGameLaunch().post(GameConfig.GAME_TKFX);
        bus.getEventGameOverData().post("null");
        bus.getEventGameOverData().post("[" + String.format(RESULT, 1, 70) + "," + String.format(RESULT, 2, 50) + "]");
        bus.getEventGameOverData().post("[" + String.format(RESULT, 1, 90) + "]");
        idle();
        assertEquals(1, server.gameLogs().size());
        assertEquals("张三/70", server.gameLogs().get(0).get("nickname").getAsString() + "/"
                + server.gameLogs().get(0).get("gameScore"));
    }

    @Test
    public void aTwoPlayerOverlayIsTopCentreAndNumbersThePlayersFromTheLeft() throws Exception {
        home();
        bus.getEventMLSkeletonString().observeForever(recorder(sent, ""));
        bus.getEventGameLaunch().post(GameConfig.GAME_TKFX);
        bus.getEventCameraSwitch().post(true);
        idle();
        View overlay = window(com.lzx.tensor.R.id.surfaceView);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
        assertEquals("480x270", params.width + "x" + params.height);

        bus.getEventMLSkeleton().post(new Gson().toJson(List.of(person(Map.of(), 300, 0.9f), person(Map.of(), 100, 0.9f))));
        idle();
        JsonArray players = JsonParser.parseString(sent.get(0)).getAsJsonArray();
        List<String> noses = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            noses.add(players.get(i).getAsJsonObject().get("playerID") + "/"
                    + players.get(i).getAsJsonObject().getAsJsonObject("TYPE_NOSE").get("pointX") + "/"
                    + players.get(i).getAsJsonObject().getAsJsonObject("TYPE_NOSE").get("pointY"));
        }
        // 1920x1080 over the 640x480 frame: x times 3, y times 2.25.
        assertEquals(List.of("1/300.0/225.0", "2/900.0/225.0"), noses);

        // Skeletons still arriving after the game shut down, while the camera closes, are dropped.
        bus.getEventGameShutdown().post(GameConfig.GAME_TKFX);
        bus.getEventMLSkeleton().post(new Gson().toJson(List.of(person(Map.of(), 300, 0.9f))));
        idle();
        assertEquals(1, sent.size());
    }

    @Test
    public void oximeterReadingsAreKeptWithinBoundsWhileCollecting() {
        DataFactory data = DataFactory.getInstance();
        data.setCollection(false);
        data.clear();
        data.addDataSpo2(97);
        assertTrue(data.getSpo2List() == null || data.getSpo2List().isEmpty());
        data.setCollection(true);
        for (int value : new int[]{0, 255, 254, 1}) {
            data.addDataPulseRate(value);
        }
        assertEquals(List.of(254, 1), data.getPulseRateList());
        for (int i = 1; i <= 101; i++) {
            data.addDataSpo2(i);
        }
        assertEquals(100, data.getSpo2List().size());
        assertEquals(2, (int) data.getSpo2List().get(0));
        data.clear();
        data.setCollection(false);
    }

    @Test
    public void eachSomatosensoryGameReadsItsOwnAngles() {
        ReflectionHelpers.setStaticField(CalculationFactory.class, "lastLeftAngle", null);
        Map<BodyPart, PointF> upright = Map.of(BodyPart.NOSE, new PointF(100, 100),
                BodyPart.LEFT_ANKLE, new PointF(80, 400), BodyPart.RIGHT_ANKLE, new PointF(120, 400));
        assertEquals("1,90", MLSkeletonUtils.analysisSomatosensory(GameConfig.GAME_GKXZ, person(upright, 200, 0.9f)));
        assertEquals("-1,0", MLSkeletonUtils.analysisSomatosensory(GameConfig.GAME_GKXZ, person(upright, 200, 0.1f)));
        assertEquals("-1,0", MLSkeletonUtils.analysisSomatosensory(GameConfig.GAME_GKXZ, null));

        Map<BodyPart, PointF> arms = Map.of(BodyPart.LEFT_SHOULDER, new PointF(100, 100), BodyPart.LEFT_HIP, new PointF(100, 300),
                BodyPart.LEFT_WRIST, new PointF(20, 100), BodyPart.RIGHT_SHOULDER, new PointF(300, 100),
                BodyPart.RIGHT_HIP, new PointF(300, 300), BodyPart.RIGHT_WRIST, new PointF(300, 250));
        assertEquals("90,0,0", MLSkeletonUtils.analysisSomatosensory(GameConfig.GAME_JJXS, person(arms, 200, 0.9f)));
        assertEquals("0,0,0", MLSkeletonUtils.analysisSomatosensory(GameConfig.GAME_JJXS, null));
        assertEquals("", MLSkeletonUtils.analysisSomatosensory(GameConfig.GAME_LQCD, person(arms, 200, 0.9f)));
    }

    @Test
    public void armAnglesFlagAMoveOf3DegreesAndTheSwingIsGradedUpTo10() {
        ReflectionHelpers.setStaticField(CalculationFactory.class, "lastLeftAngle", null);
        ReflectionHelpers.setStaticField(CalculationFactory.class, "factoryBeans", new ArrayList<>());
        assertEquals("40,50,0", CalculationFactory.getFactoryData(40, 50));
        assertEquals("41,52,0", CalculationFactory.getFactoryData(41, 52));
        assertEquals("44,52,6", CalculationFactory.getFactoryData(44, 52));

        List<Integer> actions = new ArrayList<>();
        for (int left : new int[]{10, 15, 60, 210}) {
            actions.add(CalculationFactory.getFactoryData(0, left, 10).getAction());
        }
        assertEquals(List.of(0, 1, 5, 10), actions);
    }

    @Test
    public void theOximeterWindowShowsTheReadingsAndIsDragged() throws Exception {
        WindowOximeterManager oximeter = new WindowOximeterManager();
        oximeter.init(app());
        View view = window(R.id.tv_sp02);
        oximeter.setSp02Data("98");
        oximeter.setHeartbeatData("");
        assertEquals("SP02 98%", text(view, R.id.tv_sp02));
        assertEquals("心跳 ", text(view, R.id.tv_heartbeat));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(Gravity.CENTER | Gravity.RIGHT, params.gravity);

        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        Thread.sleep(60);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 130, 140, 0));
        assertEquals("-30/140", params.x + "/" + params.y);
        oximeter.stopOximeter();
        assertNull(window(R.id.tv_sp02));
    }

    @Test
    public void theBatteryFillsItsShareInTheColourOfItsBand() {
        BatteryView battery = new BatteryView(app());
        List<String> drawn = new ArrayList<>();
        for (int level : new int[]{0, 10, 30, 80}) {
            battery.setProgress(level);
            drawn.add(Integer.toHexString(battery.getColor()));
        }
        assertEquals(List.of("ffcccccc", "fff50909", "ffff791a", "ff02e23c"), drawn);

        drawn.clear();
        battery.setProgress(50);
        battery.layout(0, 0, 106, 40);
        battery.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add(rect.toShortString() + " " + paint.getStyle() + " " + Integer.toHexString(paint.getColor()));
            }
        });
        assertEquals(List.of("[0.0,0.0][103.0,40.0] STROKE ffff791a", "[103.0,10.0][106.0,30.0] FILL ffff791a",
                "[3.0,3.0][53.0,37.0] FILL ffff791a"), drawn);
    }
}
