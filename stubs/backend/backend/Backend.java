/*
 * Stand-in for the app's backend (the *.action paths of ApiUrls), which cannot be had here: a small HTTP server on
 * loopback. Data lives in memory, seeded from seed.json beside this file. Every reply is HTTP 200 with the envelope
 * {code, message, success, data}; code 200 is success. Start: java backend.Backend (-Dbackend.port=8089).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Backend {

    /** One path: takes the request, returns the envelope's data (null for none) or throws Fail. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A business error: answered as HTTP 200 with this code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(500, message);
        }
    }

    /** A request's parameters (query and form, merged) and uploaded files. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        /** The parameter, or null where it is missing, empty or "null". */
        public String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        public String need(String name) {
            return need(name, name + "不能为空");
        }

        /** The parameter; where it is missing, the error message. */
        public String need(String name, String message) {
            String v = param(name);
            if (v == null) throw new Fail(message);
            return v;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** All data, seeded from seed.json: one top-level array per kind of record. */
    public final JsonObject db;
    public final Map<String, Route> routes = new LinkedHashMap<>();
    /** Uploaded files by path (e.g. "upload/1.jpg"), served as they are. */
    public final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    public Backend() {
        InputStream in = Backend.class.getResourceAsStream("seed.json");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        AccountPaths.register(this);
        TradePaths.register(this);
    }

    /** Starts a backend on loopback; port 0 picks a free one. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is pointed at (ApiUrls.BASE_URL's setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code issued to the phone (SMS is not rebuilt: the code is printed on the console), or null. */
    public String lastCode(String phone) {
        return AccountPaths.lastCode(this, phone);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The payment service's side, for tests: marks pay number payNo (from insertOrder, submitOrder or
     * payFeedingMoney) paid, and its order moves on. Until then every payment reports not paid.
     */
    public synchronized void markPaid(String payNo) {
        TradePaths.markPaid(this, payNo);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file = files.get(path);
        if (file != null) {
            send(ex, null, file);
            return;
        }
        if ("detail.html".equals(path)) {
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] page = detailPage(query.get("type"), query.get("id")).getBytes(StandardCharsets.UTF_8);
            send(ex, "text/html;charset=UTF-8", page);
            return;
        }
        try {
            Req req = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Route route = routes.get(path);
            if (route == null) throw new Fail(404, "no such path: " + path);
            Object data;
            synchronized (this) {
                data = route.handle(req);
            }
            env.put("code", 200);
            env.put("message", "成功");
            env.put("success", true);
            env.put("data", data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
            env.put("success", false);
            env.put("data", null);
        } catch (Exception e) {
            env.put("code", 500);
            env.put("message", String.valueOf(e));
            env.put("success", false);
            env.put("data", null);
        }
        send(ex, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers HTTP 200 with the body (and the content type, where one is given). */
    private static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** detail.html?type=&id=: the description page the app's web views show (2, 3 about; 6 activity; 9 product; 10 listing). */
    private synchronized String detailPage(String type, String id) {
        String[] source = "6".equals(type) ? new String[]{"activities", "content"}
                : "9".equals(type) ? new String[]{"products", "productDetails"}
                : "10".equals(type) ? new String[]{"turnProducts", "turnProductDetails"}
                : new String[]{"introduces", "content"};
        JsonObject row = byKey(db, source[0], "id", id);
        if (row != null && "10".equals(type)) row = TradePaths.turnProduct(db, row);
        String body = row == null ? "" : row.get(source[1]).getAsString();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=\"")) {
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- helpers the path classes share -----------------------------------------------------------------------------

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** The field as text: "" where the object or the field is missing or null; an object or array as its JSON. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : new BigDecimal(s).intValue();
    }

    static String format(Date d) {
        return new SimpleDateFormat(TIME).format(d);
    }

    static String now() {
        return format(new Date());
    }

    /** The phone number with its middle four digits hidden (138****8000). */
    static String masked(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static int intParam(Req r, String name) {
        try {
            return Integer.parseInt(r.need(name).trim());
        } catch (NumberFormatException e) {
            throw new Fail(name + "格式错误");
        }
    }

    /** The db array of that name, made empty where it is missing. */
    static JsonArray all(JsonObject db, String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            db.add(name, a);
        }
        return a;
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    static List<JsonObject> rows(JsonObject db, String name) {
        return rows(all(db, name));
    }

    /** The first row of the db array whose key holds the value (as text), or null. */
    static JsonObject byKey(JsonObject db, String array, String key, String value) {
        for (JsonObject o : rows(db, array)) {
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }

    /** The id for a new row of the db array: one above the largest, and at least first. */
    static int nextId(JsonObject db, String array, int first) {
        int id = first;
        for (JsonObject o : rows(db, array)) id = Math.max(id, num(o, "id") + 1);
        return id;
    }

    /** The user with that id; none given is "请先登录", an unknown one "用户不存在". */
    static JsonObject user(JsonObject db, String id) {
        if (id == null) throw new Fail("请先登录");
        JsonObject u = byKey(db, "users", "id", id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The id of the user's follow row of that type (1 product, 2 listing, 3 activity) and target, or 0. */
    static int followRowId(JsonObject db, String userId, String type, String target) {
        for (JsonObject f : rows(db, "follows")) {
            if (str(f, "userId").equals(userId) && type.equals(str(f, "type")) && target.equals(str(f, "followId"))) {
                return num(f, "id");
            }
        }
        return 0;
    }

    /** One page of rows: pageNum is 1-based (below 1 counts as 1); pageSize is defaultSize if missing or below 1. */
    static final class Page {
        final int num;
        final int size;
        final int total;
        final int pages;
        final JsonArray list = new JsonArray();

        Page(Req r, int defaultSize, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
            num = Math.max(1, r.param("pageNum") == null ? 1 : intParam(r, "pageNum"));
            int sent = r.param("pageSize") == null ? defaultSize : intParam(r, "pageSize");
            size = sent < 1 ? defaultSize : sent;
            total = rows.size();
            pages = (total + size - 1) / size;
            for (long i = (long) (num - 1) * size; i < Math.min(total, (long) num * size); i++) {
                list.add(view.apply(rows.get((int) i)));
            }
        }

        /** {currPage, pageSize, totalCount, totalPage, list}; countsAsText sends the first three as strings. */
        JsonObject data(boolean countsAsText) {
            JsonObject data = new JsonObject();
            if (countsAsText) {
                data.addProperty("currPage", String.valueOf(num));
                data.addProperty("pageSize", String.valueOf(size));
                data.addProperty("totalCount", String.valueOf(total));
            } else {
                data.addProperty("currPage", num);
                data.addProperty("pageSize", size);
                data.addProperty("totalCount", total);
            }
            data.addProperty("totalPage", pages);
            data.add("list", list);
            return data;
        }
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.getInteger("backend.port", 8089));
        System.out.println("backend stand-in listening on " + b.baseUrl());
    }
}
