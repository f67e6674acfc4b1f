package districtserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Stand-in for the district's server, which cannot be had here: a small HTTP server on this
 * machine that answers the paths the app calls under /era/, in the JSON shapes of the app's
 * models, computed from the data file it is started with. The app's insert, update and remove
 * calls change that data in memory. A call that needs a session checks the era-token header
 * against the tokens that users/login issued. What the real server would send by SMS or e-mail is
 * appended to the outbox file instead.
 *
 * Start: java districtserver.DistrictServer DATA.json [PORT] [OUTBOX]
 */
public class DistrictServer {

    /** One call: its form or query fields, its files, and the member of its session. */
    public static class Call {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public String token;
        public JsonObject member;

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    interface Handler {
        JsonObject answer(Call call) throws IOException;
    }

    /** The bytes of a file (an image, say), or null when there is none. */
    interface FileHandler {
        byte[] bytes(Call call) throws IOException;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public JsonObject data;
    private final File outbox;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsSession = new HashMap<>();
    private final Map<String, FileHandler> files = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final HttpServer server;

    public DistrictServer(File dataFile, int port, File outbox) throws IOException {
        load(dataFile);
        this.outbox = outbox;
        new UserRoutes(this).register();
        new MemberRoutes(this).register();
        new GovernorRoutes(this).register();
        new ClubRoutes(this).register();
        new InfoRoutes(this).register();
        new TodayRoutes(this).register();
        new TeamRoutes(this).register();
        new ServiceActivityRoutes(this).register();
        new ProfileRoutes(this).register();
        new ExtraRoutes(this).register();
        new CardRoutes(this).register();
        new ClubAdminRoutes(this).register();
        new DistrictOfficeRoutes(this).register();
        new CircularRoutes(this).register();
        new MemberAdminRoutes(this).register();
        new AnalyticsRoutes(this).register();
        new ConnectActivityRoutes(this).register();
        new EventRoutes(this).register();
        new RankingRoutes(this).register();
        new ChatRoutes(this).register();
        files("lion_ass/", call -> uploads.get(call.field("file").replaceAll(".*/", "")));
        files("files/", call -> uploads.get(call.field("file")));
        files("pdf_image", call -> uploads.get(call.field("file")));
        files("activities/pdf_image", call -> uploads.get(call.field("file")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Replaces the data with the file's and ends every session. */
    public void load(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        tokens.clear();
        uploads.clear();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the answer to a path below /era/. */
    void route(String path, boolean session, Handler handler) {
        routes.put(path, handler);
        needsSession.put(path, session);
    }

    /**
     * Registers the files below a path prefix (inside /era/ or not), answered as bytes instead of
     * JSON; the rest of the path, if any, comes as the call's field "file".
     */
    void files(String prefix, FileHandler handler) {
        files.put(prefix, handler);
    }

    /**
     * Keeps an uploaded file under a new name made from the given one, and returns that name; the
     * file is then served under lion_ass/ (any folder), files/ and by pdf_image?file=. Null bytes keep nothing.
     */
    String keep(byte[] bytes, String fileName) {
        if (bytes == null || bytes.length == 0) return "";
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = safe.lastIndexOf('.') < 0 ? safe.length() : safe.lastIndexOf('.');
        String name = safe.substring(0, dot) + "_" + (uploads.size() + 1) + safe.substring(dot);
        uploads.put(name, bytes);
        return name;
    }

    /** The records of one collection of the data file. */
    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first record of a collection whose field has the value, or null. */
    JsonObject find(String collection, String field, String value) {
        for (JsonElement element : list(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) return record;
        }
        return null;
    }

    /** The name of the club of that number, or "". */
    String clubName(String clubNo) {
        JsonObject club = find("clubs", "club_no", clubNo);
        return club == null ? "" : text(club, "club_name");
    }

    /** The members of the club of that number, in data order. */
    List<JsonObject> clubMembers(String clubNo) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement element : list("members")) {
            if (text(element.getAsJsonObject(), "mem_clubno").equals(clubNo)) members.add(element.getAsJsonObject());
        }
        return members;
    }

    /** A post's level as a number; one that is not a number sorts last. */
    static int level(String level) {
        try {
            return Integer.parseInt(level);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** A record's field as text; "" where it is missing or null. */
    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Hands each post of the type (any case), with its member, to the action, in data order. */
    void eachPost(String type, BiConsumer<JsonObject, JsonObject> action) {
        for (JsonElement element : list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (!member.has("posts")) continue;
            for (JsonElement post : member.getAsJsonArray("posts")) {
                if (text(post.getAsJsonObject(), "post_type").equalsIgnoreCase(type)) action.accept(member, post.getAsJsonObject());
            }
        }
    }

    String issueToken(JsonObject member) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, member.get("mem_no").getAsString());
        return token;
    }

    void endSession(String token) {
        tokens.remove(token);
    }

    /** Records what the real server would send as an SMS or e-mail. */
    synchronized void send(String channel, String to, String text) throws IOException {
        if (outbox == null) return;
        Files.write(outbox.toPath(), (channel + " to " + to + ": " + text + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** The rows as the answer's data, or a false answer with the message when there are none. */
    static JsonObject rows(List<JsonObject> rows, String none) {
        if (rows.isEmpty()) return answer(false, none);
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = answer(true, "");
        answer.add("data", data);
        return answer;
    }

    static JsonObject answer(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
        if (path.startsWith("era/")) path = path.substring(4);
        String longest = null;
        for (String prefix : files.keySet()) {
            if (path.startsWith(prefix) && (longest == null || prefix.length() > longest.length())) longest = prefix;
        }
        if (longest != null) {
            Call call = parse(exchange);
            String rest = path.substring(longest.length());
            if (!rest.isEmpty()) call.fields.put("file", rest);
            sendFile(exchange, files.get(longest).bytes(call));
            return;
        }
        int code = 200;
        JsonObject answer;
        try {
            Handler handler = routes.get(path);
            Call call = parse(exchange);
            if (handler == null) {
                code = 404;
                answer = answer(false, "Not found: " + path);
            } else if (needsSession.get(path) && (call.member = sessionMember(call.token)) == null) {
                code = 401;
                answer = answer(false, "Your session has ended. Please login again.");
            } else {
                answer = handler.answer(call);
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = answer(false, "Server error: " + e);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendFile(HttpExchange exchange, byte[] bytes) throws IOException {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The member of the session that the token names, or null. */
    JsonObject sessionMember(String token) {
        String memberNo = token == null ? null : tokens.get(token);
        return memberNo == null ? null : find("members", "mem_no", memberNo);
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.token = exchange.getRequestHeaders().getFirst("era-token");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, call.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return call;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.fields);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        }
        return call;
    }

    private static void parseForm(String form, Map<String, String> fields) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into its text fields and its files (by part name). */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            // A repeated part (image[], say) is kept under name, name2, name3, ... in its order.
            String base = name;
            for (int n = 2; call.files.containsKey(name) || call.fields.containsKey(name); n++) name = base + n;
            if (headers.contains("filename=\"")) {
                call.files.put(name, bytes);
                call.fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                call.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File outbox = args.length > 2 ? new File(args[2]) : null;
        DistrictServer server = new DistrictServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0, outbox);
        System.out.println("District server stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
