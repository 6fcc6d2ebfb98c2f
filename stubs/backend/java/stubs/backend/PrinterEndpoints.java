// Stand-in for the app's REST backend: printing (MainApis print data, the printers' link reports).
// The print data of a ticket is computed from the stored order (State orders), its seat and the
// business; a printer's link report changes the printer's state in the seed's "printers". Print jobs
// and printer commands reach the printer's host as pushes (State.push).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class PrinterEndpoints {

    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    /** The ticket type of a daily-report print job (order tickets are 0-7). */
    static final int DAILY_REPORT = 8;

    private PrinterEndpoints() {}

    /** DailyReportVO of a daily-report print job of the business. */
    static JsonObject dailyReportData(State state, long businessId, long jobId) {
        for (JsonObject job : state.printJobs()) {
            if (job.get("id").getAsLong() != jobId || job.get("businessId").getAsLong() != businessId) continue;
            JsonObject vo = new JsonObject();
            vo.add("foodDailyReportVO", job.get("report"));
            vo.add("startTime", job.get("startTime"));
            vo.add("endTime", job.get("endTime"));
            vo.addProperty("businessId", String.valueOf(businessId));
            vo.addProperty("printNo", String.valueOf(jobId));
            return vo;
        }
        throw ApiException.notFound("print job " + jobId);
    }

    static void register(Backend backend) {
        // MainApis.getPrintDataAsync -> PrintData of an order for a ticket type
        // (0 kitchen, 1 cashier receipt, 2/5 sticker, 3 bill, 4 pre-bill, 6/7 returned goods);
        // getPrintDailyDataAsync -> DailyReportVO of a daily-report print job (DAILY_REPORT).
        backend.route("GET", "/openapi/printer/printData/{ticketType}/{id}", r -> (int) r.pathParamLong("ticketType") == DAILY_REPORT
                ? dailyReportData(r.state(), r.session().businessId(), r.pathParamLong("id"))
                : printData(r.state(), r.session().businessId(), (int) r.pathParamLong("ticketType"), r.pathParamLong("id")));
        // JPushApi/HardwareApis.linkTest: a host reports whether it reached a printer
        // (PrinterLinkBean {printDeviceId, userId, status 1 linked / 0 not, type, address}).
        backend.route("POST", "/openapi/merchants/manage/print/callback/status", PrinterEndpoints::linkStatus);

        // HardwareApis: print areas (fatherArea 1 kitchen, 0 cash) and the printers of one of them.
        backend.route("GET", "/openapi/area/select/print_area", PrinterEndpoints::printAreas);
        backend.route("GET", "/openapi/merchants/manage/find/print", PrinterEndpoints::printers);
        backend.route("GET", "/openapi/merchants/manage/find/detail/print", r -> printerRecord(r.state(), printer(r, r.query("id"))));
        // A printer its host connects (USB, network) is switched there: the host reports back (linkStatus).
        backend.route("PUT", "/openapi/merchants/manage/print/statusUpdate", r -> {
            JsonObject p = printer(r, r.query("id"));
            int status = Integer.parseInt(r.query("enableStatus"));
            int way = StoreFrontEndpoints.intOf(p, "printWay");
            boolean hosted = StoreFrontEndpoints.longOf(p, "hostId") != 0 && (way == 1 || way == 2 || way == 4);
            if (hosted) r.state().push(r.session().businessId(), printerPush(r.state(), "printer_enable", p.get("id").getAsLong(), status, r.session().accountId()));
            if (!hosted || status == 0) p.addProperty("enableStatus", status);
            return "ok";
        });
        // CreatePrinterDevice body: save a new printer, update one (by id), delete one (?id).
        backend.route("POST", "/openapi/merchants/manage/save/print", r -> savePrinter(r, null));
        backend.route("PUT", "/openapi/merchants/manage/update/print", r -> savePrinter(r, printer(r, r.bodyString("id"))));
        backend.route("DELETE", "/openapi/merchants/manage/delete/print", r -> {
            JsonObject p = printer(r, r.query("id"));
            disconnect(r, p);
            r.state().section("printers").remove(p);
            return "ok";
        });
        // HardwareApis.printerTest: the printer's host prints a test page on it.
        backend.route("POST", "/openapi/printer/testPrint/{id}", r -> {
            JsonObject p = printer(r, r.pathParam("id"));
            r.state().push(r.session().businessId(), printerPush(r.state(), "printer_test", p.get("id").getAsLong(),
                    StoreFrontEndpoints.intOf(p, "enableStatus"), r.session().accountId()));
            return "ok";
        });

        // Print hosts (PrinterHostBean), each with the printers bound to it.
        backend.route("GET", "/openapi/print/host/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement h : r.state().section("printHosts")) {
                if (h.getAsJsonObject().get("businessId").getAsLong() == r.session().businessId()) list.add(hostBean(r.state(), h.getAsJsonObject()));
            }
            return list;
        });
        backend.route("GET", "/openapi/print/host/detail/{id}", r -> hostBean(r.state(), host(r, r.pathParam("id"))));
        backend.route("POST", "/openapi/print/host/save", PrinterEndpoints::saveHost);
        backend.route("POST", "/openapi/print/host/edit", r -> {
            JsonObject host = null;
            for (JsonElement h : r.state().section("printHosts")) {
                if (h.getAsJsonObject().get("deviceId").getAsString().equals(r.bodyString("deviceSn"))) host = h.getAsJsonObject();
            }
            if (host == null) throw ApiException.notFound("host of device " + r.bodyString("deviceSn"));
            host.addProperty("hostName", r.bodyString("hostName"));
            return "ok";
        });
        backend.route("POST", "/openapi/print/host/unBundle/{printId}", r -> {
            disconnect(r, printer(r, r.pathParam("printId")));
            return "ok";
        });
        backend.route("POST", "/openapi/print/host/delete/{id}", r -> {
            JsonObject host = host(r, r.pathParam("id"));
            for (JsonElement e : r.state().section("printers")) {
                JsonObject p = e.getAsJsonObject();
                if (StoreFrontEndpoints.longOf(p, "hostId") == host.get("id").getAsLong()) disconnect(r, p);
            }
            r.state().section("printHosts").remove(host);
            return "ok";
        });

        // The printer brands and the kitchen voices (DictItem lists of the seed's printDictionaries).
        backend.route("GET", "/admin/sys/dict/getDicItemByCode", r -> dictionary(r, r.query("dictCode")));
        backend.route("GET", "/admin/sys/dict/get/value/by/dict/code", r -> dictionary(r, r.query("dictCode")));
    }

    /**
     * The host of a printer leaving it (unbound, deleted, or the host deleted) disconnects it: the
     * printer is no longer connected, switched off, and has no host.
     */
    private static void disconnect(Request r, JsonObject printer) {
        if (StoreFrontEndpoints.longOf(printer, "hostId") == 0) return;
        r.state().push(r.session().businessId(), printerPush(r.state(), "printer_disconnect", printer.get("id").getAsLong(),
                StoreFrontEndpoints.intOf(printer, "enableStatus"), r.session().accountId()));
        printer.addProperty("printState", 2);
        printer.addProperty("enableStatus", 0);
        printer.addProperty("hostId", 0);
    }

    private static JsonArray dictionary(Request r, String code) {
        JsonElement items = r.state().object("printDictionaries").get(code);
        if (items == null) throw ApiException.notFound("dictionary " + code);
        return items.getAsJsonArray().deepCopy();
    }

    private static JsonArray printAreas(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state().section("printAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("businessId").getAsLong() == r.session().businessId()
                    && String.valueOf(a.get("fatherArea").getAsInt()).equals(r.query("fatherArea"))) list.add(a.deepCopy());
        }
        return list;
    }

    /** The printers of a location (fatherArea) and, when given, of one print area (childAreaId). */
    private static JsonArray printers(Request r) {
        JsonArray list = new JsonArray();
        String area = r.query("childAreaId");
        for (JsonElement e : r.state().section("printers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("businessId").getAsLong() == r.session().businessId()
                    && String.valueOf(p.get("printLocation").getAsInt()).equals(r.query("fatherArea"))
                    && (area == null || area.equals(String.valueOf(p.get("areaId").getAsLong())))) {
                list.add(printerRecord(r.state(), p));
            }
        }
        return list;
    }

    /** The live printer of the business with this id (404 if none). */
    private static JsonObject printer(Request r, String id) {
        JsonObject p = id == null ? null : r.state().find("printers", "id", Long.parseLong(id));
        if (p == null || p.get("businessId").getAsLong() != r.session().businessId()) throw ApiException.notFound("printer " + id);
        return p;
    }

    private static JsonObject host(Request r, String id) {
        JsonObject h = r.state().find("printHosts", "id", Long.parseLong(id));
        if (h == null || h.get("businessId").getAsLong() != r.session().businessId()) throw ApiException.notFound("host " + id);
        return h;
    }

    private static JsonObject hostBean(State state, JsonObject host) {
        JsonObject b = host.deepCopy();
        JsonArray printers = new JsonArray();
        for (JsonElement e : state.section("printers")) {
            JsonObject p = e.getAsJsonObject();
            if (StoreFrontEndpoints.longOf(p, "hostId") == host.get("id").getAsLong()) {
                JsonObject c = new JsonObject();
                c.addProperty("id", p.get("id").getAsLong());
                c.addProperty("printNo", p.get("printNo").getAsString());
                printers.add(c);
            }
        }
        b.addProperty("printCount", printers.size());
        b.add("printList", printers);
        return b;
    }

    /** PrinterHost body: a device can be the host of one store once. */
    private static String saveHost(Request r) {
        JsonObject body = r.json();
        String device = body.get("deviceSn").getAsString();
        for (JsonElement h : r.state().section("printHosts")) {
            if (h.getAsJsonObject().get("deviceId").getAsString().equals(device)) {
                throw new ApiException(ApiException.FAILURE, "该设备已是打印主机", "This device is already a print host", "該設備已是打印主機");
            }
        }
        JsonObject host = new JsonObject();
        host.addProperty("id", r.state().nextId("printHosts"));
        host.addProperty("businessId", r.session().businessId());
        host.addProperty("hostName", body.get("hostName").getAsString());
        host.addProperty("deviceId", device);
        r.state().section("printHosts").add(host);
        return "ok";
    }

    /**
     * CreatePrinterDevice body (numbers as text): a new printer, or the changes to [stored]. A
     * printer number is unique in the store.
     */
    private static String savePrinter(Request r, JsonObject stored) {
        JsonObject body = r.json();
        String printNo = body.get("printNo").getAsString();
        for (JsonElement e : r.state().section("printers")) {
            JsonObject p = e.getAsJsonObject();
            if (p != stored && p.get("printNo").getAsString().equals(printNo)) {
                throw new ApiException(ApiException.FAILURE, "打印机编号已存在", "The printer number already exists", "打印機編號已存在");
            }
        }
        JsonObject p = stored;
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", r.state().nextId("printers"));
            p.addProperty("businessId", r.session().businessId());
            p.addProperty("printName", printNo);
            p.addProperty("printState", 1);
            p.addProperty("serverType", 1);
            p.addProperty("enableStatus", 0);
            p.addProperty("printVoiceType", 1);
            p.addProperty("printWay", 0);
            p.addProperty("printSize", 1);
            p.addProperty("ip", "");
            p.addProperty("brand", "");
            p.addProperty("setCompensation", 0);
            p.addProperty("hostId", 0);
            p.addProperty("bluetooth", "");
            r.state().section("printers").add(p);
        }
        p.addProperty("printNo", printNo);
        String[][] ints = {{"type", "type"}, {"printLocation", "printLocation"}, {"areaId", "areaId"},
                {"printSize", "printSize"}, {"printWay", "printWay"}, {"setCompensation", "setCompensation"}, {"hostId", "hostId"},
                {"printVoiceType", "printVoiceType"}};
        for (String[] f : ints) {
            JsonElement v = body.get(f[0]);
            if (v != null && !v.isJsonNull() && !v.getAsString().isBlank()) p.addProperty(f[1], Long.parseLong(v.getAsString()));
        }
        for (String f : new String[]{"ip", "brand"}) {
            JsonElement v = body.get(f);
            if (v != null && !v.isJsonNull()) p.addProperty(f, v.getAsString());
        }
        return "ok";
    }

    /**
     * PrintData (the app's model names) of one stored order of the business; goods with a
     * returnCount above 0 are the returned goods of ticket types 6 and 7. A kitchen ticket (0)
     * holds the dishes of one submit: its id is their order detail's (the lines' ordDetailId).
     */
    public static JsonObject printData(State state, long businessId, int ticketType, long orderId) {
        long detailId = ticketType == 0 ? orderId : 0;
        JsonObject order = null;
        for (JsonObject o : state.ordersOf(businessId)) {
            if (detailId == 0 ? o.get("id").getAsLong() == orderId : hasLinesOf(o, detailId)) order = o;
        }
        if (order == null) throw ApiException.notFound("order " + orderId);
        orderId = order.get("id").getAsLong();
        JsonObject business = state.business(businessId);
        JsonObject seat = null;
        JsonObject area = null;
        for (JsonElement a : state.section("areas")) {
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("seatList")) {
                if (s.getAsJsonObject().get("id").getAsLong() == StoreFrontEndpoints.longOf(order, "seatId")) {
                    seat = s.getAsJsonObject();
                    area = a.getAsJsonObject();
                }
            }
        }
        JsonArray goods = new JsonArray();
        JsonArray returned = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject g = e.getAsJsonObject();
            if (detailId != 0 && StoreFrontEndpoints.longOf(g, "ordDetailId") != detailId) continue;
            BigDecimal price = OrderingEndpoints.amount(g.get("price").getAsBigDecimal());
            int count = g.get("count").getAsInt();
            total = total.add(price.multiply(BigDecimal.valueOf(count)));
            JsonObject p = new JsonObject();
            p.addProperty("id", g.get("goodsId").getAsInt());
            p.addProperty("name", g.get("goodsName").getAsString());
            p.addProperty("count", count);
            p.addProperty("goodType", 0);
            p.addProperty("price", price);
            p.add("rules", new JsonArray());
            p.addProperty("printAreaId", area == null ? 0 : area.get("id").getAsLong());
            p.addProperty("updateStatus", 2);
            p.addProperty("returnCount", StoreFrontEndpoints.intOf(g, "returnCount"));
            p.addProperty("originalPrice", price);
            p.addProperty("combosGoodsType", 0);
            p.addProperty("combosId", -1);
            p.addProperty("isMemberGoods", 0);
            goods.add(p);
            if (StoreFrontEndpoints.intOf(g, "returnCount") > 0) returned.add(p);
        }
        // An added dishes' ticket is the order's second or later: the app marks it an addition.
        int index = 1;
        JsonArray details = detailId == 0 ? new JsonArray() : OrderingEndpoints.details(order);
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getAsJsonObject().get("id").getAsLong() == detailId) index = i + 1;
        }
        boolean paid = StoreFrontEndpoints.intOf(order, "payStatus") == 1;
        // The amounts as the payment stored them; a pre-bill's as its request carried them; else
        // the order's fees, as its detail gives them.
        JsonObject amounts = order;
        if (!paid) {
            amounts = new JsonObject();
            amounts.addProperty("totalServiceAmount", BillEndpoints.serviceFee(order, business));
            amounts.addProperty("teaTotalAmount", BillEndpoints.teaFee(order, business));
            if (ticketType == 4) {
                for (JsonElement e : state.section("ticketPrintRequests")) {
                    JsonObject job = e.getAsJsonObject();
                    if (job.get("orderId").getAsLong() == orderId && job.get("ticket").getAsString().equals("preview")) amounts = job;
                }
            }
        }
        BigDecimal discount = money(amounts, "discountAmount");
        BigDecimal balance = money(amounts, "balance");
        BigDecimal service = money(amounts, "totalServiceAmount");
        BigDecimal tea = money(amounts, "teaTotalAmount");
        JsonElement nowAmount = amounts.get("nowAmount");
        BigDecimal now = nowAmount == null || nowAmount.isJsonNull() ? total.subtract(discount) : money(amounts, "nowAmount");
        // Unpaid, the total is the goods less the discount, as the bill screen works it out; a
        // pre-bill's nowAmount may be either the goods or the typed amount to charge.
        BigDecimal real = paid ? money(order, "realAmount") : total.subtract(discount).add(service).add(tea).subtract(balance);
        JsonObject d = new JsonObject();
        d.addProperty("businessId", businessId);
        d.addProperty("index", index);
        d.addProperty("businessName", business.get("busName").getAsString());
        d.addProperty("takeMealNo", StoreFrontEndpoints.textOf(order, "takeMealNo"));
        d.addProperty("seatName", seat == null ? "" : seat.get("seatName").getAsString());
        d.addProperty("seatNo", seat == null ? "" : String.valueOf(seat.get("seq").getAsInt()));
        d.addProperty("whoOrder", StoreFrontEndpoints.textOf(order, "whoOrder"));
        d.addProperty("personCount", StoreFrontEndpoints.intOf(order, "personCount"));
        d.addProperty("orderTime", TIME.format(Instant.ofEpochMilli(StoreFrontEndpoints.longOf(order, "orderTime"))));
        d.addProperty("orderNo", StoreFrontEndpoints.textOf(order, "orderNo"));
        d.addProperty("areaName", area == null ? "" : area.get("areaName").getAsString());
        d.addProperty("areaId", area == null ? 0 : area.get("id").getAsLong());
        d.add("goodsList", goods);
        d.addProperty("isLiteMode", StoreFrontEndpoints.intOf(business, "isLiteMode"));
        d.addProperty("orderType", StoreFrontEndpoints.intOf(order, "orderType"));
        d.addProperty("remark", StoreFrontEndpoints.textOf(order, "remark"));
        d.addProperty("serialNo", String.valueOf(orderId));
        d.addProperty("mealTakeOutNo", StoreFrontEndpoints.textOf(order, "takeMealNo"));
        d.addProperty("noBackPrinter", paid);
        d.addProperty("accountType", 1);
        d.addProperty("businessAdder", business.get("busAddress").getAsString());
        d.addProperty("businessIphoe", business.get("phone").getAsString());
        // An unpaid order has no pay way: a code the app names none for, so no pay way line prints.
        d.addProperty("payWay", paid && order.has("payWay") ? StoreFrontEndpoints.intOf(order, "payWay") : -2);
        d.addProperty("sticker", ticketType == 2 || ticketType == 5 ? 1 : 0);
        d.addProperty("service", "");
        d.addProperty("serviceAmount", service);
        d.addProperty("teaPositionAmount", tea);
        d.addProperty("totalRealAmount", real);
        d.addProperty("nowAmount", now);
        d.addProperty("totalAmount", total);
        d.add("chargeRatioSwitch", BillEndpoints.setting(order, business, "chargeRatioSwitch"));
        d.add("teaPositionSwitch", BillEndpoints.setting(order, business, "teaPositionSwitch"));
        d.addProperty("goodsDiscount", discount);
        d.addProperty("merchantDiscountAmount", discount.add(balance));
        d.addProperty("totalDiscountAmount", discount.add(balance));
        d.add("receivedAmount", order.get("receivedAmount"));
        d.add("changeAmount", order.get("changeAmount"));
        d.addProperty("tablewareCount", StoreFrontEndpoints.intOf(order, "tablewareCount"));
        // A delivery order's customer and fee, as its sticker on the built-in printer shows them.
        if (order.has("address")) {
            JsonObject address = order.getAsJsonObject("address");
            d.addProperty("userAddress", StoreFrontEndpoints.textOf(address, "locatingAddress") + StoreFrontEndpoints.textOf(address, "addr"));
            d.addProperty("userName", StoreFrontEndpoints.textOf(address, "contactUserName")
                    + (StoreFrontEndpoints.intOf(address, "sex") == 0 ? "先生" : "女士"));
            d.add("userPhoneNum", address.get("phoneNum"));
        }
        if (order.has("deliveryFee")) {
            d.addProperty("deliveryUserMoney", money(order, "deliveryFee"));
            d.addProperty("actualFreightMoney", money(order, "deliveryFee"));
        }
        d.addProperty("isNegativeSign", 0);
        d.addProperty("orderId", orderId);
        d.addProperty("addDiscountFlag", 0);
        d.addProperty("isEighty", false);
        d.add("returnGoodList", ticketType == 6 || ticketType == 7 ? returned : null);
        return d;
    }

    /** An amount of [o] with two decimals, 0 when it has none. */
    private static BigDecimal money(JsonObject o, String key) {
        return OrderingEndpoints.amount(BillEndpoints.dec(o, key));
    }

    private static boolean hasLinesOf(JsonObject order, long detailId) {
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            if (StoreFrontEndpoints.longOf(e.getAsJsonObject(), "ordDetailId") == detailId) return true;
        }
        return false;
    }

    /**
     * Sends a ticket (printData's id) to the hosts of the business's enabled printers that print
     * it: those of the print area when one is named (areaId not 0), else the kitchen's for a
     * kitchen ticket (0) and the cash desk's for the others.
     */
    static void printOnHosts(State state, long businessId, int ticketType, long id, long areaId) {
        for (JsonElement e : state.section("printers")) {
            JsonObject p = e.getAsJsonObject();
            if (StoreFrontEndpoints.longOf(p, "businessId") != businessId || StoreFrontEndpoints.intOf(p, "enableStatus") != 1
                    || StoreFrontEndpoints.longOf(p, "hostId") == 0) continue;
            if (areaId != 0 ? StoreFrontEndpoints.longOf(p, "areaId") == areaId
                    : StoreFrontEndpoints.intOf(p, "printLocation") == (ticketType == 0 ? 1 : 0)) {
                state.push(businessId, printJobPush(state, "order_print", ticketType, id, p.get("id").getAsLong(), true));
            }
        }
    }

    /**
     * The extras of the "local_print_message" push the backend sends to a print host when a ticket
     * of an order is to be printed on one of its printers (PrintResult: scope, data = PrinterData
     * with the printer's record).
     */
    public static JsonObject printJobPush(State state, String scope, int ticketType, long orderId, long printerId,
                                          boolean fullPrint) {
        JsonObject printer = printerRecord(state, state.find("printers", "id", printerId));
        JsonObject data = new JsonObject();
        data.addProperty("ticketType", ticketType);
        data.addProperty("printDataId", String.valueOf(orderId));
        data.addProperty("fullPrint", fullPrint);
        data.addProperty("hostDeviceId", printer.get("hostDeviceId").getAsString());
        data.add("printerInfo", printer);
        JsonObject push = new JsonObject();
        push.addProperty("ordBusNewOrder", "local_print_message");
        push.addProperty("scope", scope);
        push.add("data", data);
        return push;
    }

    /** Makes a device the one a print host runs on, as registering it as that host does. */
    public static void setHostDevice(State state, long hostId, String deviceId) {
        state.find("printHosts", "id", hostId).addProperty("deviceId", deviceId);
    }

    /** PrintDeviceRecord of a stored printer: its area's name and its host. */
    static JsonObject printerRecord(State state, JsonObject stored) {
        JsonObject p = stored.deepCopy();
        JsonObject area = state.find("printAreas", "id", StoreFrontEndpoints.longOf(stored, "areaId"));
        p.addProperty("childAreaName", area == null ? "" : area.get("childAreaName").getAsString());
        p.addProperty("printLocationName", StoreFrontEndpoints.intOf(stored, "printLocation") == 1 ? "厨房" : "收银");
        p.addProperty("printVoiceTypeName", dictText(state, "print_voice_type", StoreFrontEndpoints.textOf(stored, "printVoiceType")));
        p.addProperty("brandName", dictText(state, "print_brand", StoreFrontEndpoints.textOf(stored, "brand")));
        JsonObject host = state.find("printHosts", "id", StoreFrontEndpoints.longOf(stored, "hostId"));
        p.add("msPrintHostEntity", host == null ? null : host.deepCopy());
        p.addProperty("hostDeviceId", host == null ? "" : host.get("deviceId").getAsString());
        return p;
    }

    /** The text of a dictionary item by its value, or the value when the dictionary has none. */
    private static String dictText(State state, String code, String value) {
        for (JsonElement e : state.object("printDictionaries").getAsJsonArray(code)) {
            if (e.getAsJsonObject().get("itemValue").getAsString().equals(value)) return e.getAsJsonObject().get("itemText").getAsString();
        }
        return value;
    }

    /**
     * The push the backend sends to the host of a printer: "printer_enable" (enable or disable it,
     * data = PrinterDeviceUpdateBean), "printer_test" or "printer_disconnect" (data =
     * PrinterTestResult whose data is a PrinterTestBean).
     */
    public static JsonObject printerPush(State state, String tag, long printerId, int enableStatus, long userId) {
        JsonObject printer = printerRecord(state, state.find("printers", "id", printerId));
        JsonObject entity = new JsonObject();
        entity.addProperty("id", printerId);
        entity.addProperty("printWay", printer.get("printWay").getAsInt());
        entity.addProperty("ip", printer.get("ip").getAsString());
        entity.addProperty("bluetooth", printer.get("bluetooth").getAsString());
        entity.addProperty("deviceId", printer.get("hostDeviceId").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", printer.get("hostDeviceId").getAsString());
        data.add("msPrintEntity", entity);
        if (tag.equals("printer_enable")) {
            data.addProperty("childAreaId", printer.get("areaId").getAsLong());
            data.addProperty("enableStatus", enableStatus);
            JsonElement host = printer.get("msPrintHostEntity");
            data.addProperty("hostName", host.isJsonNull() ? "" : host.getAsJsonObject().get("hostName").getAsString());
            data.addProperty("type", printer.get("type").getAsInt());
            data.addProperty("userId", userId);
        }
        JsonObject push = new JsonObject();
        push.addProperty("ordBusNewOrder", tag);
        push.addProperty("orderType", 0);
        push.addProperty("data", data.toString());
        return push;
    }

    /**
     * The report of a host: a linked printer is enabled and normal (printState 1), one not reached
     * is disabled and offline (2).
     */
    private static String linkStatus(Request r) {
        JsonObject body = r.json();
        JsonObject printer = r.state().find("printers", "id", body.get("printDeviceId").getAsLong());
        if (printer == null) throw ApiException.notFound("printer " + body.get("printDeviceId"));
        boolean linked = body.get("status").getAsInt() == 1;
        printer.addProperty("printState", linked ? 1 : 2);
        printer.addProperty("enableStatus", linked ? 1 : 0);
        // The store's devices hear of it ("printer_callback", PrinterCallbackResult).
        JsonObject data = new JsonObject();
        for (String k : new String[]{"id", "type", "printWay", "printState", "enableStatus"}) data.add(k, printer.get(k));
        JsonObject host = r.state().find("printHosts", "id", StoreFrontEndpoints.longOf(printer, "hostId"));
        data.addProperty("hostName", host == null ? "" : host.get("hostName").getAsString());
        JsonObject push = new JsonObject();
        push.addProperty("ordBusNewOrder", "printer_callback");
        push.add("data", data);
        r.state().push(printer.get("businessId").getAsLong(), push);
        return "ok";
    }
}
