// Stand-in for the app's backend server (not available here): an in-memory HTTP server on 127.0.0.1
// answering POST /api/<serviceMethod> in the app's JSON envelope, seeded from stubs/server/data.json.
// Version B's requests (POST /b/<NAME>) are answered from the same state, without the responseBody wrapper.
// It also serves the article pages, the update package (zouyunjiazu.apk beside the data file) and the game center's pages.
// This file holds the routing, the shared state (users, goods, orders) and the API tests use.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class LocalServer {
    static final String DATA = System.getProperty("localserver.data", "stubs/server/data.json");

    interface Api { Object call(JSONObject q); }

    /** A refusal: answered with a non-success statusCode and this message. */
    static class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    static class User {
        final JSONObject info;
        String openId;
        JSONObject invite, join, body; // invite: who invited this user ("by") and when; body: B's body data
        final List<JSONObject> cart = new ArrayList<>(), addresses = new ArrayList<>(), moneyLines = new ArrayList<>(), luckLines = new ArrayList<>(), withdrawals = new ArrayList<>();
        final Set<Integer> collected = new LinkedHashSet<>();
        final Set<String> signs = new TreeSet<>();
        final Map<String, Integer> steps = new HashMap<>(); // day -> steps
        final Map<String, int[]> lottery = new HashMap<>(); // day -> see Activities.draws
        User(JSONObject info) { this.info = info; }
    }

    final JSONObject data, settings;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final List<JSONObject> orders = new ArrayList<>(), feedback = new ArrayList<>(), locations = new ArrayList<>();
    final Map<String, Api> apis = new HashMap<>(), bApis = new HashMap<>();
    final Random random = new Random();
    int nextId = 1;
    private HttpServer http;

    LocalServer() throws IOException {
        data = JSON.parseObject(Files.readString(Path.of(DATA)));
        settings = data.getJSONObject("settings");
        for (Object o : data.getJSONArray("users")) {
            JSONObject seed = (JSONObject) o;
            newUser(seed.getString("userPhone")).info.putAll(seed);
        }
        Account.routes(this);
        Shop.routes(this);
        Money.routes(this);
        Activities.routes(this);
        BAccount.routes(this);
        BShop.routes(this);
    }

    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/api/", s::serve);
        s.http.createContext("/b/", s::serve);
        s.http.createContext("/img/", LocalServer::image);
        s.http.createContext("/shareVideo/articleDetail.html", s::article);
        s.http.createContext("/version/zouyunjiazu.apk", ex -> reply(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(Path.of(DATA).resolveSibling("zouyunjiazu.apk"))));
        s.http.createContext("/gamebox/index.html", s::gameCenter);
        s.http.createContext("/gamebox/game.html", s::game);
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    /** The last verification code issued for this phone and not used yet, or null. */
    public synchronized String codeFor(String phone) { return codes.get(phone); }

    /** The live record of a user (getUserInfo's fields, e.g. standby4 = self-use balance), or null. */
    public synchronized JSONObject user(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.info;
    }

    /** The live settings of the data file (isPass, gljOpen, lotteryPerDay, ...): a test may change them. */
    public synchronized JSONObject settings() { return settings; }

    /** The live newest version of the data file (versionName, updateInfo, isForce): a test may change it. */
    public synchronized JSONObject version() { return data.getJSONObject("version"); }

    /** A user's orders, each with its "state": unpaid, paid, sent or received. */
    public synchronized List<JSONObject> orders(String phone) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders) if (o.getString("owner").equals(phone)) list.add(o);
        return list;
    }

    /** The shop sends a paid order (the staff's act; no app screen does it). */
    public synchronized boolean ship(String tradeNo) {
        for (JSONObject o : orders)
            if (o.getString("tradeNo").equals(tradeNo) && "paid".equals(o.getString("state"))) {
                o.put("state", "sent");
                return true;
            }
        return false;
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(8765);
        System.out.println("local server on http://127.0.0.1:8765/ (type 'ship <orderNo>' to send a paid order)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("ship ")) System.out.println(s.ship(line.substring(5).trim()) ? "sent" : "no paid order with that number");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        boolean b = ex.getRequestURI().getPath().startsWith("/b/");
        Api api = (b ? bApis : apis).get(ex.getRequestURI().getPath().substring(b ? 3 : 5));
        if (api == null) {
            reply(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isBlank() ? new JSONObject() : JSON.parseObject(text);
        JSONObject q = body.containsKey("requestBody") ? body.getJSONObject("requestBody")
                : body.containsKey("pagingInfo") ? body.getJSONObject("pagingInfo") : body;
        byte[] bytes;
        synchronized (this) { // also while writing: the answer may hold live state
            JSONObject status = new JSONObject(), answer = new JSONObject();
            try {
                answer.put("data", api.call(q));
                status.put("statusCode", "000000");
                status.put("statusMessage", "成功");
            } catch (Refused r) {
                status.put("statusCode", "999999");
                status.put("statusMessage", r.getMessage());
            }
            answer.put("status", status);
            JSONObject envelope = new JSONObject();
            envelope.put("responseBody", answer);
            bytes = JSON.toJSONString(b ? answer : envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        }
        reply(ex, 200, "application/json;charset=UTF-8", bytes);
    }

    /** /img/<name>.png: a small solid square whose colour follows the name. */
    private static void image(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = ex.getRequestURI().getPath().hashCode() & 0xffffff;
        for (int i = 0; i < 48 * 48; i++) img.setRGB(i % 48, i / 48, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        reply(ex, 200, "image/png", out.toByteArray());
    }

    /** /shareVideo/articleDetail.html?id=N: the article's page, which the app opens in its web view. */
    private void article(HttpExchange ex) throws IOException {
        String id = String.valueOf(ex.getRequestURI().getQuery()).replace("id=", "");
        for (Object o : data.getJSONArray("articles")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("id").equals(id)) {
                String page = "<html><body><h3>" + a.getString("title") + "</h3><p>" + a.getString("content") + "</p></body></html>";
                reply(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        reply(ex, 404, "text/html", new byte[0]);
    }

    /** The page bridge the ad SDK's web views give their pages (brarovikGame.gameFunc). */
    private static final String BRIDGE = "<meta charset=\"utf-8\"><script>function call(f, data) { return brarovikGame.gameFunc(JSON.stringify({funcName: f, data: JSON.stringify(data)})); }</script>";

    /** /gamebox/index.html: the game center (a game server's page, not rebuilt): it tells the box it is ready, and each game's link starts it. */
    private void gameCenter(HttpExchange ex) throws IOException {
        StringBuilder page = new StringBuilder("<html><head>" + BRIDGE + "</head><body onload=\"call('gameBoxReady', {})\"><h3>游戏中心</h3>");
        for (Object o : data.getJSONArray("games")) {
            JSONObject g = (JSONObject) o;
            String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/gamebox/game.html?id=" + g.getString("id");
            page.append("<p><a href=\"#\" onclick=\"call('startGame', {url: '").append(url).append("', game_id: '").append(g.getString("id"))
                    .append("'}); return false\">").append(g.getString("name")).append("</a></p>");
        }
        reply(ex, 200, "text/html;charset=UTF-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** /gamebox/game.html?id=N: a game's plain page, with a link back to the game center. */
    private void game(HttpExchange ex) throws IOException {
        String id = String.valueOf(ex.getRequestURI().getQuery()).replace("id=", "");
        for (Object o : data.getJSONArray("games")) {
            JSONObject g = (JSONObject) o;
            if (g.getString("id").equals(id)) {
                String page = "<html><head>" + BRIDGE + "</head><body><h3>" + g.getString("name")
                        + "</h3><p><a href=\"#\" onclick=\"call('startBackGameBox', {mark: '1', query: ''}); return false\">返回游戏中心</a></p></body></html>";
                reply(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        reply(ex, 404, "text/html", new byte[0]);
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    // ---- shared helpers for the handler classes ----

    User newUser(String phone) {
        JSONObject info = new JSONObject(new LinkedHashMap<>());
        info.put("userPhone", phone);
        info.put("userName", "用户" + phone.substring(phone.length() - 4));
        info.put("userLevel", 0);
        info.put("isMember", 0);
        info.put("userLuckValue", 0);
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = b.toString();
        } while (byCode(code) != null);
        info.put("userMyInvitationCode", code);
        info.put("userMoneyPwd", "");
        for (String k : new String[]{"userMoney", "userConsumption", "standby3", "standby4", "groupMoney", "clubMoney"}) info.put(k, 0.0);
        User u = new User(info);
        users.put(phone, u);
        return u;
    }

    User byCode(String invitationCode) {
        for (User u : users.values()) if (u.info.getString("userMyInvitationCode").equals(invitationCode)) return u;
        return null;
    }

    User caller(JSONObject q) {
        User u = callerOrNull(q);
        if (u == null) throw new Refused("请先登录");
        return u;
    }

    User callerOrNull(JSONObject q) {
        String phone = tokens.get(q.getString("token"));
        return phone == null ? null : users.get(phone);
    }

    String login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, u.info.getString("userPhone"));
        return token;
    }

    static String phone(JSONObject q) {
        String p = q.getString("userPhone");
        if (p == null || !p.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        return p;
    }

    void sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Refused("验证码错误");
        codes.remove(phone);
    }

    static String need(JSONObject q, String key, String message) {
        String v = q.getString(key);
        if (v == null || v.trim().isEmpty()) throw new Refused(message);
        return v.trim();
    }

    JSONObject find(String list, int id, String message) {
        for (Object o : data.getJSONArray(list)) if (((JSONObject) o).getIntValue(list.equals("goods") ? "goodsId" : "id") == id) return (JSONObject) o;
        throw new Refused(message);
    }

    /** Epoch ms of a data-file date "yyyy-MM-dd" (local midnight). */
    static long ms(String date) {
        return LocalDate.parse(date).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String today() { return LocalDate.now().toString(); }

    static String clock() { return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** Adds to a money field and records the line getAllIncome lists (label decides the tab). */
    void money(User u, String field, String label, double delta) {
        double last = round(u.info.getDoubleValue(field) + delta);
        u.info.put(field, last);
        JSONObject line = stamp(new JSONObject());
        line.put("bmessage", label);
        line.put("standby2", delta < 0 ? "-" : "+");
        line.put("bmoney", Math.abs(delta));
        line.put("lastMoney", last);
        u.moneyLines.add(0, line);
    }

    void luck(User u, String label, int delta) {
        u.info.put("userLuckValue", u.info.getIntValue("userLuckValue") + delta);
        JSONObject line = stamp(new JSONObject());
        line.put("bmessage", label);
        line.put("standby2", delta < 0 ? "-" : "+");
        line.put("standby1", Math.abs(delta));
        u.luckLines.add(0, line);
    }

    /** Puts makeDate (epoch ms) and makeTime (HH:mm:ss) of now. */
    static JSONObject stamp(JSONObject o) {
        o.put("makeDate", System.currentTimeMillis());
        o.put("makeTime", clock());
        return o;
    }

    /** One page (pagingInfo page from 1, pageSize) of a list. */
    static JSONArray page(List<?> all, JSONObject q) {
        int size = Math.max(1, q.getIntValue("pageSize")), from = (Math.max(1, q.getIntValue("page")) - 1) * size;
        JSONArray a = new JSONArray();
        a.addAll(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return a;
    }
}
