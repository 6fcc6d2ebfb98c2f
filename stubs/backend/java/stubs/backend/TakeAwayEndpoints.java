// Stand-in for the app's REST backend: take-away (self-pickup) and delivery orders (PlaceOrderApi's
// takeout endpoints, the order detail, sticker and ticket print requests, the store detail).
// Every answer is computed from the stored orders (State.orders) and the seed's businesses.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/**
 * Stored orders of type 1 (self-pickup) and 2 (delivery) carry, besides the OrderInfo names,
 * takeOutStatus (delivery: 1 new, waiting for the merchant; 2 waiting for a rider; 8 waiting for the
 * meal to go out; 4 on the way; 5 delivered; -4 / -5 / -6 the rider cancelled, did not take it in
 * time, could not be called), deliveryType (0 platform rider, 1 merchant), isPrint, remark,
 * customerName, takeFoodTime, refund and printRequests (the sticker / ticket prints asked for).
 * Self-pickup orderStatus: 1 not paid, 3 paid and waiting for pickup; a cancelled order gets
 * orderStatus 2. Pickup numbers handed out and not yet used are kept per business.
 */
final class TakeAwayEndpoints {

    private TakeAwayEndpoints() {}

    private static final String TAKEOUT = "/ms-food-pos/orders/merchants/takeout";

    static void register(Backend backend) {
        backend.route("GET", "/orders/v2/orders/orderDetail/{orderId}", TakeAwayEndpoints::orderDetail);
        backend.route("GET", "/account/acc/business/detail", TakeAwayEndpoints::storeDetail);
        // Self-pickup.
        backend.route("GET", TAKEOUT + "/selfpickup/pickupnum", TakeAwayEndpoints::pickupNum);
        backend.route("GET", TAKEOUT + "/selfpickup/clear/pickupnum", TakeAwayEndpoints::clearPickupNum);
        backend.route("GET", TAKEOUT + "/selfpickup/takemeal", TakeAwayEndpoints::takeMeal);
        backend.route("POST", TAKEOUT + "/selfpickup/cancel/order", TakeAwayEndpoints::cancelTakeAway);
        // Delivery.
        backend.route("GET", TAKEOUT + "/delivery/take/{orderId}/{takeoutType}", TakeAwayEndpoints::acceptDelivery);
        backend.route("GET", TAKEOUT + "/delivery/takemeal/{orderId}", r -> deliveryStep(r, 8, 4));
        backend.route("PUT", TAKEOUT + "/delivery/completed/{orderId}", r -> deliveryStep(r, 4, 5));
        backend.route("GET", TAKEOUT + "/delivery/cancel/{orderId}", TakeAwayEndpoints::cancelDelivery);
        backend.route("POST", "/orders/delivery/order-refund/{orderId}", TakeAwayEndpoints::refundDelivery);
        backend.route("POST", "/orders/delivery/change-delivery-to-business/{orderId}/{isPrint}",
                TakeAwayEndpoints::changeToMerchantDelivery);
        // Print requests and the printed mark.
        backend.route("GET", "/orders/food/operation/order/printStickers/{orderId}", r -> printRequest(r, "sticker"));
        backend.route("GET", "/orders/food/operation/order/printAreaTakeMealTicket/{orderId}", r -> printRequest(r, "takeMealTicket"));
        backend.route("PUT", "/orders/food/operation/order/updateIsPrint", TakeAwayEndpoints::updateIsPrint);
    }

    // ---------------------------------------------------------------- orders

