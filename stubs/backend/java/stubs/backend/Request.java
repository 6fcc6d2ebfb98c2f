// Stand-in for the app's REST backend: one request as a handler sees it (path params, query,
// headers, JSON body, and the session of its token on endpoints that need login).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> headers;
    private final String body;
    private final Map<String, String> pathParams;
    private final State state;
    /** Set by Backend before the handler runs on endpoints that need login; else null. */
    State.Session session;

    Request(String method, String path, String rawQuery, Map<String, String> headers, String body,
            Map<String, String> pathParams, State state) {
        this.method = method;
        this.path = path;
        this.query = parseForm(rawQuery);
        this.headers = headers;
        this.body = body == null ? "" : body;
        this.pathParams = pathParams == null ? Map.of() : pathParams;
        this.state = state;
    }

    public String method() { return method; }

    public String path() { return path; }

    public State state() { return state; }

    /** The session of the token header; non-null on endpoints registered with Backend.route. */
    public State.Session session() { return session; }

    /** A {name} of the route pattern. */
    public String pathParam(String name) {
        String v = pathParams.get(name);
        if (v == null) throw new IllegalArgumentException("route has no path param {" + name + "}");
        return v;
    }

    public long pathParamLong(String name) {
        try {
            return Long.parseLong(pathParam(name));
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(name);
        }
    }

    /** A query parameter, or null. */
    public String query(String name) { return query.get(name); }

    public Map<String, String> queryParams() { return Collections.unmodifiableMap(query); }

    /** A header (any case), or null. */
    public String header(String name) { return headers.get(name.toLowerCase()); }

    /** The token header the app sends on every request (empty when logged out). */
    public String token() {
        String t = header("token");
        return t == null ? "" : t.trim();
    }

    /** The lang header: "zh_CN", "en_US", or another tag (the app shows those as zh_HK). */
    public String lang() {
        String l = header("lang");
        return l == null || l.isBlank() ? "zh_CN" : l.trim();
    }

    public String rawBody() { return body; }

    /**
     * The body as a JSON object. The app's *ApiImpl classes build a JSON text from a map
     * (ParameterValueConverter) and send it as a String @Body; depending on the converter that
     * arrives as the object itself or as a JSON string literal holding it. Both are accepted, and so
     * is a form-encoded body. An empty body gives an empty object.
     */
    public JsonObject json() {
        String ct = header("content-type");
        String start = body.stripLeading();
        boolean looksJson = start.startsWith("{") || start.startsWith("\"") || start.startsWith("[");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded") && !looksJson) {
            JsonObject o = new JsonObject();
            parseForm(body).forEach(o::addProperty);
            return o;
        }
        JsonElement e = jsonElement();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            e = JsonParser.parseString(e.getAsString());
        }
        if (e.isJsonNull()) return new JsonObject();
        if (!e.isJsonObject()) throw ApiException.badRequest("body");
        return e.getAsJsonObject();
    }

    /** The body as any JSON value (array bodies exist too); JsonNull when empty. */
    public JsonElement jsonElement() {
        if (body.isBlank()) return com.google.gson.JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw ApiException.badRequest("body");
        }
    }

    /** A body field as text (numbers too), or null when absent or null. */
    public String bodyString(String key) {
        JsonElement v = json().get(key);
        if (v == null || v.isJsonNull()) return null;
        return v instanceof JsonPrimitive p ? p.getAsString() : v.toString();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.put(k, v);
        }
        return m;
    }
}
