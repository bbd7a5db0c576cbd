// Stand-in for the game server: answers the client's GET /RestSimulator?Operation=... requests
// with JSON, keeping players, the shared counter and the special hit in memory, so the Android
// client can run against it under Robolectric tests. Listens on 127.0.0.1 only.
package gameserver;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import DataObjects.HitScore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameServer {

    public static class Player {
        public int id;
        public String name, referral_code, registration_id, is_send_contest_notification, is_send_counter_notification;
        public long score, coins;
        public int counter_cool_down_level, hit_cool_down_level, mult, mult_hits_left;
        public long last_seen;
    }

    private static final int[] POINTS = {1, 10, 100, 1000, 5000, 10000, 100000}; // indexed by HitScore type
    private static final Set<String> PLAYER_OPS = Set.of("HitCounter", "getUserData", "getTopScores",
            "updateUserName", "updateUserData", "updateUserCoolDownLevel", "updateUserMultipication", "getUserRank",
            "gcmRegisterUser", "updateUserNotificationSettings");

    private final Map<Integer, Player> players = new HashMap<>();
    private final Set<Integer> bonusGiven = new HashSet<>();
    private final JsonObject data;
    private final Random random = new Random();
    private int counter;
    private String specialName = "", specialDate = "";
    private int specialNumber;
    private HttpServer http;
    private ExecutorService executor;

    private GameServer(JsonObject data) {
        this.data = data;
        this.counter = data.getInt("counter", 0);
    }

    public static GameServer start(int port, String dataFile) {
        try {
            JsonObject data = new JsonObject();
            if (dataFile != null && Files.exists(Path.of(dataFile))) {
                JsonValue v = Json.parse(Files.readString(Path.of(dataFile)));
                if (v.isObject()) data = v.asObject();
            }
            GameServer s = new GameServer(data);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.executor = Executors.newSingleThreadExecutor();
            s.http.setExecutor(s.executor);
            s.http.createContext("/RestSimulator", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException("cannot start game server: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized Player player(int id) { return players.get(id); }

    public synchronized int counter() { return counter; }

    public synchronized void setCounter(int value) { counter = value; }

    public static void main(String[] args) {
        if (args.length < 1) throw new IllegalArgumentException("usage: GameServer <port> [dataFile]");
        GameServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        System.out.println("Game server listening on http://127.0.0.1:" + s.port() + "/RestSimulator");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) { out = answer(q.getOrDefault("Operation", ""), q); }
            if (out == null) {
                status = 400;
                out = new JsonObject().add("error", "unknown Operation: " + q.get("Operation"));
            }
        } catch (RuntimeException e) {
            status = 400;
            out = new JsonObject().add("error", String.valueOf(e.getMessage()));
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static long num(Map<String, String> q, String key) {
        try {
            return Long.parseLong(q.get(key).trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("missing or bad number: " + key);
        }
    }

    private static JsonObject ok() { return new JsonObject().add("status", "ok"); }

    /** Returns the answer for one operation, or null for an unknown operation. */
    private JsonObject answer(String op, Map<String, String> q) {
        if (op.equals("RegisterUser")) return register(q);
        switch (op) {
            case "getCurrentCounter": return new JsonObject().add("game_counter", counter);
            case "getCurrentPrizes": return prizes();
            case "getSpecialHit": return new JsonObject().add("hitter_name", specialName)
                    .add("last_number_hit", String.valueOf(specialNumber)).add("last_number_hit_date", specialDate);
            case "getNumOfLogins": return new JsonObject().add("logged_users", loggedUsers());
        }
        if (!PLAYER_OPS.contains(op)) return null;
        Player p = players.get((int) num(q, "id"));
        if (p == null) {
            return op.equals("getUserData") ? new JsonObject().add("score", -99)
                    : new JsonObject().add("error", "unknown id " + q.get("id"));
        }
        p.last_seen = System.currentTimeMillis();
        switch (op) {
            case "HitCounter": return hit(p);
            case "getUserData": return userData(p);
            case "getTopScores": return topScores(p, (int) num(q, "number_of_scores"));
            case "getUserRank": return new JsonObject().add("rank", ranking().indexOf(p) + 1);
            case "updateUserName":
                p.name = q.getOrDefault("user", "");
                return ok();
            case "updateUserData":
                long score = num(q, "score"), coins = num(q, "coins_Left");
                p.score = score;
                p.coins = coins;
                return ok();
            case "updateUserCoolDownLevel":
                if (num(q, "cool_down_type") == 5) p.counter_cool_down_level++; else p.hit_cool_down_level++;
                return ok().add("counter_cool_down_level", p.counter_cool_down_level)
                        .add("hit_cool_down_level", p.hit_cool_down_level);
            case "updateUserMultipication": {
                int type = (int) num(q, "multiply_type");
                if (type < 6 || type > 8) throw new IllegalArgumentException("bad multiply_type: " + type);
                p.mult = type == 6 ? 2 : type == 7 ? 4 : 10;
                p.mult_hits_left = 5;
                return ok().add("mult", p.mult).add("mult_hits_left", p.mult_hits_left);
            }
            case "gcmRegisterUser":
                p.registration_id = q.getOrDefault("registration_id", "");
                return ok();
            default: // updateUserNotificationSettings
                p.is_send_contest_notification = q.getOrDefault("is_send_contest_notification", "");
                p.is_send_counter_notification = q.getOrDefault("is_send_counter_notification", "");
                return ok();
        }
    }

    private JsonObject register(Map<String, String> q) {
        Player p = new Player();
        p.id = players.size() + 1;
        p.name = q.getOrDefault("user", "");
        p.score = num(q, "score");
        p.coins = num(q, "coins_Left");
        StringBuilder code = new StringBuilder(Integer.toString(p.id, 36)); // unique id part + random part
        while (code.length() < 3) code.insert(0, '0');
        while (code.length() < 6) code.append(Character.forDigit(random.nextInt(36), 36));
        p.referral_code = code.toString().toUpperCase();
        p.last_seen = System.currentTimeMillis();
        players.put(p.id, p);
        return new JsonObject().add("id", p.id).add("referal_code", p.referral_code)
                .add("current_counter", counter).add("logged_users", loggedUsers());
    }

    private JsonObject hit(Player p) {
        int points = 0;
        String mult = "", desc = "";
        if (p.coins > 0) {
            counter++;
            p.coins--;
            int type = HitScore.getNumberType(counter);
            points = POINTS[type];
            desc = HitScore.getDescByType(type);
            if (p.mult > 0 && p.mult_hits_left > 0) {
                points *= p.mult;
                mult = String.valueOf(p.mult);
                if (--p.mult_hits_left == 0) p.mult = 0;
            }
            p.score += points;
            if (counter % 100 == 0) {
                specialName = p.name;
                specialNumber = counter;
                specialDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
            }
        }
        return new JsonObject().add("counter", counter).add("score", points).add("coins_Left", p.coins)
                .add("total_score", p.score).add("mult", mult).add("desc", desc);
    }

    private JsonObject userData(Player p) {
        JsonObject out = new JsonObject().add("score", p.score).add("coins_Left", p.coins)
                .add("current_counter", counter).add("logged_users", loggedUsers())
                .add("counter_cool_down_level", p.counter_cool_down_level)
                .add("hit_cool_down_level", p.hit_cool_down_level);
        JsonValue message = data.get("message");
        if (message != null && message.isObject()) {
            JsonObject m = message.asObject();
            out.add("not_id", m.getInt("id", 0)).add("not_title", m.getString("title", ""))
                    .add("not_text", m.getString("text", ""));
        }
        JsonValue contest = data.get("contest");
        if (contest != null && contest.isObject()) {
            for (String place : new String[] {"first_place", "second_place", "third_place"}) {
                out.add(place, contest.asObject().getString(place, ""));
                out.add(place + "_reward", contest.asObject().getString(place + "_reward", ""));
            }
        }
        if (data.getBoolean("starting_bonus", false) && bonusGiven.add(p.id)) {
            out.add("received_starting_bonus", true);
        }
        return out;
    }

    private JsonObject prizes() {
        JsonArray list = new JsonArray();
        JsonValue prizes = data.get("prizes");
        if (prizes != null && prizes.isArray()) {
            for (JsonValue v : prizes.asArray()) {
                JsonObject pr = v.asObject();
                list.add(new JsonObject().add("name", pr.getString("name", "")).add("desc", pr.getString("desc", ""))
                        .add("value", pr.getInt("value", 0)).add("reward_type", pr.getString("reward_type", "")));
            }
        }
        return new JsonObject().add("end_data", data.getString("end_date", "")).add("prizes", list);
    }

    private List<Player> ranking() {
        List<Player> list = new ArrayList<>(players.values());
        list.sort((a, b) -> a.score != b.score ? Long.compare(b.score, a.score) : Integer.compare(a.id, b.id));
        return list;
    }

    private JsonObject topScores(Player p, int max) {
        List<Player> list = ranking();
        JsonArray scores = new JsonArray();
        for (int i = 0; i < Math.min(max, list.size()); i++) {
            Player t = list.get(i);
            scores.add(new JsonObject().add("user", t.name).add("score", t.score).add("rank", i + 1));
        }
        return new JsonObject().add("my_rank", list.indexOf(p) + 1).add("scores", scores);
    }

    private int loggedUsers() {
        long since = System.currentTimeMillis() - 120_000; // online = seen in the last 2 minutes
        int n = 0;
        for (Player p : players.values()) if (p.last_seen >= since) n++;
        return n;
    }
}
