package com.lzx.interaction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cody.bus.ObserverWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lzx.interaction.GameAppTest;
import com.lzx.interaction.constants.BonePointVisibilityCache;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.service.DataFactory;
import com.lzx.interaction.ui.game.UnityUtils;
import com.lzx.tensor.TensorFlowView;
import com.lzx.tensor.data.BodyPart;
import com.lzx.tensor.data.KeyPoint;
import com.lzx.tensor.data.Person;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the game sessions rest on: the engine's messages, GameService's logs and overlay, the
 * oximeter readings kept, the somatosensory readings and the arm swing calculation.
 */
public class GameRulesTest extends GameAppTest {
    private static final String RESULT = "{\"playerId\":%d,\"data\":{\"gameScore\":%d,\"gameTime\":60,\"isFinished\":true}}";
    private final ElegantBusManager bus = ElegantBusManager.getInstance();
    private final List<String> sent = new ArrayList<>();
    private final ObserverWrapper<String> recorder = new ObserverWrapper<String>() {
        @Override
        public void onChanged(String value) {
            sent.add(value);
        }
    };
    @After
    public void tearDown() {
        bus.getEventGameOverData().removeObserver(recorder);
        bus.getEventMLSkeletonString().removeObserver(recorder);
    }

    /** Every key point at its place (else at x, y by its position), with the nose's score given. */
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
        UnityPlayer.messages.clear();
        UnityUtils.cmdBindInit(3, null, "7");
        BonePointVisibilityCache.setBonePointVisibility("0");
        UnityUtils.cmdBonePointsVisibility();
        BonePointVisibilityCache.setBonePointVisibility(null);
        UnityUtils.cmdBonePointsVisibility();
        assertEquals(List.of("Init/BindInit/3,null,7", "KinectManager/GetBonePointsVisibility/0",
                "KinectManager/GetBonePointsVisibility/1"), messages());
        assertEquals("http://h/front/mds/gameLog/myMaxScore?", UnityUtils.getFindMaxScore("http://h"));
        assertEquals("http://h/front/mds/gameLog/getRank?", UnityUtils.getRank("http://h"));

        bus.getEventGameOverData().observeForever(recorder);
        UnityUtils.sendGameOverData(301, "深海智航", 90, 30, 2);
        assertEquals(List.of("[{\"playerId\":1,\"data\":{\"gameScore\":90,\"gameTime\":30,\"isFinished\":false}}]"), sent);
    }

    @Test
    public void player1IsLoggedAloneWithoutPlayer2AndAtMostOnceAMinute() throws Exception {
        login("zhangsan", "zs123456");
        bus.getEventGameLaunch().post(GameConfig.GAME_TKFX);
        bus.getEventGameOverData().post("[" + String.format(RESULT, 1, 70) + "," + String.format(RESULT, 2, 50) + "]");
        bus.getEventGameOverData().post("[" + String.format(RESULT, 1, 90) + "]");
        idle();
        assertEquals(1, server.gameLogs().size());
        assertEquals("张三/70", server.gameLogs().get(0).get("nickname").getAsString() + "/"
                + server.gameLogs().get(0).get("gameScore"));
    }

    @Test
    public void aTwoPlayerOverlayIsTopCentreAndNumbersThePlayersFromTheLeft() throws Exception {
        login("zhangsan", "zs123456");
        bus.getEventMLSkeletonString().observeForever(recorder);
        bus.getEventGameLaunch().post(GameConfig.GAME_TKFX);
        bus.getEventCameraSwitch().post(true);
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        View overlay = null;
        for (View view : windows.getViews()) {
            if (view instanceof TensorFlowView) overlay = view;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
        assertEquals("480x270", params.width + "x" + params.height);

        bus.getEventMLSkeleton().post(new Gson().toJson(List.of(person(Map.of(), 300, 0.9f), person(Map.of(), 100, 0.9f))));
        idle();
        JsonArray players = JsonParser.parseString(sent.get(0)).getAsJsonArray();
        List<String> noses = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            noses.add(players.get(i).getAsJsonObject().get("playerID") + "/"
                    + players.get(i).getAsJsonObject().getAsJsonObject("TYPE_NOSE").get("pointX"));
        }
        assertEquals(List.of("1/300.0", "2/900.0"), noses);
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

        Map<BodyPart, PointF> arms = new HashMap<>(Map.of(BodyPart.LEFT_SHOULDER, new PointF(100, 100),
                BodyPart.LEFT_HIP, new PointF(100, 300), BodyPart.LEFT_WRIST, new PointF(20, 100)));
        arms.putAll(Map.of(BodyPart.RIGHT_SHOULDER, new PointF(300, 100), BodyPart.RIGHT_HIP, new PointF(300, 300),
                BodyPart.RIGHT_WRIST, new PointF(300, 250)));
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
}
