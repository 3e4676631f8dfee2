/*
 * Stand-in for the app's backend (the *.action paths of ApiUrls), which cannot be had here: a small HTTP server on
 * loopback. Data lives in memory, seeded from seed.json beside this file. Every reply is HTTP 200 with the envelope
 * {code, message, success, data}; code 200 is success. Start: java backend.Backend (-Dbackend.port=8089).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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
        public String p(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        public String need(String name) {
            String v = p(name);
            if (v == null) throw new Fail(name + "不能为空");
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
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        if ("detail.html".equals(path)) {
            Map<String, String> q = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] page = detailPage(q.get("type"), q.get("id")).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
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
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** detail.html?type=&id=: the description page the app's web views show (2, 3 about; 6 activity; 9 product; 10 listing). */
    private synchronized String detailPage(String type, String id) {
        String[] source = "6".equals(type) ? new String[]{"activities", "content"}
                : "9".equals(type) ? new String[]{"products", "productDetails"}
                : "10".equals(type) ? new String[]{"turnProducts", "turnProductDetails"}
                : new String[]{"introduces", "content"};
        String body = "";
        for (com.google.gson.JsonElement e : db.getAsJsonArray(source[0])) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("id").getAsString().equals(id)) continue;
            if ("10".equals(type)) row = TradePaths.turnProduct(db, row);
            body = row.get(source[1]).getAsString();
        }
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

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.getInteger("backend.port", 8089));
        System.out.println("backend stand-in listening on " + b.baseUrl());
    }
}
