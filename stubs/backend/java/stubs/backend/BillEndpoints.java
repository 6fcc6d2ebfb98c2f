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
 * receivedAmount, payTime, isPrint, invoiceFlag, refund, refundTime, refundOrderNo, whoOrder,
 * whoCashier, memberNo, payNo; and, as the store had them when the order was placed, chargeRatioSwitch,
 * chargeRatio, teaPositionSwitch, teaPositionAmount, packingFee (else the business's). A seed
 * order may give "ageMinutes" instead of fixed times: its times are then that long before now.
 * Statuses as the app reads them: 1 confirmed, 2 cancelled, 3 paid and waiting (a dine-in order
 * of a store that keeps the table until it is cleared, futurePay 1, or a self-pickup order before
 * the meal is taken), 4 finished, 6 refunded. A payment makes an order 3 or 4, a refund 6.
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
        // OrderCheckApi.search -> SearchOrderResponse {total, orderList}, paged.
        backend.route("GET", "/orders/orders/orderList/posOrders", BillEndpoints::search);
        // OrderCheckApi.updateInvoiceEnableFlag ?orderId&enableFlag.
        backend.route("POST", "/orders/merchant/food/order/invoice/changeEnableFlag", BillEndpoints::invoiceFlag);
        // OrderCheckApi.requestPrintCheckPaper: the receipt printed on the store's print host.
        backend.route("POST", "/orders/food/printer/orders/{orderId}/ticket-print-request", r -> printRequest(r, "checkout"));
        // BillApi.printCheckout {orderId, areaId, amounts}: the pre-bill printed on an area's printer.
        backend.route("POST", "/orders/printer/printOrderPreviewTicket", BillEndpoints::previewRequest);
        // PlaceOrderApi.printSeatOrder ?areaId: the serving ticket of a live dine-in order.
        backend.route("POST", "/orders/food/printer/order-details/ticket-print-request/{orderId}", r -> printRequest(r, "serving"));
        // PlaceOrderApi.changeBack {orderId, orderNo, refundRemark, refundName}; takeOutChangeBack.
        backend.route("POST", "/orders/food/operation/order/refund", r -> refund(r, r.json().get("orderId").getAsString()));
        // OrderCheckApi.refundDelivery: the delivery fee of a delivered order goes back.
        backend.route("POST", "/orders/payment/freightRefund/{orderId}", BillEndpoints::refundFreight);
        // PlaceOrderApi.orderFinish ?id: a paid dine-in order gives up its table.
        backend.route("GET", "/orders/food/operation/order/advance_finish", BillEndpoints::finish);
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
            if (StoreFrontEndpoints.longOf(o, "id") == orderId) return o;
        }
        throw new ApiException(ApiException.FAILURE, "订单不存在", "Order not found", "訂單不存在");
    }

    /**
     * Gives a seed order with "ageMinutes" its times, counted back from when the state is seeded;
     * a paid one without a pay time is paid at its cashier time.
     */
    static JsonObject withTimes(JsonObject o) {
        if (o.has("ageMinutes")) {
            long t = System.currentTimeMillis() - o.remove("ageMinutes").getAsLong() * 60_000L;
            for (String k : new String[]{"orderTime", "cashierTime", "updateTime"}) o.addProperty(k, t);
            if (!StoreFrontEndpoints.isLive(o)) {
                o.addProperty("finishTime", t);
                o.addProperty("payTime", t);
            }
        }
        if (paid(o) && !o.has("payTime")) o.add("payTime", o.get("cashierTime"));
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
    static JsonElement setting(JsonObject order, JsonObject business, String key) {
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
        return OrderingEndpoints.amount(sum);
    }

    /**
     * Service fee of a dine-in order (chargeRatio % of the goods) or packing fee of a take-away one
     * (charged on the whole bill, packingFeeType 1: packingFee % of the goods when
     * isGoodsPackageFee is 1, else packingFee itself).
     */
    static BigDecimal serviceFee(JsonObject o, JsonObject business) {
        if (StoreFrontEndpoints.intOf(o, "orderType") != 0) {
            if (setting(o, business, "packingFeeType").isJsonNull() || setting(o, business, "packingFeeType").getAsInt() != 1) {
                return BigDecimal.ZERO;
            }
            JsonElement percentage = setting(o, business, "isGoodsPackageFee");
            BigDecimal fee = decSetting(o, business, "packingFee");
            return !percentage.isJsonNull() && percentage.getAsInt() == 1
                    ? goodsTotal(o).multiply(fee).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP) : fee;
        }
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
            // Its goods as the finished-order screen lists them (OrderListItem).
            JsonArray items = new JsonArray();
            for (JsonElement g : vo.getAsJsonArray("goodsList")) {
                JsonObject line = g.getAsJsonObject();
                JsonObject item = new JsonObject();
                int count = line.get("count").getAsInt();
                item.addProperty("count", count);
                item.addProperty("goodsCount", count);
                for (String k : new String[]{"goodsId", "goodsName", "goodsType", "haveLinke", "goodsList"}) {
                    item.add(k, line.get(k));
                }
                // Its specs as an order's goods has them (RueItem): the spec group and the chosen spec.
                JsonArray rules = new JsonArray();
                for (JsonElement re : line.getAsJsonArray("ruleList")) {
                    JsonObject rule = re.getAsJsonObject();
                    JsonObject rue = new JsonObject();
                    rue.add("typeId", rule.get("typeId"));
                    rue.add("ruleName", rule.get("combinationName"));
                    rue.add("detailRuleId", rule.get("ruleId"));
                    rue.add("detailRuleName", rule.get("ruleName"));
                    rue.add("detailRulePrice", rule.get("rulePrice"));
                    rue.add("count", rule.get("count"));
                    rules.add(rue);
                }
                item.add("ruleList", rules);
                item.addProperty("goodsImg", "");
                item.add("goodsPrice", line.get("price"));
                item.add("goodsOriginalPrice", line.get("price"));
                item.addProperty("totalPrice", dec(line, "price").multiply(BigDecimal.valueOf(count)));
                item.add("id", line.get("ordGoodsId"));
                item.add("orderDetailId", line.get("ordDetailId"));
                item.add("orderId", o.get("id"));
                item.addProperty("updateStatus", 0);
                item.addProperty("isMemberGoods", StoreFrontEndpoints.intOf(line, "isMemberGoods"));
                items.add(item);
            }
            vo.add("list", items);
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
                "changeAmount", "refundRemark", "refundPerson", "refundWay", "refundOrderNo"}) {
            if (o.has(k)) d.add(k, o.get(k));
        }
        // A delivered order paid with a delivery fee: 0 while the fee can be refunded, 2 once it was.
        boolean freight = StoreFrontEndpoints.intOf(o, "orderType") == 2 && isPaid && dec(o, "deliveryFee").signum() > 0
                && StoreFrontEndpoints.intOf(o, "takeOutStatus") == 5;
        d.add("refundFreightStatus", freight ? new com.google.gson.JsonPrimitive(o.has("refundFreightMoney") ? 2 : 0) : JsonNull.INSTANCE);
        d.addProperty("refundFreightMoney", freight ? dec(o, "deliveryFee") : BigDecimal.ZERO);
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
        boolean staysOpen = StoreFrontEndpoints.intOf(o, "orderType") == 0 && !futurePay.isJsonNull() && futurePay.getAsInt() == 1
                || StoreFrontEndpoints.intOf(o, "orderType") == 1;
        o.addProperty("payStatus", 1);
        o.addProperty("orderStatus", staysOpen ? 3 : 4);
        if (!staysOpen) {
            o.addProperty("finishTime", now);
            TagNumberEndpoints.release(r, o);
        }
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
     * once (payWay 2); Alipay codes are 16-24 digits starting 25-30 and wait (payStatus 2) until
     * the customer answers on their phone (State.customerAnswers; payWay 1). Anything else is refused.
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

    /**
     * The payment of an order: 1 paid, 2 still waiting for the customer, 0 not paid (none, or the
     * customer declined). An Alipay payment the customer has answered completes now.
     */
    private static JsonObject paymentResult(Request r) {
        JsonObject o = order(r, r.pathParam("orderId"));
        JsonObject pending = o.getAsJsonObject("pendingPayment");
        if (pending != null && pending.has("customerPays")) {
            o.remove("pendingPayment");
            if (pending.get("customerPays").getAsBoolean()) settle(r, o, pending, pending.get("payWay").getAsInt());
        }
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

    // ---------------------------------------------------------------- bill list, invoice, refund

    /**
     * The business's orders, newest first, as SearchOrder: pendingOrder 1 = the unpaid live ones
     * (no date range); else those placed between orderStartTime and orderEndTime, filtered by
     * orderStatus (1 in progress, 2 finished, 3 refunded), orderNo (part of it), orderType, payWay.
     */
    private static JsonObject search(Request r) {
        boolean pending = "1".equals(r.query("pendingOrder"));
        Long start = longQuery(r, "orderStartTime");
        Long end = longQuery(r, "orderEndTime");
        Long status = longQuery(r, "orderStatus");
        Long type = longQuery(r, "orderType");
        Long payWay = longQuery(r, "payWay");
        String orderNo = r.query("orderNo");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.intOf(o, "delFlag") != 0) continue;
            int s = StoreFrontEndpoints.intOf(o, "orderStatus");
            long time = StoreFrontEndpoints.longOf(o, "orderTime");
            if (pending && (paid(o) || !StoreFrontEndpoints.isLive(o))) continue;
            if (!pending && (start != null && time < start || end != null && time > end)) continue;
            if (status != null && status == 1 && (s == 2 || s == 4 || s == 6)) continue;
            if (status != null && status == 2 && s != 4) continue;
            if (status != null && status == 3 && s != 6) continue;
            if (type != null && StoreFrontEndpoints.intOf(o, "orderType") != type) continue;
            if (payWay != null && (!o.has("payWay") || StoreFrontEndpoints.intOf(o, "payWay") != payWay)) continue;
            if (orderNo != null && !orderNo.isBlank() && !o.get("orderNo").getAsString().contains(orderNo.trim())) continue;
            found.add(o);
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> StoreFrontEndpoints.longOf(o, "orderTime")).reversed());
        int page = Math.max(1, parse(r.query("pageNo"), 1));
        int size = Math.max(1, parse(r.query("pageSize"), 10));
        JsonArray list = new JsonArray();
        for (JsonObject o : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            JsonObject row = new JsonObject();
            row.addProperty("orderId", o.get("id").getAsString());
            for (String k : new String[]{"orderNo", "orderType", "orderStatus", "orderTime", "seatId", "payWay", "whoCashier"}) {
                row.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
            }
            row.addProperty("whoOrder", o.has("whoOrder") ? o.get("whoOrder").getAsString() : "");
            row.add("cashierTime", paid(o) ? o.get("cashierTime") : JsonNull.INSTANCE);
            row.addProperty("payType", StoreFrontEndpoints.intOf(o, "payType"));
            row.add("takeOutStatus", o.has("takeOutStatus") ? o.get("takeOutStatus") : JsonNull.INSTANCE);
            row.addProperty("subtotal", paid(o) ? dec(o, "realAmount") : goodsTotal(o));
            JsonObject[] seat = OrderingEndpoints.seedSeatOrNull(r.state(), StoreFrontEndpoints.longOf(o, "seatId"));
            row.add("seatName", seat == null ? JsonNull.INSTANCE : seat[1].get("seatName"));
            row.add("seatNo", o.has("seatNo") ? o.get("seatNo") : JsonNull.INSTANCE);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("orderList", list);
        return out;
    }

    private static Long longQuery(Request r, String name) {
        String v = r.query(name);
        if (v == null || v.isBlank()) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(name);
        }
    }

    private static int parse(String v, int defaultValue) {
        return v == null || v.isBlank() ? defaultValue : Integer.parseInt(v.trim());
    }

    /** Turns the paid order's invoice QR code on the receipt on (1) or off (0). */
    private static String invoiceFlag(Request r) {
        JsonObject o = order(r, r.query("orderId"));
        int flag = parse(r.query("enableFlag"), -1);
        if (flag != 0 && flag != 1) throw ApiException.badRequest("enableFlag");
        if (!paid(o)) throw new ApiException(ApiException.FAILURE, "订单未支付", "The order is not paid", "訂單未支付");
        o.addProperty("invoiceFlag", flag);
        return "ok";
    }

    /**
     * Records the print job sent to the store's print host in the seed's "ticketPrintRequests" and
     * sends it to the hosts of the area's printers (the cash desk's when none is named): the
     * checkout slip of any order (the bill, ticket type 3), or the serving ticket of a live one
     * (the cashier receipt, 1).
     */
    private static String printRequest(Request r, String ticket) {
        JsonObject o = order(r, r.pathParam("orderId"));
        if (ticket.equals("serving") && !StoreFrontEndpoints.isLive(o)) throw ApiException.badRequest("orderId");
        JsonObject job = new JsonObject();
        job.add("orderId", o.get("id"));
        job.addProperty("ticket", ticket);
        job.addProperty("areaId", longQuery(r, "areaId"));
        job.addProperty("invoicePrintFlag", parse(r.query("invoicePrintFlag"), 0));
        job.addProperty("time", System.currentTimeMillis());
        r.state().section("ticketPrintRequests").add(job);
        Long area = longQuery(r, "areaId");
        PrinterEndpoints.printOnHosts(r.state(), r.session().businessId(), ticket.equals("serving") ? 1 : 3,
                o.get("id").getAsLong(), area == null ? 0 : area);
        return "ok";
    }

    /**
     * Records the pre-bill of a live order with the amounts on the bill screen in the seed's
     * "ticketPrintRequests" (ticket "preview") and sends it (ticket type 4) to the hosts of the
     * print area's printers.
     */
    private static String previewRequest(Request r) {
        JsonObject body = r.json();
        JsonObject o = order(r, body.get("orderId").getAsString());
        if (paid(o) || !StoreFrontEndpoints.isLive(o)) throw ApiException.badRequest("orderId");
        if (r.state().find("printAreas", "id", body.get("areaId").getAsLong()) == null) throw ApiException.badRequest("areaId");
        JsonObject job = new JsonObject();
        job.add("orderId", o.get("id"));
        job.addProperty("ticket", "preview");
        for (String k : new String[]{"areaId", "discountAmount", "teaTotalAmount", "totalServiceAmount", "balance", "nowAmount"}) {
            job.add(k, body.has(k) ? body.get(k) : JsonNull.INSTANCE);
        }
        job.addProperty("time", System.currentTimeMillis());
        r.state().section("ticketPrintRequests").add(job);
        PrinterEndpoints.printOnHosts(r.state(), r.session().businessId(), 4, o.get("id").getAsLong(), body.get("areaId").getAsLong());
        return "ok";
    }

    /**
     * Refunds a whole paid order (delivery orders through their own endpoint): the amount paid
     * goes back (to the member's balance for a member-code payment) and the order becomes 6.
     */
    private static String refund(Request r, String orderId) {
        JsonObject o = order(r, orderId);
        if (StoreFrontEndpoints.intOf(o, "orderType") == 2) throw ApiException.badRequest("orderId");
        if (!paid(o) || StoreFrontEndpoints.intOf(o, "orderStatus") == 6) {
            throw new ApiException(ApiException.FAILURE, "订单未支付或已退款，不能退款",
                    "The order is not paid or already refunded", "訂單未支付或已退款，不能退款");
        }
        BigDecimal amount = dec(o, "realAmount");
        if (StoreFrontEndpoints.intOf(o, "payWay") == 32 && o.has("memberNo")) {
            JsonObject member = r.state().find("members", "memberNo", o.get("memberNo").getAsString());
            if (member != null) member.addProperty("balance", dec(member, "balance").add(amount));
        }
        long now = System.currentTimeMillis();
        o.addProperty("orderStatus", 6);
        o.addProperty("refund", amount);
        refunded(r, o, now);
        JsonObject body = r.json();
        if (body.has("refundRemark") && !body.get("refundRemark").isJsonNull()) o.add("refundRemark", body.get("refundRemark"));
        if (StoreFrontEndpoints.isLive(o)) o.addProperty("finishTime", now);
        o.addProperty("updateTime", now);
        return "ok";
    }

    /** The refund's way (the payment's), time, number and person (the logged-in account) on [o]. */
    static void refunded(Request r, JsonObject o, long now) {
        o.add("refundWay", o.get("payWay"));
        o.addProperty("refundTime", now);
        o.addProperty("refundOrderNo", refundNo(o, now));
        o.add("refundPerson", r.state().find("accounts", "id", r.session().accountId()).get("realname"));
    }

    /** The number of an order's refund, made as its payment's number is. */
    static String refundNo(JsonObject o, long now) {
        return "REF" + o.get("id").getAsString() + now % 100000;
    }

    /** Refunds the delivery fee of a delivered delivery order, once. */
    private static String refundFreight(Request r) {
        JsonObject o = order(r, r.pathParam("orderId"));
        if (StoreFrontEndpoints.intOf(o, "orderType") != 2 || !paid(o) || StoreFrontEndpoints.intOf(o, "takeOutStatus") != 5
                || dec(o, "deliveryFee").signum() <= 0 || o.has("refundFreightMoney")) {
            throw new ApiException(ApiException.FAILURE, "该订单不能退配送费", "The delivery fee of this order cannot be refunded",
                    "該訂單不能退配送費");
        }
        o.add("refundFreightMoney", o.get("deliveryFee"));
        o.addProperty("updateTime", System.currentTimeMillis());
        return "ok";
    }

    /** Finishes a paid (or refunded) order that still holds its table. */
    private static String finish(Request r) {
        JsonObject o = order(r, r.query("id"));
        if (!paid(o)) throw new ApiException(ApiException.FAILURE, "订单未支付", "The order is not paid", "訂單未支付");
        if (StoreFrontEndpoints.isLive(o)) o.addProperty("finishTime", System.currentTimeMillis());
        if (StoreFrontEndpoints.intOf(o, "orderStatus") == 3) o.addProperty("orderStatus", 4);
        TagNumberEndpoints.release(r, o);
        return "ok";
    }
}
