/*
 * Stand-in for the app's REST backend (not available): an HTTPS server on this machine with the
 * endpoints the app's Retrofit interfaces call, state in memory, seeded from stubs/server/data.json.
 * Tokens: custom and ID tokens are unsigned JWTs "base64url(header).base64url(payload)." whose
 * payload carries uid/sub and exp (seconds); see README "Stand-in server".
 */
package com.lannozo.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves seeded and in-memory JSON over HTTPS on the loopback address. start loads a PKCS12
 * keystore, and every request then passes through handle and dispatch, which read the body (parsed
 * as JSON unless it is multipart), decode the query and take the first route whose pattern matches
 * both the path and the method; routes marked for auth first check the token. Handlers read fixed
 * lists from the data file or change the concurrent maps of users, codes, sessions and photos, and
 * the public lists keep events and appointments in the order they arrive. A known path with
 * another method gives 405, an unknown path gives 404, and a runtime failure in a handler gives
 * 400.
 */
public class StubServer {

    public static final ObjectMapper JSON = new ObjectMapper();
    static final int NEWS_PAGE_SIZE = 10;

    /** One request: path groups, query, headers and JSON body (null when none or not JSON). */
    static class Call {
        Matcher path;
        Map<String, String> query = new HashMap<>();
        HttpExchange exchange;
        byte[] raw;
        JsonNode body;
        String uid;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }
    }

    /** A reply: status and a JSON body (null means no body; bytes are sent as a JPEG). */
    static class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private record Route(String method, Pattern path, boolean auth, Function<Call, Reply> handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final JsonNode data;
    private final String appToken;
    private final Path codesFile;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, ObjectNode> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Set<String> issuedUids = ConcurrentHashMap.newKeySet();
    private final Map<String, Boolean> jobsBadge = new ConcurrentHashMap<>();
    private final Set<String> reviews = ConcurrentHashMap.newKeySet();
    private final Map<String, ObjectNode> sessions = new ConcurrentHashMap<>();
    private final Map<Long, byte[]> photos = new ConcurrentHashMap<>();
    /** Instrumentation events received (POST v1/instrumentation), in order. */
    public final List<JsonNode> events = new ArrayList<>();
    /** Appointment requests received (sessionId, clientId, forwardSMS), in order. */
    public final List<JsonNode> appointments = new ArrayList<>();
    final List<String> transcripts = new ArrayList<>();
    final List<JsonNode> unsupportedCountrySignUps = new ArrayList<>();
    private HttpsServer server;

    public StubServer(Path dataFile, String appToken, Path codesFile) throws IOException {
        this.data = JSON.readTree(dataFile.toFile());
        this.appToken = appToken;
        this.codesFile = codesFile;
        routes();
    }

    /** Setting: system property, else environment variable, else the default. */
    public static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property);
        if (value == null) value = System.getenv(variable);
        return value != null ? value : fallback;
    }

    /** A server configured from the settings README lists. */
    public static StubServer fromSettings() throws IOException {
        return new StubServer(
                Paths.get(setting("lannozo.server.data", "LANNOZO_SERVER_DATA", "stubs/server/data.json")),
                setting("lannozo.api.twt", "LANNOZO_API_TWT", "TWT local"),
                Paths.get(setting("lannozo.server.codes", "LANNOZO_SERVER_CODES",
                        "target/stub-server/verification-codes.txt")));
    }

    /** Starts on the port (0 = any free one) with the keystore the build writes; returns the port. */
    public int start(int port) throws Exception {
        String keystore = setting("lannozo.server.keystore", "LANNOZO_SERVER_KEYSTORE", "target/stub-server/keystore.p12");
        char[] password = setting("lannozo.server.keystore.password", "LANNOZO_SERVER_KEYSTORE_PASSWORD", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(setting("lannozo.api.port", "LANNOZO_API_PORT", "8443"));
        System.out.println("stand-in server on https://127.0.0.1:" + fromSettings().start(port));
    }

    // ---- tokens ----

    /** An unsigned JWT for uid, valid for an hour. */
    public static String token(String uid, long expiresAtSeconds) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        ObjectNode payload = JSON.createObjectNode().put("uid", uid).put("sub", uid).put("exp", expiresAtSeconds);
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private String issue(String uid) {
        issuedUids.add(uid);
        return token(uid, System.currentTimeMillis() / 1000 + 3600);
    }

    /** The uid of a valid "JWT x" Authorization or Access-Token x, or null. */
    String authenticate(Call call) {
        String value = call.header("Authorization");
        if (value != null && value.startsWith("JWT ")) value = value.substring(4).trim();
        else value = call.header("Access-Token");
        if (value == null) return null;
        try {
            JsonNode payload = JSON.readTree(Base64.getUrlDecoder().decode(value.split("\\.")[1]));
            String uid = payload.path("uid").asText(payload.path("sub").asText(""));
            boolean known = issuedUids.contains(uid) || users.containsKey(parseLong(uid));
            return known && payload.path("exp").asLong() > System.currentTimeMillis() / 1000 ? uid : null;
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- helpers ----

    static Reply ok(Object body) {
        return new Reply(200, body);
    }

    static Reply none() {
        return new Reply(204, null);
    }

    /** The error body ErrorUtils reads into services.APIError. */
    static Reply error(int status, String message) {
        return new Reply(status, JSON.createObjectNode().put("code", status).put("message", message));
    }

    /** Digits of a phone given as a country code field + a number field (the DTOs' names). */
    static String phoneOf(JsonNode node) {
        if (node == null) return "";
        if (node.path("phone").isObject()) return phoneOf(node.get("phone"));
        String code = first(node, "countryCode", "phoneCountryCode", "phoneCode", "country_code");
        String number = first(node, "phoneNumber", "phone", "phone_number");
        return (code + number).replaceAll("\\D", "");
    }

    private static String first(JsonNode node, String... names) {
        for (String name : names) {
            if (node.hasNonNull(name) && node.get(name).isValueNode()) return node.get(name).asText();
        }
        return "";
    }

    private ObjectNode userByPhone(String digits) {
        for (ObjectNode user : users.values()) {
            if (!digits.isEmpty() && phoneOf(user).equals(digits)) return user;
        }
        return null;
    }

    private ArrayNode seeded(String name) {
        return (ArrayNode) data.get(name);
    }

    private ArrayNode where(String name, String field, long value) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode item : seeded(name)) if (item.path(field).asLong() == value) out.add(item);
        return out;
    }

    private JsonNode byId(String name, long id) {
        ArrayNode found = where(name, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean appAuthorized(Call call) {
        return appToken.equals(call.header("Authorization"));
    }

    private void route(String method, String path, boolean auth, Function<Call, Reply> handler) {
        routes.add(new Route(method, Pattern.compile("/" + path + "/?"), auth, handler));
    }

    // ---- endpoints ----

    private void routes() {
        route("GET", "countries", false, c -> ok(seeded("countries")));
        route("GET", "professions", false, c -> ok(seeded("professions")));
        route("GET", "specialties", false, c -> ok(seeded("specialties")));
        route("GET", "specialties/(\\d+)", false, c -> ok(where("specialties", "professionId", c.id(1))));
        route("GET", "subspecialties", false, c -> ok(seeded("subspecialties")));
        route("GET", "competencies", false, c -> ok(seeded("competencies")));
        route("GET", "registrationfields/(\\d+)", false, c -> byId("countries", c.id(1)) == null
                ? error(404, "Unknown country") : ok(data.get("registrationFields")));
        route("GET", "v1/users/interestsuggestions/profession/(\\d+)/specialty/(\\d+)", false, c -> {
            ArrayNode out = JSON.createArrayNode();
            for (JsonNode item : where("interests", "professionId", c.id(1))) {
                if (item.path("specialtyId").asLong() == c.id(2)) out.add(item);
            }
            return ok(out);
        });
        route("GET", "configurations", true,
                c -> ok(JSON.createObjectNode().set("configurations", seeded("configurations"))));
        route("GET", "v1/content/complete", false,
                c -> ok(JSON.createObjectNode().set("results", seeded("content"))));
        route("GET", "v1/content/last_update", false,
                c -> ok(JSON.createObjectNode().set("lastUpdate", data.get("lastUpdate"))));
        route("GET", "news/groups", true, c -> ok(seeded("newsGroups")));
        route("GET", "news/topics/(\\d+)/(\\d+)", true, c -> {
            ArrayNode topic = where("news", "topicId", c.id(1));
            ArrayNode page = JSON.createArrayNode();
            for (int i = (int) c.id(2) * NEWS_PAGE_SIZE; i < topic.size() && page.size() < NEWS_PAGE_SIZE; i++) {
                page.add(topic.get(i));
            }
            return ok(page);
        });
        route("GET", "news/translateDeepLink", true, c -> {
            for (JsonNode item : seeded("news")) {
                if (item.path("deepLink").asText().equals(c.query.get("updatePath"))) {
                    // absolute, on the server's own base URL (the news item's route there needs a token)
                    return ok(JSON.createObjectNode().put("url",
                            "https://" + c.header("Host") + "/news/" + item.path("id").asLong()));
                }
            }
            return error(404, "Unknown deep link");
        });
        route("GET", "news/(\\d+)", true, c -> {
            JsonNode item = byId("news", c.id(1));
            return item == null ? error(404, "News not found") : ok(item);
        });
        route("POST", "v1/search", false, this::search);
        route("GET", "v1/instrumentation/ip", false,
                c -> ok(JSON.createObjectNode().put("ip", c.exchange.getRemoteAddress().getAddress().getHostAddress())));
        route("POST", "v1/instrumentation", false, c -> {
            if (c.body == null || !c.body.isObject()) return error(400, "Event expected");
            synchronized (events) {
                events.add(c.body);
            }
            return none();
        });
        signUpRoutes();
        userRoutes();
        videoCallRoutes();
    }

    private void signUpRoutes() {
        route("POST", "v1/users/exist", false, c -> userByPhone(phoneOf(c.body)) != null
                ? ok(null) : error(404, "User not found"));
        route("POST", "v1/auth/verification/external", false, c -> {
            String phone = phoneOf(c.body);
            if (phone.length() < 7) return error(400, "Invalid phone number");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            verified.remove(phone);
            try {
                Files.createDirectories(codesFile.toAbsolutePath().getParent());
                Files.writeString(codesFile, "+" + phone + " " + code + "\n", StandardOpenOption.CREATE,
                        StandardOpenOption.APPEND);
            } catch (IOException e) {
                return error(500, "Cannot write the code");
            }
            return none();
        });
        route("GET", "v1/auth/verification/external/begin/(\\d+)/(\\d+)", false, c -> {
            if (!appAuthorized(c)) return error(401, "Invalid API token");
            return verified.contains(c.path.group(1) + c.path.group(2)) ? none() : error(406, "Not verified");
        });
        route("POST", "v1/auth/verification/external/code", false, c -> {
            String phone = phoneOf(c.body);
            String code = codes.get(phone);
            if (code == null || !code.equals(c.body.path("code").asText())) return error(400, "Invalid code");
            codes.remove(phone);
            verified.add(phone);
            ObjectNode user = userByPhone(phone);
            String uid = user != null ? user.get("id").asText() : "+" + phone;
            return ok(JSON.createObjectNode().put("custom_token", issue(uid)));
        });
        route("POST", "v1/auth/firebase/token", false, c -> {
            if (!appAuthorized(c)) return error(401, "Invalid API token");
            ObjectNode user = users.get(c.body.path("uid").asLong());
            if (user == null || !phoneOf(user).equals(phoneOf(c.body))) return error(404, "User not found");
            return ok(JSON.createObjectNode().put("idToken", issue(user.get("id").asText())));
        });
        route("POST", "v0/auth/register", false, c -> {
            if (c.body == null || !c.body.isObject()) return error(400, "User expected");
            String phone = phoneOf(c.body);
            if (userByPhone(phone) != null) return error(409, "User already registered");
            ObjectNode user = ((ObjectNode) c.body).deepCopy();
            long id = ids.incrementAndGet();
            user.put("id", id);
            users.put(id, user);
            issuedUids.add(Long.toString(id));
            // the phone sign-in account gets the user id as its uid (the Firebase Auth stand-in's users.properties)
            Path accounts = Paths.get(setting("firebase.auth.stub.dir", "FIREBASE_AUTH_STUB_DIR",
                    Paths.get(System.getProperty("java.io.tmpdir"), "firebase-auth-stub").toString()), "users.properties");
            try {
                Files.createDirectories(accounts.getParent());
                Files.writeString(accounts, "+" + phone + "=" + id + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                return error(500, "Cannot create the sign-in account");
            }
            return ok(user);
        });
        route("POST", "v1/auth/registerunsupportedcountry", false, c -> {
            String email = c.body == null ? "" : c.body.path("email").asText("");
            if (!email.contains("@")) return error(400, "Invalid email");
            ObjectNode waiting = ((ObjectNode) c.body).deepCopy().put("id", ids.incrementAndGet());
            synchronized (unsupportedCountrySignUps) {
                unsupportedCountrySignUps.add(waiting);
            }
            return ok(waiting);
        });
    }

    private void userRoutes() {
        Function<Call, Reply> getUser = c -> {
            ObjectNode user = users.get(c.id(1));
            return user == null ? error(404, "User not found") : ok(user);
        };
        route("GET", "v0/users/(\\d+)", true, getUser);
        route("GET", "user/(\\d+)", true, getUser);
        route("POST", "v0/users/(\\d+)/photo", true, c -> {
            ObjectNode user = users.get(c.id(1));
            if (user == null) return error(404, "User not found");
            return savePhoto(user, c) == null ? error(400, "Photo expected") : none();
        });
        // legacy upload for the token's user; the reply is the photo's path
        route("POST", "users/photos", true, c -> {
            ObjectNode user = users.get(parseLong(c.uid));
            if (user == null) return error(404, "User not found");
            String url = savePhoto(user, c);
            return url == null ? error(400, "Photo expected") : ok(url);
        });
        route("GET", "users/photos/(\\d+)\\.jpg", false, c -> photos.containsKey(c.id(1))
                ? ok(photos.get(c.id(1))) : error(404, "No photo"));
        route("POST", "v1/users/(\\d+)/notification-token", true, c -> {
            ObjectNode user = users.get(c.id(1));
            if (user == null) return error(404, "User not found");
            user.set("notificationToken", c.body);
            return none();
        });
        route("POST", "v1/users/(\\d+)/validate", true, c -> {
            ObjectNode user = users.get(c.id(1));
            if (user == null) return error(404, "User not found");
            if (!phoneOf(user).equals(phoneOf(c.body))) return error(400, "Phone number does not match");
            return ok(JSON.createObjectNode().put("id", c.id(1)).put("status", "VALIDATED"));
        });
        // the review prompt is offered until the user's answer says it was shown
        route("GET", "v1/users/inapp/review/(\\d+)", true, c -> !users.containsKey(c.id(1))
                ? error(404, "User not found") : reviews.contains(c.path.group(1))
                ? error(406, "Already shown") : ok(JSON.createObjectNode().put("text", "Enjoying the app?")));
        route("POST", "v1/users/inapp/review/(\\d+)", true, c -> {
            if (!users.containsKey(c.id(1))) return error(404, "User not found");
            if (c.body.path("reviewed").asBoolean()) reviews.add(c.path.group(1));
            return none();
        });
        Function<Call, Reply> contacts = c -> {
            ArrayNode out = JSON.createArrayNode();
            for (JsonNode contact : c.body) {
                String digits = contact.path("phone").asText().replaceAll("\\D", "");
                for (ObjectNode user : users.values()) {
                    String number = first(user, "phoneNumber", "phone").replaceAll("\\D", "");
                    if (!number.isEmpty() && digits.endsWith(number)) {
                        out.add(JSON.createObjectNode().set("contact", user));
                    }
                }
            }
            return ok(out);
        };
        route("POST", "v1/users/contacts", true, contacts);
        route("POST", "contacts", true, contacts);
        route("GET", "v1/jobs/badge", true,
                c -> ok(JSON.createObjectNode().put("active", jobsBadge.getOrDefault(c.uid, true))));
        route("PATCH", "v1/jobs/badge", true, c -> {
            jobsBadge.put(c.uid, false);
            return none();
        });
        route("POST", "v1/transcript", true, c -> {
            String body = new String(c.raw, StandardCharsets.ISO_8859_1);
            if (!body.contains("name=\"audio_file\"") || !body.contains("name=\"audio_id\"")) {
                return error(400, "audio_file and audio_id expected");
            }
            synchronized (transcripts) {
                transcripts.add(c.uid);
            }
            return ok(JSON.createObjectNode().put("status", "received"));
        });
    }

    private void videoCallRoutes() {
        route("POST", "v1/users/phone/validate", true, c -> {
            String phone = phoneOf(c.body);
            return phone.length() >= 7 && phone.length() <= 15 ? ok(null) : error(400, "Invalid phone number");
        });
        route("GET", "v1/videocall/session", true, c -> {
            ArrayNode results = JSON.createArrayNode();
            for (ObjectNode session : sessions.values()) {
                if (session.path("createdBy").asText().equals(c.query.get("created_by"))) results.add(session);
            }
            return ok(JSON.createObjectNode().set("results", results));
        });
        route("POST", "v1/videocall/session", true, c -> {
            long id = ids.incrementAndGet();
            ObjectNode session = ((ObjectNode) c.body).deepCopy()
                    .put("id", id).put("sessionId", "session-" + Long.toHexString(random.nextLong()));
            sessions.put(Long.toString(id), session);
            return ok(session);
        });
        route("DELETE", "v1/videocall/session/([^/]+)", true,
                c -> sessions.remove(c.path.group(1)) == null ? error(404, "Session not found") : none());
        // The first invitation of a session sends the SMS; a later one only when forwardSMS asks.
        route("POST", "v1/videocall/appointment", true, c -> {
            if (session(c.body) == null) return error(404, "Session not found");
            boolean sent;
            synchronized (appointments) {
                sent = c.body.path("forwardSMS").asBoolean() || appointments.stream()
                        .noneMatch(a -> a.path("sessionId").equals(c.body.path("sessionId")));
                appointments.add(c.body);
            }
            return ok(JSON.createObjectNode().put("sessionId", c.body.path("sessionId").asText())
                    .put("clientId", c.body.path("clientId").asText()).put("smsSent", sent));
        });
        route("POST", "v1/videocall/token", true, c -> session(c.body) == null
                ? error(404, "Session not found")
                : ok(JSON.createObjectNode().put("sessionId", c.body.path("sessionId").asText())
                        .put("token", issue(c.uid))));
    }

    /** The open video-call sessions (id, sessionId, roomName, createdBy, locale). */
    public List<JsonNode> videoCallSessions() {
        return new ArrayList<>(sessions.values());
    }

    private ObjectNode session(JsonNode body) {
        for (ObjectNode session : sessions.values()) {
            if (session.path("sessionId").asText().equals(body.path("sessionId").asText())) return session;
        }
        return null;
    }

    /** Content items and news whose title or subtitle holds the query, the matches wrapped in <em> as _highlightResult; sections of all matches. */
    private Reply search(Call c) {
        String query = c.body.path("query").asText("").toLowerCase();
        String section = c.body.path("section").asText(null);
        ArrayNode hits = JSON.createArrayNode();
        Set<String> sections = new LinkedHashSet<>();
        List<JsonNode> items = new ArrayList<>();
        seeded("content").forEach(items::add);
        for (JsonNode news : seeded("news")) {
            items.add(JSON.createObjectNode().put("id", news.get("id").asLong()).put("title", news.get("title").asText())
                    .put("subtitle", news.get("body").asText()).put("url", "news/" + news.get("id").asLong())
                    .put("section", "news"));
        }
        for (JsonNode item : items) {
            String text = (item.path("title").asText() + " " + item.path("subtitle").asText()).toLowerCase();
            if (query.isEmpty() || !text.contains(query)) continue;
            sections.add(item.path("section").asText());
            if (section != null && !section.equals(item.path("section").asText())) continue;
            if (hits.size() >= c.body.path("hitsPerPage").asInt(500)) continue;
            ObjectNode highlight = JSON.createObjectNode();
            highlight.set("title", highlight(item.path("title").asText(), query));
            highlight.set("subtitle", highlight(item.path("subtitle").asText(), query));
            hits.add(JSON.createObjectNode().put("objectID", item.path("id").asText())
                    .put("title", item.path("title").asText()).put("subtitle", item.path("subtitle").asText())
                    .put("url", item.path("url").asText()).put("section", item.path("section").asText())
                    .set("_highlightResult", highlight));
        }
        ObjectNode result = JSON.createObjectNode();
        result.set("hits", hits);
        result.set("sections", JSON.valueToTree(sections));
        return ok(result);
    }

    /** A search highlight: every match of the query, in any case, wrapped in em tags. */
    private static ObjectNode highlight(String text, String query) {
        return JSON.createObjectNode().put("value",
                text.replaceAll("(?i)(" + java.util.regex.Pattern.quote(query) + ")", "<em>$1</em>"));
    }

    /** Keeps the "photo" part of a multipart/form-data body as the user's photo; its path, or null when none. */
    private String savePhoto(ObjectNode user, Call call) {
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(call.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("name=\"photo\"") || part.length() == start + 6) continue;
            photos.put(user.get("id").asLong(), part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            String url = "/users/photos/" + user.get("id").asText() + ".jpg";
            user.put("externalPhotoUrl", url);
            return url;
        }
        return null;
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e);
        }
        byte[] bytes = reply.body == null ? new byte[0]
                : reply.body instanceof byte[] raw ? raw : JSON.writeValueAsBytes(reply.body);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/jpeg" : "application/json");
        exchange.sendResponseHeaders(reply.status, reply.status == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.exchange = exchange;
        try (InputStream in = exchange.getRequestBody()) {
            call.raw = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (call.raw.length > 0 && (type == null || !type.startsWith("multipart"))) {
            call.body = JSON.readTree(call.raw);
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                call.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(exchange.getRequestURI().getPath());
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            call.path = matcher;
            if (route.auth) {
                call.uid = authenticate(call);
                if (call.uid == null) return error(401, "Invalid or expired token");
            }
            return route.handler.apply(call);
        }
        return pathKnown ? error(405, "Method not allowed") : error(404, "Not found");
    }
}
