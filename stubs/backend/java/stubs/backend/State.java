// Stand-in for the app's REST backend: its in-memory state. Seeded from the class-path resource
// stubs/backend/seed.json at start; a fresh Backend gets a fresh State. Tests read it through the
// public accessors (copies), endpoints change it through the package-private ones.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {

    public static final String SEED_RESOURCE = "stubs/backend/seed.json";

    /** A login: the token issued, whose account and business, and until when it holds. */
    public record Session(String token, long accountId, long businessId, long issuedAt, long expiresAt) {}

    private final JsonObject seed;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Long> lastIds = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final LocalDate startDate = LocalDate.now();

    private State(JsonObject seed) {
        this.seed = seed;
        JsonElement seeded = seed.get("orders");
        if (seeded != null && seeded.isJsonArray()) {
            for (JsonElement e : seeded.getAsJsonArray()) orders.add(BillEndpoints.withTimes(e.getAsJsonObject().deepCopy()));
        }
    }

    /** The day this state was made (the seed's relative dates count from it). */
    public LocalDate startDate() {
        return startDate;
    }

    static State fromSeed() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = State.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException(SEED_RESOURCE + " is not on the class path");
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
    }

    // ---------------------------------------------------------------- seed data

    /** A copy of the whole current data (seed sections as changed by requests). */
    public synchronized JsonObject data() {
        return seed.deepCopy();
    }

    /** A top-level number of the seed (sessionHours, idStart, ...), or the default. */
    synchronized long setting(String key, long defaultValue) {
        JsonElement e = seed.get(key);
        return e == null || e.isJsonNull() ? defaultValue : e.getAsLong();
    }

    /** The live array of a seed section (accounts, businesses, areas, goodsTypes, ...). */
    synchronized JsonArray section(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonArray()) throw new IllegalStateException("seed has no array '" + name + "'");
        return e.getAsJsonArray();
    }

    /** The live object of a seed section (startAds, images, permissionCatalog, ...). */
    synchronized JsonObject object(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonObject()) throw new IllegalStateException("seed has no object '" + name + "'");
        return e.getAsJsonObject();
    }

    /** The live element of a section whose {@code idField} equals id, or null. */
    synchronized JsonObject find(String section, String field, String value) {
        for (JsonElement e : section(section)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The live element of a section whose {@code idField} equals id, or null. */
    synchronized JsonObject find(String section, String idField, long id) {
        for (JsonElement e : section(section)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField) && o.get(idField).getAsLong() == id) return o;
        }
        return null;
    }

    /** The account whose phone matches the login's mobile: dialing code + phone, or the bare phone. */
    synchronized JsonObject accountByMobile(String mobile) {
        if (mobile == null) return null;
        String m = mobile.trim();
        if (m.startsWith("+")) m = m.substring(1);
        for (JsonElement e : section("accounts")) {
            JsonObject a = e.getAsJsonObject();
            String phone = a.get("phone").getAsString();
            String withCode = a.get("areaCode").getAsString() + phone;
            if (m.equals(withCode) || m.equals(phone)) return a;
        }
        return null;
    }

    public synchronized JsonObject account(long id) {
        JsonObject a = find("accounts", "id", id);
        return a == null ? null : a.deepCopy();
    }

    /** The live account of a session (the endpoints change it). */
    synchronized JsonObject liveAccount(long id) {
        JsonObject a = find("accounts", "id", id);
        if (a == null) throw ApiException.notFound("account " + id);
        return a;
    }

    public synchronized JsonObject business(long id) {
        JsonObject b = find("businesses", "id", id);
        return b == null ? null : b.deepCopy();
    }

    // ---------------------------------------------------------------- sessions

    synchronized Session newSession(long accountId, long businessId, long ttlMillis) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        long now = System.currentTimeMillis();
        Session s = new Session(HexFormat.of().formatHex(bytes), accountId, businessId, now, now + ttlMillis);
        sessions.put(s.token(), s);
        return s;
    }

    /** The live session of a token, or null if it was never issued, ended or expired. */
    public synchronized Session session(String token) {
        if (token == null || token.isBlank()) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt() < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** Ends a session, as the backend does when the login is revoked elsewhere. */
    public synchronized boolean endSession(String token) {
        return sessions.remove(token) != null;
    }

    /** The sessions issued and still open, oldest first. */
    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    /** Sets an entry of a dictionary, as the back office does (e.g. the register switch). */
    public synchronized void putDictItem(String dictCode, String itemText, String itemValue) {
        JsonArray items = object("dictionaries").getAsJsonArray(dictCode);
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("itemText").getAsString().equals(itemText)) {
                e.getAsJsonObject().addProperty("itemValue", itemValue);
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemText", itemText);
        item.addProperty("itemValue", itemValue);
        items.add(item);
    }

    // ---------------------------------------------------------------- SMS codes

    private final Map<String, String> smsCodes = new LinkedHashMap<>();

    /** Issues a new six-digit code for a phone and purpose ("8613800000000/7"). */
    synchronized String issueSmsCode(String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, code);
        return code;
    }

    /** The code last sent for a phone and purpose and not used yet, as the phone received it. */
    public synchronized String smsCode(String key) {
        return smsCodes.get(key);
    }

    /** True when the code matches the one issued; a matching code is used up. */
    synchronized boolean takeSmsCode(String key, String code) {
        if (!code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    // ---------------------------------------------------------------- orders (the seed's, then those placed)

    /** Copies of the stored orders, oldest first. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : orders) copy.add(o.deepCopy());
        return copy;
    }

    synchronized void addOrder(JsonObject order) {
        orders.add(order);
    }

    /** The stored orders of one business. */
    synchronized List<JsonObject> ordersOf(long businessId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.has("businessId") && o.get("businessId").getAsLong() == businessId) list.add(o);
        }
        return list;
    }

    /** A new id for a kind of record (orders, ...), counting up from the seed's "idStart". */
    synchronized long nextId(String kind) {
        long start = setting("idStart", 100000L);
        long next = lastIds.getOrDefault(kind, start) + 1;
        lastIds.put(kind, next);
        return next;
    }

    // ---------------------------------------------------------------- keyed stores of endpoint areas

    private final Map<String, JsonObject> stores = new LinkedHashMap<>();

    /** The live object an area of endpoints keeps its records in by key (carts, ...); empty at first. */
    synchronized JsonObject store(String name) {
        return stores.computeIfAbsent(name, k -> new JsonObject());
    }

    /** A copy of a keyed store, for tests. */
    public synchronized JsonObject stored(String name) {
        return store(name).deepCopy();
    }

    /** Drops the stored orders of one business (tests whose figures are those of the orders they place). */
    public synchronized void dropOrdersOf(long businessId) {
        orders.removeIf(o -> o.has("businessId") && o.get("businessId").getAsLong() == businessId);
    }

    /** Stores an order as a customer's own app would (orders the device did not place). */
    public synchronized void putOrder(JsonObject order) {
        orders.add(order.deepCopy());
    }

    /** Sets a number of a business, as the back office does (e.g. its audit status). */
    public synchronized void putBusinessValue(long businessId, String field, Number value) {
        JsonObject b = find("businesses", "id", businessId);
        if (b == null) throw new IllegalArgumentException("no business " + businessId);
        b.addProperty(field, value);
    }

    /** Moves a stored order's times [days] back, as if it had been placed then (reports by day). */
    public synchronized void backdate(long orderId, int days) {
        shift(orderId, -days * 86_400_000L);
    }

    /** Moves a stored order's times [millis] later (earlier when negative). */
    public synchronized void shift(long orderId, long millis) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsLong() != orderId) continue;
            for (String k : new String[]{"orderTime", "cashierTime", "updateTime", "payTime", "finishTime"}) {
                if (o.has(k) && !o.get(k).isJsonNull()) o.addProperty(k, o.get(k).getAsLong() + millis);
            }
        }
    }

    /**
     * The customer answers, on their phone, the payment of an order that waits for them (an Alipay
     * code, BillEndpoints.scanPay): pays or declines; the next result query tells the store.
     */
    public synchronized void customerAnswers(long orderId, boolean pays) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsLong() == orderId && o.has("pendingPayment")) {
                o.getAsJsonObject("pendingPayment").addProperty("customerPays", pays);
            }
        }
    }

    private final List<JsonObject> printJobs = new ArrayList<>();

    /** The print jobs the backend queued for the stores' printers (e.g. daily reports), oldest first. */
    public synchronized List<JsonObject> printJobs() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject j : printJobs) copy.add(j.deepCopy());
        return copy;
    }

    synchronized void addPrintJob(JsonObject job) {
        printJobs.add(job);
    }

    // ---------------------------------------------------------------- pushes to the devices

    private final List<JsonObject> pushes = new ArrayList<>();

    /** Queues a push (the extras of a JPush custom message) for the devices of a business. */
    synchronized void push(long businessId, JsonObject extras) {
        JsonObject p = new JsonObject();
        p.addProperty("businessId", businessId);
        p.add("extras", extras);
        pushes.add(p);
    }

    /** The pushes queued since the last call, oldest first, as the push service takes them to the devices. */
    public synchronized List<JsonObject> takePushes() {
        List<JsonObject> taken = new ArrayList<>(pushes);
        pushes.clear();
        return taken;
    }
}
