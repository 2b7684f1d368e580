/*
 * Builds HTTP requests for game logs and rating-scale features as RxHttp parameter objects;
 * nothing is sent until a caller subscribes to the returned object. All methods except postGameLog
 * choose between two path families, an "mds" prefix when VersionUtils.isNewVersion() is true and
 * an "ec" prefix otherwise, with the same parameters on both branches. Every request goes through
 * setDomainTobaseAppManagementUrlIfAbsent, so only relative paths appear here. The class keeps no
 * state besides the singleton reference.
 */
package com.lzx.interaction.net;

import com.google.gson.Gson;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.interaction.bean.GameOverDataBean;
import com.lzx.interaction.utils.VersionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonArrayParam;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public class NetManager {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile NetManager instance;

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public RxHttpJsonParam postGameLog(GameOverDataBean gameOverDataBean) {
        // Gson turns the bean into a JSON object string, and addAll then spreads its top-level
        // fields into the request body.
        String json = new Gson().toJson(gameOverDataBean);
        // The access token is read from LoginCache when the request is built and appended to the
        // query string, so a request built before a re-login still carries the earlier token.
        return RxHttp.postJson("/v1/gameLog?access_token=" + LoginCache.getLoginTokenCache().getAccess_token())
                .setDomainTobaseAppManagementUrlIfAbsent()
                .addAll(json);
    }

    /**
     * 构建游戏日志数据
     */
    public RxHttpJsonArrayParam createGameLog(List<GameOverDataBean> logData) {
        if(VersionUtils.isNewVersion()){
            // The whole list is sent as a single JSON array body; an empty list serializes to []
            // and is still posted.
            return RxHttp.postJsonArray("/mds/gameLog/create")
                    .setDomainTobaseAppManagementUrlIfAbsent()
                    .addAll(new Gson().toJson(logData));
        } else {
            return RxHttp.postJsonArray("/ec/gameLog/create")
                    .setDomainTobaseAppManagementUrlIfAbsent()
                    .addAll(new Gson().toJson(logData));
        }
    }

    /**
     * 获取分类管理列表数据
     */
    public RxHttpNoBodyParam getClassificationControl() {
        if(VersionUtils.isNewVersion()){
            return RxHttp.get("/app/mds/mdsResource/list")
                    .setDomainTobaseAppManagementUrlIfAbsent();
        } else {
            return RxHttp.get("/app/ec/ecResource/list")
                    .setDomainTobaseAppManagementUrlIfAbsent();
        }

    }

    /**
     * 获取量表列表
     */
    public RxHttpNoBodyParam getScaleList() {
        if(VersionUtils.isNewVersion()){
            return RxHttp.get("/app/mds/scaleList")
                    .setDomainTobaseAppManagementUrlIfAbsent();
        } else {
            return RxHttp.get("/app/ec/scaleList")
                    .setDomainTobaseAppManagementUrlIfAbsent();
        }

    }

    /**
     * 查询量表详情
     */
    public RxHttpNoBodyParam getScaleDetails(String scaleId){
        if(VersionUtils.isNewVersion()){
            // scaleId travels as a query parameter, for example /app/mds/scale?scaleId=12 on the
            // new-version branch.
            return RxHttp.get("/app/mds/scale")
                    .add("scaleId", scaleId)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        } else {
            return RxHttp.get("/app/ec/scale")
                    .add("scaleId", scaleId)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        }

    }

    /**
     * 提交量表答案
     */
    public RxHttpJsonParam submitScale(String scaleId, Map<Integer,String> map, Integer useTime){
        // answer holds the map already serialized to a JSON string, so the body nests a string
        // rather than an object; Gson writes Integer keys as strings, so a map {1=A} becomes the
        // string {"1":"A"}.
        Map<String,Object> mapParam = new HashMap<>();
        mapParam.put("answer",new Gson().toJson(map));
        mapParam.put("scaleId",scaleId);
        mapParam.put("useTime",useTime);
        if(VersionUtils.isNewVersion()){
            return RxHttp.postJson("/app/mds/submitScale")
                    .addAll(mapParam)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        } else {
            return RxHttp.postJson("/app/ec/submitScale")
                    .addAll(mapParam)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        }

    }
    /**
     * 量表查询
     */
    public RxHttpNoBodyParam getScalePage(Integer pageNum){
        if(VersionUtils.isNewVersion()){
            // Page size is fixed at 20; only the page number comes from the caller.
            return RxHttp.get("/app/mds/scalePage")
                    .add("pageNum",pageNum)
                    .add("pageSize",20)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        } else {
            return RxHttp.get("/app/ec/scalePage")
                    .add("pageNum",pageNum)
                    .add("pageSize",20)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        }

    }
    /**
     * 获取量表报告
     */
    public RxHttpNoBodyParam getScaleReport(Integer scaleId){
        if(VersionUtils.isNewVersion()){
            // The argument is sent under the query key scaleResultId.
            return RxHttp.get("/app/mds/scaleReport")
                    .add("scaleResultId",scaleId)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        } else {
            return RxHttp.get("/app/ec/scaleReport")
                    .add("scaleResultId",scaleId)
                    .setDomainTobaseAppManagementUrlIfAbsent();
        }

    }
}
