// Stand-in for the app's REST backend: the member centre (MemberCenterApis): the member levels, the
// members of a level, changing members' levels by hand or back to the level their statistics earn,
// and a member's consumption history, computed from the stored orders that carry the member.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Levels are the seed's "memberLevels" (id, businessId, levelName, levelNumber); what a level asks
 * for and gives is in "memberLevelRules" (levelId, status, createTime, conditions of MemberCondition
 * type 1 spending amount / 2 number of purchases / 3 top-up amount, at least content; interest).
 * Members are the seed's "members": the level they hold (memberLevelId, memberLevelNumber,
 * memberLevelName, level) and their statistics (sumAmount, totalOrder, balance, rechargeAmount).
 * Orders carry their member as memberUserId.
 */
final class MemberEndpoints {

    private MemberEndpoints() {}

    static void register(Backend backend) {
        // MemberCenterApis.requestMemberLevel -> List<MemberRecord>; pageNo, pageSize, memberLevel.
        backend.route("GET", "/ms-food-pos/member/front/page", MemberEndpoints::levels);
        // MemberCenterApis.requestMemberList -> List<MemberUser>; memberId = the level's id, pageNo, pageSize.
        backend.route("GET", "/ms-food-pos/member/front/page/user/list", MemberEndpoints::members);
        // MemberCenterApis.updateMemberLevel; body UpdateMemberBean {userIds}, query memberLevel.
        backend.route("POST", "/ms-food-pos/member/user/member/level/update", MemberEndpoints::updateLevel);
        // MemberCenterApis.resetStatisticMemberLevel; query userId.
        backend.route("PUT", "/account/merchant/member/user/restoration/statistics", MemberEndpoints::resetLevel);
        // MemberCenterApis.search -> MemberConsumptionWrapper {total, totalAmount, orderList of SearchOrder}.
        backend.route("GET", "/ms-food-pos/member/user/catering/order/record/page", MemberEndpoints::consumption);
    }

    // ---------------------------------------------------------------- levels

    /** The business's levels, lowest first. */
    private static List<JsonObject> levelsOf(State state, long businessId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.section("memberLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("businessId").getAsLong() == businessId) list.add(l);
        }
        list.sort(Comparator.comparingInt(l -> l.get("levelNumber").getAsInt()));
        return list;
    }

    private static JsonObject rule(State state, long levelId) {
        JsonObject rule = state.find("memberLevelRules", "levelId", levelId);
        return rule == null ? new JsonObject() : rule;
    }

    /** The business's members, by member id. */
    private static List<JsonObject> membersOf(State state, long businessId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.section("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("businessId").getAsLong() == businessId) list.add(m);
        }
        list.sort(Comparator.comparingLong(m -> m.get("memberId").getAsLong()));
        return list;
    }

