/*
 * A bound Android lifecycle service that links the game screens, the camera overlay, the wristband
 * and the strike device through the event bus. On creation it builds the overlay window helper,
 * then registers bus observers and device listeners; onDestroy removes them again. A launch event
 * stores the current game in mCurGameConfig and starts vitals collection in DataFactory, and a
 * shutdown event clears it. Skeleton JSON is reposted in a form chosen by the current game.
 * Game-over JSON becomes one record per player, with the logged-in users and the buffered vitals,
 * and is uploaded at most once a minute.
 */
package com.lzx.interaction.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleService;

import cody.bus.ObserverWrapper;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.berry.BerryFactory;
import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.core_control.permission.SmdtControlManager;
import com.lzx.interaction.bean.GameOverDataBean;
import com.lzx.interaction.bean.UnityGameResultBean;
import com.lzx.interaction.constants.BonePointVisibilityCache;
import com.lzx.interaction.constants.CategoryConfig;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.constants.Player2LoginCache;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.net.NetManager;
import com.lzx.interaction.utils.MLSkeletonUtils;
import com.lzx.interaction.utils.WindowManagerUtils;
import com.lzx.network.parser.Response;
import com.lzx.struck.StruckFactory;
import com.lzx.struck.inter.StruckListener;
import com.lzx.tensor.data.Person;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameService extends LifecycleService {

    // 屏幕剪裁
    private WindowManagerUtils windowManagerUtils;
    // 骨骼点可见Observer Wrapper
    private ObserverWrapper<String> owBonePointsVisibility = new ObserverWrapper<String>() {
        @Override
        public void onChanged(String s) {
            BonePointVisibilityCache.setBonePointVisibility(s);
            if (windowManagerUtils != null)
                windowManagerUtils.changeVisibility();
        }
    };

    // 游戏结束Observer Wrapper
    private ObserverWrapper<String> owGameOver = new ObserverWrapper<String>() {
        @Override
        public void onChanged(String json) {
            if (TextUtils.isEmpty(json))
                return;
            saveGameData(initGameData(json));
        }
    };

    /**
     * Clearing before enabling collection keeps readings from an earlier game out of this game's
     * report.
     */
    private ObserverWrapper<GameConfig> owGameLaunch = new ObserverWrapper<GameConfig>() {
        @Override
        public void onChanged(GameConfig gameConfig) {
            // 游戏开始
            mCurGameConfig = gameConfig;
            // 清除血氧脉率数据
            DataFactory.getInstance().clear();
            DataFactory.getInstance().setCollection(true);
        }
    };

    /**
     * Resets the game, the second player's login, the camera overlay and the vitals buffer, and
     * stops collection so later wristband data is dropped.
     */
    private ObserverWrapper<GameConfig> owGameShutdown = new ObserverWrapper<GameConfig>() {
        @Override
        public void onChanged(GameConfig gameConfig) {
            // 游戏停止
            mCurGameConfig = null;
            Player2LoginCache.clear();
            // 取消相机
            closeCamera();
            DataFactory.getInstance().clear();
            DataFactory.getInstance().setCollection(false);
        }
    };

    /**
     * true opens the overlay for the current game, or shows an error toast when no game has been
     * launched; false closes it. Nothing happens while the helper is null.
     */
    private ObserverWrapper<Boolean> owCameraSwitch = new ObserverWrapper<Boolean>() {

        @Override
        public void onChanged(Boolean aBoolean) {
            // 相机开关
            if (windowManagerUtils != null)
                if (aBoolean) {

                    // 开启相机
                    if (mCurGameConfig != null) {
                        windowManagerUtils.addView(mCurGameConfig);
                    } else {
                        ToastManager.showError("游戏未构建");
                    }
                } else {
                    // 关闭相机
                    closeCamera();
                }
        }
    };

    /**
     * Parses a JSON list of detected people and reposts it converted for the current game. Input
     * is ignored when it is empty, when it holds no people, or when no game is running.
     */
    private ObserverWrapper<String> owMLSkeleton = new ObserverWrapper<String>() {
        @Override
        public void onChanged(String s) {
            if (TextUtils.isEmpty(s))
                return;
            Type type = new TypeToken<List<Person>>() {
            }.getType();
            List<Person> persons = new Gson().fromJson(s, type);

            // The game is null after shutdown, while the camera is still closing.
            if (persons == null || persons.size() == 0 || mCurGameConfig == null)
                return;
            // Checked first, so GAME_LQCD and GAME_SGCK take the all-people conversion whatever
            // their category; games of any other category but INTERACTION_TG post nothing.
            if (mCurGameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_SR
                    || mCurGameConfig == GameConfig.GAME_LQCD
                    || mCurGameConfig == GameConfig.GAME_SGCK
            ) {
                s = MLSkeletonUtils.conversion(mCurGameConfig, persons);
                LogUtils.e("发送骨骼坐标数据2");
                ElegantBusManager.getInstance().getEventMLSkeletonString().post(s);
            } else if (mCurGameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_TG) {
                LogUtils.e("发送骨骼坐标数据3");
                // The list is known to be non-empty here, so this always takes the first person
                // and ignores the rest.
                Person person = persons != null && persons.size() != 0 ? persons.get(0) : null;
                ElegantBusManager.getInstance().getEventMLSkeletonString().post(MLSkeletonUtils.analysisSomatosensory(mCurGameConfig, person));
            }
        }
    };


    /**
     * Each controller event is forwarded to the bus as true.
     */
    private SmdtControlManager.SmdtControlCallback smdtControlCallback = () -> {
        LogUtils.e("控制器消息--------------11111");
        ElegantBusManager.getInstance().getEventController().post(true);
    };


    // 当前选中的游戏
    private GameConfig mCurGameConfig = null;


    // 手腕带接口
    private BerryListener berryListener = new BerryListener() {
        @Override
        public void onData(BerryBean berryBean) {
            if (berryBean != null) {
                DataFactory.getInstance().addDataSpo2(berryBean.getSpO2SatReal());
                DataFactory.getInstance().addDataPulseRate(berryBean.getPulseRateReal());
            }
        }

        @Override
        public void onError(String msg) {
        }
    };

    // 敲打接口
    private StruckListener struckListener = integer -> {
        LogUtils.e("当前蓝牙回调的敲打数据：" + String.valueOf(integer));
        ElegantBusManager.getInstance().getEventStrikeData().post(integer);
    };

    /**
     * Time in milliseconds of the last accepted upload, or null before any; saveGameData uses it
     * to allow one upload per minute.
     */
    private Long finalSubmissionTime = null;


    //绑定通信的对象
    public class LocalBinder extends Binder {
        public GameService getService() {
            return GameService.this;
        }
    }

    //创建一个IBinder的对象
    private IBinder mBinder = new LocalBinder();

    /**
     * The super call lets LifecycleService dispatch its lifecycle events before the binder is
     * returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return mBinder;
    }

    /**
     * The overlay helper is created before init registers the observers, so those observers find a
     * ready helper.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("服务绑定成功");
        windowManagerUtils = new WindowManagerUtils(this);
        windowManagerUtils.init();
        init();
    }


    /**
     * Mirrors init; the helper is torn down last, after every observer is removed, so no callback
     * reaches it once it is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SmdtControlManager.getInstance().removeSmdtControlCallback(smdtControlCallback);
        ElegantBusManager.getInstance().getEventBonePointsVisibility().removeObserver(owBonePointsVisibility);
        ElegantBusManager.getInstance().getEventGameOverData().removeObserver(owGameOver);
        ElegantBusManager.getInstance().getEventGameLaunch().removeObserver(owGameLaunch);
        ElegantBusManager.getInstance().getEventGameShutdown().removeObserver(owGameShutdown);
        ElegantBusManager.getInstance().getEventCameraSwitch().removeObserver(owCameraSwitch);
        ElegantBusManager.getInstance().getEventMLSkeleton().removeObserver(owMLSkeleton);

        LogUtils.e("服务解除绑定成功");
        BerryFactory.getInstance().removeBerryListener(berryListener);
        StruckFactory.getInstance().removeStruckListener(struckListener);

        windowManagerUtils.removeView();
        windowManagerUtils = null;
    }

    /**
     * observeForever is used because a service has no UI lifecycle, so each registration here must
     * be removed again in onDestroy.
     */
    private void init() {
        BerryFactory.getInstance().addBerryListener(berryListener);
        StruckFactory.getInstance().addStruckListener(struckListener);
        ElegantBusManager.getInstance().getEventBonePointsVisibility().observeForever(owBonePointsVisibility);
        ElegantBusManager.getInstance().getEventGameOverData().observeForever(owGameOver);
        ElegantBusManager.getInstance().getEventGameLaunch().observeForever(owGameLaunch);
        ElegantBusManager.getInstance().getEventGameShutdown().observeForever(owGameShutdown);
        ElegantBusManager.getInstance().getEventCameraSwitch().observeForever(owCameraSwitch);
        ElegantBusManager.getInstance().getEventMLSkeleton().observeForever(owMLSkeleton);
        LogUtils.e("添加控制器监听：---------");
        SmdtControlManager.getInstance().addSmdtControlCallback(smdtControlCallback);
    }

    /**
     * Removes the overlay view on an io thread and takes the result on the main thread; RxLife
     * ties the subscription to this service, and a failure is only logged.
     */
    public void closeCamera() {
        Observable.create(emitter -> {
            windowManagerUtils.removeView();
            emitter.onNext(true);
            emitter.onComplete();
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(this))
                .subscribe(b -> {
                }, e -> LogUtils.e("相机关闭失败：" + e.getMessage()));
    }

    /**
     * 整理游戏数据
     */
    private List<GameOverDataBean> initGameData(String json) {
        // Returns null when the JSON holds no results or no game is running; otherwise one record
        // per accepted player result.
        LogUtils.e("开始处理游戏数据：" + json);

        List<UnityGameResultBean> unityGameResult = new Gson().fromJson(json, new TypeToken<List<UnityGameResultBean>>() {
        }.getType());
        LogUtils.e("解析游戏数据：" + (unityGameResult == null ? null : unityGameResult.size()));

        if (unityGameResult == null || unityGameResult.size() == 0) {
            LogUtils.e("游戏结果参数为空");
            return null;
        }

        if (mCurGameConfig == null) {
            LogUtils.e("游戏类型为空");
            return null;
        }

        List<GameOverDataBean> gameOverDataBeans = new ArrayList<>();


        for (UnityGameResultBean gameResult : unityGameResult) {
            GameOverDataBean gameOverDataBean = new GameOverDataBean();
            gameOverDataBean.setDifficultyLevel(gameResult.getDifficultyLevel());
            gameOverDataBean.setTrainingType(mCurGameConfig.getCategoryConfig().getCode());


            // Only a player 1 result seen while the list is still empty gets the logged-in user.
            // Any other result, including a second player 1, uses the player-2 login and is
            // skipped when there is none. For example, results for players 1 and 2 with no second
            // login give one record.
            if (gameResult.getPlayerId() == 1 && gameOverDataBeans.size() == 0) {
                // 存在用户登陆的情况下
                gameOverDataBean.setUserId(String.valueOf(LoginCache.getCurrentEmployeesBeanCache().getUserId()));
                gameOverDataBean.setNickname(LoginCache.getCurrentEmployeesBeanCache().getEmpName());
                gameOverDataBean.setOrgId(String.valueOf(LoginCache.getCurrentEmployeesBeanCache().getDeptId()));
                gameOverDataBean.setOrgName(LoginCache.getCurrentEmployeesBeanCache().getDeptName());
            } else {
                // 存在第二个玩家登陆的情况下
                if (Player2LoginCache.getPlayer2Login() == null) {
                    continue;
                }
                gameOverDataBean.setUserId(String.valueOf(Player2LoginCache.getPlayer2Login().getUserId()));
                gameOverDataBean.setOrgName(Player2LoginCache.getPlayer2Login().getDeptName());
                gameOverDataBean.setOrgId(String.valueOf(Player2LoginCache.getPlayer2Login().getDeptId()));
                gameOverDataBean.setNickname(Player2LoginCache.getPlayer2Login().getEmpName());
            }

            // Every record except those of the INTERACTION_SR category gets the same shared
            // readings, serialized as JSON arrays such as [97,98]; an empty list leaves the field
            // unset.
            if (mCurGameConfig.getCategoryConfig() != CategoryConfig.INTERACTION_SR) {
                if (DataFactory.getInstance().getSpo2List() != null && DataFactory.getInstance().getSpo2List().size() > 0)
                    gameOverDataBean.setBloodOxygen(new Gson().toJson(DataFactory.getInstance().getSpo2List()));
                if (DataFactory.getInstance().getPulseRateList() != null && DataFactory.getInstance().getPulseRateList().size() > 0)
                    gameOverDataBean.setPulse(new Gson().toJson(DataFactory.getInstance().getPulseRateList()));
            }
            // Score, outcome, time and counts come from the result's data part, while game id and
            // name come from the current game.
            gameOverDataBean.setGameScore(gameResult.getData().getGameScore());
            gameOverDataBean.setGameResult(gameResult.getData().getIsFinished());
            gameOverDataBean.setGameTakeTime(gameResult.getData().getGameTime());
            gameOverDataBean.setGameId(String.valueOf(mCurGameConfig.getCode()));
            gameOverDataBean.setGameName(mCurGameConfig.getTitle());
            gameOverDataBean.setErrorTotal(gameResult.getData().getWrong());
            gameOverDataBean.setCorrectTotal(gameResult.getData().getCorrect());
            gameOverDataBean.setSumTotal(gameResult.getData().getTotal());

            gameOverDataBeans.add(gameOverDataBean);
        }

        return gameOverDataBeans;
    }


    /**
     * Null input is dropped. A second game over within 60000 ms of the last accepted one is
     * discarded, not queued: one 30 seconds later is lost.
     */
    private void saveGameData(List<GameOverDataBean> gameOverDataBean) {
        if (gameOverDataBean == null) {
            LogUtils.e("游戏数据为空");
            return;
        }

        if (finalSubmissionTime != null && System.currentTimeMillis() - finalSubmissionTime < 1000 * 60) {
            LogUtils.e("提交时间小于1分钟");
            return;
        }
        // Stamped before the request, so a failed upload still blocks others for a minute.
        finalSubmissionTime = System.currentTimeMillis();

        // doFinally empties the vitals buffer after success, error or disposal, but leaves
        // collection on, so new readings keep accumulating.
        NetManager.getInstance().createGameLog(gameOverDataBean)
                .toObservable(Response.class)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DataFactory.getInstance().clear();
                    }
                })
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Code 200 counts as success; either outcome is only logged.
                        if (response.getCode() == 200) {
                            LogUtils.e("报告上传成功");
                        } else {
                            LogUtils.e("报告上传失败：" + response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("报告上传失败：" + throwable.getMessage());
                    }
                });
    }


}
