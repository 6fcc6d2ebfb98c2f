// Stand-in for the app's REST backend (the real one can't be had): an HTTP server on 127.0.0.1
// that serves the endpoints the app's Retrofit interfaces call, with in-memory state seeded from
// stubs/backend/seed.json. Test code only; it knows nothing of the app's classes (plain JSON).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server and its route table.
 *
 * <pre>
 *   Backend backend = Backend.start();       // free port on 127.0.0.1, fresh state from the seed
 *   String base = backend.url();             // "http://127.0.0.1:PORT/"
 *   backend.state().sessions();              // what a test can read back
 *   backend.stop();
 * </pre>
 *
 * Every JSON answer is the app's NetResult envelope
 * ({@code {"success","message","code","result","i18n","timestamp"}}), always with HTTP 200, as the
 * app reads failures from {@code code}: 200 is success, 401 an unknown or expired token (the app's
 * CheckTokenExpired then logs out), 500 a business error whose message the app shows.
 *
 * <p>To add endpoints: write a class like {@link AccountEndpoints} with a
 * {@code register(Backend)} method that calls {@link #route} / {@link #publicRoute}, and call it
 * from {@link #registerEndpoints()}. A handler reads the {@link Request} and returns the
 * {@code result} object (a JsonElement or anything Gson can serialize), throws
 * {@link ApiException} for a business error, or returns a {@link Raw} for non-JSON bytes.
 */
public final class Backend {

    /** A handler computes the envelope's {@code result} from the request and the state. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Non-JSON answer (e.g. an image), written as is. */
    public record Raw(int status, String contentType, byte[] bytes) {}

    /** One entry of the route table: METHOD + path pattern with {params}. */
    private record Route(String method, String[] pattern, boolean needsLogin, Handler handler) {}

    /** One request as received, for tests that check what the app sent. */
    public record Received(String method, String path, String query, Map<String, String> headers,
                           String body) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private volatile State state;
    private final boolean verbose = Boolean.getBoolean("backend.log");
    private volatile long latencyMillis;
    private HttpServer server;
    private ExecutorService executor;

    private Backend(State state) {
        this.state = state;
        registerEndpoints();
    }

    /** The areas of endpoints; add new ones here. */
    private void registerEndpoints() {
        GlobalEndpoints.register(this);
        AccountEndpoints.register(this);
        StoreFrontEndpoints.register(this);
        AppVersionEndpoints.register(this);
        RegisterEndpoints.register(this);
        // Before OrderingEndpoints: its order detail adds the bill's amounts to the ordering one.
        BillEndpoints.register(this);
        OrderingEndpoints.register(this);
        LiteEndpoints.register(this);
        TakeAwayEndpoints.register(this);
        PrinterEndpoints.register(this);
        StoreSettingsEndpoints.register(this);
        ReportEndpoints.register(this);
        MemberEndpoints.register(this);
        ServiceEndpoints.register(this);
        TagNumberEndpoints.register(this);
        AppointmentEndpoints.register(this);
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts on a free port with fresh state from the seed. */
    public static Backend start() {
        return start(0);
    }

    /** Starts on the given port (0 = a free one) with fresh state from the seed. */
    public static Backend start(int port) {
        Backend backend = new Backend(State.fromSeed());
        try {
            backend.server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot listen on port " + port, e);
        }
        backend.server.createContext("/", backend::serve);
        // One thread: requests are handled one after another, so the state needs no locking
        // beyond what tests reading it from another thread need: State's methods are synchronized,
        // and a handler runs holding the same lock, so a test sees each request's changes whole.
        backend.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.start();
        return backend;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    /**
     * Drops what the requests changed: the state starts again from the seed (no sessions) and the
     * request log is emptied, so a test reads only its own requests. Requests
     * still under way (the last ones of screens a test closed) are answered first, from the state
     * they were sent to: answered from the new one, their 401 would log the next test's app out.
     */
    public void reset() {
        int seen;
        do {
            seen = received.size();
            try {
                executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
                Thread.sleep(100);
            } catch (Exception e) {
                break;
            }
        } while (received.size() != seen);
        state = State.fromSeed();
        received.clear();
    }

    /** Every request received so far, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /**
     * Answers each request only after this many milliseconds, as a network does (a screen then
     * sets up its parts before the answers to its first requests come back); 0 (the default) for none.
     */
    public void latency(long millis) {
        latencyMillis = millis;
    }

    public static Gson gson() {
        return GSON;
    }

    // ---------------------------------------------------------------- route table

    /**
     * An endpoint that needs a valid {@code token} header (else business code 401). Routes are
     * tried in the order added, so add a literal path before a {param} one that would also match.
     */
    public void route(String method, String pathPattern, Handler handler) {
        add(method, pathPattern, true, handler);
    }

    /** An endpoint that answers without login (start-up ad, login, static files). */
    public void publicRoute(String method, String pathPattern, Handler handler) {
        add(method, pathPattern, false, handler);
    }

    private void add(String method, String pathPattern, boolean needsLogin, Handler handler) {
        // A Retrofit path may carry a fixed query ("...?dictCode=x"); only the path is matched,
        // the query reaches the handler through Request.query().
        int q = pathPattern.indexOf('?');
        String path = q < 0 ? pathPattern : pathPattern.substring(0, q);
        routes.add(new Route(method.toUpperCase(), segments(path), needsLogin, handler));
    }

    private static String[] segments(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    /** Path params of the pattern if the path matches it, else null. */
    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), Request.decode(path[i]));
            } else if (!p.equals(path[i])) {
                return null;
            }
        }
        return params;
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] bodyBytes = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(bodyBytes, StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            received.add(new Received(method, path, query, headers, body));
            if (verbose) System.out.println("[backend] " + method + " " + path + (query == null ? "" : "?" + query) + " " + body);

            String[] pathSegments = segments(path);
            Route route = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> m = match(r.pattern, pathSegments);
                if (m == null) continue;
                pathKnown = true;
                if (r.method.equals(method)) {
                    route = r;
                    params = m;
                    break;
                }
            }
            Request request = new Request(method, path, query, headers, body, params, state);
            if (route == null) {
                System.err.println("[backend stand-in] no endpoint for " + method + " " + path);
                int status = pathKnown ? 405 : 404;
                writeJson(exchange, status, envelope(request, status,
                        (pathKnown ? "Method not allowed: " : "No such endpoint in the stand-in: ") + method + " " + path,
                        null));
                return;
            }
            if (latencyMillis > 0) {
                try {
                    Thread.sleep(latencyMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            writeAnswer(exchange, request, route);
        }
    }

    private void writeAnswer(HttpExchange exchange, Request request, Route route) throws IOException {
        if (route.needsLogin) {
            State.Session session = state.session(request.token());
            if (session == null) {
                ApiException e = ApiException.tokenExpired();
                writeJson(exchange, 200, envelope(request, e.code(), e.message(request.lang()), null));
                return;
            }
            request.session = session;
        }
        Object result;
        try {
            synchronized (request.state()) {
                result = route.handler.handle(request);
            }
        } catch (ApiException e) {
            writeJson(exchange, 200, envelope(request, e.code(), e.message(request.lang()), null));
            return;
        } catch (NumberFormatException e) {
            // A number of the request that is none: a business error, as for any bad parameter.
            ApiException bad = ApiException.badRequest(e.getMessage());
            writeJson(exchange, 200, envelope(request, bad.code(), bad.message(request.lang()), null));
            return;
        } catch (Exception | AssertionError e) {
            e.printStackTrace();
            writeJson(exchange, 500, envelope(request, 500, "stand-in error: " + e, null));
            return;
        }
        if (result instanceof Raw raw) {
            exchange.getResponseHeaders().set("Content-Type", raw.contentType());
            write(exchange, raw.status(), raw.bytes());
        } else {
            writeJson(exchange, 200, envelope(request, 200, ApiException.okMessage(request.lang()), result));
        }
    }

    /** The app's NetResult: success, message, code, result, i18n, timestamp. */
    private static JsonObject envelope(Request request, int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", code == 200);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("result", result instanceof JsonElement e ? e : GSON.toJsonTree(result));
        o.addProperty("i18n", request.lang());
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static void writeJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(exchange, status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Runs the stand-in alone, e.g. to try it with curl: java stubs.backend.Backend [port]. */
    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + backend.url());
        Thread.currentThread().join();
    }
}
