// Stand-in for the app's REST backend: table reservations (AppointmentApi): the areas and seats
// that hold reservations, a seat's reservations, a new reservation, arrival and revocation. The
// reservations are kept in the state; the table map and the table detail read their seat's flag here.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reservations (the store "reservations", its "list"; seeded from the seed's "reservations", whose
 * inMinutes gives the reserved time counted from the first request that reads them) carry the
 * app's Appointment names: id, busId, subSeatId, subSeatName, subAreaName, subName, subPhone,
 * subPersons, subTime, subStartTime and subEndTime (the window the seat is kept, as the app sends
 * it: 30 minutes before to 10 after), subStatus (0 waiting, 1 revoked, 2 arrived). Only waiting
 * reservations are listed and hold their seat.
 */
final class AppointmentEndpoints {

    private static final long MINUTE = 60_000L;

    private AppointmentEndpoints() {}

    static void register(Backend backend) {
        // AppointmentApi.getAppointmentAreaList -> List<AppointmentArea {id, areaName}>: the areas with waiting reservations.
        backend.route("GET", "/ms-food-pos/merchants/areas", AppointmentEndpoints::areas);
        // AppointmentApi.getTableList -> List<AppointmentTable {id, seatName}>; areaId: its seats with waiting reservations.
        backend.route("GET", "/ms-food-pos/merchants/seats", AppointmentEndpoints::seats);
        // AppointmentApi.getAppointmentList -> AppointmentWrapper {result: List<Appointment>}; seatId.
        backend.route("GET", "/ms-food-pos/merchants/seats/subscribes", AppointmentEndpoints::appointments);
        // AppointmentApi.createAppointment; body CreateAppointmentParams.
        backend.route("POST", "/ms-food-pos/merchants/seats/subscribe", AppointmentEndpoints::create);
        // AppointmentApi.changeAppointmentStatus; body {id, changeType}: 2 arrived, 1 revoked.
        backend.route("POST", "/ms-food-pos/merchants/subscribe/change", AppointmentEndpoints::change);
    }

