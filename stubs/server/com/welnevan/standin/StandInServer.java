/*
 * Stand-in for the app's REST server, which can't be had: a small working replacement on the JDK's
 * own HTTP server. It answers the relative paths of okhttpServcice.AppUrls (every call a POST with a
 * JSON body, answered with the envelope {statusCode, isSuccess, message, userMessage, data}) from
 * in-memory state seeded from stubs/data/*.json. Sign-in tokens are plain random strings.
 *
 * When the build's run settings are present (system properties standin.keystore and
 * jdk.net.hosts.file, see scripts/standin-tls.sh) it also answers HTTPS on port 443 of the loopback
 * address the hosts file gives the app's hard-coded hosts (the old generation's https://<host>/api/...
 * URLs, Google Directions), with the same routes and state.
 *
 * Start alone:  mvn -q test-compile exec:java -Dexec.classpathScope=test
 *                   -Dexec.mainClass=com.welnevan.standin.StandInServer [-Dexec.args=8080]
 */
package com.welnevan.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Answers one call; returns the envelope's data (or a {@link Raw} answer) or throws {@link Refusal}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * A business refusal. It is answered as the app's handlers of its route read one: by default
     * with isSuccess false and the reason in message and userMessage; on a route registered with
     * {@link #routeRefusingInSuccess} with statusCode 400 inside isSuccess true, the reason in
     * userMessage and no message (a 401 is always answered as isSuccess false).
     */
    public static class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer sent as it is, without the envelope (files, the old generation's JSON, Google's JSON). */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Raw json(int status, Object value) {
            return new Raw(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A success whose envelope message is the given text (the app shows it); data defaults to {"message": text}. */
    public static class Message {
        final String text;
        final Object data;

        public Message(String text) {
            this(text, null);
        }

        public Message(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private com.sun.net.httpserver.HttpsServer https;
    private final Map<String, Handler> routes = new HashMap<>();
    private final java.util.Set<String> refusingInSuccess = new java.util.HashSet<>();
    private final java.util.List<String> calls = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> tokenExpiry = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long tokenLifetimeSeconds = 3600;
    public final Store store;

    public StandInServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        AuthRoutes.register(this);
        AgencyRoutes.register(this);
        HomeRoutes.register(this);
        FileRoutes.register(this);
        IncidentRoutes.register(this);
        DirectionsRoutes.register(this);
        ScheduleRoutes.register(this);
        MessageRoutes.register(this);
        ClockRoutes.register(this);
        NotificationRoutes.register(this);
        DeviceRoutes.register(this);
        LegacyRoutes.register(this);
        LegacyIncidentRoutes.register(this);
        LegacyStationRoutes.register(this);
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port, Paths.get("stubs", "data"));
        server.http.start();
        server.startHttps();
        return server;
    }

    /** Also answers https://<host>/ for the hosts the run settings point at this server. */
    private void startHttps() {
        String keystore = System.getProperty("standin.keystore");
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (keystore == null || hostsFile == null) {
            return;
        }
        try {
            String address = java.nio.file.Files.readAllLines(Paths.get(hostsFile)).get(0).split("\\s+")[0];
            char[] password = "changeit".toCharArray();
            java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = java.nio.file.Files.newInputStream(Paths.get(keystore))) {
                ks.load(in, password);
            }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 0);
            https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
            https.createContext("/", this::serve);
            https.setExecutor(http.getExecutor());
            https.start();
        } catch (Exception e) {
            System.err.println("Stand-in server: no HTTPS on port 443 (" + e + "); the hard-coded hosts can't be reached");
            https = null;
        }
    }

    public void stop() {
        if (https != null) {
            https.stop(0);
        }
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value the app's base URL setting (SharedPref PREF_BASE_URL) takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** A copy of the value with every text starting "files/" (a file this server serves) made a full URL. */
    public JsonElement absoluteUrls(Object value) {
        JsonElement e = value instanceof JsonElement ? ((JsonElement) value).deepCopy() : GSON.toJsonTree(value);
        return absolute(e);
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new com.google.gson.JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;
    }

    /** Registers a handler for a path, matched without case ("user/login" also answers "User/Login"). */
    public void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** Registers a handler whose route's refusals are answered as statusCode 400 inside isSuccess true. */
    public void routeRefusingInSuccess(String path, Handler handler) {
        route(path, handler);
        refusingInSuccess.add(normalize(path));
    }

    /** The paths called so far, in order, in lower case and without leading slash. */
    public java.util.List<String> calls() {
        synchronized (calls) {
            return new java.util.ArrayList<>(calls);
        }
    }

    public void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    public long tokenLifetimeSeconds() {
        return tokenLifetimeSeconds;
    }

    /** Issues a fresh access and refresh token for the user. */
    public Map<String, Object> issueTokens(String userId) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        tokenExpiry.put(access, System.currentTimeMillis() + tokenLifetimeSeconds * 1000);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", access);
        tokens.put("refresh_token", refresh);
        tokens.put("expires_in", tokenLifetimeSeconds);
        return tokens;
    }

    /** The user id a refresh token was issued to, or null; the token is spent. */
    public String spendRefreshToken(String refresh) {
        return refresh == null ? null : refreshTokens.remove(refresh);
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String normalize(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            calls.add(normalize(rawPath));
            Call call = new Call(this, exchange);
            Handler handler = routes.get(normalize(rawPath));
            String matched = normalize(rawPath);
            // a path ending in an id (".../getincidentdetail/12") matches the route without it
            if (handler == null && matched.contains("/")) {
                String parent = matched.substring(0, matched.lastIndexOf('/'));
                handler = routes.get(parent);
                if (handler != null) {
                    matched = parent;
                    call.pathTail = URLDecoder.decode(rawPath.substring(rawPath.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
                }
            }
            if (handler == null) {
                send(exchange, 404, declined(404, "Not found: " + rawPath));
                return;
            }
            Object result;
            try {
                result = handler.handle(call);
            } catch (Refusal refusal) {
                if (refusal.status == 400 && refusingInSuccess.contains(matched)) {
                    send(exchange, 200, envelope(400, true, null, refusal.getMessage(), null));
                } else {
                    send(exchange, refusal.status, declined(refusal.status, refusal.getMessage()));
                }
                return;
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(raw.body);
                }
                return;
            }
            if (result instanceof Message) {
                Message m = (Message) result;
                Object data = m.data != null ? m.data : java.util.Collections.singletonMap("message", m.text);
                send(exchange, 200, envelope(200, true, m.text, null, data));
                return;
            }
            // an answer of data alone carries no message: handlers show a message only when there is one
            send(exchange, 200, envelope(200, true, null, null, result));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, declined(500, "Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** A request turned down: isSuccess false, the reason in message and userMessage. */
    private static JsonObject declined(int status, String reason) {
        return envelope(status, false, reason, reason, null);
    }

    private static JsonObject envelope(int status, boolean success, String message, String userMessage, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("statusCode", status);
        env.addProperty("isSuccess", success);
        env.addProperty("message", message);
        env.addProperty("userMessage", userMessage);
        env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return env;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The user id of a valid access token, or null. */
    String userForToken(String access) {
        if (access == null) {
            return null;
        }
        Long expiry = tokenExpiry.get(access);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return null;
        }
        return accessTokens.get(access);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Stand-in server on " + server.baseUrl() + " (data from stubs/data)");
        Thread.currentThread().join();
    }

    /** One request, with its JSON body and the user its token belongs to. */
    public static class Call {
        private final StandInServer server;
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] rawBody;
        public final String contentType;
        public final String accessToken;
        public String pathTail;
        private final HttpExchange exchange;
        private JsonObject body;

        Call(StandInServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            this.rawBody = exchange.getRequestBody().readAllBytes();
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            this.accessToken = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object ({} when empty or not an object). */
        public JsonObject body() {
            if (body == null) {
                body = new JsonObject();
                String text = new String(rawBody, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                }
            }
            return body;
        }

        /** A body field as text ("" when absent or null); the name is matched without case. */
        public String str(String name) {
            JsonElement e = field(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public JsonElement field(String name) {
            JsonObject b = body();
            if (b.has(name)) {
                return b.get(name);
            }
            for (Map.Entry<String, JsonElement> entry : b.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return null;
        }

        /** The signed-in user's id; refuses with 401 when the token is missing, unknown or expired. */
        public String userId() {
            String id = server.userForToken(accessToken);
            if (id == null) {
                throw new Refusal(401, "Unauthorized");
            }
            return id;
        }
    }
}