    /** MemberRecord of each level (optionally only memberLevel), with its members' count and avatars. */
    private static JsonArray levels(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        String only = r.query("memberLevel");
        List<JsonObject> members = membersOf(state, businessId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject level : levelsOf(state, businessId)) {
            int number = level.get("levelNumber").getAsInt();
            if (only != null && !only.isBlank() && Integer.parseInt(only) != number) continue;
            long id = level.get("id").getAsLong();
            JsonObject rule = rule(state, id);
            JsonArray images = new JsonArray();
            int count = 0;
            for (JsonObject m : members) {
                if (m.get("memberLevelId").getAsLong() != id) continue;
                count++;
                String avatar = StoreFrontEndpoints.textOf(m, "avatar");
                if (!avatar.isEmpty()) images.add(avatar);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.addProperty("memberLevel", number);
            record.addProperty("businessId", businessId);
            record.addProperty("status", rule.has("status") ? rule.get("status").getAsInt() : 1);
            record.add("conditions", rule.has("conditions") ? rule.get("conditions").deepCopy() : new JsonArray());
            record.add("interest", rule.has("interest") ? rule.get("interest").deepCopy() : new JsonArray());
            record.addProperty("createTime", StoreFrontEndpoints.longOf(rule, "createTime"));
            record.addProperty("memberCount", count);
            record.add("userImgList", images);
            record.addProperty("remake", level.get("levelName").getAsString());
            out.add(record);
        }
        return page(out, r, 1000);
    }

    /** MemberUser of each member holding the level memberId (a level's id), a page at a time. */
    private static JsonArray members(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        long levelId = OrderingEndpoints.parseLong(r.query("memberId"), "memberId");
        JsonObject level = state.find("memberLevels", "id", levelId);
        if (level == null || level.get("businessId").getAsLong() != businessId) throw ApiException.notFound("member level " + levelId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : membersOf(state, businessId)) {
            if (m.get("memberLevelId").getAsLong() != levelId) continue;
            JsonObject u = new JsonObject();
            u.addProperty("userId", m.get("userId").getAsLong());
            u.addProperty("memberId", levelId);
            u.addProperty("memberLevel", m.get("memberLevelNumber").getAsInt());
            u.addProperty("userName", StoreFrontEndpoints.textOf(m, "userName"));
            u.addProperty("img", StoreFrontEndpoints.textOf(m, "avatar"));
            u.add("phone", m.get("phone"));
            u.add("consumeAmount", m.get("sumAmount"));
            u.addProperty("consumeCount", StoreFrontEndpoints.intOf(m, "totalOrder"));
            u.add("memberBalance", m.get("balance"));
            u.add("rechargeAmount", m.get("rechargeAmount"));
            u.addProperty("isEdit", false);
            u.addProperty("exclusiveBusinessId", m.has("exclusiveBusinessId") ? m.get("exclusiveBusinessId").getAsInt() : -1);
            u.addProperty("selected", false);
            out.add(u);
        }
        return page(out, r, 50);
    }

    // ---------------------------------------------------------------- level changes

    /** Moves the members userIds to the level memberLevel, by hand (kept until a reset). */
    private static Object updateLevel(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        int number = (int) OrderingEndpoints.parseLong(r.query("memberLevel"), "memberLevel");
        JsonObject level = null;
        for (JsonObject l : levelsOf(state, businessId)) {
            if (l.get("levelNumber").getAsInt() == number) level = l;
        }
        if (level == null) throw ApiException.notFound("member level " + number);
        JsonElement ids = r.json().get("userIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new ApiException(ApiException.FAILURE, "请选择会员", "Please select members", "請選擇會員");
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) members.add(member(state, businessId, id.getAsLong()));
        for (JsonObject m : members) {
            setLevel(m, level);
            m.addProperty("levelManual", true);
        }
        return null;
    }

    /** Gives the member userId back the level its statistics earn (the automatic level). */
    private static Object resetLevel(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        JsonObject m = member(state, businessId, OrderingEndpoints.parseLong(r.query("userId"), "userId"));
        List<JsonObject> levels = levelsOf(state, businessId);
        if (levels.isEmpty()) throw ApiException.notFound("member level");
        // The highest level one of whose conditions the statistics meet; the lowest when none.
        JsonObject earned = levels.get(0);
        for (JsonObject level : levels) {
            if (meets(m, rule(state, level.get("id").getAsLong()))) earned = level;
        }
        setLevel(m, earned);
        m.addProperty("levelManual", false);
        return null;
    }

    private static boolean meets(JsonObject member, JsonObject rule) {
        if (!rule.has("conditions")) return false;
        for (JsonElement e : rule.getAsJsonArray("conditions")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal least = new BigDecimal(c.get("content").getAsString());
            String stat = switch (c.get("type").getAsInt()) {
                case 1 -> "sumAmount";
                case 2 -> "totalOrder";
                case 3 -> "rechargeAmount";
                default -> null;
            };
            JsonElement v = stat == null ? null : member.get(stat);
            if (v != null && !v.isJsonNull() && v.getAsBigDecimal().compareTo(least) >= 0) return true;
        }
        return false;
    }

    private static void setLevel(JsonObject member, JsonObject level) {
        member.addProperty("memberLevelId", level.get("id").getAsLong());
        member.addProperty("memberLevelNumber", level.get("levelNumber").getAsInt());
        member.addProperty("memberLevelName", level.get("levelName").getAsString());
        member.addProperty("level", level.get("levelNumber").getAsInt());
    }

    private static JsonObject member(State state, long businessId, long userId) {
        for (JsonObject m : membersOf(state, businessId)) {
            if (m.get("userId").getAsLong() == userId) return m;
        }
        throw ApiException.notFound("member " + userId);
    }

    // ---------------------------------------------------------------- consumption history

    /**
     * The orders of the member userId at this business, newest first, that match the filters:
     * orderStartTime..orderEndTime (order time), orderStatus (2 = finished: paid and closed),
     * orderNo (part of it), orderType, payWay; total and totalAmount count all matches, orderList
     * holds the page asked for, as SearchOrder.
     */
    private static JsonObject consumption(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        long userId = OrderingEndpoints.parseLong(r.query("userId"), "userId");
        JsonObject member = member(state, businessId, userId);
        Long start = optionalLong(r.query("orderStartTime"));
        Long end = optionalLong(r.query("orderEndTime"));
        Long status = optionalLong(r.query("orderStatus"));
        Long type = optionalLong(r.query("orderType"));
        Long payWay = optionalLong(r.query("payWay"));
        String orderNo = r.query("orderNo");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject o : state.ordersOf(businessId)) {
            if (StoreFrontEndpoints.longOf(o, "memberUserId") != userId || StoreFrontEndpoints.intOf(o, "delFlag") != 0) continue;
            long time = StoreFrontEndpoints.longOf(o, "orderTime");
            if (start != null && time < start || end != null && time > end) continue;
            if (status != null && searchStatus(o) != (status == 2 ? 4 : status == 3 ? 6 : status)) continue;
            if (type != null && StoreFrontEndpoints.intOf(o, "orderType") != type) continue;
            if (payWay != null && (!o.has("payWay") || o.get("payWay").getAsLong() != payWay)) continue;
            if (orderNo != null && !orderNo.isBlank() && !StoreFrontEndpoints.textOf(o, "orderNo").contains(orderNo.trim())) continue;
            matched.add(o);
        }
        matched.sort(Comparator.comparingLong((JsonObject o) -> StoreFrontEndpoints.longOf(o, "orderTime")).reversed());
        BigDecimal amount = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : matched) {
            amount = amount.add(o.get("totalAmount").getAsBigDecimal());
            rows.add(searchOrder(state, o, member));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", matched.size());
        out.addProperty("totalAmount", amount);
        out.add("orderList", page(rows, r, 30));
        return out;
    }