    /** The live list of reservations, seeded on first use. */
    static JsonArray reservations(State state) {
        JsonObject store = state.store("reservations");
        if (!store.has("list")) {
            JsonArray list = new JsonArray();
            JsonArray seeded;
            try {
                seeded = state.section("reservations");
            } catch (IllegalStateException e) {
                seeded = new JsonArray();
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : seeded) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                long time = now + a.remove("inMinutes").getAsLong() * MINUTE;
                a.addProperty("subTime", time);
                a.addProperty("subStartTime", time - 30 * MINUTE);
                a.addProperty("subEndTime", time + 10 * MINUTE);
                list.add(a);
            }
            store.add("list", list);
        }
        return store.getAsJsonArray("list");
    }

    /** The waiting reservations of a business (of one seat when seatId is not null), earliest first. */
    private static List<JsonObject> waiting(State state, long businessId, Long seatId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reservations(state)) {
            JsonObject a = e.getAsJsonObject();
            if (longOf(a, "busId") != businessId || intOf(a, "subStatus") != 0) continue;
            if (seatId != null && longOf(a, "subSeatId") != seatId) continue;
            list.add(a);
        }
        list.sort(Comparator.comparingLong(a -> longOf(a, "subTime")));
        return list;
    }

    /** The start of the earliest waiting reservation of a seat, or 0 when it has none. */
    static long subscribeStart(State state, long businessId, long seatId) {
        List<JsonObject> list = waiting(state, businessId, seatId);
        return list.isEmpty() ? 0L : longOf(list.get(0), "subStartTime");
    }

    /** Sets a map seat's subscribe (1 while it holds a waiting reservation) and subStartTime. */
    static void markSeat(State state, long businessId, JsonObject seat) {
        long start = subscribeStart(state, businessId, seat.get("id").getAsLong());
        seat.addProperty("subscribe", start > 0 ? 1 : 0);
        if (start > 0) seat.addProperty("subStartTime", start);
    }

    /** The business's areas (by seq), each with its seats (by seq). */
    private static List<JsonObject> areasOf(Request r) {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement e : r.state().section("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("businessId").getAsLong() == r.session().businessId() && intOf(area, "delFlag") == 0) areas.add(area);
        }
        areas.sort(Comparator.comparingInt(a -> intOf(a, "seq")));
        return areas;
    }

    private static List<JsonObject> reservedSeats(Request r, JsonObject area) {
        List<JsonObject> seats = new ArrayList<>();
        for (JsonElement s : area.getAsJsonArray("seatList")) {
            JsonObject seat = s.getAsJsonObject();
            if (!waiting(r.state(), r.session().businessId(), seat.get("id").getAsLong()).isEmpty()) seats.add(seat);
        }
        seats.sort(Comparator.comparingInt(s -> intOf(s, "seq")));
        return seats;
    }

    private static JsonArray areas(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject area : areasOf(r)) {
            if (reservedSeats(r, area).isEmpty()) continue;
            JsonObject a = new JsonObject();
            a.add("id", area.get("id"));
            a.add("areaName", area.get("areaName"));
            out.add(a);
        }
        return out;
    }

    private static JsonArray seats(Request r) {
        long areaId = OrderingEndpoints.parseLong(r.query("areaId"), "areaId");
        JsonArray out = new JsonArray();
        for (JsonObject area : areasOf(r)) {
            if (area.get("id").getAsLong() != areaId) continue;
            for (JsonObject seat : reservedSeats(r, area)) {
                JsonObject t = new JsonObject();
                t.add("id", seat.get("id"));
                t.add("seatName", seat.get("seatName"));
                out.add(t);
            }
        }
        return out;
    }

    /** A seat's waiting reservations (all the business's without seatId); seq counts them from 1. */
    private static JsonObject appointments(Request r) {
        String seat = r.query("seatId");
        Long seatId = seat == null || seat.isBlank() ? null : OrderingEndpoints.parseLong(seat, "seatId");
        JsonArray list = new JsonArray();
        int seq = 0;
        for (JsonObject a : waiting(r.state(), r.session().businessId(), seatId)) {
            JsonObject o = a.deepCopy();
            o.addProperty("seq", ++seq);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("result", list);
        return out;
    }

    private static String create(Request r) {
        JsonObject body = r.json();
        for (String key : new String[]{"subName", "subPhone", "subSeatId", "subTime", "subStartTime", "subEndTime"}) {
            JsonElement v = body.get(key);
            if (v == null || v.isJsonNull() || v.getAsString().isBlank()) throw ApiException.badRequest(key);
        }
        long seatId = body.get("subSeatId").getAsLong();
        JsonObject[] found = OrderingEndpoints.seedSeat(r, seatId);
        if (body.get("subStartTime").getAsLong() < System.currentTimeMillis()) {
            throw new ApiException(ApiException.FAILURE, "预约时间已过", "The reserved time has passed", "預約時間已過");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", r.state().nextId("reservations"));
        a.addProperty("busId", r.session().businessId());
        a.addProperty("subSeatId", seatId);
        a.add("subSeatName", found[1].get("seatName"));
        a.add("subAreaName", found[0].get("areaName"));
        for (String key : new String[]{"subName", "subPhone", "subPersons", "subTime", "subStartTime", "subEndTime"}) {
            JsonElement v = body.get(key);
            a.add(key, v == null ? JsonNull.INSTANCE : v);
        }
        a.addProperty("subStatus", 0);
        a.addProperty("createTime", System.currentTimeMillis());
        reservations(r.state()).add(a);
        push(r, seatId);
        return "";
    }

    private static String change(Request r) {
        long id = OrderingEndpoints.parseLong(r.bodyString("id"), "id");
        int changeType = (int) OrderingEndpoints.parseLong(r.bodyString("changeType"), "changeType");
        if (changeType != 1 && changeType != 2) throw ApiException.badRequest("changeType");
        JsonObject found = null;
        for (JsonElement e : reservations(r.state())) {
            JsonObject a = e.getAsJsonObject();
            if (longOf(a, "id") == id && longOf(a, "busId") == r.session().businessId()) found = a;
        }
        if (found == null) throw ApiException.notFound("reservation " + id);
        if (intOf(found, "subStatus") != 0) {
            throw new ApiException(ApiException.FAILURE, "该预约已处理", "This reservation has been handled", "該預約已處理");
        }
        found.addProperty("subStatus", changeType);
        found.addProperty("updateTime", System.currentTimeMillis());
        push(r, longOf(found, "subSeatId"));
        return "";
    }

    /**
     * Tells the business's devices that a seat's reservations changed (OrderResult under
     * "ord_bus_rent_money" with scope "subscribe": the map reloads, the reservation screens
     * refresh); data "1" while the seat still holds a waiting reservation.
     */
    private static void push(Request r, long seatId) {
        long businessId = r.session().businessId();
        JsonObject p = new JsonObject();
        p.addProperty("ordBusNewOrder", "ord_bus_rent_money");
        p.addProperty("orderType", 0);
        p.addProperty("seatId", seatId);
        p.addProperty("takeOutOrderId", 0);
        p.addProperty("operator", 0);
        p.addProperty("scope", "subscribe");
        p.addProperty("data", subscribeStart(r.state(), businessId, seatId) > 0 ? "1" : "0");
        p.add("cacheKey", JsonNull.INSTANCE);
        p.addProperty("takeOutOrderStatus", 0);
        p.add("seatNo", JsonNull.INSTANCE);
        r.state().push(businessId, p);
    }

    private static int intOf(JsonObject o, String key) {
        return StoreFrontEndpoints.intOf(o, key);
    }

    private static long longOf(JsonObject o, String key) {
        return StoreFrontEndpoints.longOf(o, key);
    }
}
