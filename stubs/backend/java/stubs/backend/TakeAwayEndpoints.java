// Stand-in for the app's REST backend: take-away (self-pickup) and delivery orders (PlaceOrderApi's
// takeout endpoints, the order detail, sticker and ticket print requests, the store detail).
// Every answer is computed from the stored orders (State.orders) and the seed's businesses.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stored orders of type 1 (self-pickup) and 2 (delivery) carry, besides the OrderInfo names,
 * takeOutStatus (delivery: 1 new, waiting for the merchant; 2 waiting for a rider; 8 waiting for the
 * meal to go out; 4 on the way; 5 delivered; -4 / -5 / -6 the rider cancelled, did not take it in
 * time, could not be called; -3 refunded, with orderStatus 6), deliveryType (0 platform rider, 1 merchant), isPrint, remark,
 * customerName, whoOrder, takeFoodTime, refund, refundOrderNo, printRequests (the sticker /
 * ticket prints asked for) and deliveryInfo (DelivererInfoVo: changeToMerchantFlag 1 once the
 * merchant took the delivery over, cancelDate when the rider side failed).
 * Self-pickup orderStatus: 1 not paid, 3 paid and waiting for pickup; a cancelled order gets
 * orderStatus 2. Pickup numbers handed out and not yet used are kept per business.
 */
final class TakeAwayEndpoints {

    private TakeAwayEndpoints() {}

    private static final String TAKEOUT = "/ms-food-pos/orders/merchants/takeout";

