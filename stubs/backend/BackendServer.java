// Stands in for the app's HTTP backend (the servers behind the base URLs in App.kt, the Weex
// environments, the ad SDK, com/belrivio/net and the download hosts), which can't be had. One
// server on this machine answers every path the app's API interfaces and request builders declare;
// a route is found by the path suffix the app declares, so every base URL's path prefix is kept.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One route: answers a parsed request. */
    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    static final Gson GSON = new Gson();

    final HttpServer http;
    final State state;
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, Route> prefixRoutes = new LinkedHashMap<>();

    BackendServer(HttpServer http) {
        this.http = http;
        this.state = new State(this);
        AccountRoutes.register(this);
        MerchantRoutes.register(this);
        PaymentRoutes.register(this);
        OlderRoutes.register(this);
        RegisterRoutes.register(this);
        MiscRoutes.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
    }

    public String baseUrl() {
        InetAddress host = http.getAddress().getAddress();
        String name = host instanceof java.net.Inet6Address ? "[" + host.getHostAddress() + "]" : host.getHostAddress();
        return "http://" + name + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS or captcha code the gateway sent to a phone number or captcha id. */
    public String lastCode(String to) {
        return state.outbox.get(to);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend " + server.baseUrl());
        System.out.println("demo merchant " + State.DEMO_PHONE + " / " + State.DEMO_PASSWORD);
        System.out.flush();
        Thread.currentThread().join();
    }

    void route(String suffix, Route route) {
        if (suffix.endsWith("/")) prefixRoutes.put(suffix, route);
        else routes.put(suffix, route);
    }

    /** Finds the route whose declared path is a suffix of the request path (starting at a segment). */
    Route find(String path) {
        for (int i = 0; ; ) {
            String rest = path.substring(i);
            Route r = routes.get(rest);
            if (r != null) return r;
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (rest.startsWith(e.getKey())) return e.getValue();
            }
            int slash = path.indexOf('/', i);
            if (slash < 0) return null;
            i = slash + 1;
        }
    }

    void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.read(ex);
            Route route = find(req.path);
            reply = route == null ? Reply.status(404, "no such path: " + req.path) : route.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A route that needs a signed-in account. */
    public interface AccountRoute {
        Reply handle(Req req, State.Account account) throws Exception;
    }

    /**
     * Runs the route for the account of the request's token (a login token or a Weex access
     * token): no or an unknown token answers 401, an expired login token 403 (the app refreshes).
     */
    Route authed(AccountRoute route) {
        return req -> {
            State.Account a = account(req);
            if (a != null) return route.handle(req, a);
            State.Session s = state.session(req.token());
            return s == null ? Reply.status(401, "not signed in") : Reply.status(403, "token expired");
        };
    }

    /** An older-generation route: without a signed-in account it answers retCode 000104 (sign in again). */
    Route older(AccountRoute route) {
        return req -> {
            State.Account a = account(req);
            return a != null ? route.handle(req, a) : ret("000104", "您的登录状态异常，请重新登录", null);
        };
    }

    /** A payment2 route: without a valid access token it answers retCode 200000 (authorise again). */
    Route payment(AccountRoute route) {
        return req -> {
            State.Account a = account(req);
            return a != null ? route.handle(req, a) : ret("200000", "授权已失效，请重新授权", null);
        };
    }

    /** The account of the request's token, or null when none or expired. */
    State.Account account(Req req) {
        String token = req.token();
        State.Session s = state.session(token);
        String phone = s != null && s.expiresAt > System.currentTimeMillis() ? s.phone : state.accessTokens.get(token);
        return phone == null ? null : state.accounts.get(phone);
    }

    // ---- wire formats the app's beans read ----

    /** LKLResult / resultObj envelope of the v8 API, tesseract and necklace (success true). */
    static Reply lkl(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("resultObj", GSON.toJsonTree(data));
        return Reply.json(o);
    }

    /** LKLResult failure: errorContext.errorStack[0].errorCode.errorSpecific is the app's retCode. */
    static Reply lklError(String code, String msg) {
        JsonObject errorCode = new JsonObject();
        errorCode.addProperty("errorLevel", "ERROR");
        errorCode.addProperty("errorScene", "BUSINESS");
        errorCode.addProperty("errorSpecific", code);
        errorCode.addProperty("errorType", "BIZ");
        errorCode.addProperty("version", "1.0");
        JsonObject stack = new JsonObject();
        stack.add("errorCode", errorCode);
        stack.addProperty("errorMsg", msg);
        stack.addProperty("location", "backend");
        JsonObject context = new JsonObject();
        context.add("errorStack", GSON.toJsonTree(new JsonObject[]{stack}));
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("errorContext", context);
        return Reply.json(o);
    }

    /** retCode / retMsg / retData envelope of the older generation and the payment2 API. */
    static Reply ret(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("retMsg", msg);
        o.add("retData", GSON.toJsonTree(data));
        return Reply.json(o);
    }

    static Reply retOk(Object data) {
        return ret("000000", "成功", data);
    }

    /** success / code / message / data envelope of the ad service (code "000000" is success). */
    static Reply ad(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", "000000");
        o.addProperty("message", "成功");
        o.add("data", GSON.toJsonTree(data));
        o.addProperty("number", 0);
        return Reply.json(o);
    }

    /** success / data envelope of the bishop and qry (message) services. */
    static Reply data(boolean success, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("data", GSON.toJsonTree(data));
        return Reply.json(o);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A parsed request: path, headers, and parameters from the query, a JSON, form or multipart body. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        public byte[] body;

        static Req read(HttpExchange ex) throws IOException {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            req.path = path.startsWith("/") ? path.substring(1) : path;
            for (String name : ex.getRequestHeaders().keySet()) req.headers.put(name.toLowerCase(), ex.getRequestHeaders().getFirst(name));
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            req.body = readAll(ex.getRequestBody());
            String type = req.headers.getOrDefault("content-type", "");
            String text = new String(req.body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                req.parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(text, req.params);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                req.json = JsonParser.parseString(text);
                if (req.json.isJsonObject()) flatten(req.json.getAsJsonObject(), req.params);
            }
            return req;
        }

        static void flatten(JsonObject o, Map<String, String> into) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
            }
        }

        static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(m.group(1), bytes);
                else params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The bearer (or bare) token of the AUTHORIZATION header, "" when none. */
        public String token() {
            String auth = headers.getOrDefault("authorization", "");
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }

        /** The "body" object of a payment2 request ({appId, sid, tenantId, body:{...}}), flattened. */
        public Map<String, String> inner() {
            Map<String, String> m = new LinkedHashMap<>();
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has("body")
                    && json.getAsJsonObject().get("body").isJsonObject()) {
                flatten(json.getAsJsonObject().getAsJsonObject("body"), m);
            }
            return m;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An answer: status, content type, body and extra headers. */
    public static class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new HashMap<>();

        static Reply json(JsonElement e) {
            Reply r = new Reply();
            r.body = e.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String type, byte[] body) {
            Reply r = new Reply();
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply html(String html) {
            return bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply status(int status, String text) {
            Reply r = bytes("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            r.status = status;
            return r;
        }

        static Reply redirect(String location) {
            Reply r = status(302, "");
            r.headers.put("Location", location);
            return r;
        }
    }
}
