// Stand-in for the app's REST backend: the value-added services (PlanDetailsApi, StoreApis'
// value-added calls, StoreCollectApi): the service plan and the points each paid order deducts,
// what the invoice and mini-program services hold and their packages, the hardware mall, and the
// collect-money service with its payment terminals.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Seed: "servicePlans" (one per business: ruleDesc, deductMethod 0 per order / 1 per day, trialFlag,
 * trialPoints, deductRule {dineIn, takeout, takeoutDelivery} = points per order of each type, points
 * bought, expireAfterDays, lifelongFlag); "services" entries with a serviceType (0 invoice, 1
 * mini-program) are the opened value-added services; "valueAddedPackages" (serviceType, packageName,
 * packageType, packageMoney, originalPrice); "hardware" (the mall's goods); "collectMoney" (one per
 * business: merchantInfo, devices, the activation codes it was given).
 */
final class ServiceEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ServiceEndpoints() {}

    static void register(Backend backend) {
        // PlanDetailsApi.requestPlanDetails -> PlanDetails.
        backend.route("GET", "/account/system-value-added/info", ServiceEndpoints::planDetails);
        // PlanDetailsApi.requestDeductRecords -> List<PlanRecord>; body {deductMethod, startDate, endDate, pageNo, pageSize}.
        backend.route("POST", "/orders/value-added/merchant/valueAddedDeductRecords", ServiceEndpoints::deductRecords);
        // StoreApis.requestValueAddedOpeningSituation -> ValueAddedOpeningSituation {invoice, applets}.
        backend.route("GET", "/account/applets/valueAddedService/userOpeningSituationInfo", ServiceEndpoints::openingSituation);
        // StoreApis.requestValueAddedPackage -> List<ValueAddedPackage>; type 0 invoice, 1 mini-program.
        backend.route("GET", "/account/applets/valueAddedServiceTemplate/invoicesAndAppletsTemplate/{type}", ServiceEndpoints::packages);
        // StoreApis.requestHardwareList -> HardwareWrapper {records}; pageNo, pageSize.
        backend.route("GET", "/food/merchant/hardware/list", ServiceEndpoints::hardware);
        // StoreCollectApi.requestStoreCollectInfo -> StoreCollectInfo {merchantInfo, devices}.
        backend.route("GET", "/account/acc/sqb/info", ServiceEndpoints::collectInfo);
        // StoreCollectApi.activateDevices; body {deviceName, activateCode, deviceType, deviceId}.
        backend.route("POST", "/account/acc/sqb/device/activate", ServiceEndpoints::activateDevice);
    }

    // ---------------------------------------------------------------- service plan

    private static JsonObject plan(Request r) {
        JsonObject plan = r.state().find("servicePlans", "businessId", r.session().businessId());
        if (plan == null) {
            throw new ApiException(ApiException.FAILURE, "未开通套餐", "No service plan", "未開通套餐");
        }
        return plan;
    }

    /** The points an order of this type deducts under the plan's rule. */
    private static int points(JsonObject plan, int orderType) {
        JsonObject rule = plan.getAsJsonObject("deductRule");
        String key = orderType == 0 ? "dineIn" : orderType == 1 ? "takeout" : "takeoutDelivery";
        return rule.get(key).getAsInt();
    }

    /** The business's paid orders, oldest first: each deducts points when the plan bills per order. */
    private static List<JsonObject> paidOrders(Request r) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.intOf(o, "payStatus") == 1 && StoreFrontEndpoints.intOf(o, "delFlag") == 0) orders.add(o);
        }
        orders.sort(Comparator.comparingLong(o -> paidAt(o)));
        return orders;
    }

    private static long paidAt(JsonObject o) {
        long cashier = StoreFrontEndpoints.longOf(o, "cashierTime");
        return cashier > 0 ? cashier : StoreFrontEndpoints.longOf(o, "orderTime");
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** PlanDetails: the plan, the points left after the paid orders' deductions, the days left. */
    private static JsonObject planDetails(Request r) {
        JsonObject plan = plan(r);
        JsonObject business = r.state().find("businesses", "id", r.session().businessId());
        boolean perOrder = plan.get("deductMethod").getAsInt() == 0;
        long used = 0;
        if (perOrder) {
            for (JsonObject o : paidOrders(r)) used += points(plan, StoreFrontEndpoints.intOf(o, "orderType"));
        }
        long left = plan.get("points").getAsLong() - used;
        LocalDate expires = r.state().startDate().plusDays(plan.get("expireAfterDays").getAsLong());
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), expires));
        JsonObject d = new JsonObject();
        d.addProperty("merchantName", business.get("busName").getAsString());
        d.add("ruleDesc", plan.get("ruleDesc"));
        d.add("deductMethod", plan.get("deductMethod"));
        d.add("trialFlag", plan.get("trialFlag"));
        d.add("trialPoints", plan.get("trialPoints"));
        d.add("deductRule", plan.get("deductRule"));
        d.addProperty("remainingPoints", String.valueOf(left));
        d.addProperty("allRemainingPoints", String.valueOf(left));
        d.addProperty("remainingDays", String.valueOf(days));
        d.addProperty("expireDate", DAY.format(expires));
        d.addProperty("expireDateDesc", ApiException.pick(r.lang(),
                DAY.format(expires) + "到期", "Expires on " + DAY.format(expires), DAY.format(expires) + "到期"));
        d.add("lifelongFlag", plan.get("lifelongFlag"));
        return d;
    }

    /**
     * PlanRecord of each paid order (newest first) when deductMethod is the plan's own (per order);
     * startDate..endDate (yyyy-MM-dd, either may be absent) bound the day the order was paid.
     */
    private static JsonArray deductRecords(Request r) {
        JsonObject plan = plan(r);
        JsonObject body = r.json();
        int method = body.has("deductMethod") && !body.get("deductMethod").isJsonNull() ? body.get("deductMethod").getAsInt() : 0;
        LocalDate from = date(body, "startDate");
        LocalDate to = date(body, "endDate");
        if (from != null && to != null && to.isBefore(from)) throw ApiException.badRequest("endDate");
        List<JsonObject> rows = new ArrayList<>();
        if (method == plan.get("deductMethod").getAsInt() && method == 0) {
            List<JsonObject> orders = paidOrders(r);
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                LocalDate paid = day(paidAt(o));
                if (from != null && paid.isBefore(from) || to != null && paid.isAfter(to)) continue;
                int type = StoreFrontEndpoints.intOf(o, "orderType");
                int points = points(plan, type);
                String kind = ApiException.pick(r.lang(),
                        type == 0 ? "堂食" : type == 1 ? "自取" : "外卖",
                        type == 0 ? "Dine-in" : type == 1 ? "Pickup" : "Delivery",
                        type == 0 ? "堂食" : type == 1 ? "自取" : "外賣");
                JsonObject rec = new JsonObject();
                rec.addProperty("id", String.valueOf(StoreFrontEndpoints.longOf(o, "id")));
                rec.addProperty("createTime", paidAt(o));
                rec.addProperty("businessId", String.valueOf(r.session().businessId()));
                rec.addProperty("orderId", String.valueOf(StoreFrontEndpoints.longOf(o, "id")));
                rec.addProperty("orderNo", o.get("orderNo").getAsString());
                rec.addProperty("orderCreateTime", TIME.format(Instant.ofEpochMilli(StoreFrontEndpoints.longOf(o, "orderTime")).atZone(ZoneId.systemDefault())));
                rec.addProperty("methodDeduction", method);
                rec.addProperty("deductPoints", points);
                rec.addProperty("deductDesc", ApiException.pick(r.lang(), kind + "订单扣" + points + "点",
                        kind + " order, " + points + " points", kind + "訂單扣" + points + "點"));
                rec.addProperty("orderType", type);
                rows.add(rec);
            }
        }
        int pageNo = body.has("pageNo") ? body.get("pageNo").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 30;
        return page(rows, pageNo, pageSize);
    }

    private static LocalDate date(JsonObject body, String key) {
        JsonElement v = body.get(key);
        if (v == null || v.isJsonNull() || v.getAsString().isBlank()) return null;
        try {
            return LocalDate.parse(v.getAsString().trim(), DAY);
        } catch (RuntimeException e) {
            throw ApiException.badRequest(key);
        }
    }

    // ---------------------------------------------------------------- invoice and mini-program services

    /** The business's opened service of a type (0 invoice, 1 mini-program), or null. */
    private static JsonObject service(Request r, int type) {
        for (JsonElement e : r.state().section("services")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("businessId").getAsLong() == r.session().businessId() && s.has("serviceType")
                    && s.get("serviceType").getAsInt() == type) return s;
        }
        return null;
    }

    /** ValueAddedOpeningSituation: status 1 while a service runs, its days left and end date. */
    private static JsonObject openingSituation(Request r) {
        JsonObject out = new JsonObject();
        String[][] names = {{"invoice", "invoiceStatus", "daysOfInvoice"}, {"applets", "appletsStatus", "daysOfApplets"}};
        for (int type = 0; type < 2; type++) {
            JsonObject s = service(r, type);
            JsonObject o = new JsonObject();
            LocalDate expires = s == null ? null : r.state().startDate().plusDays(s.get("expireAfterDays").getAsLong());
            long days = expires == null ? -1 : ChronoUnit.DAYS.between(LocalDate.now(), expires);
            o.addProperty(names[type][1], days >= 0 ? 1 : 0);
            o.addProperty(names[type][2], days >= 0 ? days : null);
            o.addProperty("validityDate", expires == null ? null : TIME.format(expires.atTime(23, 59, 59)));
            out.add(names[type][0], o);
        }
        return out;
    }

    /** The packages of a service type, cheapest first. */
    private static JsonArray packages(Request r) {
        long type = r.pathParamLong("type");
        if (type != 0 && type != 1) throw ApiException.badRequest("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().section("valueAddedPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("serviceType").getAsLong() == type) list.add(p);
        }
        list.sort(Comparator.comparing(p -> p.get("packageMoney").getAsBigDecimal()));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"packageName", "packageType", "packageMoney", "originalPrice"}) o.add(key, p.get(key));
            out.add(o);
        }
        return out;
    }

    /** HardwareWrapper: a page of the mall's goods. */
    private static JsonObject hardware(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().section("hardware")) list.add(e.getAsJsonObject());
        int pageNo = r.query("pageNo") == null ? 1 : Integer.parseInt(r.query("pageNo"));
        int pageSize = r.query("pageSize") == null ? 50 : Integer.parseInt(r.query("pageSize"));
        JsonObject out = new JsonObject();
        out.add("records", page(list, pageNo, pageSize));
        out.addProperty("total", list.size());
        return out;
    }

    // ---------------------------------------------------------------- collect money

    private static JsonObject collect(Request r) {
        JsonObject c = r.state().find("collectMoney", "businessId", r.session().businessId());
        if (c == null) throw new ApiException(ApiException.FAILURE, "未开通收钱吧", "Collect money is not opened", "未開通收錢吧");
        return c;
    }

    /** StoreCollectInfo: the merchant's collect-money account and its activated terminals. */
    private static JsonObject collectInfo(Request r) {
        JsonObject c = collect(r);
        JsonObject out = new JsonObject();
        out.add("merchantInfo", c.get("merchantInfo").deepCopy());
        out.add("devices", c.get("devices").deepCopy());
        return out;
    }

    /** Activates a terminal with one of the business's unused codes; the code is used up. */
    private static Object activateDevice(Request r) {
        JsonObject c = collect(r);
        if (c.getAsJsonObject("merchantInfo").get("status").getAsInt() != 1) {
            throw new ApiException(ApiException.FAILURE, "未开通收钱吧", "Collect money is not opened", "未開通收錢吧");
        }
        String name = r.bodyString("deviceName");
        String code = r.bodyString("activateCode");
        String deviceId = r.bodyString("deviceId");
        if (name == null || name.isBlank() || code == null || code.isBlank()) throw ApiException.badRequest("deviceName/activateCode");
        JsonArray codes = c.getAsJsonArray("activationCodes");
        JsonElement match = null;
        for (JsonElement e : codes) if (e.getAsString().equals(code.trim())) match = e;
        if (match == null) {
            throw new ApiException(ApiException.FAILURE, "激活码无效", "Invalid activation code", "激活碼無效");
        }
        codes.remove(match);
        JsonObject device = new JsonObject();
        device.addProperty("deviceName", name.trim());
        device.addProperty("deviceId", deviceId == null ? "" : deviceId);
        c.getAsJsonArray("devices").add(device);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray page(List<JsonObject> rows, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) throw ApiException.badRequest("pageNo/pageSize");
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < rows.size() && i < pageNo * pageSize; i++) out.add(rows.get(i));
        return out;
    }
}
