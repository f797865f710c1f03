// Stands in for the app's own servers (push config, update check, AR popup config, promotion and
// subscription config, materials, nearby places, votes, the account API, file uploads): one small
// HTTP server on 127.0.0.1 that answers from the data an operator publishes and the state it is
// sent, and keeps every request it received.
package com.drarerix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServer {
    private static final String NEAREST = "/nearest/v1/driving";
    private static final String VOTE = "/api/vote/msg";
    private static final String UPLOAD = "/files/upload";
    private static final String AR_SEARCH = "/ar/search";
    private static final String AR_MATERIALS = "/ar/materials";

    /** One request as it arrived: method, path, decoded query and form parameters, raw body. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;

        Received(String method, String path, Map<String, String> query, Map<String, String> form, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, byte[]> published = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final List<Map<String, String>> votes = new CopyOnWriteArrayList<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static AppServer start() throws IOException {
        return new AppServer();
    }

    /** Scheme, host and port, without a trailing slash: the app's server host setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The operator publishes data under a path, answered to any query, or under "path?query" for
     * that query only: a config the app reads, or for the nearby lookup the places
     * ({"waypoints":[{"name":..., "location":[lon, lat]}]}).
     */
    public void publish(String path, String json) {
        publish(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Publishes a file (a material, a model) under a path, as publish(String, String) does. */
    public void publish(String path, byte[] body) {
        published.put(path, body);
    }

    /** Every request received so far, in arrival order. */
    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The first request received for the path; null when none came yet. */
    public Received first(String path) {
        for (Received r : received) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? decode(body) : Collections.<String, String>emptyMap();
        Received request = new Received(exchange.getRequestMethod(), path, query, form, body);
        received.add(request);
        String answer = path.equals(UPLOAD) ? upload(type, raw) : answer(request);
        byte[] bytes = answer != null ? answer.getBytes(StandardCharsets.UTF_8)
                : published.getOrDefault(path + "?" + exchange.getRequestURI().getRawQuery(), published.get(path));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** The answer of the routes that work on what they were sent; null for published data. */
    private String answer(Received request) {
        if (request.path.startsWith(AR_SEARCH)) {
            return arSearch(request.path.equals(AR_SEARCH + "/hot") ? null : request.query.getOrDefault("keyword", ""));
        }
        if (request.path.matches("/v1/(gifs|stickers)/search")) {
            return giphySearch(request.path.substring(0, request.path.length() - "/search".length()), request.query);
        }
        if (request.path.startsWith(NEAREST + "/")) {
            return nearest(request);
        }
        if (request.path.startsWith("/users/")) {
            return account(request.path.substring("/users/".length()), request.form);
        }
        if (request.path.endsWith(VOTE)) {
            if (!"check".equals(request.query.get("type"))) {
                votes.add(request.form);
                return "{\"result\":1}";
            }
            return "{\"result\":" + (votes.isEmpty() ? 0 : 1) + "}";
        }
        return null;
    }

    /**
     * Keeps the file part of a multipart upload and serves it under the url answered
     * ({"url": ...}); {"msg": ...} says why when there is no file.
     */
    private String upload(String type, byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int named = text.indexOf("filename=\"");
        int start = text.indexOf("\r\n\r\n", named) + 4;
        int end = type == null || !type.contains("boundary=") ? -1
                : text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
        if (named < 0 || end < 0) {
            return error(400, "no file");
        }
        String name = text.substring(named + 10, text.indexOf('"', named + 10));
        String path = "/files/" + (received.size()) + "/" + name;
        published.put(path, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url() + path);
        return answer.toString();
    }

    /** The published places nearest to lon,lat in the path, closest first, at most "number". */
    private String nearest(Received request) {
        String[] at = request.path.substring(NEAREST.length() + 1).split(",");
        final double lon = Double.parseDouble(at[0]);
        final double lat = Double.parseDouble(at[1]);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : published(NEAREST, "{\"waypoints\":[]}").getAsJsonObject().getAsJsonArray("waypoints")) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            JsonArray location = place.getAsJsonArray("location");
            place.addProperty("distance", distance(lon, lat, location.get(0).getAsDouble(), location.get(1).getAsDouble()));
            list.add(place);
        }
        list.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
        String number = request.query.get("number");
        JsonArray waypoints = new JsonArray();
        for (JsonObject place : list.subList(0, number == null ? list.size() : Math.min(list.size(), Integer.parseInt(number)))) {
            waypoints.add(place);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "Ok");
        answer.add("waypoints", waypoints);
        return answer.toString();
    }

    /** Metres between two points (haversine). */
    private static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The AR search, over the published AR materials ("/ar/materials", each with its "keywords"):
     * for a word, the numbers of the materials whose number is the word or whose keywords hold it
     * (case aside); for the hot search
     * (word null), the keywords and numbers of the region's hot materials in their "regionHotSort"
     * order.
     */
    private String arSearch(String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : published(AR_MATERIALS, "[]").getAsJsonArray()) {
            JsonObject material = e.getAsJsonObject();
            if (word == null ? material.has("regionHotSort") && material.get("regionHotSort").getAsInt() > 0
                    : !word.isEmpty() && (material.get("number").getAsString().equals(word) || holds(material.get("keywords"), word))) {
                found.add(material);
            }
        }
        if (word == null) {
            found.sort(Comparator.comparingInt(m -> m.get("regionHotSort").getAsInt()));
        }
        JsonArray hotWords = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonObject material : found) {
            ids.add(material.get("number").getAsString());
            if (word == null && material.has("keywords")) {
                for (JsonElement keyword : material.getAsJsonArray("keywords")) {
                    if (!hotWords.contains(keyword)) {
                        hotWords.add(keyword);
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("hotWords", hotWords);
        result.add("materialIds", ids);
        JsonObject data = new JsonObject();
        data.add("searchResult", result);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    /**
     * The GIPHY search API over the media published under "/v1/gifs" or "/v1/stickers" (a JSON
     * array of GIPHY media): those whose title or tags hold the word "q", from "offset", at most
     * "limit".
     */
    private String giphySearch(String path, Map<String, String> query) {
        String word = query.getOrDefault("q", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : published(path, "[]").getAsJsonArray()) {
            JsonObject media = e.getAsJsonObject();
            if (!word.isEmpty() && (holds(media.get("title"), word) || holds(media.get("tags"), word))) {
                found.add(media);
            }
        }
        int offset = Math.min(found.size(), Integer.parseInt(query.getOrDefault("offset", "0")));
        int end = Math.min(found.size(), offset + Integer.parseInt(query.getOrDefault("limit", "25")));
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(found.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", found.size());
        pagination.addProperty("count", page.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        answer.add("pagination", pagination);
        answer.add("meta", meta);
        return answer.toString();
    }

    /** Whether a text, or one text of an array, holds the word, case aside. */
    private static boolean holds(JsonElement texts, String word) {
        if (texts == null || texts.isJsonNull()) {
            return false;
        }
        for (JsonElement text : texts.isJsonArray() ? texts.getAsJsonArray() : Collections.singletonList(texts)) {
            if (text.getAsString().toLowerCase().contains(word.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private JsonElement published(String path, String otherwise) {
        byte[] data = published.get(path);
        return new JsonParser().parse(data != null ? new String(data, StandardCharsets.UTF_8) : otherwise);
    }

    /**
     * The account API, keyed by the access token: create registers the profile sent, update changes
     * a registered one, show_current answers the stored one (unregistered when there is none).
     */
    private String account(String action, Map<String, String> form) {
        String token = form.get("access_token");
        if (token == null || token.isEmpty()) {
            return error(400, "no access_token");
        }
        JsonObject data = accounts.get(token);
        switch (action) {
            case "create":
                JsonObject user = new JsonObject();
                user.addProperty("id", String.valueOf(accounts.size() + 1));
                data = new JsonObject();
                data.addProperty("registered", true);
                data.add("user", user);
                accounts.put(token, data);
                return profile(data, form);
            case "update":
                return data == null ? error(404, "not registered") : profile(data, form);
            case "show_current":
                if (data == null) {
                    data = new JsonObject();
                    data.addProperty("registered", false);
                }
                return ok(data);
            default:
                return null;
        }
    }

    private static String profile(JsonObject data, Map<String, String> form) {
        JsonObject user = data.getAsJsonObject("user");
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!field.getKey().equals("access_token")) {
                user.addProperty(field.getKey().equals("birth_date") ? "birthday" : field.getKey(), field.getValue());
            }
        }
        return ok(data);
    }

    private static String ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer.toString();
    }

    private static String error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer.toString();
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
