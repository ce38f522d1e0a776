package settingsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small working replacement of the app's settings server, which can't be had here, on the JDK's
 * own HTTP server and a free port of this machine's loopback address. It serves only what the app
 * calls, form POSTs to:
 * - upte.php (VersionCode, PkgName): the settings stored for that package name in the settings
 *   file (stubs/server/settings.json unless told otherwise), read anew on each request, or an
 *   empty body for a package it doesn't know;
 * - user.php (android_id): records the id.
 */
public class SettingsServer {
    public static final Path SETTINGS = Paths.get("stubs/server/settings.json");

    private final HttpServer server;
    private final Path settingsFile;
    private final List<String> users = new CopyOnWriteArrayList<>();

    public SettingsServer(Path settingsFile) throws IOException {
        this.settingsFile = settingsFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upte.php", exchange -> {
            Map<String, String> form = form(exchange);
            if (form != null) {
                JsonElement settings = JsonParser.parseString(Files.readString(settingsFile))
                        .getAsJsonObject().get(form.getOrDefault("PkgName", ""));
                answer(exchange, 200, settings == null ? "" : settings.toString());
            }
        });
        server.createContext("/user.php", exchange -> {
            Map<String, String> form = form(exchange);
            if (form != null) {
                users.add(form.getOrDefault("android_id", ""));
                answer(exchange, 200, "");
            }
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The ids that user.php recorded, oldest first. */
    public List<String> users() {
        return users;
    }

    public void stop() {
        server.stop(0);
    }

    /** The fields of a form POST, or null after answering 405 to any other method. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