    /** The status the order search shows and filters by (2 finished, 3 refunded): 4 once an order is paid and closed, else the stored one. */
    private static int searchStatus(JsonObject o) {
        int status = StoreFrontEndpoints.intOf(o, "orderStatus");
        boolean closed = !StoreFrontEndpoints.isLive(o) && StoreFrontEndpoints.intOf(o, "payStatus") == 1;
        return status < 2 && closed ? 4 : status;
    }

    /** SearchOrder: the order's numbers, the member as who ordered, its seat's name and number. */
    private static JsonObject searchOrder(State state, JsonObject o, JsonObject member) {
        JsonObject s = new JsonObject();
        s.addProperty("orderId", String.valueOf(StoreFrontEndpoints.longOf(o, "id")));
        s.addProperty("orderNo", StoreFrontEndpoints.textOf(o, "orderNo"));
        s.addProperty("orderType", StoreFrontEndpoints.intOf(o, "orderType"));
        s.addProperty("orderStatus", searchStatus(o));
        s.add("takeOutStatus", o.get("takeOutStatus"));
        s.addProperty("orderTime", StoreFrontEndpoints.longOf(o, "orderTime"));
        s.addProperty("whoOrder", StoreFrontEndpoints.textOf(member, "userName"));
        s.add("whoCashier", o.get("cashier"));
        s.add("cashierTime", o.get("cashierTime"));
        s.add("payWay", o.get("payWay"));
        s.add("payType", o.get("payType"));
        s.add("subtotal", o.get("totalAmount"));
        long seatId = StoreFrontEndpoints.longOf(o, "seatId");
        s.addProperty("seatId", seatId);
        JsonObject seat = seat(state, seatId);
        s.add("seatName", seat == null ? null : seat.get("seatName"));
        s.add("seatNo", seat == null ? null : seat.get("seatNo"));
        return s;
    }

    private static JsonObject seat(State state, long seatId) {
        for (JsonElement a : state.section("areas")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("seatList")) {
                if (e.getAsJsonObject().get("id").getAsLong() == seatId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** The page pageNo (from 1) of pageSize rows (the default when not given). */
    private static JsonArray page(List<JsonObject> rows, Request r, int defaultSize) {
        Long no = optionalLong(r.query("pageNo"));
        Long size = optionalLong(r.query("pageSize"));
        int pageNo = no == null ? 1 : no.intValue();
        int pageSize = size == null ? defaultSize : size.intValue();
        if (pageNo < 1 || pageSize < 1) throw ApiException.badRequest("pageNo/pageSize");
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < rows.size() && i < pageNo * pageSize; i++) out.add(rows.get(i));
        return out;
    }

    private static Long optionalLong(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(s);
        }
    }
}
