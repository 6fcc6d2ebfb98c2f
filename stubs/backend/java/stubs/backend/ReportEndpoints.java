// Stand-in for the app's REST backend: the data centre and its rankings (ApiService's
// /orders/food/operation/data/* endpoints). Every figure is summed from the stored orders of the
// logged-in business (State.orders: the seed's and those placed since).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order fields read here (besides those StoreFrontEndpoints names): payStatus 1 = paid (counts as
 * turnover), orderTime (epoch ms, the day it counts for), payWay, refund, couponAmount,
 * freeAmount, deliveryFee, and goodsList lines as the ordering endpoints store them {goodsId,
 * goodsName, goodsType (0 goods, 1 combo), count, price, ruleList: [{combinationName, ruleName}]
 * (the spec items), goodsList: [{combinationName, goodsName, count}] (a combo's chosen items)}.
 */
final class ReportEndpoints {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    private ReportEndpoints() {}

    static void register(Backend backend) {
        // ApiService.queryTurnover -> TurnoverCoreRecord; dateType 0 yesterday, 1 today, 2 last 7 days, 3 last 30 days.
        backend.route("GET", "/orders/food/operation/data/middle/{dateType}", ReportEndpoints::turnover);
        // ApiService.queryBusinessDetail -> TurnoverTopRecord: today, the last 7 days, today's rankings.
        backend.route("GET", "/orders/food/operation/data/top", ReportEndpoints::top);
        // ApiService.queryGoodsSaleRanks -> List<FoodOrdRankDataListItem>; body {fewDay, startCreateTime, endCreateTime}.
        backend.route("POST", "/orders/food/operation/data/sales_ranks", ReportEndpoints::salesRanks);
        // ApiService.queryGoodsSpecRanks / queryComboRanks -> GoodsSpecSalesRank; body RanksBean.
        backend.route("POST", "/orders/food/operation/data/specifications_ranks", r -> specRanks(r, 0));
        backend.route("POST", "/orders/food/operation/data/combinationName_ranks", r -> specRanks(r, 1));
        // BillApi.queryDailyReport -> DailyReport of the paid orders ordered within [startTime, endTime] (epoch ms).
        backend.route("GET", "/orders/food/operation/data/dailyReport/{startTime}/{endTime}", ReportEndpoints::dailyReport);
        // BillApi.printDailyReport -> String: the print job is queued for the store's printers (State "dailyReportPrints").
        backend.route("PUT", "/orders/food/operation/data/dailyReport/print/{startTime}/{endTime}", ReportEndpoints::printDailyReport);
    }

    // ---------------------------------------------------------------- periods

    private static LocalDate day(JsonObject order) {
        return Instant.ofEpochMilli(StoreFrontEndpoints.longOf(order, "orderTime")).atZone(ZONE).toLocalDate();
    }

    /** The business's orders (not deleted) whose day lies in [from, to]. */
    private static List<JsonObject> orders(Request r, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            if (StoreFrontEndpoints.intOf(o, "delFlag") != 0) continue;
            LocalDate d = day(o);
            if (!d.isBefore(from) && !d.isAfter(to)) list.add(o);
        }
        return list;
    }

    private static boolean paid(JsonObject o) {
        return StoreFrontEndpoints.intOf(o, "payStatus") == 1;
    }

    private static BigDecimal amount(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? BigDecimal.ZERO : v.getAsBigDecimal();
    }

    private static BigDecimal sum(List<JsonObject> orders, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) total = total.add(amount(o, key));
        return total;
    }

    private static String money(BigDecimal v) {
        return OrderingEndpoints.amount(v).toPlainString();
    }

    // ---------------------------------------------------------------- turnover

    /**
     * TurnoverCoreRecord of the period: turnover and order count of the paid orders, their average,
     * the turnover rate (paid dine-in orders per table per day), free, coupon, delivery and refund
     * sums, and the members' recharges and balances.
     */
    private static JsonObject turnover(Request r) {
        int type = (int) r.pathParamLong("dateType");
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from;
        LocalDate to = today;
        switch (type) {
            case 0 -> from = to = today.minusDays(1);
            case 1 -> from = today;
            case 2 -> from = today.minusDays(6);
            case 3 -> from = today.minusDays(29);
            default -> throw ApiException.badRequest("dateType");
        }
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : orders(r, from, to)) if (paid(o)) paid.add(o);
        BigDecimal volume = sum(paid, "totalAmount");
        BigDecimal refund = sum(paid, "refund");
        int refunds = 0;
        int dineIn = 0;
        for (JsonObject o : paid) {
            if (amount(o, "refund").signum() > 0) refunds++;
            if (StoreFrontEndpoints.intOf(o, "orderType") == 0) dineIn++;
        }
        int seats = 0;
        for (JsonElement e : r.state().section("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("businessId").getAsLong() == r.session().businessId()) seats += a.getAsJsonArray("seatList").size();
        }
        long days = to.toEpochDay() - from.toEpochDay() + 1;
        BigDecimal recharge = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement e : r.state().section("members")) {
            JsonObject m = e.getAsJsonObject();
            if (StoreFrontEndpoints.longOf(m, "businessId") != r.session().businessId()) continue;
            recharge = recharge.add(amount(m, "totalRecharge"));
            balance = balance.add(amount(m, "balance"));
        }
        JsonObject t = new JsonObject();
        t.addProperty("businessVolume", money(volume));
        t.addProperty("businessRealVolume", money(volume.subtract(refund)));
        t.addProperty("totalOrder", String.valueOf(paid.size()));
        t.addProperty("singleOrderAvgPrice", money(paid.isEmpty() ? BigDecimal.ZERO
                : volume.divide(BigDecimal.valueOf(paid.size()), 2, RoundingMode.HALF_UP)));
        t.addProperty("turnoverRate", seats == 0 ? "0.00" : money(BigDecimal.valueOf(dineIn)
                .divide(BigDecimal.valueOf(seats * days), 2, RoundingMode.HALF_UP)));
        t.addProperty("totalBalance", money(sum(paid, "freeAmount")));
        t.addProperty("totalCouponAmount", money(sum(paid, "couponAmount")));
        t.addProperty("deliveryMoney", money(sum(paid, "deliveryFee")));
        t.addProperty("platServiceMoney", "0.00");
        t.addProperty("platformDiscount", "0.00");
        t.addProperty("refundtotalOrder", String.valueOf(refunds));
        t.addProperty("totalRefund", money(refund));
        t.addProperty("totalUserRechargeAmount", money(recharge));
        t.addProperty("totalMemberBalance", money(balance));
        return t;
    }

    /**
     * TurnoverTopRecord: today's paid turnover, expected income (all of today's orders) and order
     * count, split by channel (0 dine-in, 1 self-pickup, 2 delivery); the last seven days day by day
     * (oneDataList, oldest first); today's goods ranking and the spec and combo split of today's
     * best-selling goods with specs and best-selling combo.
     */
    private static JsonObject top(Request r) {
        LocalDate today = LocalDate.now(ZONE);
        List<JsonObject> todays = orders(r, today, today);
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : todays) if (paid(o)) paid.add(o);
        BigDecimal[] channel = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject o : paid) {
            int type = StoreFrontEndpoints.intOf(o, "orderType");
            if (type >= 0 && type < 3) channel[type] = channel[type].add(amount(o, "totalAmount"));
        }
        JsonObject t = new JsonObject();
        t.addProperty("businessVolume", money(sum(paid, "totalAmount")));
        t.addProperty("todayForeIncome", money(sum(todays, "totalAmount")));
        t.addProperty("todayTotalOrder", String.valueOf(todays.size()));
        t.addProperty("todayDineMoney", money(channel[0]));
        t.addProperty("todayTakeoutMoney", money(channel[1]));
        t.addProperty("todayTakewayMoney", money(channel[2]));

        JsonArray week = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            int[] count = new int[3];
            BigDecimal[] volume = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (JsonObject o : orders(r, d, d)) {
                int type = StoreFrontEndpoints.intOf(o, "orderType");
                if (!paid(o) || type < 0 || type > 2) continue;
                count[type]++;
                volume[type] = volume[type].add(amount(o, "totalAmount"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("thenDate", d.format(DateTimeFormatter.ofPattern("MM/dd")));
            item.addProperty("thenOrder", count[0] + count[1] + count[2]);
            item.addProperty("thenBusinessVolume", volume[0].add(volume[1]).add(volume[2]));
            item.addProperty("thenEatInOrder", count[0]);
            item.addProperty("thenEatInVolume", volume[0]);
            item.addProperty("thenBesidesOrder", count[1]);
            item.addProperty("thenBesidesVolume", volume[1]);
            item.addProperty("thenTakeoutOrder", count[2]);
            item.addProperty("thenTakeoutVolume", volume[2]);
            item.addProperty("checked", i == 0 ? "1" : "0");
            week.add(item);
        }
        t.add("oneDataList", week);
        t.add("foodOrdRankDataList", goodsRanks(paid));
        t.add("foodOrderGoodNameVO", specSplit(paid, 0, null));
        t.add("foodOrderComboMealVO", specSplit(paid, 1, null));
        return t;
    }

    // ---------------------------------------------------------------- rankings

    /** The paid orders of a RanksBean/sales body: the last fewDay days, else the time range, else today. */
    private static List<JsonObject> rankedOrders(Request r) {
        JsonObject body = r.json();
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from = today;
        LocalDate to = today;
        long start = StoreFrontEndpoints.longOf(body, "startCreateTime");
        long end = StoreFrontEndpoints.longOf(body, "endCreateTime");
        int fewDay = StoreFrontEndpoints.intOf(body, "fewDay");
        if (fewDay > 0) {
            from = today.minusDays(fewDay - 1L);
        } else if (start > 0 && end > 0) {
            if (end < start) {
                throw new ApiException(ApiException.FAILURE, "结束时间不能早于开始时间",
                        "The end cannot be before the start", "結束時間不能早於開始時間");
            }
            from = Instant.ofEpochMilli(start).atZone(ZONE).toLocalDate();
            to = Instant.ofEpochMilli(end).atZone(ZONE).toLocalDate();
        }
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : orders(r, from, to)) if (paid(o)) paid.add(o);
        return paid;
    }

    private static JsonArray salesRanks(Request r) {
        return goodsRanks(rankedOrders(r));
    }

    /** FoodOrdRankDataListItem {goodsName, total}: goods by count sold, most first. */
    private static JsonArray goodsRanks(List<JsonObject> orders) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonObject line : lines(o)) {
                totals.merge(line.get("goodsName").getAsString(), StoreFrontEndpoints.intOf(line, "count"), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : sorted) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsName", e.getKey());
            item.addProperty("total", e.getValue());
            out.add(item);
        }
        return out;
    }

    /**
     * GoodsSpecSalesRank: the goods (goodsType 0, with specs) or combos (1) sold in the period as
     * goodNameList, and the split of the chosen one (goodId, else the best seller).
     */
    private static JsonObject specRanks(Request r, int goodsType) {
        List<JsonObject> orders = rankedOrders(r);
        String goodId = r.bodyString("goodId");
        JsonArray names = new JsonArray();
        for (Map.Entry<String, String> e : withSpecs(orders, goodsType).entrySet()) {
            JsonObject n = new JsonObject();
            n.addProperty("goodsIdList", e.getKey());
            n.addProperty("goodsNameList", e.getValue());
            names.add(n);
        }
        JsonObject out = new JsonObject();
        out.add("goodNameList", names);
        out.add("foodOrderGoodNameVO", specSplit(orders, goodsType, goodId == null || goodId.isBlank() ? null : goodId));
        return out;
    }

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement goods = order.get("goodsList");
        if (goods != null && goods.isJsonArray()) goods.getAsJsonArray().forEach(g -> list.add(g.getAsJsonObject()));
        return list;
    }

    /** The spec items of a goods line, or the chosen items of a combo line: {group, item, count}. */
    private static List<String[]> specs(JsonObject line) {
        List<String[]> list = new ArrayList<>();
        int count = StoreFrontEndpoints.intOf(line, "count");
        boolean combo = StoreFrontEndpoints.intOf(line, "goodsType") == 1;
        JsonElement items = line.get(combo ? "goodsList" : "ruleList");
        if (items == null || !items.isJsonArray()) return list;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int n = combo ? Math.max(1, StoreFrontEndpoints.intOf(item, "count")) * count : count;
            list.add(new String[]{item.get("combinationName").getAsString(),
                    item.get(combo ? "goodsName" : "ruleName").getAsString(), String.valueOf(n)});
        }
        return list;
    }

    private static boolean hasSpecs(JsonObject line) {
        return !specs(line).isEmpty();
    }

    /** goodsId -> name of the goods of a type sold with specs, the best sellers first. */
    private static Map<String, String> withSpecs(List<JsonObject> orders, int goodsType) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonObject line : lines(o)) {
                if (StoreFrontEndpoints.intOf(line, "goodsType") != goodsType || !hasSpecs(line)) continue;
                String id = line.get("goodsId").getAsString();
                counts.merge(id, StoreFrontEndpoints.intOf(line, "count"), Integer::sum);
                names.put(id, line.get("goodsName").getAsString());
            }
        }
        Map<String, String> sorted = new LinkedHashMap<>();
        counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> sorted.put(e.getKey(), names.get(e.getKey())));
        return sorted;
    }

    /**
     * TypeTabulate: for one goods (the best seller when goodsId is null), each spec group
     * (combinationName, combinationSum) with its items: proportion = count, fullProportion = share
     * of the group in per cent. Without such goods, an empty one ("0").
     */
    private static JsonObject specSplit(List<JsonObject> orders, int goodsType, String goodsId) {
        Map<String, String> goods = withSpecs(orders, goodsType);
        String id = goodsId != null ? goodsId : goods.keySet().stream().findFirst().orElse(null);
        JsonObject t = new JsonObject();
        t.addProperty("goodsId", id == null ? "0" : id);
        t.addProperty("goodsName", id == null ? "0" : goods.get(id));
        Map<String, Map<String, Integer>> groups = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonObject line : lines(o)) {
                if (id == null || !line.get("goodsId").getAsString().equals(id) || !hasSpecs(line)) continue;
                for (String[] spec : specs(line)) {
                    groups.computeIfAbsent(spec[0], k -> new LinkedHashMap<>()).merge(spec[1], Integer.parseInt(spec[2]), Integer::sum);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> g : groups.entrySet()) {
            int groupSum = g.getValue().values().stream().mapToInt(Integer::intValue).sum();
            JsonArray items = new JsonArray();
            g.getValue().entrySet().stream().sorted(Comparator.comparing(Map.Entry<String, Integer>::getValue).reversed())
                    .forEach(e -> {
                        JsonObject item = new JsonObject();
                        item.addProperty("detailRuleName", e.getKey());
                        item.addProperty("proportion", e.getValue());
                        item.addProperty("fullProportion", BigDecimal.valueOf(e.getValue() * 100L)
                                .divide(BigDecimal.valueOf(groupSum), 0, RoundingMode.HALF_UP) + "%");
                        items.add(item);
                    });
            JsonObject group = new JsonObject();
            group.addProperty("combinationName", g.getKey());
            group.addProperty("combinationSum", groupSum);
            group.add("detailRuleNameList", items);
            list.add(group);
        }
        t.add("foodOrderSpecificationsVOList", list);
        return t;
    }

    // ---------------------------------------------------------------- daily report

    /** The fields of each DailyReport section; those the orders do not give stay 0. */
    private static final String FEES = "payRateTotal deliveryServiceTotal platServiceTotal platSubsidyTotal refundTotal"
            + " userPlatServiceTotal";
    private static final String[] SECTIONS = {
        "dailyReportFinishVO", FEES + " goodsTotal serviceTotal teaTotal baleTotal deliveryTotal couponTotal discountTotal"
            + " reduceTotal wipeOffTotal userTotal minDiffTotal adminMinDiffTotal adminDeliveryTotal latformDistributionFee"
            + " latformDistributionFeeRefund",
        "dailyReportDineTypeVO", FEES + " serviceTotal teaTotal couponTotal discountTotal reduceTotal wipeOffTotal",
        "dailyReportTakeoutTypeVO", FEES + " baleTotal couponTotal discountTotal reduceTotal wipeOffTotal deliveryTotal",
        "dailyReportTakewayTypeVO", FEES + " baleTotal minDiffTotal adminMinDiffTotal adminDeliveryTotal deliveryTotal"
            + " userTotal couponTotal latformDistributionFee latformDistributionFeeRefund",
        "dailyReportOfflinePayVO", "cashTotal wechatTotal aliTotal octopusTotal bankCardTotal otherTotal refundTotal"
            + " collectMoney memberMoney chargeToAnAccount",
        "dailyReportOnlinePayVO", "wechatTotal aliTotal aliHkTotal payMeTotal creditCardTotal unionTotal refundTotal"
            + " collectMoneyWx collectMoneyZfb collectMoneyYsf memberMoney",
    };
    /** Fields the app's models spell otherwise, given under both names. */
    private static final String[][] ALSO = {{"creditCardTotalOrder", "creditCardotalOrder"},
            {"collectMoneyWxPrice", "collectMoneyWxlPrice"},
            {"latformDistributionFeeRefundPrice", "vallatformDistributionFeeRefundPrice"}};

    /**
     * DailyReport: the paid orders ordered in the range, all of them (finish), by channel (dine-in
     * 0, self-pickup 1 as "takeout", delivery 2 as "takeway") and by the pay way stored with the
     * payment (PAY_FIELDS; orders paid online carry online 1).
     * Each "xTotal" gives xTotalPrice and xTotalOrder; totalPrice is the orders' sum, realPrice
     * that less the refunds.
     */
    private static JsonObject dailyReport(Request r) {
        long start = r.pathParamLong("startTime");
        long end = r.pathParamLong("endTime");
        if (end < start) {
            throw new ApiException(ApiException.FAILURE, "结束时间不能早于开始时间",
                    "The end cannot be before the start", "結束時間不能早於開始時間");
        }
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : r.state().ordersOf(r.session().businessId())) {
            long t = StoreFrontEndpoints.longOf(o, "orderTime");
            if (paid(o) && StoreFrontEndpoints.intOf(o, "delFlag") == 0 && t >= start && t <= end) paid.add(o);
        }
        JsonObject report = new JsonObject();
        for (int i = 0; i < SECTIONS.length; i += 2) {
            String name = SECTIONS[i];
            List<JsonObject> part = new ArrayList<>();
            for (JsonObject o : paid) {
                int type = StoreFrontEndpoints.intOf(o, "orderType");
                boolean online = StoreFrontEndpoints.intOf(o, "online") == 1;
                if (switch (name) {
                    case "dailyReportDineTypeVO" -> type == 0;
                    case "dailyReportTakeoutTypeVO" -> type == 1;
                    case "dailyReportTakewayTypeVO" -> type == 2;
                    case "dailyReportOfflinePayVO" -> !online;
                    case "dailyReportOnlinePayVO" -> online;
                    default -> true;
                }) part.add(o);
            }
            JsonObject vo = new JsonObject();
            for (String field : SECTIONS[i + 1].split(" ")) {
                List<JsonObject> counted = new ArrayList<>();
                BigDecimal price = BigDecimal.ZERO;
                for (JsonObject o : part) {
                    BigDecimal v = partAmount(o, field);
                    if (v.signum() == 0) continue;
                    counted.add(o);
                    price = price.add(v);
                }
                vo.addProperty(field + "Price", OrderingEndpoints.amount(price));
                vo.addProperty(field + "Order", counted.size());
            }
            for (String[] names : ALSO) {
                if (vo.has(names[0])) vo.add(names[1], vo.get(names[0]));
            }
            BigDecimal total = OrderingEndpoints.amount(sum(part, "totalAmount"));
            vo.addProperty("totalPrice", total);
            // What was received, as the pay-way rows count it: paid less refunded.
            vo.addProperty("realPrice", OrderingEndpoints.amount(sum(part, "realAmount").subtract(sum(part, "refund"))));
            vo.addProperty("orderTotalCount", part.size());
            vo.addProperty("orderTotalMoney", total);
            report.add(name, vo);
        }
        return report;
    }

    /** The report field of each pay way (the seed's payWays codes). */
    private static final Map<Integer, String> PAY_FIELDS = Map.of(0, "octopusTotal", 1, "aliTotal", 2, "wechatTotal",
            3, "cashTotal", 4, "bankCardTotal", 18, "otherTotal", 19, "collectMoney", 32, "memberMoney");

    /** An order's amount for a report field: its goods, fees and discounts, or its payment. */
    private static BigDecimal partAmount(JsonObject o, String field) {
        String method = o.has("payWay") ? PAY_FIELDS.getOrDefault(StoreFrontEndpoints.intOf(o, "payWay"), "") : "";
        switch (field) {
            case "goodsTotal": {
                BigDecimal goods = BigDecimal.ZERO;
                for (JsonObject line : lines(o)) {
                    goods = goods.add(amount(line, "price").multiply(BigDecimal.valueOf(StoreFrontEndpoints.intOf(line, "count"))));
                }
                return goods;
            }
            case "refundTotal": return amount(o, "refund");
            case "couponTotal": return amount(o, "couponAmount");
            case "deliveryTotal": return amount(o, "deliveryFee");
            // The payment stores the service fee (the packing fee of a take-away order), tea fee and wipe-zero.
            case "serviceTotal": return StoreFrontEndpoints.intOf(o, "orderType") == 0 ? amount(o, "totalServiceAmount") : BigDecimal.ZERO;
            case "teaTotal": return amount(o, "teaTotalAmount");
            case "baleTotal": return StoreFrontEndpoints.intOf(o, "orderType") != 0 ? amount(o, "totalServiceAmount") : BigDecimal.ZERO;
            case "wipeOffTotal": return amount(o, "balance");
            case "discountTotal": return amount(o, "discountAmount");
            default:
                if (field.equals(method)) {
                    return amount(o, "realAmount").subtract(amount(o, "refund"));
                }
                return BigDecimal.ZERO;
        }
    }

    /**
     * Keeps the print job and pushes it to the store's enabled cash printers: a desktop printer's
     * host gets "daily_receipt_print" (ticket type PrinterEndpoints.DAILY_REPORT) and fetches the
     * data (PrinterEndpoints.printData); a handheld or cash-register device, whose number is its
     * serial, gets the report itself ("local_print_for_daily_report") for its built-in printer.
     */
    private static String printDailyReport(Request r) {
        JsonObject report = dailyReport(r);
        JsonObject job = new JsonObject();
        long id = r.state().nextId("dailyReportPrints");
        long businessId = r.session().businessId();
        job.addProperty("id", id);
        job.addProperty("businessId", businessId);
        job.addProperty("startTime", r.pathParamLong("startTime"));
        job.addProperty("endTime", r.pathParamLong("endTime"));
        job.add("report", report);
        r.state().addPrintJob(job);
        for (JsonElement e : r.state().section("printers")) {
            JsonObject p = e.getAsJsonObject();
            if (StoreFrontEndpoints.longOf(p, "businessId") != businessId || StoreFrontEndpoints.intOf(p, "printLocation") != 0
                    || StoreFrontEndpoints.intOf(p, "enableStatus") != 1) continue;
            if (StoreFrontEndpoints.intOf(p, "type") != 0) {
                JsonObject data = PrinterEndpoints.dailyReportData(r.state(), businessId, id);
                data.addProperty("sn", p.get("printNo").getAsString());
                JsonObject push = new JsonObject();
                push.addProperty("ordBusNewOrder", "local_print");
                push.addProperty("scope", "local_print_for_daily_report");
                push.addProperty("data", data.toString());
                r.state().push(businessId, push);
            } else if (StoreFrontEndpoints.longOf(p, "hostId") != 0) {
                r.state().push(businessId, PrinterEndpoints.printJobPush(r.state(), "daily_receipt_print",
                        PrinterEndpoints.DAILY_REPORT, id, StoreFrontEndpoints.longOf(p, "id"), true));
            }
        }
        return String.valueOf(id);
    }
}
