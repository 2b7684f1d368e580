/*
 * Hosts a Unity game whose GameConfig, server URL and player identifiers arrive as intent extras.
 * On creation it sends binding data to Unity and, by game category, subscribes to strike-force or
 * skeleton-string bus events and forwards them as Unity messages. Three seconds later it announces
 * the launch on the bus. Its public methods post camera, bone-visibility and game-over data to the
 * bus, build score and ranking URLs, and end the screen. All three bus observers are removed on
 * destroy.
 */
package com.lzx.interaction.ui.game;

import android.os.Bundle;
import android.text.TextUtils;

import cody.bus.ElegantBusX;
import cody.bus.ObserverWrapper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.interaction.constants.CategoryConfig;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.ui.login.LoginActivity;
import com.unity3d.player.UnityPlayer;

public class UnityActivity extends CustomUnityPlayerActivity {
    private static final String TAG = "UnityActivity";
    private String url = null;
    private GameConfig gameConfig;

    private ObserverWrapper<Boolean> controllerObserverWrapper = new ObserverWrapper<Boolean>() {
        // Any controller event, true or false, ends the game as a normal exit.
        @Override
        public void onChanged(Boolean aBoolean) {
            LogUtils.e("控制器消息--------------" + aBoolean);
            OnExitUnity();
        }
    };

    private ObserverWrapper<Integer> strikeDataObserverWrapper = new ObserverWrapper<Integer>() {
        @Override
        public void onChanged(Integer data) {
            // Sends the force as a decimal string, the same message that UnityUtils.cmdGetForce
            // builds.
            UnityPlayer.UnitySendMessage("BateManager", "GetForce", String.valueOf(data));
        }
    };


    private ObserverWrapper<String> mLSkeletonStringObserverWrapper = new ObserverWrapper<String>() {
        @Override
        public void onChanged(String data) {
            LogUtils.e("收到骨骼坐标数据23");
            LogUtils.e("空数据：" + data);
            // Null or empty strings are dropped before any routing.
            if (TextUtils.isEmpty(data)) return;
            LogUtils.e("接受到游戏行动指令：" + data);
            // These four configs take the data as a vector message; every other game gets it as
            // input.
            if (gameConfig == GameConfig.GAME_LQCD || gameConfig == GameConfig.GAME_SGCK ||
                    gameConfig == GameConfig.GAME_POSS_TZ || gameConfig == GameConfig.GAME_TKFX) {
                UnityUtils.cmdSetTGVector(data);
            } else {
                UnityUtils.cmdOnTGInput(data);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras, with a GameConfig under "data"; the code
        // and category reads below depend on it.
        gameConfig = (GameConfig) extras.getSerializable("data");
        url = extras.getString("url");
        UnityUtils.cmdBindInit(gameConfig.getCode(), extras.getString("empId"), extras.getString("deptId"));
        // Only the SR category receives the "playerInformation" string; it is sent after BindInit.
        if (gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_SR) {
            String data = extras.getString("playerInformation");
            LogUtils.e("发送的人员数据："+data);
            UnityUtils.SetPlayerInfo(data);
        }
        init();
        getBonePointsVisibility();
        initElegantBusX();
        ElegantBusManager.getInstance().getEventController().observeForever(controllerObserverWrapper);
    }

    private void initElegantBusX() {
        ElegantBusX.fixHighLevelAndroid(this, () -> {
            LogUtils.e("当前消息异常");
            return true;
        });
    }

    private void init() {
        // JD games receive strike forces, TG and SR games receive skeleton strings at a frequency
        // setting sent first, and any other category subscribes to neither.
        if (gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_JD) {
            ElegantBusManager.getInstance().getEventStrikeData().observeForever(strikeDataObserverWrapper);
        } else if (gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_TG
                || gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_SR) {
            UnityUtils.cmdSetAcceptanceFrequency();
            ElegantBusManager.getInstance().getEventMLSkeletonString().observeForever(mLSkeletonStringObserverWrapper);
        }
        // The launch event is posted on the UI thread 3 s after creation, unless the game has
        // exited by then.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (!isFinishing())
                ElegantBusManager.getInstance().getEventGameLaunch().post(gameConfig);
        }, 3000);
    }

    public void openCamera() {
        ElegantBusManager.getInstance().getEventCameraSwitch().post(true);
    }

    public void closeCamera() {
        ElegantBusManager.getInstance().getEventCameraSwitch().post(false);
    }

    /**
     * 正常退出
     */
    public void OnExitUnity() {
        onFinsish(false);
    }

    /**
     * 强制退出，同时关闭登录页
     */
    public void ForceToExit() {
        onFinsish(true);
    }

    /**
     * Marshalled onto the UI thread so it can be called from any thread. The shutdown event is
     * posted before finish(), and a forced exit also finishes LoginActivity.
     */
    private void onFinsish(boolean isForce) {
        runOnUiThread(() -> {
            ElegantBusManager.getInstance().getEventGameShutdown().post(gameConfig);
            finish();
            if (isForce) {
                ActivityUtils.finishActivity(LoginActivity.class);
            }
        });
    }


    public void sendSingleGameOverData(int playerId, boolean isWin, int gameTime, int score, int strCount, int thrCount, int strForce) {
    }

    public void sendGameOverData(String jsonData) {
        // The JSON is passed through unchanged, the same as sendMultiplayerGameOverData.
        UnityUtils.sendGameOverData(gameConfig.getCode(), gameConfig.getTitle(), jsonData);
    }
    public void setBonePointsVisibility(String jsonData){
        ElegantBusManager.getInstance().getEventBonePointsVisibility().post(jsonData);
    }
    public void getBonePointsVisibility(){
        UnityUtils.cmdBonePointsVisibility();
    }
    /**
     * 单机接口
     *
     * @param gameScore
     * @param gameTime
     * @param isFinished 0未完成 1已完成
     */
    public void sendGameOverData(int code, int gameScore, int gameTime, int isFinished) {
        LogUtils.e("调用游戏结束");
        // Uses the code argument rather than the config's code; UnityUtils builds a single-player
        // result from score, time and flag.
        UnityUtils.sendGameOverData(code, gameConfig.getTitle(), gameScore, gameTime, isFinished);
    }

    /**
     * 多人接口
     *
     * @param gameResultJson 游戏结果JSON
     */
    public void sendMultiplayerGameOverData(String gameResultJson) {
        LogUtils.e("收到游戏数据："+gameResultJson);
        UnityUtils.sendGameOverData(gameConfig.getCode(), gameConfig.getTitle(), gameResultJson);
    }

    public String GetUserMaxScoreUrl() {
        // The returned URL ends in "?" for the query string to follow.
        return UnityUtils.getFindMaxScore(url);
    }

    public String GetRankingUrl() {
        return UnityUtils.getRank(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ElegantBusManager.getInstance().getEventStrikeData().removeObserver(strikeDataObserverWrapper);
        ElegantBusManager.getInstance().getEventMLSkeletonString().removeObserver(mLSkeletonStringObserverWrapper);
        ElegantBusManager.getInstance().getEventController().removeObserver(controllerObserverWrapper);
    }


}
