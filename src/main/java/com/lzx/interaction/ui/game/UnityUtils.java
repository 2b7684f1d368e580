/*
 * Static helpers that wrap UnityPlayer.UnitySendMessage with fixed target object and method names,
 * so callers only supply the string payload. They also build score and ranking URLs whose path
 * prefix depends on VersionUtils.isNewVersion. The game-over methods post JSON results on the bus
 * rather than to Unity.
 */
package com.lzx.interaction.ui.game;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzx.interaction.bean.UnityGameResultBean;
import com.lzx.interaction.constants.BonePointVisibilityCache;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.utils.VersionUtils;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class UnityUtils {


    //初始化
    public static void cmdBindInit(Integer code, String empId, String deptId) {
        // Comma-joined in fixed order: code 12, empId "7", deptId "3" give "12,7,3"; a null part
        // becomes "null".
        String params = code + "," + empId + "," + deptId;
        UnityPlayer.UnitySendMessage("Init", "BindInit", params);
    }

    public static void cmdSetAcceptanceFrequency() {
        // The frequency is fixed at "5" and sent as a string.
        UnityPlayer.UnitySendMessage("KinectManager", "SetAcceptanceFrequency", "5");
    }

    public static void cmdSetDirection(String data) {
        UnityPlayer.UnitySendMessage("KinectManager", "SetDirection", data);
    }

    public static void cmdOnTGInput(String data) {
        UnityPlayer.UnitySendMessage("KinectManager", "OnTGInput", data);
    }

    public static void cmdBonePointsVisibility(){
        // Sends the cached visibility string as it stands; UnityActivity calls this once at
        // creation.
        UnityPlayer.UnitySendMessage("KinectManager","GetBonePointsVisibility", BonePointVisibilityCache.getBonePointVisibilityString());
    }
    //发送拳击力度
    public static void cmdGetForce(int force) {
        UnityPlayer.UnitySendMessage("BateManager", "GetForce", String.valueOf(force));
    }

    public static void cmdSetTGVector(String data) {
        UnityPlayer.UnitySendMessage("KinectManager", "SetTGVector", data);
    }

    public static void SetPlayerInfo(String data) {
        UnityPlayer.UnitySendMessage("PlayerInfoManager", "SetPlayerInfo", data);
    }

    /**
     * 更新和新版获取最大分数
     *
     * @param url
     */
    public static String getFindMaxScore(String url) {
        // Only the path prefix differs between versions ("mds" or "ec"); the base url is
        // concatenated as given, so a trailing slash would double.
        if (VersionUtils.isNewVersion()) {
            return url + "/front/mds/gameLog/myMaxScore?";
        } else {
            return url + "/front/ec/gameLog/myMaxScore?";
        }
    }

    public static String getRank(String url) {
        if (VersionUtils.isNewVersion()) {
            return url + "/front/mds/gameLog/getRank?";
        } else {
            return url + "/front/ec/gameLog/getRank?";
        }
    }

    /**
     * Wraps one result as a one-element list with player id 1, so the JSON has the same list shape
     * as the multiplayer path. gameCode and gameName are not used.
     */
    public static void sendGameOverData(int gameCode, String gameName, int gameScore, int gameTime, int isFinished) {

        List<UnityGameResultBean> gameResultBeanList = new ArrayList<>();
        UnityGameResultBean gameResultBean = new UnityGameResultBean();
        gameResultBean.setPlayerId(1);
        UnityGameResultBean.DataBean data = new UnityGameResultBean.DataBean();
        // Only 1 counts as finished; 0 and any other value map to false.
        data.setIsFinished(isFinished == 1);
        data.setGameTime(gameTime);
        data.setGameScore(gameScore);
        gameResultBean.setData(data);
        gameResultBeanList.add(gameResultBean);

        LogUtils.e("发送游戏数据后发送："+new Gson().toJson(gameResultBeanList));

        // Serializes again rather than reusing the logged string; both produce the same JSON.
        ElegantBusManager.getInstance().getEventGameOverData().post(new Gson().toJson(gameResultBeanList));
    }

    /**
     * 多人联网模式
     *
     * @param gameName
     */
    public static void sendGameOverData(int gameCode, String gameName, String resultListJson) {
        LogUtils.e("发送游戏数据后发送1："+resultListJson);
        // Multiplayer JSON is forwarded unchanged; gameCode and gameName do not affect it.
        ElegantBusManager.getInstance().getEventGameOverData().post(resultListJson);
    }

}
