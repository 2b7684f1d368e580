/*
 * Hands out typed event channels on the ElegantBus library, each identified by a scope string plus
 * an event string, so that game, Bluetooth device and external-controller code can post and
 * observe values without referring to one another. Every getter is a thin call to
 * ElegantBus.getDefault with a fixed key pair and value class, and the manager keeps no state
 * apart from its own singleton reference. A publisher and its observers reach the same channel by
 * using the same getter, because the key pair and value class are fixed inside it.
 */
package com.lzx.interaction.event;

import cody.bus.ElegantBus;
import cody.bus.LiveDataWrapper;

import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.interaction.constants.GameConfig;

public class ElegantBusManager {

    // 游戏事件通知集群
    private static final String GAME_SCOPE = "GAME_SCOPE";
    private static final String GAME_LAUNCH = "GAME_LAUNCH";
    private static final String GAME_SHUTDOWN = "GAME_SHUTDOWN";
    private static final String GAME_OVER = "GAME_OVER";
    private static final String GAME_ML_SKELETON = "GAME_ML_SKELETON";
    private static final String GAME_ML_SKELETON_String = "GAME_ML_SKELETON_String";
    private static final String GAME_CAMERA_SWITCH = "GAME_CAMERA_SWITCH";
    private static final String GAME_BONE_POINTS_VISIBILITY = "GAME_BONE_POINTS_VISIBILITY";
    // 蓝牙消息通知集群
    private static final String BLUETOOTH_SCOPE = "BLUETOOTH_SCOPE";
    private static final String OXYGEN_BLUETOOTH_STATUS = "OXYGEN_BLUETOOTH_STATUS";
    private static final String HEART_RATE_DATA = "HEART_RATE_DATA";
    private static final String STRIKE_BLUETOOTH_STATUS = "STRIKE_BLUETOOTH_STATUS";
    private static final String STRIKE_DATA = "STRIKE_DATA";

    //外接控制器启动游戏通知集群
    private static final String Controller = "Controller";

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads; without it a thread could see a non-null reference before construction
     * finishes.
     */
    private volatile static ElegantBusManager singleton;

    //获取单例
    public static ElegantBusManager getInstance() {
        // The first null check skips locking once the instance exists; the second check, inside
        // the lock, stops two threads that both passed the first check from each creating an
        // instance.
        if (singleton == null) {
            synchronized (ElegantBusManager.class) {
                if (singleton == null) {
                    singleton = new ElegantBusManager();
                }
            }
        }
        return singleton;
    }

    // 游戏事件通知集群
    public LiveDataWrapper<GameConfig> getEventGameLaunch() {
        // Launch and shutdown both carry a GameConfig, so the same configuration object can be
        // posted on either event.
        return ElegantBus.getDefault(GAME_SCOPE, GAME_LAUNCH, GameConfig.class,true);
    }

    public LiveDataWrapper<GameConfig> getEventGameShutdown() {
        return ElegantBus.getDefault(GAME_SCOPE,GAME_SHUTDOWN,GameConfig.class, true);
    }

    public LiveDataWrapper<String> getEventGameOverData() {
        return ElegantBus.getDefault(GAME_SCOPE,GAME_OVER,String.class, true);
    }

    /**
     * The skeleton events carry their payload as String values, under two distinct event names in
     * the game scope.
     */
    public LiveDataWrapper<String> getEventMLSkeleton() {
        return ElegantBus.getDefault(GAME_SCOPE,GAME_ML_SKELETON,String.class, true);
    }

    public LiveDataWrapper<String> getEventMLSkeletonString() {
        return ElegantBus.getDefault(GAME_SCOPE,GAME_ML_SKELETON_String,String.class, true);
    }

    public LiveDataWrapper<Boolean> getEventCameraSwitch() {
        return ElegantBus.getDefault(GAME_SCOPE,GAME_CAMERA_SWITCH,Boolean.class, true);
    }

    public LiveDataWrapper<String> getEventBonePointsVisibility() {
        return ElegantBus.getDefault(GAME_SCOPE,GAME_BONE_POINTS_VISIBILITY,String.class, true);
    }

    // 蓝牙消息通知集群
    public LiveDataWrapper<ConnectionState> getEventBloodOxygenEquipmentStatus() {
            // Device status events carry a ConnectionState, while the numeric readings go out on
            // the separate Integer channels below, each under its own event name in the same
            // Bluetooth scope.
            return ElegantBus.getDefault(BLUETOOTH_SCOPE,OXYGEN_BLUETOOTH_STATUS,ConnectionState.class, true);
    }

    public LiveDataWrapper<Integer> getEventHeartRateData() {
        return ElegantBus.getDefault(BLUETOOTH_SCOPE,HEART_RATE_DATA,Integer.class, true);
    }

    public LiveDataWrapper<ConnectionState> getEventStrikeEquipmentStatus() {
        return ElegantBus.getDefault(BLUETOOTH_SCOPE, STRIKE_BLUETOOTH_STATUS, ConnectionState.class, true);
    }

    public LiveDataWrapper<Integer> getEventStrikeData() {
        return ElegantBus.getDefault(BLUETOOTH_SCOPE, STRIKE_DATA, Integer.class, true);
    }

    //外接控制器启动游戏通知集群
    public LiveDataWrapper<Boolean> getEventController() {
        // Uses the Controller scope together with the literal event name shown, and carries a
        // Boolean.
        return ElegantBus.getDefault(Controller,"STRIKE_DATA",Boolean.class, true);
    }
}
