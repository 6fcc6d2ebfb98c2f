// Stand-in for the app's REST backend: the store settings (StoreApis, TakeOutManageApis,
// MealSignsNumberApi): store detail, options, business hours and status, service charge, packing
// fee, take-out settings, meal sign numbers, the applet links and the e-invoicing entry. Every
// answer is computed from the business stored in the seed as the requests changed it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreSettingsEndpoints {

    /** The code the app's StoreWorkStatusActivity reads as "outside the business hours". */
    static final int OUTSIDE_HOURS = 555;

    /** The switches of StoreApis.editStoreSettings, stored on the business under the same names. */
    private static final String[] SETTINGS = {"groupDesk", "futurePay", "onlinePay", "makeUp", "discount",
            "discountRatio", "autoConfirmOrder", "isWipeZero", "foodBillAutoInvoiceSwitch", "isLiteMode",
            "cashierReceipt"};

    private StoreSettingsEndpoints() {}

    static void register(Backend backend) {
        // StoreApis.requestStoreDetail -> StoreDetail of the logged-in business.
        backend.route("GET", "/account/acc/business/detail", StoreSettingsEndpoints::detail);
        // StoreApis.editStoreSettings: the switches given as query parameters.
        backend.route("GET", "/account/acc/business/setting", StoreSettingsEndpoints::settings);
        // StoreApis.editStoreWorkStatus: id, workStatus (1 open, 0 closed).
        backend.route("GET", "/account/acc/business/workStatusUpdate", StoreSettingsEndpoints::workStatus);
        // StoreApis.editWorkTimeInterval: id, runTime, stopTime (epoch ms; their time of day counts).
        backend.route("GET", "/account/acc/business/workTime", StoreSettingsEndpoints::workTime);
        // StoreApis.queryGuide -> StoreGuide: which set-up steps the business has done.
        backend.route("GET", "/food/merchant/guide/info", StoreSettingsEndpoints::guide);
        // StoreApis.addServiceCharge / editServiceCharge: JSON body.
        backend.route("POST", "/food/merchant/service_charge/add", StoreSettingsEndpoints::serviceCharge);
        backend.route("POST", "/food/merchant/service_charge/edit", StoreSettingsEndpoints::serviceCharge);
        // StoreApis.submitPackingFee: JSON body.
        backend.route("POST", "/account/shop/packingfee/configure", StoreSettingsEndpoints::packingFee);
        // StoreApis/TakeOutManageApis.queryTakeOutSettings / editTakeOutSettings.
        backend.route("GET", "/account/food/user/business/delivery", StoreSettingsEndpoints::takeOutSettings);
        backend.route("PUT", "/account/food/user/business/delivery", StoreSettingsEndpoints::editTakeOutSettings);
        // MealSignsNumberApi: the business's meal sign numbers (seed "tagNumbers").
        backend.route("GET", "/food/tag/number/page", StoreSettingsEndpoints::tagNumbers);
        backend.route("GET", "/food/tag/number/save", StoreSettingsEndpoints::saveTagNumber);
        backend.route("GET", "/food/tag/number/update", StoreSettingsEndpoints::updateTagNumber);
        backend.route("GET", "/food/tag/number/remove", StoreSettingsEndpoints::removeTagNumber);
        // StoreApis.appletsCode -> AppletsCode; requestAppletUrl(1 delivery portal, 2 customer service) -> String.
        backend.route("GET", "/account/shop/promote/wx/applets/code/V2", r -> appletsCode(backend, r));
        backend.route("GET", "/account/shop/promote/wx/applets/url/{urlType}", r -> appletUrl(backend, r));
        // StoreApis.requestBaiWangCloudUrl -> BaiWangCloudUrl; requestBaiWangCloudInvoicesCount -> Int.
        backend.route("GET", "/orders/baiwang/invoiceProcessUrl", r -> baiWangUrl(backend, r));
        backend.route("GET", "/orders/food/operation/order/invoiceCount", StoreSettingsEndpoints::invoiceCount);
        // The pages the links above lead to (shown in the app's web view).
        backend.publicRoute("GET", "/h5/{page}/{businessId}", r -> page(backend, r));
    }

    /** The live business of the session; an id given must be that business. */
    private static JsonObject business(Request r, String id) {
        long businessId = r.session().businessId();
        if (id != null && !id.isBlank() && Long.parseLong(id.trim()) != businessId) {
            throw ApiException.notFound("business " + id);
        }
        JsonObject b = r.state().find("businesses", "id", businessId);
        if (b == null) throw ApiException.notFound("business " + businessId);
        return b;
    }

    // ---------------------------------------------------------------- detail and options

    /** StoreDetail: the business as stored, its hours computed, the unset switches 0. */
    private static JsonObject detail(Request r) {
        JsonObject b = business(r, r.query("id"));
        JsonObject d = b.deepCopy();
        d.remove("openTime");
        d.remove("closeTime");
        JsonObject hours = AccountEndpoints.workHours(b);
        for (String key : hours.keySet()) d.add(key, hours.get(key));
        for (String key : new String[]{"autoConfirmOrder", "isWipeZero", "packingFeeType", "delFlag", "attr"}) {
            if (!d.has(key) || d.get(key).isJsonNull()) d.addProperty(key, 0);
        }
        d.addProperty("businessDelivery", b.getAsJsonObject("businessDeliveryVO").get("businessDelivery").getAsInt());
        d.addProperty("packingFeeInformation", packingFeeInformation(b));
        return d;
    }

    /**
     * Sets every switch given (0 or 1; discountRatio the take-out discount times ten, 0 to 100 for
     * 0 to 10 折); the others keep their values. Nothing is set when one is refused.
     */
    private static Object settings(Request r) {
        JsonObject b = business(r, null);
        Map<String, BigDecimal> values = new LinkedHashMap<>();
        for (String key : SETTINGS) {
            String v = r.query(key);
            if (v == null || v.isBlank()) continue;
            BigDecimal value;
            try {
                value = new BigDecimal(v.trim());
            } catch (NumberFormatException e) {
                throw ApiException.badRequest(key);
            }
            if (!key.equals("discountRatio") && value.signum() != 0 && value.compareTo(BigDecimal.ONE) != 0) {
                throw ApiException.badRequest(key);
            }
            if (key.equals("discountRatio") && (value.signum() < 0 || value.compareTo(BigDecimal.valueOf(100)) > 0)) {
                throw new ApiException(ApiException.FAILURE, "折扣须在0到10之间",
                        "The discount must be between 0 and 10", "折扣須在0到10之間");
            }
            values.put(key, value);
        }
        values.forEach((key, value) -> b.addProperty(key, key.equals("discountRatio") ? value : value.intValue()));
        return null;
    }

    /** Opening is refused outside the business hours (code 555); closing always works. */
    private static Object workStatus(Request r) {
        JsonObject b = business(r, r.query("id"));
        int status = parseInt(r.query("workStatus"), "workStatus");
        if (status != 0 && status != 1) throw ApiException.badRequest("workStatus");
        if (status == 1 && !AccountEndpoints.workHours(b).get("isWorkTime").getAsBoolean()) {
            throw new ApiException(OUTSIDE_HOURS, "当前不在营业时间内，无法营业",
                    "Outside the business hours, the store cannot open", "當前不在營業時間內，無法營業");
        }
        b.addProperty("workStatus", status);
        return null;
    }

    /** Keeps the time of day of runTime and stopTime as the business's opening and closing times. */
    private static Object workTime(Request r) {
        JsonObject b = business(r, r.query("id"));
        String open = timeOfDay(r.query("runTime"), "runTime");
        String close = timeOfDay(r.query("stopTime"), "stopTime");
        if (open.equals(close)) {
            throw new ApiException(ApiException.FAILURE, "开始时间和结束时间不能相同",
                    "The start and end times cannot be the same", "開始時間和結束時間不能相同");
        }
        b.addProperty("openTime", open);
        b.addProperty("closeTime", close);
        return null;
    }

    private static String timeOfDay(String millis, String name) {
        if (millis == null || millis.isBlank()) throw ApiException.badRequest(name);
        LocalTime t = Instant.ofEpochMilli(Long.parseLong(millis.trim())).atZone(ZoneId.systemDefault()).toLocalTime();
        return t.format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** StoreGuide: 1 for each set-up step the business's data shows done. */
    private static JsonObject guide(Request r) {
        State state = r.state();
        JsonObject b = business(r, null);
        long id = b.get("id").getAsLong();
        boolean areas = false;
        for (JsonElement e : state.section("areas")) {
            JsonObject a = e.getAsJsonObject();
            areas |= a.get("businessId").getAsLong() == id && !a.getAsJsonArray("seatList").isEmpty();
        }
        boolean types = false;
        boolean goods = false;
        boolean rules = false;
        for (JsonElement e : state.section("goodsTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("businessId").getAsLong() != id) continue;
            types = true;
            for (JsonElement g : t.getAsJsonArray("goodsList")) {
                goods = true;
                rules |= !g.getAsJsonObject().getAsJsonArray("goodsCombinationList").isEmpty();
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("doAreaSeat", areas ? 1 : 0);
        g.addProperty("doGoods", goods ? 1 : 0);
        g.addProperty("doGoodsRule", rules ? 1 : 0);
        g.addProperty("doGoodsType", types ? 1 : 0);
        g.addProperty("doServiceCharge", StoreFrontEndpoints.intOf(b, "serviceChargeSet"));
        g.addProperty("doWorkTime", b.has("openTime") ? 1 : 0);
        return g;
    }

    // ---------------------------------------------------------------- fees

    /**
     * Body {businessId, chargeRatioSwitch, chargeRatio, teaPositionSwitch, teaPositionAmount,
     * takeoutType, takeoutCharge}: the first setting (add) and later ones (edit) store the same way.
     * A switched-on fee needs a value above 0; the ratio is a percentage of at most 100.
     */
    private static Object serviceCharge(Request r) {
        JsonObject body = r.json();
        JsonObject b = business(r, r.bodyString("businessId"));
        BigDecimal ratio = decimal(body, "chargeRatio");
        BigDecimal tea = decimal(body, "teaPositionAmount");
        int ratioSwitch = StoreFrontEndpoints.intOf(body, "chargeRatioSwitch");
        int teaSwitch = StoreFrontEndpoints.intOf(body, "teaPositionSwitch");
        if (ratioSwitch == 1 && (ratio.signum() <= 0 || ratio.compareTo(BigDecimal.valueOf(100)) > 0)) {
            throw new ApiException(ApiException.FAILURE, "服务费比例须在0到100之间",
                    "The service charge ratio must be between 0 and 100", "服務費比例須在0到100之間");
        }
        if (teaSwitch == 1 && tea.signum() <= 0) {
            throw new ApiException(ApiException.FAILURE, "请输入茶位费", "Please enter the tea fee", "請輸入茶位費");
        }
        b.addProperty("chargeRatioSwitch", ratioSwitch);
        b.addProperty("chargeRatio", ratio);
        b.addProperty("teaPositionSwitch", teaSwitch);
        b.addProperty("teaPositionAmount", tea);
        // The take-out fee type: 0 a fixed amount, 1 none; the app sends 2 for a type not set yet.
        int takeoutType = StoreFrontEndpoints.intOf(body, "takeoutType");
        if (takeoutType != 2) b.addProperty("takeoutType", takeoutType);
        b.addProperty("takeoutCharge", decimal(body, "takeoutCharge"));
        b.addProperty("serviceChargeSet", 1);
        return null;
    }

    /**
     * Body {id, isWholePackageFee, isGoodsPackageFee, goodsTotalPricePercentage, amount,
     * businessId}: 0 = charged per goods (the goods' own fees); 1 = on the whole bill, as a
     * percentage of the goods' original total (isGoodsPackageFee 1) or a fixed amount.
     */
    private static Object packingFee(Request r) {
        JsonObject body = r.json();
        JsonObject b = business(r, r.bodyString("businessId"));
        int whole = StoreFrontEndpoints.intOf(body, "isWholePackageFee");
        if (whole == 0) {
            b.addProperty("packingFeeType", 0);
            b.add("isGoodsPackageFee", null);
            b.add("packingFee", null);
        } else {
            boolean percentage = StoreFrontEndpoints.intOf(body, "isGoodsPackageFee") == 1;
            BigDecimal value = decimal(body, percentage ? "goodsTotalPricePercentage" : "amount");
            if (value.signum() <= 0 || (percentage && value.compareTo(BigDecimal.valueOf(100)) > 0)) {
                throw ApiException.badRequest(percentage ? "goodsTotalPricePercentage" : "amount");
            }
            b.addProperty("packingFeeType", 1);
            b.addProperty("isGoodsPackageFee", percentage ? 1 : 0);
            b.addProperty("packingFee", value.toPlainString());
        }
        b.addProperty("packingFeeId", String.valueOf(b.get("id").getAsLong()));
        return null;
    }

    /** The text the store screen shows for the packing fee; null while it is charged per goods. */
    private static String packingFeeInformation(JsonObject b) {
        if (StoreFrontEndpoints.intOf(b, "packingFeeType") != 1) return null;
        String fee = b.get("packingFee").getAsString();
        return StoreFrontEndpoints.intOf(b, "isGoodsPackageFee") == 1
                ? "整单按商品原价总额的" + fee + "%收取" : "整单收取HKD" + fee;
    }

    // ---------------------------------------------------------------- take-out

    /** TakeOutSettingsRecord from the business's businessDeliveryVO. */
    private static JsonObject takeOutSettings(Request r) {
        JsonObject vo = business(r, null).getAsJsonObject("businessDeliveryVO");
        JsonObject t = new JsonObject();
        for (String key : new String[]{"businessTakeout", "autoOrder", "platDelivery", "businessDelivery", "isSelf",
                "unifiedCharge", "appointmentReminderTime"}) {
            t.addProperty(key, StoreFrontEndpoints.intOf(vo, key));
        }
        t.addProperty("diningOutTime", parseInt(vo.get("diningOutTime").getAsString(), "diningOutTime"));
        t.add("freightsVO", vo.getAsJsonArray("freightsVO").deepCopy());
        t.add("freightMoney", vo.has("freightMoney") ? vo.get("freightMoney") : null);
        t.add("ihkUserDeliveryVO", null);
        return t;
    }

    /**
     * Body of TakeOutManageApisImpl/StoreApisImpl.editTakeOutSettings: the switches given replace
     * the stored ones; fee tiers given (freights; isEditFreght, so spelled, tells a first setting 0
     * from a change 1) replace the stored tiers, ordered by order amount (two tiers may not start
     * at the same amount).
     */
    private static Object editTakeOutSettings(Request r) {
        JsonObject body = r.json();
        JsonObject vo = business(r, null).getAsJsonObject("businessDeliveryVO");
        for (String key : new String[]{"isSelf", "businessTakeout", "autoOrder", "platDelivery", "businessDelivery",
                "freightMoney", "appointmentReminderTime"}) {
            JsonElement v = body.get(key);
            if (v != null && !v.isJsonNull()) vo.addProperty(key, v.getAsInt());
        }
        JsonElement time = body.get("diningOutTime");
        if (time != null && !time.isJsonNull()) vo.addProperty("diningOutTime", time.getAsString());
        JsonElement freights = body.get("freights");
        if (freights != null && freights.isJsonArray()) {
            List<JsonObject> tiers = new ArrayList<>();
            freights.getAsJsonArray().forEach(e -> tiers.add(e.getAsJsonObject().deepCopy()));
            tiers.sort((a, c) -> decimal(a, "orderMoney").compareTo(decimal(c, "orderMoney")));
            for (int i = 1; i < tiers.size(); i++) {
                if (decimal(tiers.get(i), "orderMoney").compareTo(decimal(tiers.get(i - 1), "orderMoney")) == 0) {
                    throw new ApiException(ApiException.FAILURE, "订单金额不能重复",
                            "Order amounts cannot repeat", "訂單金額不能重複");
                }
            }
            JsonArray stored = new JsonArray();
            tiers.forEach(stored::add);
            vo.add("freightsVO", stored);
        }
        return null;
    }

    // ---------------------------------------------------------------- meal sign numbers

    private static List<JsonObject> tagsOf(Request r) {
        long businessId = r.session().businessId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().section("tagNumbers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("businessId").getAsLong() == businessId) list.add(t);
        }
        return list;
    }

    /** PagingWrapper<MealSignsNumber>: the business's numbers (isUse filters when given), by page. */
    private static JsonObject tagNumbers(Request r) {
        String isUse = r.query("isUse");
        int pageNo = Math.max(1, parseInt(r.query("pageNo"), "pageNo"));
        int pageSize = Math.max(1, parseInt(r.query("pageSize"), "pageSize"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tagsOf(r)) {
            if (isUse == null || isUse.isBlank() || t.get("isUse").getAsString().equals(isUse.trim())) list.add(t);
        }
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) {
            JsonObject t = list.get(i);
            JsonObject m = new JsonObject();
            m.add("id", t.get("id"));
            m.add("tagNum", t.get("tagNum"));
            m.add("isUse", t.get("isUse"));
            records.add(m);
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", list.size());
        return page;
    }

    private static String checkedTagNum(Request r, long exceptId) {
        String tagNum = r.query("tagNum");
        if (tagNum == null || tagNum.isBlank()) throw ApiException.badRequest("tagNum");
        for (JsonObject t : tagsOf(r)) {
            if (t.get("id").getAsLong() != exceptId && t.get("tagNum").getAsString().equals(tagNum.trim())) {
                throw new ApiException(ApiException.FAILURE, "餐牌号已存在",
                        "This meal sign number already exists", "餐牌號已存在");
            }
        }
        return tagNum.trim();
    }

    private static JsonObject tag(Request r) {
        long id = Long.parseLong(r.query("id"));
        for (JsonObject t : tagsOf(r)) {
            if (t.get("id").getAsLong() == id) return t;
        }
        throw ApiException.notFound("tag number " + id);
    }

    private static Object saveTagNumber(Request r) {
        String tagNum = checkedTagNum(r, Long.MIN_VALUE);
        JsonObject t = new JsonObject();
        t.addProperty("id", r.state().nextId("tagNumbers"));
        t.addProperty("businessId", r.session().businessId());
        t.addProperty("tagNum", tagNum);
        t.addProperty("isUse", 0);
        r.state().section("tagNumbers").add(t);
        return null;
    }

    private static Object updateTagNumber(Request r) {
        JsonObject t = tag(r);
        t.addProperty("tagNum", checkedTagNum(r, t.get("id").getAsLong()));
        return null;
    }

    /** A number in use (on a live order) cannot be removed. */
    private static Object removeTagNumber(Request r) {
        JsonObject t = tag(r);
        if (t.get("isUse").getAsInt() == 1) {
            throw new ApiException(ApiException.FAILURE, "餐牌号使用中，无法删除",
                    "This meal sign number is in use", "餐牌號使用中，無法刪除");
        }
        r.state().section("tagNumbers").remove(t);
        return null;
    }

    // ---------------------------------------------------------------- links

    private static JsonObject appletsCode(Backend backend, Request r) {
        JsonObject c = new JsonObject();
        c.addProperty("imgUrl", backend.url() + "h5/applet-code/" + r.session().businessId());
        c.addProperty("platformType", 1);
        return c;
    }

    /** 1: the third-party delivery portal; 2: the online customer service. */
    private static String appletUrl(Backend backend, Request r) {
        int type = (int) r.pathParamLong("urlType");
        if (type != 1 && type != 2) throw ApiException.badRequest("urlType");
        return backend.url() + "h5/" + (type == 1 ? "delivery" : "service") + "/" + r.session().businessId();
    }

    /** The invoicing page once the business has the invoice service, else the reason. */
    private static JsonObject baiWangUrl(Backend backend, Request r) {
        JsonObject b = business(r, null);
        JsonObject u = new JsonObject();
        if (StoreFrontEndpoints.intOf(b, "invoiceServiceStatus") == 1) {
            u.add("message", null);
            u.addProperty("resultData", backend.url() + "h5/invoice/" + b.get("id").getAsLong());
        } else {
            u.addProperty("message", ApiException.pick(r.lang(), "未开通发票服务", "The invoice service is not opened",
                    "未開通發票服務"));
            u.add("resultData", null);
        }
        return u;
    }

    /** The business's paid orders waiting for their invoice (invoiceStatus 1). */
    private static int invoiceCount(Request r) {
        String id = r.query("businessId");
        long businessId = id == null || id.isBlank() ? r.session().businessId() : Long.parseLong(id);
        int count = 0;
        for (JsonObject o : r.state().ordersOf(businessId)) {
            if (StoreFrontEndpoints.intOf(o, "invoiceStatus") == 1 && StoreFrontEndpoints.intOf(o, "payStatus") == 1) {
                count++;
            }
        }
        return count;
    }

    private static Backend.Raw page(Backend backend, Request r) throws Exception {
        if (r.pathParam("page").equals("applet-code")) return qrCode(backend, r);
        String html = "<html><body>" + r.pathParam("page") + " " + r.pathParam("businessId") + "</body></html>";
        return new Backend.Raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The mini-program code: a PNG of a QR code of the store's ordering page. */
    private static Backend.Raw qrCode(Backend backend, Request r) throws Exception {
        String link = backend.url() + "h5/store/" + r.pathParam("businessId");
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new Backend.Raw(200, "image/png", png.toByteArray());
    }

    // ---------------------------------------------------------------- helpers

    private static BigDecimal decimal(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v == null || v.isJsonNull() || v.getAsString().isBlank()) return BigDecimal.ZERO;
        try {
            return v.getAsBigDecimal();
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(key);
        }
    }

    private static int parseInt(String s, String name) {
        if (s == null || s.isBlank()) throw ApiException.badRequest(name);
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(name);
        }
    }
}