    /** The live stored order of the logged-in business. */
    static JsonObject order(Request r, long id) {
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.longOf(o, "id") == id) return o;
        }
        throw ApiException.notFound(ApiException.pick(r.lang(), "订单", "Order", "訂單") + " " + id);
    }

    private static ApiException statusChanged(Request r) {
        return new ApiException(ApiException.FAILURE, "订单状态已变更，请刷新", "The order's status has changed, please refresh",
                "訂單狀態已變更，請刷新");
    }

    private static void finish(JsonObject o) {
        o.addProperty("finishTime", System.currentTimeMillis());
        o.addProperty("updateTime", System.currentTimeMillis());
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** OperatorGoods of the order: stored cart lines as they are, the seed's short lines filled in. */
    private static JsonArray operatorGoods(JsonObject o) {
        JsonArray out = new JsonArray();
        JsonElement list = o.get("goodsList");
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (!g.has("goodsType")) g.addProperty("goodsType", 0);
            if (!g.has("haveLinke")) g.addProperty("haveLinke", 0);
            if (!g.has("goodsHash")) g.addProperty("goodsHash", o.get("id").getAsString() + "-" + g.get("goodsId").getAsString());
            if (!g.has("ordDetailId")) g.addProperty("ordDetailId", o.get("id").getAsLong());
            if (!g.has("orderStatus")) g.addProperty("orderStatus", 1);
            for (String key : new String[]{"ruleIdList", "ruleList", "goodsList"}) if (!g.has(key)) g.add(key, new JsonArray());
            out.add(g);
        }
        return out;
    }

    /** OrderDetail: the stored order's own fields, the computed ones, zero for what it lacks. */
    private static JsonObject orderDetail(Request r) {
        JsonObject o = order(r, r.pathParamLong("orderId"));
        JsonObject b = r.state().find("businesses", "id", r.session().businessId());
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        for (String key : new String[]{"unRealAmount", "couponAmount", "couponPrice", "balance", "payMoney", "totalRealAmount",
                "realAmount", "totalServiceAmount", "realMoney", "serviceAmount", "unMoney", "discountAmount", "payRate",
                "payRateMoney", "platformServiceRate", "platformServiceMoney", "platformSubsidyMoney", "deliveryMerchantMoney"}) {
            d.addProperty(key, 0);
        }
        for (String key : new String[]{"busNameEn", "busName", "orderNo", "payNo", "serialNo", "refundRemark", "payProof",
                "refundOrderNo"}) {
            d.addProperty(key, "");
        }
        d.add("orderDynamicList", new JsonArray());
        BigDecimal total = o.get("totalAmount").getAsBigDecimal();
        boolean paid = StoreFrontEndpoints.intOf(o, "payStatus") == 1;
        for (String key : new String[]{"id", "businessId", "orderType", "orderStatus", "payStatus", "seatId", "personCount",
                "orderNo", "orderTime", "updateTime", "finishTime", "takeMealNo", "takeOutStatus", "isPrint", "refund"}) {
            if (o.has(key)) d.add(key, o.get(key));
        }
        d.addProperty("totalAmount", total);
        d.addProperty("totalRealAmount", total);
        d.addProperty("unMoney", paid ? BigDecimal.ZERO : total);
        d.addProperty("payMoney", paid ? total : BigDecimal.ZERO);
        d.addProperty("realAmount", paid ? total : BigDecimal.ZERO);
        d.addProperty("busName", text(b, "busName"));
        d.addProperty("busNameEn", text(b, "busNameEn"));
        d.addProperty("serialNo", text(o, "orderNo"));
        d.addProperty("overTime", StoreFrontEndpoints.longOf(o, "orderTime"));
        d.addProperty("timestamp", now);
        // The merchant has 10 minutes from the order to accept it, a rider 15 from the acceptance.
        d.addProperty("merchantReceiveDeadline", StoreFrontEndpoints.longOf(o, "orderTime") + 10 * 60_000L);
        d.addProperty("riderReceiveDeadline", StoreFrontEndpoints.longOf(o, "updateTime") + 15 * 60_000L);
        if (!d.has("isPrint")) d.addProperty("isPrint", 0);
        d.addProperty("isMemberOrder", 0);
        JsonArray goods = operatorGoods(o);
        d.add("goodsList", goods);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", o.get("id").getAsLong());
        detail.addProperty("orderId", o.get("id").getAsLong());
        detail.addProperty("orderNo", text(o, "orderNo"));
        detail.addProperty("orderStatus", StoreFrontEndpoints.intOf(o, "orderStatus"));
        detail.addProperty("orderType", StoreFrontEndpoints.intOf(o, "orderType"));
        detail.addProperty("orderTime", StoreFrontEndpoints.longOf(o, "orderTime"));
        detail.addProperty("takeMealNo", text(o, "takeMealNo"));
        detail.addProperty("totalAmount", total);
        detail.addProperty("realAmount", paid ? total : BigDecimal.ZERO);
        detail.addProperty("deliveryType", o.has("deliveryType") ? o.get("deliveryType").getAsInt() : -1);
        detail.addProperty("takeoutType", o.has("deliveryType") ? o.get("deliveryType").getAsInt() : -1);
        detail.addProperty("remark", text(o, "remark"));
        detail.addProperty("customerName", text(o, "customerName"));
        detail.addProperty("takeOutDiscountRate", 10);
        detail.add("list", new JsonArray());
        detail.add("goodsList", goods.deepCopy());
        JsonArray details = new JsonArray();
        details.add(detail);
        d.add("detailVOList", details);
        JsonObject address = o.has("address") ? o.getAsJsonObject("address").deepCopy() : new JsonObject();
        if (!address.has("contactUserName")) address.addProperty("contactUserName", "");
        if (!address.has("phoneNum")) address.addProperty("phoneNum", "");
        d.add("userAddressVO", address);
        JsonObject delivery = b.getAsJsonObject("businessDeliveryVO").deepCopy();
        delivery.addProperty("businessName", text(b, "busName"));
        d.add("accBusinessDeliveryVO", delivery);
        return d;
    }

    /** StoreDetail: the business as stored (its delivery settings in businessDeliveryVO). */
    private static JsonObject storeDetail(Request r) {
        String id = r.query("id");
        long businessId = id == null || id.isBlank() ? r.session().businessId() : Long.parseLong(id);
        JsonObject b = r.state().find("businesses", "id", businessId);
        if (b == null) throw ApiException.notFound("business " + businessId);
        return b.deepCopy();
    }

    // ---------------------------------------------------------------- self-pickup

    /** TakeMeal: the next pickup number after those of the business's orders and those handed out. */
    private static JsonObject pickupNum(Request r) {
        int max = 0;
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.intOf(o, "orderType") != 1) continue;
            max = Math.max(max, number(text(o, "takeMealNo")));
        }
        JsonArray handedOut = r.state().pickupNums(r.session().businessId());
        for (JsonElement e : handedOut) max = Math.max(max, number(e.getAsString()));
        String next = String.format("%03d", max + 1);
        handedOut.add(next);
        JsonObject out = new JsonObject();
        out.addProperty("pickupNum", next);
        out.addProperty("mealTime", 15);
        return out;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Gives back a pickup number handed out and not used, or all of them when none is named. */
    private static Object clearPickupNum(Request r) {
        String num = r.query("pickupNum");
        JsonArray handedOut = r.state().pickupNums(r.session().businessId());
        for (int i = handedOut.size() - 1; i >= 0; i--) {
            if (num == null || handedOut.get(i).getAsString().equals(num)) handedOut.remove(i);
        }
        return null;
    }

    /** The customer took the meal of a paid self-pickup order: it leaves the queue. */
    private static Object takeMeal(Request r) {
        String id = r.query("id");
        if (id == null || id.isBlank()) throw ApiException.badRequest("id");
        JsonObject o = order(r, Long.parseLong(id));
        if (StoreFrontEndpoints.intOf(o, "orderType") != 1 || StoreFrontEndpoints.intOf(o, "orderStatus") != 3
                || !StoreFrontEndpoints.isLive(o)) throw statusChanged(r);
        o.addProperty("orderStatus", 4);
        finish(o);
        return null;
    }

    /** Cancels an unpaid self-pickup order (or only gives back the pickup number when it has none). */
    private static Object cancelTakeAway(Request r) {
        String id = r.bodyString("orderId");
        String num = r.bodyString("pickupNum");
        if (num != null) {
            JsonArray handedOut = r.state().pickupNums(r.session().businessId());
            for (int i = handedOut.size() - 1; i >= 0; i--) {
                if (handedOut.get(i).getAsString().equals(num)) handedOut.remove(i);
            }
        }
        if (id == null) return null;
        JsonObject o = order(r, Long.parseLong(id));
        if (StoreFrontEndpoints.intOf(o, "payStatus") == 1 || !StoreFrontEndpoints.isLive(o)) throw statusChanged(r);
        o.addProperty("orderStatus", 2);
        finish(o);
        return null;
    }

    // ---------------------------------------------------------------- delivery

    private static JsonObject delivery(Request r) {
        JsonObject o = order(r, r.pathParamLong("orderId"));
        if (StoreFrontEndpoints.intOf(o, "orderType") != 2 || !StoreFrontEndpoints.isLive(o)) throw statusChanged(r);
        return o;
    }

    /** The merchant accepts a new delivery order: a platform rider is called (0) or it delivers itself (1). */
    private static Object acceptDelivery(Request r) {
        JsonObject o = delivery(r);
        int type = (int) r.pathParamLong("takeoutType");
        if (type != 0 && type != 1) throw ApiException.badRequest("takeoutType");
        if (StoreFrontEndpoints.intOf(o, "takeOutStatus") != 1) throw statusChanged(r);
        o.addProperty("deliveryType", type);
        o.addProperty("takeOutStatus", type == 0 ? 2 : 8);
        o.addProperty("orderStatus", 1);
        o.addProperty("updateTime", System.currentTimeMillis());
        if ("1".equals(r.query("isPrint"))) printRequests(o).add("sticker");
        return null;
    }

    /** Merchant delivery: the meal goes out (8 -> 4), then arrives (4 -> 5, the order is done). */
    private static Object deliveryStep(Request r, int from, int to) {
        JsonObject o = delivery(r);
        if (StoreFrontEndpoints.intOf(o, "takeOutStatus") != from) throw statusChanged(r);
        o.addProperty("takeOutStatus", to);
        o.addProperty("updateTime", System.currentTimeMillis());
        if (to == 5) finish(o);
        return null;
    }

    /** The merchant refuses a new delivery order: it is cancelled and the paid amount refunded. */
    private static Object cancelDelivery(Request r) {
        JsonObject o = delivery(r);
        if (StoreFrontEndpoints.intOf(o, "takeOutStatus") != 1) throw statusChanged(r);
        o.addProperty("orderStatus", 2);
        o.addProperty("takeOutStatus", -1);
        o.add("refund", o.get("totalAmount"));
        finish(o);
        return null;
    }

    /** Refunds a delivery order the rider side failed (-4 / -5 / -6) or the merchant delivers. */
    private static Object refundDelivery(Request r) {
        JsonObject o = delivery(r);
        int status = StoreFrontEndpoints.intOf(o, "takeOutStatus");
        if (status != -4 && status != -5 && status != -6 && status != 8 && status != 4) throw statusChanged(r);
        o.addProperty("orderStatus", 2);
        o.addProperty("takeOutStatus", 6);
        o.add("refund", o.get("totalAmount"));
        finish(o);
        return true;
    }

    /** After the rider side failed, the merchant delivers itself: waiting for the meal to go out. */
    private static Object changeToMerchantDelivery(Request r) {
        JsonObject o = delivery(r);
        int status = StoreFrontEndpoints.intOf(o, "takeOutStatus");
        if (status != -4 && status != -5 && status != -6) throw statusChanged(r);
        o.addProperty("deliveryType", 1);
        o.addProperty("takeOutStatus", 8);
        o.addProperty("updateTime", System.currentTimeMillis());
        if (r.pathParamLong("isPrint") == 1) printRequests(o).add("sticker");
        return "";
    }

    // ---------------------------------------------------------------- printing

    private static JsonArray printRequests(JsonObject o) {
        if (!o.has("printRequests")) o.add("printRequests", new JsonArray());
        return o.getAsJsonArray("printRequests");
    }

    /** The backend sends the order's sticker / take-meal ticket to the store's cloud printer. */
    private static Object printRequest(Request r, String what) {
        printRequests(order(r, r.pathParamLong("orderId"))).add(what);
        return null;
    }

    private static Object updateIsPrint(Request r) {
        String id = r.query("orderId");
        String isPrint = r.query("isPrint");
        if (id == null || isPrint == null) throw ApiException.badRequest("orderId");
        order(r, Long.parseLong(id)).addProperty("isPrint", Integer.parseInt(isPrint));
        return null;
    }
}
