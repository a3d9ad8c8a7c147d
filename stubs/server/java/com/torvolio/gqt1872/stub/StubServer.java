/*
 * Stands in for the app's REST backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Jackson) that answers every path of the Retrofit interfaces in
 * services/, from state kept in memory and seeded from /stub-data.json. This file starts, stops
 * and routes, parses requests and holds the shared helpers; Accounts, Catalog and Orders answer.
 */
package com.torvolio.gqt1872.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.imageio.ImageIO;

public class StubServer {
    static final ObjectMapper JSON = new ObjectMapper();
    static final Logger LOG = Logger.getLogger("stub-server");
    static final String CONFIGS = "/com/torvolio/gqt1872/api/configs.properties";

    /** One answer of the server: the reply object for a parsed request. */
    interface Route {
        Map<String, Object> answer(Req req) throws Exception;
    }

    /** Query, form and path values by name, and the uploaded file of a multipart post. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] file;

        String get(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private final HttpServer http;
    private final String base;
    private final List<Object[]> routes = new ArrayList<>();
    final Map<String, Object> data;
    final Map<String, byte[]> files = new HashMap<>();
    final Accounts accounts;
    final Catalog catalog;
    final Orders orders;
    private int lastId = 1000;

    @SuppressWarnings("unchecked")
    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = JSON.readValue(in, LinkedHashMap.class);
        }
        base = basePath();
        accounts = new Accounts(this);
        catalog = new Catalog(this);
        orders = new Orders(this);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
        LOG.info("stub server on http://localhost:" + http.getAddress().getPort() + base);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(URI.create(restBaseUrl()).getPort());
        new CountDownLatch(1).await();
    }

    // ---- calls of the server's own, for tests: what happens outside the app ----

    /** The last verify code "sent" by SMS to a mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return accounts.sent.get(mobile);
    }

    /** Copies of the records kept under a name of the data (users, players, feedbacks, messages, ...). */
    public synchronized List<Map<String, Object>> stored(String name) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> m : list(name)) copy.add(new LinkedHashMap<>(m));
        return copy;
    }

    /** The devices recorded by post_uuid and register, by uuid (user_type, mark_type_id, user, count, last_at). */
    public synchronized Map<String, Map<String, Object>> devices() {
        return new LinkedHashMap<>(accounts.devices);
    }

    /** The venue scans a ticket (or every ticket of the order with this number): "0" → "1"; an order with none left unused goes "1" → "2". */
    public synchronized boolean scan(String ticketOrOrderNo) {
        return orders.scan(ticketOrOrderNo);
    }

    /** The refunds of the order with this number are handled: "0" → "1"; how many. */
    public synchronized int handleRefunds(String orderNo) {
        return orders.handleRefunds(orderNo);
    }

    /**
     * Sets the payment provider the server asks, when an order's payment is confirmed, whether its
     * payment ticket was paid (e.g. tn -> the billing stand-in's answer); null, the default, says no.
     */
    public synchronized void setPaymentProvider(java.util.function.Predicate<String> paidTicket) {
        orders.provider = paidTicket;
    }

    private static String restBaseUrl() {
        Properties p = new Properties();
        try (InputStream in = StubServer.class.getResourceAsStream(CONFIGS)) {
            if (in != null) p.load(in);
        } catch (IOException ignored) {
        }
        return p.getProperty("APIService.restBaseUrl", "http://localhost:18720");
    }

    private static String basePath() {
        String path = URI.create(restBaseUrl()).getPath();
        return path == null || path.equals("/") ? "" : path.replaceAll("/$", "");
    }

    // ---- routing ----

    void on(String method, String path, Route route) {
        routes.add(new Object[] {method, path.split("/"), route});
    }

    private Route find(String method, String path, Map<String, String> vars) {
        String[] parts = path.split("/");
        for (Object[] r : routes) {
            String[] pattern = (String[]) r[1];
            if (!r[0].equals(method) || pattern.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                else match = pattern[i].equals(parts[i]);
            }
            if (match) {
                vars.putAll(found);
                return (Route) r[2];
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Map<String, Object> reply;
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        if (path.startsWith(base)) path = path.substring(base.length());
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/static/")) {
                send(ex, 200, image(path.substring(8)), "image/png");
                return;
            }
            Req req = new Req();
            form(ex.getRequestURI().getRawQuery(), req.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), req.p);
            } else if (type != null && type.startsWith("multipart/")) {
                multipart(body, type, req);
            }
            Route route = find(ex.getRequestMethod(), path, req.p);
            if (route == null) {
                code = 404;
                reply = fail("请求URL错误");
            } else {
                synchronized (this) {
                    reply = route.answer(req);
                }
            }
        } catch (Exception e) {
            LOG.log(Level.WARNING, "stub server failed on " + path, e);
            code = 500;
            reply = fail("服务器异常");
        }
        send(ex, code, JSON.writeValueAsBytes(reply), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: plain parts go to the values, a part with a filename is the file. */
    private static void multipart(byte[] body, String type, Req req) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?s).*[^e]name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                req.file = bytes;
            } else {
                req.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** An uploaded file as stored, any other name as a tiny solid PNG coloured by the name. */
    private byte[] image(String name) throws IOException {
        synchronized (this) {
            if (files.containsKey(name)) return files.get(name);
        }
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers shared by the areas ----

    /** The full address of a file under /static/ on this server. */
    String url(String file) {
        return "http://localhost:" + http.getAddress().getPort() + base + "/static/" + file;
    }

    static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("message", "");
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", false);
        m.put("message", message);
        return m;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> byKey(String list, String key, String value) {
        for (Map<String, Object> m : list(list)) if (s(m, key).equals(value)) return m;
        return null;
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    static String s(Map<?, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** A price as the app shows it: no decimals when whole, else two. */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The day of the week of a "yyyy-MM-dd" date, 0 for Sunday. */
    static int weekDay(String date) {
        return java.time.LocalDate.parse(date).getDayOfWeek().getValue() % 7;
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Great-circle distance in km between two points given in degrees. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Distance from the request's lat/lng to a place, "" when either is unknown. */
    static String distance(Req req, Map<String, Object> place) {
        if (req.get("lat").isEmpty() || req.get("lng").isEmpty() || s(place, "lat").isEmpty()) return "";
        return String.format("%.2f", km(num(req.get("lat")), num(req.get("lng")), num(place.get("lat")), num(place.get("lng"))));
    }

    /** A shallow copy holding only the given keys (those present). */
    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (from.containsKey(k)) m.put(k, from.get(k));
        return m;
    }
}
