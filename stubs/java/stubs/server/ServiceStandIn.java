/*
 * Stand-in for the two outside services, which can't be had here: the One Call weather service
 * (GET /data/2.5/onecall?lat&lon&exclude&units&appid) and the elevation service
 * (GET /maps/api/elevation/json?locations=lat,lon&key). Answers both from a data file
 * (stubs/data/forecast.json, its "note" tells the format) for the nearest place within TOLERANCE,
 * checking appid against the owm* keys and key against the l key of a key file
 * (stubs/data/keys.properties). Values are metric whatever units asks.
 * Run: java stubs.server.ServiceStandIn <port> <data file> <key file>
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class ServiceStandIn {
    /** Largest distance in degrees between a requested point and a place of the data. */
    static final double TOLERANCE = 0.05;
    private static final List<String> PARTS = Arrays.asList("current", "minutely", "hourly", "daily", "alerts");
    private static final List<String> TIMES = Arrays.asList("dt", "sunrise", "sunset");
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final int port;
    private final Path dataFile;
    private final Path keyFile;
    private final Set<String> weatherKeys = new HashSet<>();
    private final Set<String> locationKeys = new HashSet<>();
    private List<?> places;
    private HttpServer server;

    /** Port 0 takes any free port; getPort() tells which after start(). */
    public ServiceStandIn(int port, Path dataFile, Path keyFile) {
        this.port = port;
        this.dataFile = dataFile;
        this.keyFile = keyFile;
    }

    /** Reads the data and key files and starts answering on loopback. */
    public synchronized void start() throws IOException {
        places = (List<?>) ((Map<?, ?>) JSON.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))).get("places");
        Properties keys = new Properties();
        try (Reader reader = Files.newBufferedReader(keyFile, StandardCharsets.UTF_8)) {
            keys.load(reader);
        }
        for (String name : keys.stringPropertyNames()) {
            String value = keys.getProperty(name).trim();
            if (!value.isEmpty() && name.equals("l")) {
                locationKeys.add(value);
            } else if (!value.isEmpty() && name.startsWith("owm")) {
                weatherKeys.add(value);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/onecall", exchange -> answer(exchange, true));
        server.createContext("/maps/api/elevation/json", exchange -> answer(exchange, false));
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server == null ? port : server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange, boolean weather) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (weather) {
            weather(exchange, query);
        } else {
            elevation(exchange, query);
        }
    }

    @SuppressWarnings("unchecked")
    private void weather(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!weatherKeys.contains(query.get("appid"))) {
            send(exchange, 401, map("cod", 401, "message", "Invalid API key."));
            return;
        }
        Map<?, ?> place = nearest(query.get("lat"), query.get("lon"));
        // The real service answers for any coordinate; here only a point within TOLERANCE of a
        // listed place gets data, and others get 404.
        if (place == null) {
            send(exchange, 404, map("cod", "404", "message", "no forecast data for this place"));
            return;
        }
        Map<?, ?> stored = (Map<?, ?>) place.get("onecall");
        ZoneId zone = ZoneId.of((String) stored.get("timezone"));
        long now = System.currentTimeMillis() / 1000;
        int offset = zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds();
        // Local midnight of today, in epoch seconds: the stored times count from there.
        long midnight = Math.floorDiv(now + offset, 86400L) * 86400L - offset;
        Map<String, Object> body = map("lat", place.get("lat"), "lon", place.get("lon"), "timezone", zone.getId(), "timezone_offset", offset);
        body.putAll((Map<String, Object>) copy(stored, midnight));
        String exclude = query.get("exclude");
        for (String part : exclude == null ? new String[0] : exclude.split(",")) {
            if (PARTS.contains(part.trim())) {
                body.remove(part.trim());
            }
        }
        send(exchange, 200, body);
    }

    private void elevation(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!locationKeys.contains(query.get("key"))) {
            send(exchange, 401, map("error_message", "The provided API key is invalid.", "results", Collections.emptyList(), "status", "REQUEST_DENIED"));
            return;
        }
        // Only one point is read, while the Elevation API accepts several joined by "|"; such a
        // list makes the longitude unparsable here, so it gets ZERO_RESULTS.
        String[] point = (query.get("locations") + ",").split(",", -1);
        Map<?, ?> place = nearest(point[0], point[1]);
        if (place == null) {
            send(exchange, 200, map("results", Collections.emptyList(), "status", "ZERO_RESULTS"));
            return;
        }
        Map<String, Object> result = map("elevation", place.get("elevation"), "location", map("lat", Double.valueOf(point[0]), "lng", Double.valueOf(point[1])), "resolution", place.get("resolution"));
        send(exchange, 200, map("results", Collections.singletonList(result), "status", "OK"));
    }

    /** The place of the data nearest to the point, or null when none lies within TOLERANCE or the point is no number pair. */
    private Map<?, ?> nearest(String lat, String lon) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(lat.trim());
            longitude = Double.parseDouble(lon.trim());
        } catch (RuntimeException e) {
            return null;
        }
        Map<?, ?> found = null;
        double best = TOLERANCE;
        for (Object item : places) {
            Map<?, ?> place = (Map<?, ?>) item;
            double distance = Math.hypot(((Number) place.get("lat")).doubleValue() - latitude, ((Number) place.get("lon")).doubleValue() - longitude);
            if (distance <= best) {
                best = distance;
                found = place;
            }
        }
        return found;
    }

    /** A deep copy with the relative times made absolute from base and whole numbers as longs. */
    private static Object copy(Object node, long base) {
        if (node instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                Object value = entry.getValue();
                out.put((String) entry.getKey(), TIMES.contains(entry.getKey()) && value instanceof Number
                        ? base + ((Number) value).longValue() : copy(value, base));
            }
            return out;
        }
        if (node instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) node) {
                out.add(copy(item, base));
            }
            return out;
        }
        if (node instanceof Double && (Double) node == Math.rint((Double) node)) {
            return ((Double) node).longValue();
        }
        return node;
    }

    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: port (0 = any free one), data file, key file. Runs until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java stubs.server.ServiceStandIn <port> <data file> <key file>");
            System.exit(2);
        }
        ServiceStandIn standIn = new ServiceStandIn(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        standIn.start();
        System.out.println("ServiceStandIn listening on http://localhost:" + standIn.getPort() + "/");
    }
}
