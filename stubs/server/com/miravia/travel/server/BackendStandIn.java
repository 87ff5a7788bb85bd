// Stands in for the app's backend (every ".../admin/" host of ApiService): an HTTP server on 127.0.0.1.
package com.miravia.travel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the paths of ApiService under "/admin/" on a free port. Every answer is HTTP 200 with
 * {"state":…,"info":…,"data":…}; the answers are computed from {@link Store}, which starts from
 * /seed.json. Usage: {@code BackendStandIn server = BackendStandIn.start();} then point the app at
 * {@link #baseUrl()} (system property "travel.api") and {@link #stop()} at the end.
 */
public class BackendStandIn {

    interface Handler {
        Reply handle(Call c);
    }

    static final class Reply {
        final boolean state;
        final String info;
        final Object data;

        Reply(boolean state, String info, Object data) {
            this.state = state;
            this.info = info;
            this.data = data;
        }
    }

    static Reply ok(String info, Object data) {
        return new Reply(true, info, data);
    }

    static Reply fail(String info) {
        return new Reply(false, info, null);
    }

    /** One request: path variables, query and form fields, and the first uploaded file. */
    static final class Call {
        final String method;
        final Map<String, String> params = new HashMap<>();
        byte[] file;
        String fileName;

        Call(String method) {
            this.method = method;
        }

        /** The named value, or "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Rows of a 1-based page number ("current"). */
        <T> List<T> page(List<T> list, String pageKey, String limitKey) {
            int limit = i(limitKey, 10);
            return Store.slice(list, (Math.max(1, i(pageKey, 1)) - 1) * limit, limit);
        }

        /** Rows of a 0-based page index ("offset", as the list screens count it). */
        <T> List<T> pageFrom0(List<T> list, String offsetKey, String limitKey) {
            int limit = i(limitKey, 10);
            return Store.slice(list, Math.max(0, i(offsetKey, 0)) * limit, limit);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private BackendStandIn() throws IOException {
        store = Store.load();
        AccountApi.routes(this, store);
        ShopApi.routes(this, store);
        OrderApi.routes(this, store);
        TravelApi.routes(this, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendStandIn start() {
        try {
            return new BackendStandIn();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/admin/", the base every ApiService path resolves under. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/admin/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** The SMS code last made for this mobile (sendValidateCode), or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.sentCodes.get(mobile);
        }
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static void log(String text) {
        System.out.println("[backend stand-in] " + text);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getRawPath();
        try {
            Call c = new Call(ex.getRequestMethod());
            parseForm(ex.getRequestURI().getRawQuery(), c.params);
            byte[] body = readAll(ex.getRequestBody());
            String boundary = null;
            boolean form = false;
            for (String type : ex.getRequestHeaders().getOrDefault("Content-Type", new ArrayList<>())) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (type.startsWith("multipart/") && m.find()) {
                    boundary = m.group(1);
                }
                form |= type.contains("x-www-form-urlencoded");
            }
            if (boundary != null) {
                parseMultipart(body, boundary, c);
            } else if (form && body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), c.params);
            }
            reply = route(c, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail("服务器错误：" + e);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + reply.state + " " + reply.info);
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(Call c, String rawPath) {
        if (!rawPath.startsWith("/admin/")) {
            return fail("接口不存在：" + rawPath);
        }
        String[] segs = rawPath.substring("/admin/".length()).split("/", -1);
        for (int i = 0; i < segs.length; i++) {
            segs[i] = decode(segs[i].replace("+", "%2B"));
        }
        for (Route r : routes) {
            Map<String, String> vars = r.match(c.method, segs);
            if (vars != null) {
                c.params.putAll(vars);
                synchronized (store) {
                    return r.handler.handle(c);
                }
            }
        }
        return fail("接口不存在：" + c.method + " " + rawPath);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query strings and form bodies. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Text parts become fields; the first part with a filename, of any name, is the file. */
    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + blank.length);
            if (next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, next - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                if (c.file == null) {
                    c.file = content;
                    c.fileName = fileName;
                }
            } else if (name != null) {
                c.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
