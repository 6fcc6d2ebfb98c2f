// Stand-in for the app's REST backend: bills and payment (BillApi, OrderCheckApi and the order
// detail, payment, print-status and refund calls of PlaceOrderApi): pay ways, the order detail
// computed from the stored order, checkout (cash/card, self-pickup, scanned payment code, member
// code), the cash box, the bill list and the invoice switch. Every answer is computed from the
// stored orders (State.orders), the seed's businesses, members and "payWays".
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Order fields added to the stored shape (StoreFrontEndpoints lists the first ones): payWay,
 * realAmount, discountAmount, balance (wipe-zero), teaTotalAmount, totalServiceAmount,
 * receivedAmount, payTime, isPrint, invoiceFlag, refund, refundTime, whoOrder, whoCashier,
 * memberNo, payNo; and, as the store had them when the order was placed, chargeRatioSwitch,
 * chargeRatio, teaPositionSwitch, teaPositionAmount, packingFee (else the business's). A seed
 * order may give "ageMinutes" instead of fixed times: its times are then that long before now.
 * Status after payment: a dine-in order of a store that keeps the table until it is cleared
 * (futurePay 1) becomes 3 (paid, still on its table); any other becomes 2 (finished). A refund
 * makes it 4.
 */
final class BillEndpoints {

    private BillEndpoints() {}

    static void register(Backend backend) {
        // BillApi.queryPayMethod -> List<Payment> {payWayCode, payWayName, sortNo}.
        backend.route("GET", "/orders/payment/payWay", BillEndpoints::payWays);
        // PlaceOrderApi.queryOrderDetail / OrderCheckApi.requestHistoryOrderDetails -> OrderDetail:
        // the ordering detail (OrderingEndpoints) with the bill's fees and payment.
        backend.route("GET", "/orders/v2/orders/orderDetail/{orderId}", r -> detail(r, order(r, r.pathParam("orderId"))));
        // AuthenticatorApi.queryStoreDetail -> AccUserBusinessVO.
        // BillApi.confirmPayment (DineBill) -> String.
        backend.route("POST", "/food/merchant/hall/food/advance_confirm_payment", r -> pay(r, 0));
        // BillApi.takeAwayBill (TakeAwayBill) -> String.
        backend.route("POST", "/ms-food-pos/orders/merchants/takeout/selfpickup/pay", r -> pay(r, 1));
        // PlaceOrderApi.updatePrintStatus ?orderId&isPrint.
        backend.route("PUT", "/orders/food/operation/order/updateIsPrint", BillEndpoints::updatePrintStatus);
        // BillApi.openCashBox: the store's drawer (on the print host), or that of a table's area.
        backend.route("GET", "/openapi/printer/openBox/{busId}", BillEndpoints::openCashBox);
        backend.route("GET", "/openapi/printer/openBox/{busId}/{seatId}", BillEndpoints::openCashBox);
        // BillApi.scanPay (ScanPayBean) -> ScanPayResult; BillApi.queryPaymentResult -> ScanPayResult.
        backend.route("POST", "/orders/payment/dynamicCodePay", BillEndpoints::scanPay);
        backend.route("GET", "/orders/payment/paymentResult/{orderId}", BillEndpoints::paymentResult);
        // BillApi.memberPay (MemberPay) -> MemberPayResult.
        backend.route("POST", "/orders/payment/memberCodePay", BillEndpoints::memberPay);
    }

    // ---------------------------------------------------------------- orders

    /** The live order of the session's business, or a business error. */
    static JsonObject order(Request r, String id) {
        long orderId;
        try {
            orderId = Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("orderId");
        }
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.longOf(o, "id") == orderId) return withTimes(o);
        }
        throw new ApiException(ApiException.FAILURE, "订单不存在", "Order not found", "訂單不存在");
    }

    /** Gives a seed order with "ageMinutes" its times, counted back from the first time it is read. */
    static JsonObject withTimes(JsonObject o) {
        if (o.has("ageMinutes")) {
            long t = System.currentTimeMillis() - o.remove("ageMinutes").getAsLong() * 60_000L;
            for (String k : new String[]{"orderTime", "cashierTime", "updateTime"}) o.addProperty(k, t);
            if (!StoreFrontEndpoints.isLive(o)) {
                o.addProperty("finishTime", t);
                o.addProperty("payTime", t);
            }
        }
        return o;
    }

    static BigDecimal dec(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? BigDecimal.ZERO : v.getAsBigDecimal();
    }

    private static boolean paid(JsonObject o) {
        return StoreFrontEndpoints.intOf(o, "payStatus") == 1;
    }

    /** A store setting as the order had it when placed, else the business's current one. */
    private static JsonElement setting(JsonObject order, JsonObject business, String key) {
        JsonElement v = order.get(key);
        if (v == null || v.isJsonNull()) v = business.get(key);
        return v == null ? JsonNull.INSTANCE : v;
    }

    private static BigDecimal decSetting(JsonObject order, JsonObject business, String key) {
        JsonElement v = setting(order, business, key);
        return v.isJsonNull() ? BigDecimal.ZERO : v.getAsBigDecimal();
    }

    /** The goods total, from the lines when there are any. */
    static BigDecimal goodsTotal(JsonObject o) {
        JsonArray goods = o.getAsJsonArray("goodsList");
        if (goods == null || goods.isEmpty()) return dec(o, "totalAmount");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            sum = sum.add(dec(g, "price").multiply(BigDecimal.valueOf(g.get("count").getAsInt())));
        }
        return sum;
    }

    /** Service fee of a dine-in order (chargeRatio % of the goods) or packing fee of a take-away one. */
    static BigDecimal serviceFee(JsonObject o, JsonObject business) {
        if (StoreFrontEndpoints.intOf(o, "orderType") != 0) return decSetting(o, business, "packingFee");
        JsonElement on = setting(o, business, "chargeRatioSwitch");
        if (on.isJsonNull() || on.getAsInt() != 1) return BigDecimal.ZERO;
        return goodsTotal(o).multiply(decSetting(o, business, "chargeRatio"))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** Tea fee of a dine-in order: per person times the diners. */
    static BigDecimal teaFee(JsonObject o, JsonObject business) {
        JsonElement on = setting(o, business, "teaPositionSwitch");
        if (StoreFrontEndpoints.intOf(o, "orderType") != 0 || on.isJsonNull() || on.getAsInt() != 1) return BigDecimal.ZERO;
        return decSetting(o, business, "teaPositionAmount").multiply(BigDecimal.valueOf(StoreFrontEndpoints.intOf(o, "personCount")));
    }

    // ---------------------------------------------------------------- answers

    private static JsonArray payWays(Request r) {
        JsonArray out = new JsonArray();
        List<JsonObject> ways = new ArrayList<>();
        r.state().section("payWays").forEach(e -> ways.add(e.getAsJsonObject()));
        ways.sort(Comparator.comparingInt(w -> w.get("sortNo").getAsInt()));
        ways.forEach(out::add);
        return out;
    }

    /**
     * OrderDetail of a stored order: the ordering detail (goods, sub-orders, store) with the
     * store's fees as the order had them, and once paid what the payment stored.
     */
    static JsonObject detail(Request r, JsonObject o) {
        JsonObject b = r.state().find("businesses", "id", StoreFrontEndpoints.longOf(o, "businessId"));
        JsonObject d = OrderingEndpoints.orderDetailOf(r, o);
        boolean takeAway = StoreFrontEndpoints.intOf(o, "orderType") != 0;
        BigDecimal total = goodsTotal(o);
        BigDecimal service = serviceFee(o, b);
        BigDecimal tea = teaFee(o, b);
        boolean isPaid = paid(o);
        for (String k : new String[]{"chargeRatioSwitch", "chargeRatio", "teaPositionSwitch", "teaPositionAmount"}) {
            JsonElement v = setting(o, b, k);
            d.add(k, v.isJsonNull() ? new com.google.gson.JsonPrimitive(0) : v);
        }
        JsonElement futurePay = setting(o, b, "futurePay");
        d.add("futurePay", futurePay.isJsonNull() ? new com.google.gson.JsonPrimitive(0) : futurePay);
        if (b.has("isWipeZero")) d.add("isWipeZero", b.get("isWipeZero"));
        // The service fee (packing fee of a take-away order) is carried by the sub-orders.
        for (JsonElement e : d.getAsJsonArray("detailVOList")) {
            JsonObject vo = e.getAsJsonObject();
            vo.addProperty("serviceAmount", takeAway ? BigDecimal.ZERO : total.signum() == 0 ? BigDecimal.ZERO
                    : service.multiply(dec(vo, "totalAmount")).divide(total, 2, RoundingMode.HALF_UP));
            vo.addProperty("tablewareCount", StoreFrontEndpoints.intOf(o, "tablewareCount"));
        }
        if (takeAway && !d.getAsJsonArray("detailVOList").isEmpty()) {
            d.getAsJsonArray("detailVOList").get(0).getAsJsonObject().addProperty("serviceAmount", service);
        }
        d.addProperty("serviceAmount", service);
        d.addProperty("totalServiceAmount", isPaid ? dec(o, "totalServiceAmount") : service);
        d.addProperty("teaTotalAmount", isPaid ? dec(o, "teaTotalAmount") : tea);
        d.addProperty("totalRealAmount", isPaid ? dec(o, "realAmount") : total.add(service).add(tea));
        d.addProperty("unMoney", isPaid ? BigDecimal.ZERO : total.add(service).add(tea));
        d.addProperty("discountAmount", dec(o, "discountAmount"));
        d.addProperty("nowAmount", total.subtract(dec(o, "discountAmount")));
        d.addProperty("balance", dec(o, "balance"));
        d.addProperty("isPrint", StoreFrontEndpoints.intOf(o, "isPrint"));
        d.addProperty("invoiceFlag", StoreFrontEndpoints.intOf(o, "invoiceFlag"));
        d.addProperty("invoiceSwitchShowFlag", !takeAway && isPaid ? 1 : 0);
        d.addProperty("invoicePrintButtonShowFlag", StoreFrontEndpoints.intOf(o, "invoiceFlag"));
        if (isPaid) {
            for (String k : new String[]{"realAmount", "payMoney", "realMoney"}) d.add(k, o.get("realAmount"));
            d.addProperty("onlinePayment", 1);
        }
        if (o.has("refund")) d.add("refund", o.get("refund"));
        for (String k : new String[]{"payWay", "payTime", "refundTime", "whoOrder", "whoCashier", "receivedAmount",
                "changeAmount", "refundRemark", "refundPerson"}) {
            if (o.has(k)) d.add(k, o.get(k));
        }
        d.addProperty("payNo", o.has("payNo") ? o.get("payNo").getAsString() : "");
        d.addProperty("paySn", o.has("payNo") ? o.get("payNo").getAsString() : "");
        return d;
    }

    // ---------------------------------------------------------------- checkout

    /** The amount due as the bill states it: goods - discount + fees - wipe-zero - coupon. */
    private static BigDecimal due(JsonObject bill) {
        return dec(bill, "nowAmount").add(dec(bill, "totalServiceAmount")).add(dec(bill, "teaTotalAmount"))
                .subtract(dec(bill, "balance")).subtract(dec(bill, "couponAmount"));
    }

    /**
     * DineBill (orderType 0) or TakeAwayBill (1): checks that the order is open, that the bill's
     * amounts add up and that cash received covers them, then stores the payment.
     */
    private static String pay(Request r, int orderType) {
        JsonObject bill = r.json();
        JsonObject o = order(r, bill.has("id") ? bill.get("id").getAsString() : "");
        if (StoreFrontEndpoints.intOf(o, "orderType") != orderType) throw ApiException.badRequest("id");
        settle(r, o, bill, bill.get("payWay").getAsInt());
        return "ok";
    }

    /** Stores a payment of the bill's amounts on an open order, or refuses it. */
    static void settle(Request r, JsonObject o, JsonObject bill, int payWay) {
        if (paid(o) || !StoreFrontEndpoints.isLive(o)) {
            throw new ApiException(ApiException.FAILURE, "订单已支付", "The order has been paid", "訂單已支付");
        }
        BigDecimal total = goodsTotal(o);
        BigDecimal discount = dec(bill, "discountAmount");
        if (dec(bill, "nowAmount").compareTo(total.subtract(discount)) != 0) {
            throw new ApiException(ApiException.FAILURE, "订单金额已变更，请重新结账",
                    "The order amount has changed, please check out again", "訂單金額已變更，請重新結賬");
        }
        BigDecimal due = due(bill).max(BigDecimal.ZERO);
        BigDecimal real = dec(bill, "realAmount");
        if (real.compareTo(due) != 0) throw ApiException.badRequest("realAmount");
        JsonElement received = bill.get("receivedAmount");
        if (received != null && !received.isJsonNull() && received.getAsBigDecimal().compareTo(real) < 0) {
            throw new ApiException(ApiException.FAILURE, "实收金额不足", "Not enough cash received", "實收金額不足");
        }
        long now = System.currentTimeMillis();
        JsonObject b = r.state().find("businesses", "id", r.session().businessId());
        JsonObject cashier = r.state().find("accounts", "id", r.session().accountId());
        JsonElement futurePay = setting(o, b, "futurePay");
        boolean keepsTable = StoreFrontEndpoints.intOf(o, "orderType") == 0 && !futurePay.isJsonNull() && futurePay.getAsInt() == 1;
        o.addProperty("payStatus", 1);
        o.addProperty("orderStatus", keepsTable ? 3 : 2);
        if (!keepsTable) o.addProperty("finishTime", now);
        o.addProperty("payWay", payWay);
        o.addProperty("realAmount", real);
        o.addProperty("discountAmount", discount);
        o.addProperty("balance", dec(bill, "balance"));
        o.addProperty("totalServiceAmount", dec(bill, "totalServiceAmount"));
        o.addProperty("teaTotalAmount", dec(bill, "teaTotalAmount"));
        if (bill.has("personCount")) o.addProperty("personCount", bill.get("personCount").getAsInt());
        if (bill.has("tablewareCount")) o.addProperty("tablewareCount", bill.get("tablewareCount").getAsInt());
        if (received != null && !received.isJsonNull()) {
            o.addProperty("receivedAmount", received.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("changeAmount", received.getAsBigDecimal().subtract(real).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        o.addProperty("invoiceFlag", StoreFrontEndpoints.intOf(bill, "isPrintInvoiceQRCode"));
        o.addProperty("whoCashier", cashier.get("realname").getAsString());
        o.addProperty("payNo", "PAY" + o.get("id").getAsString() + now % 100000);
        o.addProperty("payTime", now);
        o.addProperty("cashierTime", now);
        o.addProperty("updateTime", now);
    }

    private static String updatePrintStatus(Request r) {
        JsonObject o = order(r, r.query("orderId"));
        o.addProperty("isPrint", Integer.parseInt(r.query("isPrint")));
        return "ok";
    }

    /**
     * The drawer opens on the store's print host: the stand-in records the opening in the seed's
     * "cashBoxOpenings" (businessId, seatId or null, time).
     */
    private static String openCashBox(Request r) {
        long busId = r.pathParamLong("busId");
        if (busId != r.session().businessId()) throw ApiException.badRequest("busId");
        JsonObject opening = new JsonObject();
        opening.addProperty("businessId", busId);
        try {
            opening.addProperty("seatId", r.pathParamLong("seatId"));
        } catch (IllegalArgumentException e) {
            opening.add("seatId", JsonNull.INSTANCE);
        }
        opening.addProperty("time", System.currentTimeMillis());
        r.state().section("cashBoxOpenings").add(opening);
        return "ok";
    }

    // ---------------------------------------------------------------- payment codes

    /**
     * A customer's payment code: WeChat Pay codes are 18 digits starting 10-15 and are paid at
     * once (payWay 2); Alipay codes are 16-24 digits starting 25-30 and wait for the customer to
     * confirm (payStatus 2) until the next result query (payWay 1). Anything else is refused.
     */
    private static JsonObject scanPay(Request r) {
        JsonObject bean = r.json();
        JsonObject o = order(r, bean.get("orderId").getAsString());
        String code = bean.has("dynamicId") ? bean.get("dynamicId").getAsString().trim() : "";
        boolean weChat = code.matches("1[0-5][0-9]{16}");
        boolean aliPay = code.matches("(2[5-9]|30)[0-9]{14,22}");
        if (!weChat && !aliPay) {
            throw new ApiException(ApiException.FAILURE, "付款码无效，请重新扫码",
                    "Invalid payment code, please scan again", "付款碼無效，請重新掃碼");
        }
        JsonObject bill = bean.getAsJsonObject("data").deepCopy();
        bill.add("realAmount", bill.remove("receivedAmount"));
        if (paid(o) || !StoreFrontEndpoints.isLive(o)) {
            throw new ApiException(ApiException.FAILURE, "订单已支付", "The order has been paid", "訂單已支付");
        }
        if (weChat) {
            settle(r, o, bill, 2);
        } else {
            bill.addProperty("payWay", 1);
            o.add("pendingPayment", bill);
        }
        return scanResult(o, weChat ? "WECHAT" : "ALIPAY");
    }

    /** The payment of an order: an Alipay payment waiting for the customer completes now. */
    private static JsonObject paymentResult(Request r) {
        JsonObject o = order(r, r.pathParam("orderId"));
        JsonElement pending = o.remove("pendingPayment");
        if (pending != null) settle(r, o, pending.getAsJsonObject(), pending.getAsJsonObject().get("payWay").getAsInt());
        return scanResult(o, StoreFrontEndpoints.intOf(o, "payWay") == 1 ? "ALIPAY" : "WECHAT");
    }

    private static JsonObject scanResult(JsonObject o, String payWay) {
        JsonObject result = new JsonObject();
        result.add("orderId", o.get("id"));
        result.add("orderNo", o.get("orderNo"));
        result.addProperty("payStatus", paid(o) ? 1 : o.has("pendingPayment") ? 2 : 0);
        result.addProperty("sn", o.has("payNo") ? o.get("payNo").getAsString() : "");
        result.addProperty("payWay", payWay);
        result.addProperty("subPayWay", "MICROPAY");
        return result;
    }

    /**
     * Member code: the member's number or phone, of a member of this store; the bill is paid from
     * the member's stored balance (payWay 32), which must cover it.
     */
    private static JsonObject memberPay(Request r) {
        JsonObject pay = r.json();
        JsonObject o = order(r, pay.get("orderId").getAsString());
        String code = pay.has("memberCode") ? pay.get("memberCode").getAsString().trim() : "";
        JsonObject member = null;
        for (JsonElement e : r.state().section("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("businessId").getAsLong() == r.session().businessId()
                    && (m.get("memberNo").getAsString().equalsIgnoreCase(code) || m.get("phone").getAsString().equals(code))) {
                member = m;
            }
        }
        if (member == null) {
            throw new ApiException(ApiException.FAILURE, "会员码无效", "Invalid member code", "會員碼無效");
        }
        JsonObject bill = pay.getAsJsonObject("data").deepCopy();
        bill.add("realAmount", bill.remove("receivedAmount"));
        BigDecimal amount = dec(bill, "realAmount");
        if (dec(member, "balance").compareTo(amount) < 0) {
            throw new ApiException(ApiException.FAILURE, "会员余额不足", "Not enough member balance", "會員餘額不足");
        }
        settle(r, o, bill, 32);
        member.addProperty("balance", dec(member, "balance").subtract(amount));
        o.add("memberNo", member.get("memberNo"));
        JsonObject result = new JsonObject();
        result.add("orderId", o.get("id"));
        result.add("orderNo", o.get("orderNo"));
        result.addProperty("payStatus", 1);
        return result;
    }
}
