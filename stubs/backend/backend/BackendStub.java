package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backends: one small HTTP server (JDK only) that answers GET requests with
 * the JSON data files in stubs/backend/data/. A request no route or no data file matches answers
 * 404. Tests and the start run it in-process on a free loopback port ({@link #start()}); alone it
 * runs from the project root with {@code java stubs/backend/backend/BackendStub.java [port]}.
 */
public final class BackendStub {
    /**
     * Routes: path pattern, data file. A {name} in the pattern takes that path segment; a {name} in
     * the file is the path segment or else the query parameter of that name (letters, digits, '_'
     * and '-' only). To add an endpoint, add its line here and its data files.
     */
    private static final String[][] ROUTES = {
            {"/acid/restaurants/{id}", "acid/restaurants/{id}.json"},
            {"/telvinor/menu/{restaurantId}", "telvinor/menu/{restaurantId}-{language}.json"},
            {"/telvinor/tipping/{restaurantId}", "telvinor/tipping/{restaurantId}.json"},
            {"/telvinor/promotionbanner/{name}", "telvinor/promotionbanner/{name}-{language}.json"},
    };
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)}");
    private static final Pattern VALUE = Pattern.compile("[\\w-]+");

    private final HttpServer server;
    private final Path data;

    public BackendStub(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves stubs/backend/data on a free loopback port. */
    public static BackendStub start() throws IOException {
        return new BackendStub(Paths.get("stubs/backend/data"), 0);
    }

    /** The server's root URL, ending in a slash. */
    public String url() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Path file = find(exchange.getRequestURI());
        byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The data file for this request, or null. */
    private Path find(URI uri) {
        Map<String, String> parameters = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String parameter : uri.getQuery().split("&")) {
                String[] pair = parameter.split("=", 2);
                parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        String[] path = uri.getPath().split("/");
        for (String[] route : ROUTES) {
            Map<String, String> values = new HashMap<>(parameters);
            String[] pattern = route[0].split("/");
            boolean matches = pattern.length == path.length;
            for (int i = 0; matches && i < path.length; i++) {
                Matcher placeholder = PLACEHOLDER.matcher(pattern[i]);
                if (placeholder.matches()) {
                    values.put(placeholder.group(1), path[i]);
                } else {
                    matches = pattern[i].equals(path[i]);
                }
            }
            if (matches) {
                StringBuilder file = new StringBuilder();
                Matcher placeholder = PLACEHOLDER.matcher(route[1]);
                while (placeholder.find()) {
                    String value = values.get(placeholder.group(1));
                    if (value == null || !VALUE.matcher(value).matches()) {
                        return null;
                    }
                    placeholder.appendReplacement(file, value);
                }
                placeholder.appendTail(file);
                return data.resolve(file.toString());
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(Paths.get("stubs/backend/data"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + stub.url());
    }
}
