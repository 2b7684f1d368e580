package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.ConfigureInitUtils;
import com.lzx.base.utils.RxHttpPluginsUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * The server replacement's own work, reached with the requests NetManager and UnityUtils build.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
        // The Application's start reads the address (ConfigureInitUtils.initServiceAddress).
        System.setProperty(ConfigureInitUtils.SERVER_URL, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String loginAs(String username, String password) {
        RxHttpPluginsUtils.initRxHttpPlugins();
        LoginCache.clearLoginCache();
        LoginTokenBean token = UserInfoNet.getInstance().accountLogin(username, password)
                .toObservableResponse(LoginTokenBean.class).blockingFirst();
        LoginCache.setLoginTokenCache(token);
        return token.getAccess_token();
    }

    private static RxHttp<?> submit(String scaleId, String... answers) {
        Map<Integer, String> answer = new HashMap<>();
        for (int i = 0; i < answers.length; i++) {
            answer.put(i + 1, answers[i]);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("answer", new Gson().toJson(answer));
        body.put("scaleId", scaleId);
        body.put("useTime", 65);
        return RxHttp.postJson("/app/mds/submitScale").addAll(body).setDomainTobaseAppManagementUrlIfAbsent();
    }

    private static JsonObject page(int pageNum) {
        return RxHttp.get("/app/ec/scalePage").add("pageNum", pageNum).add("pageSize", 2)
                .setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(JsonObject.class).blockingFirst();
    }

    @Test
    public void submittedAnswersAreScoredIntoTheReport() {
        loginAs("admin", "admin123");
        JsonObject scale = RxHttp.get("/app/ec/scale").add("scaleId", "1").setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(JsonObject.class).blockingFirst();
        JsonArray questions = JsonParser.parseString(scale.get("scaleContent").getAsString()).getAsJsonObject().getAsJsonArray("questions");
        assertEquals(6, questions.size());
        assertEquals(4, questions.get(0).getAsJsonObject().getAsJsonArray("options").size());

        Integer id = submit("1", "D", "D", "C", "A", "B", "A").toObservableResponse(Integer.class).blockingFirst();
        JsonObject report = RxHttp.get("/app/mds/scaleReport").add("scaleResultId", id).setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(JsonObject.class).blockingFirst();
        JsonArray advice = report.getAsJsonArray("adviceList");
        assertEquals("焦虑", advice.get(0).getAsJsonObject().get("factor").getAsString());
        assertEquals(8.0, advice.get(0).getAsJsonObject().get("factorScore").getAsDouble(), 0);
        assertEquals("明显", advice.get(0).getAsJsonObject().get("mark").getAsString());
        assertEquals("正常", advice.get(1).getAsJsonObject().get("mark").getAsString());
        assertEquals("王老师", report.get("empName").getAsString());
        assertTrue(report.get("age").getAsInt() > 30);

        submit("1", "A", "B").toObservableResponse(Integer.class).test().awaitDone(10, TimeUnit.SECONDS)
                .assertErrorMessage("第3题未作答");
    }

    @Test
    public void reportsArePagedNewestFirstForTheirOwnAccount() {
        loginAs("zhangsan", "zs123456");
        for (int i = 0; i < 3; i++) {
            submit("2", "A", "B", i == 2 ? "C" : "A").toObservableResponse(Integer.class).blockingFirst();
        }
        JsonObject first = page(1), second = page(2);
        assertEquals(2, first.get("pages").getAsInt());
        assertEquals(2, first.getAsJsonArray("records").size());
        assertEquals("欠佳", first.getAsJsonArray("records").get(0).getAsJsonObject().getAsJsonArray("adviceList")
                .get(0).getAsJsonObject().get("mark").getAsString());
        assertEquals(2, second.get("current").getAsInt());
        assertEquals(1, second.getAsJsonArray("records").size());

        loginAs("lisi", "ls123456");
        assertEquals(0, page(1).get("total").getAsInt());
    }

    @Test
    public void gameLogsAreStoredAndScored() {
        String token = loginAs("admin", "admin123");
        String log = "{\"userId\":\"1\",\"nickname\":\"王老师\",\"gameId\":\"203\",\"gameScore\":%d}";
        RxHttp.postJsonArray("/mds/gameLog/create").setDomainTobaseAppManagementUrlIfAbsent()
                .addAll("[" + String.format(log, 40) + "," + String.format(log, 75) + "]")
                .toObservable(com.lzx.network.parser.Response.class).blockingFirst();
        LoginCache.clearLoginCache();
        RxHttp.postJson("/v1/gameLog?access_token=" + token).setDomainTobaseAppManagementUrlIfAbsent()
                .addAll(String.format(log, 60)).toObservableResponse(Integer.class).blockingFirst();

        List<JsonObject> logs = server.gameLogs();
        assertEquals(3, logs.size());
        assertEquals(75, logs.get(1).get("gameScore").getAsInt());
        Integer max = RxHttp.get(server.url() + "/front/ec/gameLog/myMaxScore?gameId=203&empId=12")
                .toObservableResponse(Integer.class).blockingFirst();
        assertEquals(Integer.valueOf(75), max);

        RxHttp.postJsonArray("/ec/gameLog/create").setDomainTobaseAppManagementUrlIfAbsent().addAll("[]")
                .toObservableResponse(Integer.class).test().awaitDone(10, TimeUnit.SECONDS)
                .assertErrorMessage("登录状态已过期，请重新登录");
    }
}
