package stubserver;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on a free port of
 * 127.0.0.1 that answers the endpoints the app calls from its data files (stubs/server/data) and
 * keeps what the app writes in memory. Each part registers its routes in its own *Routes class.
 */
public class StubServer {

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.replaceAll("^/+|/+$", "").split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            // A last segment "**" matches the rest of the path, however long.
            boolean rest = segments[segments.length - 1].equals("**");
            int fixed = rest ? segments.length - 1 : segments.length;
            if (!this.method.equals("*") && !this.method.equals(method)
                    || (rest ? path.length < fixed : path.length != segments.length)) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < fixed; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static final Gson GSON = new Gson();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    public final State state = new State();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a server with every part's routes on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        CoreRoutes.register(s);
        AdRoutes.register(s);
        HomeRoutes.register(s);
        AccountRoutes.register(s);
        LiveRoutes.register(s);
        MoviesRoutes.register(s);
        MarketRoutes.register(s);
        PackagesRoutes.register(s);
        MusicRoutes.register(s);
        ProfileRoutes.register(s);
        SportsRoutes.register(s);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Path segments in braces, such as /channel/{id}, match any value and are read with pathParam;
     * a last segment "**", as in /web/**, matches any rest of the path.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            reply = Reply.status(404, "{\"Status\":\"false\",\"Message\":\"no route " + request.path + "\"}");
            String[] path = request.path.replaceAll("^/+|/+$", "").split("/");
            for (Route route : routes) {
                Map<String, String> params = route.match(request.method, path);
                if (params != null) {
                    request.pathParams.putAll(params);
                    reply = route.handler.handle(request);
                    break;
                }
            }
        } catch (Exception e) {
            reply = Reply.status(500, "{\"Status\":\"false\",\"Message\":\"" + e + "\"}");
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request: its method, path, query and form parameters, headers and body. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> pathParams = new HashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            body = read(exchange.getRequestBody());
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        /** A query or form parameter, or the default when absent. */
        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        public String param(String name) {
            return param(name, "");
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** A reply: status, content type and body. */
    public static class Reply {
        final int code;
        final String contentType;
        final String body;
        final byte[] bytes;

        Reply(int code, String contentType, String body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
            this.bytes = null;
        }

        private Reply(String contentType, byte[] bytes) {
            this.code = 200;
            this.contentType = contentType;
            this.body = "";
            this.bytes = bytes;
        }

        /** A binary body, such as an image. */
        public static Reply bytes(String contentType, byte[] bytes) {
            return new Reply(contentType, bytes);
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json", value instanceof String ? (String) value : GSON.toJson(value));
        }

        /** The app's envelope for a success with no Type or Message to tell: see {@link #ok(String, String, Object)}. */
        public static Reply ok(Object data) {
            return ok("", "", data);
        }

        /**
         * The app's envelope for a success: Status SUCCESS, its Type and Message (empty ones rather
         * than none, as some screens read them on success too) and the data, unless null, under Data.
         */
        public static Reply ok(String type, String message, Object data) {
            Map<String, Object> reply = new HashMap<>();
            reply.put("Status", "SUCCESS");
            reply.put("Type", type);
            reply.put("Message", message);
            reply.put("Data", data);
            return json(reply);
        }

        /** The app's envelope for a refusal: Status FAILURE with its Type and Message. */
        public static Reply failure(String type, String message) {
            Map<String, Object> reply = new HashMap<>();
            reply.put("Status", "FAILURE");
            reply.put("Type", type);
            reply.put("Message", message);
            return json(reply);
        }

        public static Reply notLoggedIn() {
            return failure("user_not_login", "Please sign in again.");
        }

        public static Reply text(String contentType, String body) {
            return new Reply(200, contentType, body);
        }

        public static Reply status(int code, String body) {
            return new Reply(code, "application/json", body);
        }
    }
}
