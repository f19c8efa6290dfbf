// Stand-in for the quiz game's server: a plain in-memory HTTP server on 127.0.0.1 (JDK HttpServer + Gson).
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static gameserver.Data.first;
import static gameserver.Data.str;
import static gameserver.Data.where;

public class GameServer {

    private static final Gson GSON = new Gson();

    interface Route {
        Object handle(Req r);
    }

    /** One request: query and form parameters, the authToken header and the raw body. */
    static final class Req {
        final Map<String, String> q = new LinkedHashMap<>();
        final String authToken;
        final String body;

        Req(HttpExchange ex) throws IOException {
            parse(ex.getRequestURI().getRawQuery(), q);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, q);
            }
            authToken = ex.getRequestHeaders().getFirst("authToken");
        }

        String s(String key) {
            String v = q.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            Long n = Data.num(q.get(key));
            return n == null ? 0 : n.intValue();
        }

        private static void parse(String raw, Map<String, String> into) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** A reply with its own HTTP status. */
    static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Data d;
    private final String scrt = System.getProperty("quizcraft.scrt", "local-scrt") + "QC";
    private final Random random = new Random();
    private int fcmQueued;
    private final Map<String, String> logs = new java.util.concurrent.ConcurrentHashMap<>();

    private GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        d = new Data(getBaseUrl());
        routes();
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Moves the server's clock so that it reads the given time now (the date-time route and the day). */
    public void setClock(LocalDateTime at) {
        Data.clockShift = java.time.Duration.between(LocalDateTime.now(), at);
    }

    public void stop() {
        http.stop(0);
    }

    /** The sign-up code held for that phone or e-mail (no e-mail or SMS is sent), or null. */
    public synchronized Integer code(String username) {
        return d.codes.get(username);
    }

    /** Publishes a new app version on every store (the "1,<code>" det strings the update check reads). */
    public synchronized void publishVersion(int versionCode) {
        for (int i = 1; i <= 4; i++) {
            d.app.addProperty("det" + i, "1," + versionCode);
        }
        d.app.addProperty("versionCode", String.valueOf(versionCode));
    }

    public static void main(String[] args) {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Game server stand-in at " + server.getBaseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Route route = routes.get(path);
            if (route == null && path.startsWith("image/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
                reply = new Reply(200, picture(path));
            } else if (route == null && logs.containsKey(path)) {
                reply = new Reply(200, logs.get(path));
            } else if (route == null) {
                reply = new Reply(404, res("not found", path));
            } else {
                Req req = new Req(ex);
                Object out;
                synchronized (this) {
                    out = route.handle(req);
                }
                reply = out instanceof Reply ? (Reply) out : new Reply(200, out);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, res("error", String.valueOf(e)));
        }
        byte[] bytes;
        String type;
        if (reply.body instanceof byte[]) {
            bytes = (byte[]) reply.body;
            type = "image/png";
        } else if (reply.body instanceof String) {
            bytes = ((String) reply.body).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            bytes = GSON.toJson((JsonElement) reply.body).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private void on(Route route, String... paths) {
        for (String path : paths) {
            routes.put(path, route);
        }
    }

    private void routes() {
        // ---- start-up, players, time ----
        on(r -> start(r), "client/start");
        on(r -> dateTime(), "client2/getdatetime");
        on(r -> list(where(d.users, "token", r.s("token"))), "client2/show");
        on(r -> list(d.users), "client2");
        on(r -> list(where(d.users, "det1", r.s("det1"))), "client2/showByDet1");
        on(r -> updateUser(r), "client2/update", "client2/updatetest");
        on(r -> removeById(d.users, r.i("id")), "client2/delete");
        on(r -> tabdil(r), "client2/tabdil");
        on(r -> block(r), "client2/blockDeviceId");
        on(r -> signUp(r), "client2/signup2", "client2/signup_sms_faraz2", "client2/signupemail2");
        on(r -> verifyCode(r), "verifycode");
        on(r -> newIsTest(r), "makenewistest");
        on(r -> list(d.isTests), "istest");
        on(r -> store(d.isTests, Data.ISTEST, r), "istest/store");
        on(r -> newToken(r), "client/store");
        on(r -> list(where(d.clients, "token", r.s("token"))), "client/show");
        on(r -> updateRow(d.clients, "token", r), "client/update");
        on(r -> list(java.util.Collections.singletonList(general())), "generalinfo");
        on(r -> {
            Data.fill(d.general, r.q, "id");
            return ok();
        }, "generalinfo/update");
        on(r -> list(java.util.Collections.singletonList(d.app)), "app");
        on(r -> list(d.sentences), "sentence");
        on(r -> list(d.roules), "roules");
        on(r -> list(d.asks), "publicask");
        on(r -> list(d.packagePrizes), "packageprize");
        on(r -> geo(), "json");

        // ---- matches, questions, plays ----
        on(r -> r.q.isEmpty() ? list(d.matches) : store(d.matches, Data.MATCH, r), "match");
        on(r -> {
            String date = r.s("date");
            for (int offset = -1; offset <= 1; offset++) {
                if (date.equals(Data.day(offset))) d.ensureDay(date);
            }
            return list(where(d.matches, "date", date));
        }, "match/show");
        on(r -> updateRow(d.matches, "id", r), "match/update", "match/update0");
        for (String family : Data.FAMILIES) {
            final String[] p = family.split(" ");
            final String table = p[1].toLowerCase();
            on(r -> question(table, r.i("id")), p[1] + "/showbyid");
            if (!p[0].equals("-")) on(r -> list(d.questions.get(table)), p[0]);
            if (p[3].equals("+")) on(r -> lessId(table, r.i("id")), p[1] + "/show");
            if (!p[2].equals("-")) on(r -> {
                d.reported.add(table + "/" + r.i("id"));
                return ok();
            }, p[2] + "/report");
        }
        on(r -> list(d.tamrin), "daily");
        on(r -> list(where(d.tamrin, "id", r.s("id"))), "daily/showbyid");
        on(r -> r.q.isEmpty() ? list(d.histories) : store(d.histories, Data.HISTORY, r), "historyuserplay");
        on(r -> updateHistory(r), "historyuserplay/store0");
        on(r -> list(where(d.histories, "userToken", r.s("userToken"))), "historyuserplay/show");
        on(r -> list(d.standings(r.s("leagueId"))), "historyuserplay/showbyleague",
                "historyuserplay/showbyleaguenew", "historyuserplay/showbyleagueistest");
        on(r -> updateHistory(r), "historyuserplay/update", "historyuserplay/updateistest", "historyuserplay/update0");
        on(r -> deleteAll(d.histories, "userToken", r), "historyuserplay/deleteallhistory");

        // ---- messages, purchases, receipts, payments ----
        on(r -> r.q.isEmpty() ? list(d.messages) : store(d.messages, Data.MESSAGE, r), "message");
        on(r -> list(where(d.messages, "token", r.s("token"))), "message/show");
        on(r -> list(where(d.messages, "date", r.s("date"))), "message/showbydate");
        on(r -> updateRow(d.messages, "id", r), "message/update");
        on(r -> deleteAll(d.messages, "token", r), "message/deleteallhistory");
        on(r -> list(d.purchases), "purchase");
        on(r -> list(where(d.purchases, "token", r.s("token"))), "purchase/show");
        on(r -> list(where(d.purchases, "date", r.s("date"))), "purchase/showbydate");
        on(r -> store(d.purchases, Data.PURCHASE, r), "purchase/store");
        on(r -> deleteAll(d.purchases, "token", r), "purchase/deleteallhistory");
        on(r -> list(d.recypts), "recypt");
        on(r -> list(where(d.recypts, "token", r.s("token"))), "recypt/show");
        on(r -> list(where(d.recypts, "date", r.s("date"))), "recypt/showdate");
        on(r -> store(d.recypts, Data.RECYPT, r), "recypt/store");
        on(r -> verifyPayment(r, false), "PaymentsController00.php", "PaymentsController.php");
        on(r -> verifyPayment(r, true), "PaymentZP.php");
        on(r -> ghost(r), "PhpApiController.php");

        // ---- admin screens and tasks ----
        on(r -> list(d.leaders), "leader");
        on(r -> store(d.leaders, Data.LEADER, r), "leader/store");
        on(r -> {
            d.leaders.clear();
            return ok();
        }, "leader/destroyAll");
        on(r -> {
            d.rebuildLeaders();
            log("update_leaderBoard_", d.leaders.size() + " leaders");
            return res("ok", String.valueOf(d.leaders.size()));
        }, "task/update_leaderboard");
        on(r -> giveGifts(), "task/giveGiftPlane1");
        on(r -> storeFcm(r), "fcm/store");
        on(r -> fcmByDate(r.s("date")), "fcm/showByDate");
        on(r -> fcmSend(r), "fcm/fcm_task_send");
        on(r -> registered(r.s("phone"), "B"), "tokB/isRegister");
        on(r -> registered(r.s("phone"), "M"), "tokB/isRegisterM");
        on(r -> storeTok(r, "B"), "tokB/storeB");
        on(r -> storeTok(r, "M"), "tokB/storeM");

        // ---- the stores' sign-in service (OTP): always refuses ----
        on(r -> storeRefusal(), "rest-v1/process/GetOtpTokenRequest", "rest-v1/process/VerifyOtpTokenRequest",
                "rest-v1/process/GetUserInfoRequest");
    }

    // ---- handlers ----

    private Object start(Req r) {
        String deviceId = r.s("deviceId");
        if (d.blockedDevices.contains(deviceId)) {
            return env(null, "fake");
        }
        JsonObject client = first(d.clients, "deviceId", deviceId);
        JsonObject user = client == null ? null : first(d.users, "token", str(client, "token"));
        if (user != null) {
            client.addProperty("nuOfUsed", client.get("nuOfUsed").getAsInt() + 1);
            boolean linked = !str(user, "username").isEmpty();
            return env(user, linked && !str(user, "authToken").equals(r.s("authToken")) ? "auth" : "find");
        }
        return env(d.newUser(deviceId, r.s("device")), "create");
    }

    private Object newToken(Req r) {
        JsonObject token = new JsonObject();
        token.addProperty("token", str(d.newUser(r.s("deviceId"), ""), "token"));
        return env(token, "ok");
    }

    private JsonObject dateTime() {
        LocalDateTime now = Data.now();
        int[] j = Data.jalali(now.toLocalDate());
        JsonArray date = new JsonArray();
        JsonArray time = new JsonArray();
        for (int i = 0; i < 3; i++) {
            date.add(j[i]);
        }
        time.add(String.valueOf(now.getHour()));
        time.add(String.valueOf(now.getMinute()));
        time.add(String.valueOf(now.getSecond()));
        JsonObject o = new JsonObject();
        o.add("date", date);
        o.add("time", time);
        o.addProperty("monthDays", String.valueOf(Data.monthDays(now.toLocalDate())));
        o.addProperty("week", now.getDayOfWeek().getValue() % 7);
        o.addProperty("timezone1", Data.CUTOFF);
        o.addProperty("timezone2", Data.CUTOFF);
        return o;
    }

    private JsonObject general() {
        JsonObject g = d.general.deepCopy();
        g.addProperty("today", Data.day(0));
        g.addProperty("tomorrow", Data.day(1));
        g.addProperty("date", Data.day(0));
        return g;
    }

    private JsonObject geo() {
        JsonObject o = new JsonObject();
        o.addProperty("country", "Iran");
        o.addProperty("countryCode", "IR");
        return o;
    }

    private Object updateUser(Req r) {
        JsonObject user = first(d.users, "token", r.s("token"));
        if (user == null) {
            return new Reply(404, res("not found", r.s("token")));
        }
        int before = stage(str(user, "det4"));
        Data.fill(user, r.q, "id", "token");
        payLevelPrizes(user, before, stage(str(user, "det4")));
        return ok();
    }

    /** Single-player progress kept in det4 (field 15 = track 1..4, field 16 = level 1..100) as one running number. */
    private static int stage(String det4) {
        String[] s = det4.split(" ");
        try {
            return s.length > 16 ? (Integer.parseInt(s[15]) - 1) * 100 + Integer.parseInt(s[16]) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Every level finished between the stored and the sent progress pays its prize (general sathNPrize) into the wallet. */
    private void payLevelPrizes(JsonObject user, int from, int to) {
        for (int stage = from; stage < to; stage++) {
            int track = (stage - 1) / 100 + 1;
            if (track > 4) break;
            JsonArray prizes = JsonParser.parseString(str(d.general, "sath" + track + "Prize")).getAsJsonArray();
            int level = (stage - 1) % 100;
            if (level < prizes.size()) {
                int prize = prizes.get(level).getAsJsonObject().get("value").getAsInt();
                user.addProperty("totalEarn", user.get("totalEarn").getAsInt() + prize);
            }
        }
    }

    /**
     * Wallet exchange. The wallet is the total earned less the player's receipts, so a money exchange
     * keeps a receipt of its cost and adds the product; "flag" instead takes 3 golden tickets a flag
     * (det4 field 25; a shorter det4 is filled up to it with a new player's values).
     */
    private Object tabdil(Req r) {
        JsonObject user = first(d.users, "token", r.s("token"));
        if (user == null) {
            return new Reply(404, res("not found", r.s("token")));
        }
        String product = r.s("product");
        if (product.equals("flag")) {
            int tickets = user.get("goldenTicket").getAsInt();
            String[] det4 = str(user, "det4").split(" ");
            if (det4.length < 26) {
                String[] fresh = " 0   1 0 0 0 0 0  0 0  6 1 1 0  0  0  0 -1 0".split(" ", -1); // a new player's, as the app writes it
                System.arraycopy(det4, 0, fresh, 0, det4.length);
                det4 = fresh;
            }
            if (3 * r.i("value") > tickets) {
                return new Reply(400, res("error", "not enough golden tickets"));
            }
            user.addProperty("goldenTicket", tickets - 3 * r.i("value"));
            det4[25] = String.valueOf(Data.num(det4[25]) + r.i("value"));
            user.addProperty("det4", String.join(" ", det4));
            return ok();
        }
        int cost = r.i("cost");
        long wallet = user.get("totalEarn").getAsLong();
        for (JsonObject receipt : where(d.recypts, "token", r.s("token"))) {
            wallet -= receipt.get("cost").getAsLong();
        }
        if (cost > wallet) {
            return new Reply(400, res("error", "not enough credit"));
        }
        if (user.has(product) && user.get(product).getAsJsonPrimitive().isNumber()) {
            user.addProperty(product, user.get(product).getAsInt() + r.i("value"));
        }
        JsonObject receipt = Data.tpl(Data.RECYPT);
        receipt.addProperty("id", d.nextId());
        receipt.addProperty("token", r.s("token"));
        receipt.addProperty("date", r.q.containsKey("date") ? r.s("date") : Data.day(0));
        receipt.addProperty("code", product);
        receipt.addProperty("cost", cost);
        receipt.addProperty("result", r.s("result"));
        d.recypts.add(receipt);
        return ok();
    }

    private Object block(Req r) {
        if (!r.s("deviceId").isEmpty()) {
            d.blockedDevices.add(r.s("deviceId"));
        }
        if (!r.s("phone").isEmpty()) {
            for (JsonObject u : d.users) {
                if (r.s("phone").equals(str(u, "phone")) || r.s("phone").equals(str(u, "username"))) {
                    u.addProperty("det1", "-2");
                }
            }
        }
        return ok();
    }

    /**
     * Sign-up by phone or e-mail: sends (here: returns) a 4-digit code. password 1 = link this account
     * ("repeated" when another account holds the name), 0 = sign in (the token of the account holding it).
     */
    private Object signUp(Req r) {
        String username = r.s("username").trim();
        if (username.isEmpty()) {
            return new Reply(400, res("error", "username"));
        }
        String token = r.s("token");
        JsonObject owner = first(d.users, "username", username);
        JsonObject reply = new JsonObject();
        int requests = d.codeRequests.merge(username + "&" + Data.day(0), 1, Integer::sum);
        String result;
        if (requests > 5) {
            result = "limitied";
        } else if (owner != null && r.i("password") == 1 && !str(owner, "token").equals(token)) {
            result = "repeated";
        } else {
            result = "Founded";
            int code = 1000 + random.nextInt(9000);
            d.codes.put(username, code);
            reply.addProperty("username", username);
            reply.addProperty("password", code);
            reply.addProperty("token", owner != null && r.i("password") == 0 ? str(owner, "token") : token);
            for (int i = 1; i <= 4; i++) {
                reply.addProperty("det" + i, r.s("det" + i));
            }
        }
        JsonObject o = env(result.equals("Founded") ? reply : null, "ok");
        o.addProperty("result", result);
        return o;
    }

    /**
     * Checks the code. An account already holding the name is signed in here (a new authToken, so its
     * other device is logged out), except when the sender links its own account again (det1 "1");
     * otherwise the name is linked to the sender's account.
     */
    private Object verifyCode(Req r) {
        String username = r.s("username").trim();
        Integer code = d.codes.get(username);
        if (code == null || code != r.i("password")) {
            return new Reply(400, res("wrong code", username));
        }
        d.codes.remove(username);
        JsonObject owner = first(d.users, "username", username);
        JsonObject me = first(d.users, "token", r.s("token"));
        if (owner != null && (owner != me || !"1".equals(r.s("det1")))) {
            owner.addProperty("authToken", Data.newAuthToken());
            return env(owner, "ok");
        }
        if (me == null) {
            return new Reply(404, res("not found", r.s("token")));
        }
        me.addProperty("username", username);
        if (!username.contains("@")) {
            me.addProperty("phone", username);
        }
        if ("1".equals(r.s("det1"))) {
            return env(me, "ok");
        }
        JsonObject fresh = me.deepCopy();
        fresh.remove("name");
        return env(fresh, "ok");
    }

    private Object newIsTest(Req r) {
        if (first(d.users, "token", r.s("token")) != null) {
            return env(null, "ok");
        }
        JsonObject user = d.newUser("istest-" + d.nextId(), "");
        if (!r.s("token").isEmpty()) {
            first(d.clients, "token", str(user, "token")).addProperty("token", r.s("token"));
        }
        Data.fill(user, r.q, "id");
        return env(user, "ok");
    }

    private JsonObject question(String table, int id) {
        return list(where(d.questions.get(table), "id", String.valueOf(id)));
    }

    private JsonObject lessId(String table, int id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : d.questions.get(table)) {
            if (q.get("id").getAsInt() < id) rows.add(q);
        }
        return list(rows);
    }

    /** Play history upsert (store0 and the updates): by id when it is known, else by player and league. */
    private Object updateHistory(Req r) {
        JsonObject row = r.i("id") > 0 ? first(d.histories, "id", String.valueOf(r.i("id"))) : null;
        if (row == null) {
            for (JsonObject h : where(d.histories, "userToken", r.s("userToken"))) {
                if (str(h, "leagueId").equals(r.s("leagueId"))) row = h;
            }
        }
        if (row == null) {
            return store(d.histories, Data.HISTORY, r);
        }
        Data.fill(row, r.q, "id");
        return ok();
    }

    /** Removes the player's rows of earlier days; h = sha256(token&today&SCRT). */
    private Object deleteAll(List<JsonObject> rows, String tokenKey, Req r) {
        String token = r.s("token");
        String today = r.s("today");
        if (!sha256(token + "&" + today + "&" + scrt).equals(r.s("h"))) {
            return new Reply(403, res("error", "hash"));
        }
        int removed = 0;
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (str(row, tokenKey).equals(token) && !str(row, "date").equals(today)) {
                it.remove();
                removed++;
            }
        }
        return res("ok", String.valueOf(removed));
    }

    /** What each product sold in the shop, the discount offer and the chance machine adds to the player. */
    private static final String[] PRODUCTS = {"coin_2 coin 2", "coin_5 coin 5", "coin_10 coin 10", "coin_100 coin 100 vip 1",
            "jon_2 newChance 2", "jon_5 newChance 5", "jon_20_new newChance 20", "jon_45 newChance 45",
            "golden_ticket_1 goldenTicket 1", "golden_ticket_5 goldenTicket 5", "golden_ticket_20 goldenTicket 20",
            "golden_ticket_32 goldenTicket 32", "mix_30_30 goldenTicket 30 newChance 30", "vip vip 1"};

    /**
     * Store purchase check. Accepted once per purchase token, when h = sha256(token_user&SCRT&product&token_id):
     * the purchase is stored and the product added to the player. The answer is then sha256("ok&" + the same
     * fields); "ok" for ZarinPal and for a check sent again (market ending in "C"), which for a token already
     * stored for that player adds nothing again; any other repeat is refused.
     */
    private Object verifyPayment(Req r, boolean zarinPal) {
        String fail = zarinPal ? "nok " : "Error ";
        String joined = r.s("token_user") + "&" + scrt + "&" + r.s("product") + "&" + r.s("token_id");
        if (r.s("token_user").isEmpty() || r.s("token_id").isEmpty()) {
            return fail + "400";
        }
        if (!sha256(joined).equals(r.s("h"))) {
            return fail + "403";
        }
        JsonObject user = first(d.users, "token", r.s("token_user"));
        String[] product = null;
        for (String p : PRODUCTS) {
            if (p.startsWith(r.s("product") + " ")) product = p.split(" ");
        }
        if (user == null || product == null) {
            return fail + "404";
        }
        JsonObject stored = first(d.purchases, "product", r.s("token_id"));
        if (stored != null) {
            return r.s("market").endsWith("C") && str(stored, "token").equals(r.s("token_user")) ? "ok" : fail + "409";
        }
        for (int i = 1; i < product.length; i += 2) {
            user.addProperty(product[i], user.get(product[i]).getAsInt() + Integer.parseInt(product[i + 1]));
        }
        JsonObject purchase = Data.tpl(Data.PURCHASE);
        purchase.addProperty("id", d.nextId());
        purchase.addProperty("product", r.s("token_id"));
        purchase.addProperty("productText", r.s("detail"));
        purchase.addProperty("SKU", r.s("product"));
        purchase.addProperty("price", r.i("price"));
        purchase.addProperty("token", r.s("token_user"));
        purchase.addProperty("phone", r.s("phone"));
        purchase.addProperty("market", r.s("market"));
        purchase.addProperty("date", r.s("date"));
        d.purchases.add(purchase);
        return zarinPal || r.s("market").endsWith("C") ? "ok" : sha256("ok&" + joined);
    }

    /** Ghost mode: renames the player's plays of that date; h = sha256(date&token&name&SCRT). */
    private Object ghost(Req r) {
        String date = r.s("date");
        String token = r.s("token");
        String data = r.s("name");
        if (!sha256(date + "&" + token + "&" + data + "&" + scrt).equals(r.s("h"))) {
            return "ERROR hash";
        }
        int changed = 0;
        for (JsonObject h : where(d.histories, "userToken", token)) {
            if (!str(h, "date").equals(date)) continue;
            String[] old = str(h, "name").split(",", -1);
            h.addProperty("name", old.length > 4 ? data + "," + old[4] : data);
            changed++;
        }
        return "OK " + changed;
    }

    /** Pays the top ranks of yesterday's leagues into their wallets, once per league: a league paid (det4 "1", as the Prize screen also marks it) is skipped. */
    private Object giveGifts() {
        int paid = 0;
        for (JsonObject match : where(d.matches, "date", Data.day(-1))) {
            String leagueId = str(match, "leagueId");
            if (str(match, "det4").equals("1")) continue;
            match.addProperty("det4", "1");
            List<JsonObject> ranks = d.standings(leagueId);
            int places = Math.min(match.get("rankPrizeNu").getAsInt(), Math.min(30, ranks.size()));
            for (int i = 0; i < places; i++) {
                JsonObject user = first(d.users, "token", str(ranks.get(i), "userToken"));
                if (user == null) continue;
                int prize = match.get("rankPrize" + (i + 1)).getAsInt();
                user.addProperty("totalEarn", user.get("totalEarn").getAsInt() + prize);
                ranks.get(i).addProperty("userPrize", prize);
                log("giveGiftPlane1_Quizcraft_", leagueId + " rank " + (i + 1) + " " + str(user, "name") + " +" + prize);
                paid++;
            }
        }
        log("giveGiftPlane1_Quizcraft_", paid + " prizes paid");
        return res("ok", String.valueOf(paid));
    }

    private Object storeFcm(Req r) {
        JsonObject row = first(d.fcms, "token", r.s("token"));
        if (row == null) {
            return store(d.fcms, Data.FCM, r);
        }
        Data.fill(row, r.q, "id", "token");
        return ok();
    }

    private JsonObject fcmByDate(String date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : d.fcms) {
            if (str(f, "registerDate").equals(date) || str(f, "lastPresence").equals(date)) rows.add(f);
        }
        return list(rows);
    }

    /**
     * Counts the messages it would send: one per stored FCM token of the devices the type addresses (1 every device, 2 seen
     * on the date, 3 registered on it, 4 of the store, 5 of the player); nothing is sent. Sends (show != "1") add to the queue count.
     */
    private JsonObject fcmSend(Req r) {
        String[][] by = {{"lastPresence", "date"}, {"registerDate", "date"}, {"store", "store"}, {"token", "token"}};
        int type = r.i("type");
        List<JsonObject> targets = type < 2 || type > 5 ? d.fcms : where(d.fcms, by[type - 2][0], r.s(by[type - 2][1]));
        int success = 0;
        for (JsonObject f : targets) {
            if (!str(f, "fcmToken").isEmpty()) success++;
        }
        if (!"1".equals(r.s("show"))) fcmQueued += success;
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("failure", targets.size() - success);
        o.addProperty("queue", String.valueOf(fcmQueued));
        return o;
    }

    /** Appends a line to the day's log of a server task, served as TASK + yyyy-MM-dd + ".txt". */
    private void log(String task, String line) {
        String day = Data.day(0);
        String name = task + day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + ".txt";
        logs.merge(name, LocalDateTime.now().toLocalTime().withNano(0) + " " + line + "\n", String::concat);
    }

    private Object storeTok(Req r, String market) {
        JsonObject row = Data.tpl(Data.TOKB);
        JsonElement body = r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body);
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                if (row.has(e.getKey()) && e.getValue().isJsonPrimitive()) row.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        row.addProperty("market", market);
        d.tokB.add(row);
        return ok();
    }

    /** status "NOT" until the phone is linked with that store's account (tokB/store*). */
    private JsonObject registered(String phone, String market) {
        return res(first(where(d.tokB, "market", market), "phone", phone) == null ? "NOT" : "OK", phone);
    }

    private JsonObject storeRefusal() {
        JsonObject properties = new JsonObject();
        properties.addProperty("statusCode", 403);
        properties.addProperty("errorMessage", "Store sign-in is not available on this server.");
        JsonObject o = new JsonObject();
        o.add("properties", properties);
        o.add("singleReply", JsonNull.INSTANCE);
        return o;
    }

    private Object store(List<JsonObject> rows, String spec, Req r) {
        JsonObject row = Data.tpl(spec);
        Data.fill(row, r.q, "id");
        if (row.has("id")) row.addProperty("id", d.nextId());
        rows.add(row);
        return res("ok", row.has("id") ? str(row, "id") : "");
    }

    private Object updateRow(List<JsonObject> rows, String key, Req r) {
        JsonObject row = first(rows, key, r.s(key));
        if (row == null) {
            return new Reply(404, res("not found", r.s(key)));
        }
        Data.fill(row, r.q, "id", key);
        return ok();
    }

    private Object removeById(List<JsonObject> rows, int id) {
        JsonObject row = first(rows, "id", String.valueOf(id));
        if (row == null) {
            return new Reply(404, res("not found", String.valueOf(id)));
        }
        rows.remove(row);
        return ok();
    }

    private byte[] picture(String path) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int h = path.hashCode();
        // 5 x 5 blocks of distinct hues, so every piece the flag puzzle cuts differs from the others
        for (int i = 0; i < 25; i++) {
            g.setColor(Color.getHSBColor((h % 25 + i) / 25f, 0.8f, 0.9f));
            g.fillRect(i % 5 * 32, i / 5 * 24, 32, 24);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- JSON helpers ----

    static JsonObject env(JsonElement data, String status) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("status", status);
        return o;
    }

    static JsonObject list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return env(a, "ok");
    }

    static JsonObject res(String status, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("result", result);
        return o;
    }

    static JsonObject ok() {
        return res("ok", "done");
    }

    static String sha256(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : digest) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
