// Stand-in for the app's REST backend: the main screen and its table map (StoreFrontApi,
// MainApis.checkTableData, the store status, the audit info and the service-expiry reminder).
// Every answer is computed from the seed's areas and seats and the stored orders.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders (State.orders, seeded from the seed's "orders") carry the app's OrderInfo names: id,
 * businessId, orderType (0 dine-in, 1 self-pickup, 2 delivery), orderStatus (0 new, awaiting
 * confirmation; 1 confirmed), payStatus (1 paid), seatId, personCount, totalAmount, takeMealNo,
 * orderTime, finishTime (null while the order still holds its table or queue place).
 */
final class StoreFrontEndpoints {

    private StoreFrontEndpoints() {}

    static void register(Backend backend) {
        // MainApis.checkTableData -> DataStatistics: the top bar's counters.
        backend.route("GET", "/ms-food-pos/order/getEachOrderCount", StoreFrontEndpoints::tableCounts);
        // StoreFrontApi.searchTable -> List<TableArea>; personNum, isEmpty (1 = empty only), excludeSeatId.
        backend.route("GET", "/ms-food-pos/area-seat/show", StoreFrontEndpoints::areas);
        // StoreFrontApi.quickOrder -> List<TableSeat>: the seats with new orders.
        backend.route("GET", "/ms-food-pos/area-seat/quick", StoreFrontEndpoints::quickSeats);
        // StoreFrontApi.selfPickup -> Takeaway: the self-pickup and delivery queues.
        backend.route("GET", "/ms-food-pos/orders/merchants/takeout/selfpickup", StoreFrontEndpoints::takeaway);
        // StoreFrontApi.takeOutOrder -> Takeaway: the same queues, asked for by the delivery tab.
        backend.route("GET", "/ms-food-pos/orders/merchants/takeout/delivery", StoreFrontEndpoints::takeaway);
        // StoreFrontApi.serviceExpiration -> ServiceExpiration {status, contentTemplate}.
        backend.route("GET", "/account/applets/valueAddedService/serviceExpirationReminder",
                StoreFrontEndpoints::serviceExpiration);
        // StoreFrontApi.clickServiceExpiration: the reminder was seen; it shows no more that day.
        backend.route("GET", "/account/applets/valueAddedService/clickServiceExpirationReminder", r -> {
            for (JsonElement e : r.state().section("services")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("businessId").getAsLong() == r.session().businessId()) s.addProperty("reminderSeenOn", LocalDate.now().toString());
            }
            return "ok";
        });
        // StoreFrontApi.queryInformation -> AuditInformation of the logged-in business.
        backend.route("GET", "/account/admin/business/get_business_basis_info", StoreFrontEndpoints::auditInformation);
        // AuthenticatorApi/StoreApis.queryStoreWorkStatus -> StoreWorkStatus {storeIsWork, storeInfo}.
        backend.route("GET", "/account/acc/business/storeIsWork", StoreFrontEndpoints::storeIsWork);
    }

    // ---------------------------------------------------------------- tables

    /** The live dine-in orders of a seat. */
    private static List<JsonObject> seatOrders(List<JsonObject> orders, long seatId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (intOf(o, "orderType") == 0 && longOf(o, "seatId") == seatId && isLive(o)) list.add(o);
        }
        return list;
    }

    static boolean isLive(JsonObject order) {
        JsonElement finish = order.get("finishTime");
        return (finish == null || finish.isJsonNull()) && intOf(order, "delFlag") == 0;
    }

    /** TableSeat: the seed's fixed fields plus the counters computed from the seat's live orders. */
    private static JsonObject seat(JsonObject area, JsonObject seed, List<JsonObject> orders) {
        List<JsonObject> live = seatOrders(orders, seed.get("id").getAsLong());
        int used = 0;
        int fresh = 0;
        BigDecimal amount = BigDecimal.ZERO;
        JsonObject latest = null;
        for (JsonObject o : live) {
            used += intOf(o, "personCount");
            if (intOf(o, "orderStatus") == 0) fresh++;
            amount = amount.add(o.get("totalAmount").getAsBigDecimal());
            if (latest == null || longOf(o, "orderTime") > longOf(latest, "orderTime")) latest = o;
        }
        JsonObject s = seed.deepCopy();
        s.addProperty("areaName", area.get("areaName").getAsString());
        s.addProperty("orderAmount", amount);
        s.addProperty("orderCount", fresh);
        s.addProperty("orderTotalCount", live.size());
        s.addProperty("seatCountUsed", used);
        s.addProperty("subscribe", 0);
        s.add("subStartTime", null);
        s.addProperty("changeOrderCount", 0);
        s.addProperty("freshOrder", fresh > 0 ? 1 : 0);
        s.addProperty("orderTime", latest == null ? 0 : longOf(latest, "orderTime"));
        s.addProperty("orderId", latest == null ? 0 : longOf(latest, "id"));
        s.addProperty("delFlag", 0);
        return s;
    }

    /** The business's areas (by seq) with their seats (by seq), as TableArea / TableSeat. */
    private static List<JsonObject> tableAreas(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        List<JsonObject> orders = state.ordersOf(businessId);
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement e : state.section("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("businessId").getAsLong() != businessId || intOf(area, "delFlag") != 0) continue;
            List<JsonObject> seeds = new ArrayList<>();
            area.getAsJsonArray("seatList").forEach(s -> seeds.add(s.getAsJsonObject()));
            seeds.sort(Comparator.comparingInt(s -> s.get("seq").getAsInt()));
            JsonArray seats = new JsonArray();
            boolean fresh = false;
            for (JsonObject seed : seeds) {
                JsonObject seat = seat(area, seed, orders);
                AppointmentEndpoints.markSeat(state, businessId, seat);
                fresh |= seat.get("freshOrder").getAsInt() == 1;
                seats.add(seat);
            }
            JsonObject a = area.deepCopy();
            a.add("seatList", seats);
            a.addProperty("freshOrder", fresh ? 1 : 0);
            areas.add(a);
        }
        areas.sort(Comparator.comparingInt(a -> a.get("seq").getAsInt()));
        return areas;
    }

    /**
     * The areas with the seats that match: at least personNum places (when above 0), no live order
     * (isEmpty 1), not excludeSeatId. With a filter, areas left without seats are dropped.
     */
    private static JsonArray areas(Request r) {
        int personNum = parseInt(r.query("personNum"), -1);
        boolean emptyOnly = parseInt(r.query("isEmpty"), -1) == 1;
        String exclude = r.query("excludeSeatId");
        long excludeSeatId = exclude == null || exclude.isBlank() ? Long.MIN_VALUE : Long.parseLong(exclude);
        boolean filtered = personNum > 0 || emptyOnly || excludeSeatId != Long.MIN_VALUE;
        JsonArray out = new JsonArray();
        for (JsonObject area : tableAreas(r)) {
            JsonArray seats = new JsonArray();
            for (JsonElement e : area.getAsJsonArray("seatList")) {
                JsonObject seat = e.getAsJsonObject();
                if (personNum > 0 && seat.get("seatCount").getAsInt() < personNum) continue;
                if (emptyOnly && seat.get("orderTotalCount").getAsInt() > 0) continue;
                if (seat.get("id").getAsLong() == excludeSeatId) continue;
                seats.add(seat);
            }
            if (filtered && seats.isEmpty()) continue;
            area.add("seatList", seats);
            out.add(area);
        }
        return out;
    }

    /** The seats with new orders (awaiting confirmation), area by area. */
    private static JsonArray quickSeats(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject area : tableAreas(r)) {
            for (JsonElement e : area.getAsJsonArray("seatList")) {
                if (e.getAsJsonObject().get("freshOrder").getAsInt() == 1) out.add(e);
            }
        }
        return out;
    }

    /** DataStatistics: seats without live orders, with an unpaid one, and with all paid. */
    private static JsonObject tableCounts(Request r) {
        List<JsonObject> orders = r.state().ordersOf(r.session().businessId());
        int empty = 0;
        int dining = 0;
        int paid = 0;
        for (JsonObject area : tableAreas(r)) {
            for (JsonElement e : area.getAsJsonArray("seatList")) {
                List<JsonObject> live = seatOrders(orders, e.getAsJsonObject().get("id").getAsLong());
                if (live.isEmpty()) empty++;
                else if (live.stream().anyMatch(o -> intOf(o, "payStatus") != 1)) dining++;
                else paid++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("emptyTableCount", empty);
        d.addProperty("diningTableCount", dining);
        d.addProperty("payTheBillTableCount", paid);
        return d;
    }

    // ---------------------------------------------------------------- take-away queue

    /**
     * Takeaway: the live self-pickup (orderType 1) and delivery (orderType 2) orders, oldest first,
     * as TakeAwayOrder; a new order (orderStatus 0) shows the red dot.
     */
    private static JsonObject takeaway(Request r) {
        List<JsonObject> orders = new ArrayList<>(r.state().ordersOf(r.session().businessId()));
        orders.sort(Comparator.comparingLong(o -> longOf(o, "orderTime")));
        JsonArray takeaway = new JsonArray();
        JsonArray takeout = new JsonArray();
        for (JsonObject o : orders) {
            if (!isLive(o)) continue;
            int type = intOf(o, "orderType");
            if (type != 1 && type != 2) continue;
            JsonObject t = new JsonObject();
            t.addProperty("orderId", String.valueOf(longOf(o, "id")));
            t.addProperty("cashierTime", longOf(o, "cashierTime"));
            t.addProperty("updateTime", longOf(o, "updateTime"));
            t.addProperty("takeMealNo", o.get("takeMealNo").getAsString());
            t.addProperty("redDotShowFlag", intOf(o, "orderStatus") == 0 ? 1 : 0);
            JsonElement member = o.get("memberUserId");
            t.add("memberUserId", member == null ? null : member);
            (type == 1 ? takeaway : takeout).add(t);
        }
        JsonObject out = new JsonObject();
        out.addProperty("takeoutOrderCount", takeout.size());
        out.addProperty("takeawayOrderCount", takeaway.size());
        TakeAwayEndpoints.addPendingPickups(r, takeaway);
        out.add("takeoutOrderList", takeout);
        out.add("takeawayOrderList", takeaway);
        return out;
    }

    // ---------------------------------------------------------------- store

    /**
     * The business's value-added service that expires first, from the seed's "services"
     * (expireAfterDays counted from the stand-in's start, remindDays before it the reminder shows):
     * status 1 with the reminder text when it is within remindDays and not yet seen today, else status 0.
     */
    private static JsonObject serviceExpiration(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        JsonObject first = null;
        for (JsonElement e : state.section("services")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("businessId").getAsLong() != businessId) continue;
            if (first == null || s.get("expireAfterDays").getAsInt() < first.get("expireAfterDays").getAsInt()) first = s;
        }
        JsonObject out = new JsonObject();
        if (first == null) {
            out.addProperty("status", 0);
            out.addProperty("contentTemplate", "");
            return out;
        }
        LocalDate expires = state.startDate().plusDays(first.get("expireAfterDays").getAsLong());
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), expires);
        JsonElement seen = first.get("reminderSeenOn");
        boolean remind = daysLeft <= first.get("remindDays").getAsLong()
                && (seen == null || !seen.getAsString().equals(LocalDate.now().toString()));
        out.addProperty("status", remind ? 1 : 0);
        out.addProperty("contentTemplate", remind
                ? ApiException.pick(r.lang(),
                        "您的" + first.get("serviceName").getAsString() + "服务将于" + expires + "到期，请及时续费",
                        "Your " + first.get("serviceNameEn").getAsString() + " service expires on " + expires + ", please renew it",
                        "您的" + first.get("serviceName").getAsString() + "服務將於" + expires + "到期，請及時續費")
                : "");
        return out;
    }

    /** AuditInformation: the business's basic info and audit status (rejectReason as auditContent). */
    private static JsonObject auditInformation(Request r) {
        State state = r.state();
        JsonObject b = state.find("businesses", "id", r.session().businessId());
        JsonObject account = state.find("accounts", "id", r.session().accountId());
        JsonObject a = new JsonObject();
        a.addProperty("id", b.get("id").getAsLong());
        a.addProperty("userName", account.get("realname").getAsString());
        for (String key : new String[]{"busAvatar", "busBackground", "mainPicture", "busName", "busImg", "busNameEn",
                "busAddress", "busAddressEn", "busType", "busTypeName"}) {
            a.add(key, b.get(key));
        }
        a.addProperty("auditStatus", b.get("auditStatus").getAsInt());
        a.addProperty("city", b.get("cityName").getAsString());
        a.addProperty("shopLatitude", b.get("shopLatitude").getAsDouble());
        a.addProperty("shopLongitude", b.get("shopLongitude").getAsDouble());
        a.addProperty("phone", account.get("areaCode").getAsString() + "-" + b.get("phone").getAsString());
        a.addProperty("auditContent", b.get("rejectReason").getAsString());
        a.addProperty("source", parseInt(r.query("source"), 0));
        a.addProperty("seen", b.get("seen").getAsInt());
        return a;
    }

    /**
     * StoreWorkStatus: storeIsWork = the business's workStatus is 1; storeInfo = its hours (as
     * userBusiness has them) and its modes and fees.
     */
    private static JsonObject storeIsWork(Request r) {
        State state = r.state();
        String id = r.query("businessId");
        long businessId = id == null || id.isBlank() ? r.session().businessId() : Long.parseLong(id);
        JsonObject b = state.find("businesses", "id", businessId);
        if (b == null) throw ApiException.notFound("business " + businessId);
        JsonObject hours = AccountEndpoints.workHours(b);
        JsonObject info = new JsonObject();
        info.add("runTime", hours.get("runTime"));
        info.add("stopTime", hours.get("stopTime"));
        for (String key : new String[]{"futurePay", "groupDesk", "makeUp", "onlinePay", "discount", "discountRatio",
                "takeoutCharge", "takeoutType", "chargeRatio", "chargeRatioSwitch", "teaPositionAmount",
                "teaPositionSwitch", "packingFeeType", "isGoodsPackageFee", "packingFee", "printFooter",
                "isFoodInvoiceSwitch", "invoiceServiceStatus", "foodBillAutoInvoiceSwitch"}) {
            JsonElement v = b.get(key);
            info.add(key, v == null ? null : v);
        }
        if (info.get("packingFeeType").isJsonNull()) info.addProperty("packingFeeType", 0);
        if (info.get("isGoodsPackageFee").isJsonNull()) info.addProperty("isGoodsPackageFee", 0);
        if (info.get("packingFee").isJsonNull()) info.addProperty("packingFee", 0);
        JsonObject out = new JsonObject();
        out.addProperty("storeIsWork", b.get("workStatus").getAsInt() == 1);
        out.add("storeInfo", info);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static int intOf(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static long longOf(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static String textOf(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int parseInt(String s, int defaultValue) {
        if (s == null || s.isBlank()) return defaultValue;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(s);
        }
    }
}