    static void register(Backend backend) {
        // Self-pickup.
        backend.route("GET", TAKEOUT + "/selfpickup/pickupnum", TakeAwayEndpoints::pickupNum);
        backend.route("GET", TAKEOUT + "/selfpickup/clear/pickupnum", TakeAwayEndpoints::clearPickupNum);
        backend.route("POST", TAKEOUT + "/selfpickup/submit", TakeAwayEndpoints::submitTakeAway);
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

    /**
     * What an OrderDetail (OrderingEndpoints.orderDetailOf) adds for a self-pickup or delivery
     * order: the delivery status and kind, the printed mark, the customer's address, remark and
     * name, the refund, and the merchant's (10 minutes from the order) and a rider's (15 minutes
     * from the acceptance) deadlines.
     */
    static void addTakeAwayFields(JsonObject o, JsonObject d) {
        int type = StoreFrontEndpoints.intOf(o, "orderType");
        if (type != 1 && type != 2) return;
        d.addProperty("takeOutStatus", StoreFrontEndpoints.intOf(o, "takeOutStatus"));
        d.addProperty("isPrint", StoreFrontEndpoints.intOf(o, "isPrint"));
        if (o.has("refund")) d.add("refund", o.get("refund"));
        d.addProperty("merchantReceiveDeadline", StoreFrontEndpoints.longOf(o, "orderTime") + 10 * 60_000L);
        d.addProperty("riderReceiveDeadline", StoreFrontEndpoints.longOf(o, "updateTime") + 15 * 60_000L);
        int delivery = o.has("deliveryType") ? o.get("deliveryType").getAsInt() : -1;
        for (JsonElement e : d.getAsJsonArray("detailVOList")) {
            JsonObject vo = e.getAsJsonObject();
            vo.addProperty("deliveryType", delivery);
            vo.addProperty("takeoutType", delivery);
            vo.addProperty("remark", StoreFrontEndpoints.textOf(o, "remark"));
            vo.addProperty("customerName", StoreFrontEndpoints.textOf(o, "customerName"));
            vo.addProperty("takeOutDiscountRate", 10);
        }
        if (o.has("address")) {
            JsonObject address = o.getAsJsonObject("address").deepCopy();
            d.add("userAddressVO", address);
        }
        if (o.has("deliveryInfo")) {
            d.add("deliveryInfo", o.get("deliveryInfo").deepCopy());
            d.addProperty("changeToMerchantFlag", StoreFrontEndpoints.intOf(o.getAsJsonObject("deliveryInfo"), "changeToMerchantFlag"));
        }
    }

    // ---------------------------------------------------------------- self-pickup

    /** The self-pickup numbers handed out to the business and not used yet. */
    static JsonArray pickupNums(Request r) {
        JsonObject all = r.state().store("pickupNums");
        String key = String.valueOf(r.session().businessId());
        if (!all.has(key)) all.add(key, new JsonArray());
        return all.getAsJsonArray(key);
    }

    /** The self-pickup queue ends with the numbers handed out for orders being taken (no order id yet). */
    static void addPendingPickups(Request r, JsonArray queue) {
        // A lite counter always has the number of the next order at hand.
        JsonObject b = r.state().find("businesses", "id", r.session().businessId());
        if (StoreFrontEndpoints.intOf(b, "isLiteMode") == 1 && pickupNums(r).isEmpty()) pickupNum(r);
        for (JsonElement num : pickupNums(r)) {
            JsonObject t = new JsonObject();
            t.add("orderId", com.google.gson.JsonNull.INSTANCE);
            t.addProperty("cashierTime", 0L);
            t.addProperty("updateTime", 0L);
            t.add("takeMealNo", num);
            t.addProperty("redDotShowFlag", 0);
            t.add("memberUserId", com.google.gson.JsonNull.INSTANCE);
            queue.add(t);
        }
    }

    /** TakeMeal: the next pickup number after those of the business's orders and those handed out. */
    private static JsonObject pickupNum(Request r) {
        int max = 0;
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.intOf(o, "orderType") != 1) continue;
            max = Math.max(max, number(StoreFrontEndpoints.textOf(o, "takeMealNo")));
        }
        JsonArray handedOut = pickupNums(r);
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
        giveBack(r, r.query("pickupNum"));
        return null;
    }

    /** Gives back a pickup number (all when null) with its cart, so it is handed out again empty. */
    private static void giveBack(Request r, String num) {
        JsonArray handedOut = pickupNums(r);
        for (int i = handedOut.size() - 1; i >= 0; i--) {
            String n = handedOut.get(i).getAsString();
            if (num != null && !n.equals(num)) continue;
            handedOut.remove(i);
            OrderingEndpoints.dropCart(r.state(), n, 1);
        }
    }

    /**
     * TakeAwaySubmit -> Order: the take-away cart of the pickup number (OrderingEndpoints' carts,
     * orderType 1) becomes an unpaid self-pickup order with that number, the remark, customer and
     * pickup time; the cart is emptied and the number is used.
     */
    private static JsonObject submitTakeAway(Request r) {
        JsonObject body = r.json();
        String num = r.bodyString("pickupNum");
        if (num == null || num.isBlank()) throw ApiException.badRequest("pickupNum");
        State state = r.state();
        JsonObject cart = OrderingEndpoints.cart(r, num, 1, false);
        JsonArray lines = cart.getAsJsonArray("goodsList");
        if (lines.isEmpty()) throw new ApiException(ApiException.FAILURE, "请添加商品", "Please add goods", "請添加商品");
        for (JsonElement e : lines) {
            JsonObject g = OrderingEndpoints.seedGoods(state, r.session().businessId(), e.getAsJsonObject().get("goodsId").getAsLong());
            if (g == null || OrderingEndpoints.soldOut(g)) {
                throw OrderingEndpoints.soldOutError(e.getAsJsonObject().get("goodsName").getAsString());
            }
        }
        long now = System.currentTimeMillis();
        long id = state.nextId("orders");
        long detailId = state.nextId("orderDetails");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNo", "NO" + id);
        order.addProperty("businessId", r.session().businessId());
        order.addProperty("orderType", 1);
        order.addProperty("orderStatus", 1);
        order.addProperty("payStatus", 0);
        order.addProperty("seatId", 0);
        order.addProperty("personCount", 1);
        order.addProperty("takeMealNo", num);
        order.addProperty("orderTime", now);
        order.addProperty("cashierTime", now);
        order.addProperty("updateTime", now);
        order.add("finishTime", com.google.gson.JsonNull.INSTANCE);
        order.addProperty("delFlag", 0);
        order.addProperty("remark", StoreFrontEndpoints.textOf(body, "remark"));
        order.addProperty("customerName", StoreFrontEndpoints.textOf(body, "customerName"));
        order.addProperty("takeFoodTime", StoreFrontEndpoints.longOf(body, "takeFoodTime"));
        order.add("memberUserId", cart.get("memberUserId"));
        order.add("whoOrder", state.find("accounts", "id", r.session().accountId()).get("realname"));
        order.addProperty("isPrint", 0);
        JsonArray goods = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("ordDetailId", detailId);
            l.addProperty("ordGoodsId", state.nextId("orderGoods"));
            goods.add(l);
        }
        order.add("goodsList", goods);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", detailId);
        detail.addProperty("orderStatus", 1);
        detail.add("remark", order.get("remark"));
        detail.addProperty("orderTime", now);
        JsonArray details = new JsonArray();
        details.add(detail);
        order.add("details", details);
        OrderingEndpoints.orderTotal(order);
        state.addOrder(order);
        OrderingEndpoints.dropCart(state, num, 1);
        JsonArray handedOut = pickupNums(r);
        for (int i = handedOut.size() - 1; i >= 0; i--) {
            if (handedOut.get(i).getAsString().equals(num)) handedOut.remove(i);
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderTime", now);
        out.addProperty("orderId", String.valueOf(id));
        out.add("orderNo", order.get("orderNo"));
        out.addProperty("playStatus", false);
        out.addProperty("isPrint", 0);
        return out;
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
        if (num != null) giveBack(r, num);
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

    /**
     * The merchant accepts a new delivery order: a platform rider is called (0) or it delivers itself
     * (1). isPrint 1 says the device prints the sticker on its own printer.
     */
    private static Object acceptDelivery(Request r) {
        JsonObject o = delivery(r);
        int type = (int) r.pathParamLong("takeoutType");
        if (type != 0 && type != 1) throw ApiException.badRequest("takeoutType");
        if (StoreFrontEndpoints.intOf(o, "takeOutStatus") != 1) throw statusChanged(r);
        o.addProperty("deliveryType", type);
        o.addProperty("takeOutStatus", type == 0 ? 2 : 8);
        o.addProperty("orderStatus", 1);
        o.addProperty("updateTime", System.currentTimeMillis());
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
        o.addProperty("refundOrderNo", BillEndpoints.refundNo(o, System.currentTimeMillis()));
        finish(o);
        return null;
    }

    /** Refunds a delivery order the rider side failed (-4 / -5 / -6) or the merchant delivers. */
    private static Object refundDelivery(Request r) {
        JsonObject o = delivery(r);
        int status = StoreFrontEndpoints.intOf(o, "takeOutStatus");
        if (status != -4 && status != -5 && status != -6 && status != 8 && status != 4) throw statusChanged(r);
        o.addProperty("orderStatus", 6);
        o.addProperty("takeOutStatus", -3);
        o.add("refund", o.get("totalAmount"));
        BillEndpoints.refunded(r, o, System.currentTimeMillis());
        finish(o);
        return true;
    }

    /**
     * After the rider side failed, the merchant delivers itself: waiting for the meal to go out. The
     * hand-over is kept in the order's deliveryInfo, with the failure's time (the order's last update).
     */
    private static Object changeToMerchantDelivery(Request r) {
        JsonObject o = delivery(r);
        int status = StoreFrontEndpoints.intOf(o, "takeOutStatus");
        if (status != -4 && status != -5 && status != -6) throw statusChanged(r);
        if (!o.has("deliveryInfo")) o.add("deliveryInfo", new JsonObject());
        JsonObject info = o.getAsJsonObject("deliveryInfo");
        info.addProperty("changeToMerchantFlag", 1);
        if (!info.has("cancelDate")) info.addProperty("cancelDate", StoreFrontEndpoints.longOf(o, "updateTime"));
        o.addProperty("deliveryType", 1);
        o.addProperty("takeOutStatus", 8);
        o.addProperty("updateTime", System.currentTimeMillis());
        if (r.pathParamLong("isPrint") == 1) print(r, o, "sticker");
        return "";
    }

    // ---------------------------------------------------------------- printing

    private static JsonArray printRequests(JsonObject o) {
        if (!o.has("printRequests")) o.add("printRequests", new JsonArray());
        return o.getAsJsonArray("printRequests");
    }

    /** The backend sends the order's sticker / take-meal ticket to the store's cloud printer. */
    private static Object printRequest(Request r, String what) {
        print(r, order(r, r.pathParamLong("orderId")), what);
        return null;
    }

    /** Records the print asked for and sends it to the hosts of the cash desk's printers (sticker 2, take-meal ticket 5). */
    private static void print(Request r, JsonObject o, String what) {
        printRequests(o).add(what);
        PrinterEndpoints.printOnHosts(r.state(), r.session().businessId(), what.equals("sticker") ? 2 : 5, o.get("id").getAsLong(), 0);
    }
}
