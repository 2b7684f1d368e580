package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here: a small working replacement on the
 * JDK's HTTP server, listening on a free loopback port. Its data is loaded from seed.json beside
 * this file and kept in memory. Every answer is the envelope {code, msg, data}; code 200 is
 * success. Paths with "mds" or "ec" serve both prefixes alike.
 */
public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final String OK = "操作成功";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-server");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject seed;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> faces = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> gameLogs = new ArrayList<>();
    private final Random random = new Random();

    private BackendServer(JsonObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free loopback port with the seed file stubs/server/seed.json. */
    public static BackendServer start() throws IOException {
        return start(Paths.get("stubs", "server", "seed.json"));
    }

    public static BackendServer start(Path seedFile) throws IOException {
        return new BackendServer(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
    }

    /** Base address, e.g. http://127.0.0.1:40123, for the app's server address setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Game logs stored so far, oldest first. */
    public synchronized List<JsonObject> gameLogs() {
        return new ArrayList<>(gameLogs);
    }

    /** The last verification code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("(?<=/)(mds|ec)(?=/|Resource)", "{p}");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (path.startsWith("/files/")) {
                files(ex, path.substring(7));
            } else if (path.equals("/app/chat/stream")) {
                chat(ex, body.getAsJsonObject());
            } else {
                Object data;
                try {
                    synchronized (this) {
                        data = route(ex, path, q, body);
                    }
                    reply(ex, 200, OK, data);
                } catch (Refused r) {
                    reply(ex, r.code, r.getMessage(), null);
                }
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "请求有误：" + e.getMessage(), null);
        } finally {
            ex.close();
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> q, JsonElement body) {
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (path) {
            case "/auth/login": {
                JsonObject account = account(str(b, "username"));
                if (account == null || !account.get("password").getAsString().equals(str(b, "password"))) {
                    throw new Refused(500, "账号或密码错误");
                }
                return token(account);
            }
            case "/auth/faceLogin": {
                byte[] face = image(b);
                for (Map.Entry<String, byte[]> bound : faces.entrySet()) {
                    if (sameFace(bound.getValue(), face)) {
                        return token(account(bound.getKey()));
                    }
                }
                throw new Refused(500, "未识别到已绑定的人脸");
            }
            case "/auth/sendCode": {
                JsonObject account = account(str(b, "username"));
                if (account == null) {
                    throw new Refused(500, "账号不存在");
                }
                String mobile = account.get("mobile").getAsString();
                smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return mobile.substring(0, 3) + "****" + mobile.substring(7);
            }
            case "/auth/resetPwd": {
                JsonObject account = account(str(b, "username"));
                String mobile = account == null ? null : account.get("mobile").getAsString();
                if (mobile == null || !str(b, "code").equals(smsCodes.get(mobile))) {
                    throw new Refused(500, "验证码错误");
                }
                smsCodes.remove(mobile);
                account.addProperty("password", newPassword(b));
                return true;
            }
            case "/auth/logout":
                login(ex, q);
                tokens.remove(bearer(ex, q));
                return true;
            case "/system/user/getInfo": {
                JsonObject a = login(ex, q), info = new JsonObject();
                for (String k : new String[]{"userId", "userName", "nickName", "mobile", "employees"}) {
                    info.add(k, a.get(k));
                }
                return info;
            }
            case "/system/user/updatePwd": {
                JsonObject a = login(ex, q);
                if (!a.get("password").getAsString().equals(str(b, "oldPassword"))) {
                    throw new Refused(500, "旧密码错误");
                }
                a.addProperty("password", newPassword(b));
                return true;
            }
            case "/system/user/bindFace":
                faces.put(login(ex, q).get("userName").getAsString(), image(b));
                return true;
            case "/system/employee/update": {
                for (JsonElement e : login(ex, q).getAsJsonArray("employees")) {
                    JsonObject emp = e.getAsJsonObject();
                    if (emp.get("empId").getAsString().equals(str(b, "empId"))) {
                        for (String k : new String[]{"sex", "birthday"}) {
                            if (b.has(k)) emp.add(k, b.get(k));
                        }
                        return emp;
                    }
                }
                throw new Refused(500, "员工不存在");
            }
            case "/app/config/systemName":
                return seed.get("systemName");
            case "/app/version/latest": {
                JsonObject v = seed.getAsJsonObject("appVersion").deepCopy();
                v.addProperty("appUrl", url() + "/files/" + v.remove("apkName").getAsString());
                return v;
            }
            case "/app/{p}/{p}Resource/list": {
                login(ex, q);
                JsonArray categories = seed.getAsJsonArray("categories").deepCopy();
                for (JsonElement c : categories) {
                    for (JsonElement r : c.getAsJsonObject().getAsJsonArray("resources")) {
                        JsonObject cover = new JsonObject();
                        cover.addProperty("fileUrl", url() + "/files/cover/" + r.getAsJsonObject().get("gameId") + ".png");
                        r.getAsJsonObject().add("coverFile", cover);
                    }
                }
                return categories;
            }
            case "/app/{p}/scaleList": {
                login(ex, q);
                JsonArray list = new JsonArray();
                for (JsonElement s : seed.getAsJsonArray("scales")) {
                    list.add(pick(s.getAsJsonObject(), "scaleId", "scaleName"));
                }
                return list;
            }
            case "/app/{p}/scale": {
                login(ex, q);
                JsonObject scale = scale(q.get("scaleId")), content = new JsonObject(), detail = pick(scale, "scaleId", "scaleName");
                JsonArray questions = new JsonArray();
                for (JsonElement e : scale.getAsJsonArray("questions")) {
                    JsonObject question = e.getAsJsonObject().deepCopy();
                    JsonArray options = new JsonArray();
                    for (JsonElement o : scale.getAsJsonArray("options")) {
                        options.add(pick(o.getAsJsonObject(), "value", "label"));
                    }
                    question.add("options", options);
                    questions.add(question);
                }
                content.add("questions", questions);
                detail.addProperty("scaleContent", GSON.toJson(content));
                return detail;
            }
            case "/app/{p}/submitScale":
                return submitScale(login(ex, q), b);
            case "/app/{p}/scalePage": {
                JsonObject a = login(ex, q), page = new JsonObject();
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject r : reports) {
                    if (r.get("userId").equals(a.get("userId"))) mine.add(0, r);
                }
                int size = Integer.parseInt(q.getOrDefault("pageSize", "10")), current = Integer.parseInt(q.getOrDefault("pageNum", "1"));
                JsonArray records = new JsonArray();
                for (int i = (current - 1) * size; i >= 0 && i < Math.min(mine.size(), current * size); i++) {
                    records.add(mine.get(i));
                }
                page.add("records", records);
                page.addProperty("total", mine.size());
                page.addProperty("size", size);
                page.addProperty("current", current);
                page.addProperty("pages", Math.max(1, (mine.size() + size - 1) / size));
                return page;
            }
            case "/app/{p}/scaleReport": {
                JsonObject a = login(ex, q);
                for (JsonObject r : reports) {
                    if (r.get("scaleResultId").getAsString().equals(q.get("scaleResultId")) && r.get("userId").equals(a.get("userId"))) {
                        return r;
                    }
                }
                throw new Refused(500, "报告不存在");
            }
            case "/{p}/gameLog/create":
            case "/v1/gameLog": {
                login(ex, q);
                JsonArray logs = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
                if (body.isJsonObject()) logs.add(b);
                for (JsonElement e : logs) {
                    JsonObject log = e.getAsJsonObject().deepCopy();
                    log.addProperty("id", gameLogs.size() + 1);
                    log.addProperty("createTime", System.currentTimeMillis());
                    gameLogs.add(log);
                }
                return logs.size();
            }
            case "/front/{p}/gameLog/myMaxScore": {
                String userId = null;
                for (JsonElement a : seed.getAsJsonArray("accounts")) {
                    for (JsonElement e : a.getAsJsonObject().getAsJsonArray("employees")) {
                        if (e.getAsJsonObject().get("empId").getAsString().equals(q.get("empId"))) {
                            userId = e.getAsJsonObject().get("userId").getAsString();
                        }
                    }
                }
                int max = 0;
                for (JsonObject log : gameLogs) {
                    if (str(log, "gameId").equals(q.get("gameId")) && str(log, "userId").equals(userId)) {
                        max = Math.max(max, log.get("gameScore").getAsInt());
                    }
                }
                return max;
            }
            case "/front/{p}/gameLog/getRank": {
                Map<String, JsonObject> best = new LinkedHashMap<>();
                for (JsonObject log : gameLogs) {
                    JsonObject old = best.get(str(log, "userId") + "/" + str(log, "nickname"));
                    if (str(log, "gameId").equals(q.get("gameId"))
                            && (old == null || old.get("gameScore").getAsInt() < log.get("gameScore").getAsInt())) {
                        best.put(str(log, "userId") + "/" + str(log, "nickname"), pick(log, "nickname", "gameScore"));
                    }
                }
                List<JsonObject> rank = new ArrayList<>(best.values());
                rank.sort(Comparator.comparingInt((JsonObject r) -> r.get("gameScore").getAsInt()).reversed());
                JsonArray top = new JsonArray();
                for (int i = 0; i < Math.min(10, rank.size()); i++) {
                    rank.get(i).addProperty("rank", i + 1);
                    top.add(rank.get(i));
                }
                return top;
            }
            default:
                if (path.startsWith("/system/dict/data/type/")) {
                    JsonElement dict = seed.getAsJsonObject("dict").get(path.substring(23));
                    return dict == null ? new JsonArray() : dict;
                }
                throw new Refused(404, "接口不存在：" + path);
        }
    }

    /** Scores each factor of the scale from the chosen options and stores the report. */
    private Object submitScale(JsonObject account, JsonObject b) {
        JsonObject scale = scale(str(b, "scaleId"));
        JsonObject answers = JsonParser.parseString(str(b, "answer")).getAsJsonObject();
        Map<Integer, Integer> scores = new HashMap<>();
        for (JsonElement e : scale.getAsJsonArray("questions")) {
            int number = e.getAsJsonObject().get("number").getAsInt();
            for (JsonElement o : scale.getAsJsonArray("options")) {
                if (o.getAsJsonObject().get("value").getAsString().equals(str(answers, String.valueOf(number)))) {
                    scores.put(number, o.getAsJsonObject().get("score").getAsInt());
                }
            }
            if (!scores.containsKey(number)) {
                throw new Refused(500, "第" + number + "题未作答");
            }
        }
        JsonArray adviceList = new JsonArray();
        for (JsonElement e : scale.getAsJsonArray("factors")) {
            JsonObject factor = e.getAsJsonObject();
            int score = 0;
            for (JsonElement n : factor.getAsJsonArray("questions")) {
                score += scores.get(n.getAsInt());
            }
            JsonArray levels = factor.getAsJsonArray("levels");
            JsonObject level = levels.get(levels.size() - 1).getAsJsonObject();
            for (int i = levels.size() - 1; i >= 0; i--) {
                if (score <= levels.get(i).getAsJsonObject().get("max").getAsInt()) {
                    level = levels.get(i).getAsJsonObject();
                }
            }
            JsonObject advice = pick(level, "mark", "description", "advice");
            advice.add("factor", factor.get("factor"));
            advice.addProperty("factorScore", (double) score);
            adviceList.add(advice);
        }
        JsonObject report = pick(scale, "scaleId", "scaleName");
        report.addProperty("scaleResultId", reports.size() + 1);
        report.add("userId", account.get("userId"));
        report.addProperty("createTime", System.currentTimeMillis());
        report.add("useTime", b.get("useTime"));
        report.add("mobile", account.get("mobile"));
        JsonArray employees = account.getAsJsonArray("employees");
        JsonObject emp = employees.size() > 0 ? employees.get(0).getAsJsonObject() : new JsonObject();
        report.add("empName", emp.has("empName") ? emp.get("empName") : account.get("nickName"));
        report.add("deptName", emp.get("deptName"));
        if (emp.has("birthday")) {
            report.addProperty("age", Period.between(LocalDate.parse(str(emp, "birthday")), LocalDate.now()).getYears());
        }
        report.add("adviceList", adviceList);
        reports.add(report);
        return report.get("scaleResultId");
    }

    /** A stand-in for the AI assistant: echoes the question as a streamed answer with silent audio. */
    private void chat(HttpExchange ex, JsonObject b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        String query = str(b, "query"), id = UUID.randomUUID().toString();
        event(out, "workflow_started", "conversation_id", id);
        if (query.isEmpty()) {
            event(out, "error", "message", "问题不能为空");
            return;
        }
        event(out, "message", "answer", "您的问题是：" + query);
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        byte[] chunk = new byte[frame.length * 4];
        for (int i = 0; i < 4; i++) System.arraycopy(frame, 0, chunk, i * frame.length, frame.length);
        for (int i = 0; i < 1 + query.length() / 10; i++) {
            event(out, "tts_message", "audio", Base64.getEncoder().encodeToString(chunk));
        }
        event(out, "tts_message_end", "conversation_id", id);
        event(out, "message_end", "conversation_id", id);
        event(out, "workflow_finished", "conversation_id", id);
    }

    private static void event(OutputStream out, String event, String key, String value) throws IOException {
        JsonObject e = new JsonObject();
        e.addProperty("event", event);
        e.addProperty(key, value);
        out.write(("data: " + GSON.toJson(e) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Game covers as solid colour PNGs; anything else (the apk) as bytes of a fixed length. */
    private void files(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.6f, 0.85f);
            for (int i = 0; i < 96 * 96; i++) img.setRGB(i % 96, i / 96, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            bytes = png.toByteArray();
        } else {
            bytes = new byte[256 * 1024];
            Arrays.fill(bytes, (byte) 0x5A);
        }
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A login face matches a bound one when the bytes are equal or the pictures look alike. */
    private static boolean sameFace(byte[] bound, byte[] face) {
        if (Arrays.equals(bound, face)) return true;
        try {
            BufferedImage a = ImageIO.read(new ByteArrayInputStream(bound)), b = ImageIO.read(new ByteArrayInputStream(face));
            if (a == null || b == null) return false;
            long diff = 0;
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    diff += Math.abs(gray(a, x, y) - gray(b, x, y));
                }
            }
            return diff / 64 < 24;
        } catch (IOException e) {
            return false;
        }
    }

    private static int gray(BufferedImage img, int x, int y) {
        int rgb = img.getRGB(x * img.getWidth() / 8, y * img.getHeight() / 8);
        return ((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3;
    }

    private JsonObject token(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", 43200);
        return t;
    }

    /** The account of the request's token: "Authorization: Bearer ..." or access_token=... */
    private JsonObject login(HttpExchange ex, Map<String, String> q) {
        JsonObject account = tokens.get(bearer(ex, q));
        if (account == null) {
            throw new Refused(401, "登录状态已过期，请重新登录");
        }
        return account;
    }

    private static String bearer(HttpExchange ex, Map<String, String> q) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null ? header.replaceFirst("^Bearer ", "") : q.get("access_token");
    }

    private JsonObject account(String userName) {
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("userName").getAsString().equals(userName)) return a.getAsJsonObject();
        }
        return null;
    }

    private JsonObject scale(String scaleId) {
        for (JsonElement s : seed.getAsJsonArray("scales")) {
            if (s.getAsJsonObject().get("scaleId").getAsString().equals(scaleId)) return s.getAsJsonObject();
        }
        throw new Refused(500, "量表不存在");
    }

    private static String newPassword(JsonObject b) {
        String password = str(b, "newPassword");
        if (password.length() < 6) {
            throw new Refused(500, "新密码不能少于6位");
        }
        return password;
    }

    private static byte[] image(JsonObject b) {
        byte[] image = Base64.getDecoder().decode(str(b, "image"));
        if (image.length == 0) {
            throw new Refused(500, "人脸图片为空");
        }
        return image;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
