// Stand-in for the game's server (server.example: developer alerts and the Hall of Fame) and for the
// bug-report address (games.example/bugreport.php), which can't be had here. A small HTTP server on
// 127.0.0.1 that does their work: it serves the alert its operator set (a null text is not found), checks and keeps uploaded
// Hall of Fame scores, and keeps crash reports.
// By hand: java stubs/server/GameServer.java PORT [ALERT_VERSION ALERT_TEXT]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class GameServer {
    // one Hall of Fame score as the server kept it; the player and the entry arrive joined
    public static class Score {
        public long rounds, points, ratings, wins, kills, ranks, years;
        public String playerAndEntry;
    }

    private final HttpServer http;
    private volatile int alertVersion;
    private volatile String alertText = "";
    public final List<Score> scores = new CopyOnWriteArrayList<>();
    public final BlockingQueue<Map<String, String>> reports = new LinkedBlockingQueue<>();

    public GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/versions/alert-version.txt", x -> answer(x, 200, "" + alertVersion));
        http.createContext("/versions/alert-text.txt", x -> answer(x, alertText != null ? 200 : 404, "" + alertText));
        http.createContext("/HOF/hof_update.php", x -> answer(x, 200, keepScore(x.getRequestURI().getRawQuery()) ? "ok" : "error"));
        http.createContext("/bugreport.php", this::keepReport);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void setAlert(int version, String text) {
        alertVersion = version;
        alertText = text;
    }

    public void stop() {
        http.stop(0);
    }

    private static void answer(HttpExchange x, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    // the app mirrors each letter and digit (a<->Z, 1<->8, ...): mirroring again restores them
    static String mirror(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= '0' && c <= '9') c = (char) ('9' - (c - '0'));
            else if (c >= 'a' && c <= 'z') c = (char) ('Z' - (c - 'a'));
            else if (c >= 'A' && c <= 'Z') c = (char) ('z' - (c - 'A'));
            b.append(c);
        }
        return b.toString();
    }

    // Encryption=: ten-digit check, rounds, points, ratings, wins, kills, ranks, years, 1234567890, then player and entry
    private boolean keepScore(String query) {
        if (query == null || !query.startsWith("Encryption=")) return false;
        String plain = mirror(query.substring("Encryption=".length()));
        if (plain.length() < 90) return false;
        long[] f = new long[9];
        try {
            for (int i = 0; i < 9; i++) f[i] = Long.parseLong(plain.substring(10 * i, 10 * i + 10));
        } catch (NumberFormatException e) {
            return false;
        }
        if (f[0] != 1000 * (((f[1] + f[2]) % 101) + 1) + 82 || f[8] != 1234567890L) return false;
        Score s = new Score();
        s.rounds = f[1]; s.points = f[2]; s.ratings = f[3]; s.wins = f[4]; s.kills = f[5]; s.ranks = f[6]; s.years = f[7];
        s.playerAndEntry = URLDecoder.decode(plain.substring(90), StandardCharsets.UTF_8);
        scores.add(s);
        return true;
    }

    private void keepReport(HttpExchange x) throws IOException {
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        answer(x, 200, "");
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        reports.add(fields);
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(Integer.parseInt(args[0]));
        if (args.length > 2) server.setAlert(Integer.parseInt(args[1]), args[2]);
        System.out.println("Game server stand-in at " + server.url());
    }
}
