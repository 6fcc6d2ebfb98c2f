// Stand-in for the app's REST backend: ordering (PlaceOrderApi): the goods list and goods detail,
// the server-side carts (dine-in, take-away and lite carts alike, keyed by the key the app sends),
// a table's seat numbers (parties at one table), the diner count, the dine-in submit, the order
// detail and the member lookup. Every answer is computed from the seed's goods, areas and members,
// the carts kept here and the stored orders (State.orders).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Kept in State stores: "carts" (key orderType + "/" + shopping key -> ShoppingCartGoods) and
 * "seatNos" (cacheKey -> one party at a table: seatId, seatNo, cacheKey, orderId, personCount,
 * isNew, memberUserId, tagNum). A dine-in order placed here is an OrderInfo-named order in
 * State.orders with, besides the fields StoreFrontEndpoints reads, cacheKey, seatNo, remark,
 * futurePay, isPrint, memberUserId, goodsList (OperatorGoods lines, each with ordDetailId and
 * ordGoodsId) and details (one per submit: id, orderStatus, remark, orderTime).
 */
final class OrderingEndpoints {

    /** The error code the app reads as "goods sold out" (ErrorCode.GOODS_SOLD_OUT_CODE). */
    static final int SOLD_OUT = 20031;

    private OrderingEndpoints() {}

    static void register(Backend backend) {
        // GoodsType list with their goods; type 2 dine-in, 1 take-away; memberUserId for member prices.
        backend.route("GET", "/food/goods/list/{type}", OrderingEndpoints::goodsList);
        // GoodsDetail: the spec groups (single goods) or combo groups (combos).
        backend.route("GET", "/food/goods/detail/{goodsId}", OrderingEndpoints::goodsDetail);
        // OperatorOrderInfo -> ShoppingCartGoods: add (1), change (2) or remove (0) a cart line.
        backend.route("POST", "/food/shopping", OrderingEndpoints::operateCart);
        // MemberRefreshShoppingBean -> ShoppingCartGoods: set or drop the cart's member / tag number.
        backend.route("POST", "/food/shopping/refresh", OrderingEndpoints::refreshCart);
        backend.route("GET", "/food/shopping/{shoppingKey}/{orderType}", OrderingEndpoints::cartDetail);
        // TableDetail: the seat with its seat numbers (a new one when the table is free).
        backend.route("GET", "/food/merchant/seat/detail/{seatId}", OrderingEndpoints::tableDetail);
        backend.route("GET", "/food/merchant/seat/seat-clear/{seatId}", OrderingEndpoints::clearEmptySeatNos);
        backend.route("POST", "/food/merchant/seat/seat-clean/{cacheKey}", OrderingEndpoints::cleanSeatNo);
        backend.route("POST", "/food/merchant/seat/seat-split/{seatId}", OrderingEndpoints::splitSeat);
        // Diner: the diner count of a seat number; {personCount, cacheKey} sets it.
        backend.route("GET", "/food/dine-in/order/person-count/{cacheKey}", OrderingEndpoints::dinerCount);
        backend.route("POST", "/food/dine-in/order/person-count", OrderingEndpoints::setDinerCount);
        backend.route("POST", "/food/dine-in/order/editOrderPersonCount", OrderingEndpoints::setOrderPersonCount);
        // {shoppingKey, remark, submitType, isPrint} -> Order: the cart becomes an order or is added to it.
        backend.route("PUT", "/food/dine-in/order", OrderingEndpoints::submitDineOrder);
        // ChangeOrBackOrder: return count units of an order line, or change one unit's specs / combo items.
        backend.route("POST", "/orders/food/operation/order/update_menu", OrderingEndpoints::updateMenu);
        // Closes (cancels) an unpaid order: it leaves its table (finishTime set, orderStatus 2, cancelled).
        backend.route("GET", "/orders/food/operation/order/closeOrder", OrderingEndpoints::closeOrder);
        // ChangeTableModel: the order moves to another table, as the next seat number there.
        backend.route("GET", "/food/merchant/for/here/changeSeatNo", OrderingEndpoints::changeSeat);
        // List<Member>: the business's members whose number or phone is the one given.
        backend.route("GET", "/account/member/exclusive/{memberNo}", OrderingEndpoints::queryMember);
    }

    // ---------------------------------------------------------------- goods

    /** The live seed goods of the business by id, or null. */
    static JsonObject seedGoods(State state, long businessId, long goodsId) {
        for (JsonElement t : state.section("goodsTypes")) {
            JsonObject type = t.getAsJsonObject();
            if (type.get("businessId").getAsLong() != businessId) continue;
            for (JsonElement g : type.getAsJsonArray("goodsList")) {
                if (g.getAsJsonObject().get("id").getAsLong() == goodsId) return g.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean soldOut(JsonObject goods) {
        JsonElement out = goods.get("isSellOut");
        return (out != null && !out.isJsonNull() && out.getAsBoolean()) || intOf(goods, "sellStatus") == 0
                || intOf(goods, "upStatus") != 1;
    }

    private static JsonArray goodsList(Request r) {
        State state = r.state();
        long businessId = r.session().businessId();
        JsonObject member = memberByUserId(state, businessId, r.query("memberUserId"));
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement t : state.section("goodsTypes")) {
            JsonObject type = t.getAsJsonObject();
            if (type.get("businessId").getAsLong() != businessId || intOf(type, "delFlag") != 0
                    || intOf(type, "isShow") != 1) continue;
            types.add(type);
        }
        types.sort(Comparator.comparingInt(t -> t.get("seq").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject type : types) {
            JsonArray goods = new JsonArray();
            for (JsonElement e : type.getAsJsonArray("goodsList")) {
                JsonObject g = e.getAsJsonObject();
                if (intOf(g, "upStatus") != 1) continue;
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "typeId", "goodsName", "goodsType", "isMemberGoods",
                        "haveLinke", "combosGoodsType", "minimumPurchase", "goodsImg"}) {
                    o.add(key, g.get(key));
                }
                o.add("goodsPrice", amount(g.get("goodsPrice")));
                o.add("memberPrice", member != null && intOf(g, "isMemberGoods") == 1 ? amount(g.get("memberPrice")) : JsonNull.INSTANCE);
                o.addProperty("isShow", 1);
                o.addProperty("sellOutStatus", soldOut(g) ? 1 : 0);
                o.addProperty("count", 0);
                o.addProperty("selected", false);
                goods.add(o);
            }
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "businessId", "typeName", "seq", "isShow", "delFlag"}) o.add(key, type.get(key));
            stamp(o);
            o.add("goodsList", goods);
            o.addProperty("selected", false);
            out.add(o);
        }
        return out;
    }

    private static void stamp(JsonObject o) {
        o.addProperty("createBy", "");
        o.addProperty("updateBy", "");
        o.addProperty("createTime", 0L);
        o.addProperty("updateTime", 0L);
    }

    private static JsonObject goodsDetail(Request r) {
        long id = r.pathParamLong("goodsId");
        JsonObject g = seedGoods(r.state(), r.session().businessId(), id);
        if (g == null) throw ApiException.notFound("goods " + id);
        JsonObject d = new JsonObject();
        d.add("goodsName", g.get("goodsName"));
        d.add("id", g.get("id"));
        stamp(d);
        d.addProperty("delFlag", 0);
        JsonArray groups = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("goodsCombinationList")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            stamp(group);
            group.addProperty("delFlag", 0);
            for (JsonElement item : group.getAsJsonArray("combinationItemList")) {
                JsonObject it = item.getAsJsonObject();
                it.addProperty("sellStatus", itemSellStatus(r, g, it));
                it.addProperty("updateBy", "");
                it.addProperty("createTime", 0L);
                it.addProperty("updateTime", 0L);
            }
            groups.add(group);
        }
        d.add("goodsCombinationList", groups);
        d.add("memberPrice", g.get("memberPrice"));
        return d;
    }

    // ---------------------------------------------------------------- carts

    private static JsonObject carts(State state) {
        return state.store("carts");
    }

    static JsonObject seatNos(State state) {
        return state.store("seatNos");
    }

    /** The cart key a dine-in shopping key stands for: an order id sent in its place maps to its cacheKey. */
    private static String cartKey(State state, String shoppingKey, int orderType) {
        if (orderType == 0) {
            for (Map.Entry<String, JsonElement> e : seatNos(state).entrySet()) {
                JsonElement orderId = e.getValue().getAsJsonObject().get("orderId");
                if (orderId != null && !orderId.isJsonNull() && orderId.getAsString().equals(shoppingKey)) return e.getKey();
            }
        }
        return shoppingKey;
    }

    /** The live cart of a key, or a new empty one (stored only when {@code create}). */
    static JsonObject cart(Request r, String shoppingKey, int orderType, boolean create) {
        State state = r.state();
        String key = cartKey(state, shoppingKey, orderType);
        JsonObject carts = carts(state);
        JsonElement found = carts.get(orderType + "/" + key);
        if (found != null) return found.getAsJsonObject();
        JsonObject cart = new JsonObject();
        JsonObject seatNo = orderType == 0 && seatNos(state).has(key) ? seatNos(state).getAsJsonObject(key) : null;
        cart.addProperty("seatId", seatNo == null ? 0 : longOf(seatNo, "seatId"));
        cart.addProperty("seatNo", seatNo == null ? 0 : intOf(seatNo, "seatNo"));
        cart.addProperty("cacheKey", key);
        cart.addProperty("takeMealNo", orderType == 0 ? "" : key);
        cart.addProperty("orderType", orderType);
        cart.addProperty("lastOperationTime", 0L);
        cart.addProperty("userId", r.session().accountId());
        cart.add("goodsList", new JsonArray());
        cart.add("combosIdList", new JsonArray());
        cart.addProperty("totalAmount", BigDecimal.ZERO);
        cart.add("memberUserId", seatNo == null ? JsonNull.INSTANCE : seatNo.get("memberUserId"));
        cart.add("memberInfo", JsonNull.INSTANCE);
        cart.add("tagNum", seatNo == null ? JsonNull.INSTANCE : seatNo.get("tagNum"));
        cart.addProperty("businessId", r.session().businessId());
        if (!cart.get("memberUserId").isJsonNull()) setMember(r, cart, cart.get("memberUserId").getAsString());
        if (create) carts.add(orderType + "/" + key, cart);
        return cart;
    }

    static void dropCart(State state, String key, int orderType) {
        carts(state).remove(orderType + "/" + key);
    }

    private static JsonObject cartDetail(Request r) {
        int orderType = (int) r.pathParamLong("orderType");
        return answer(cart(r, r.pathParam("shoppingKey"), orderType, false));
    }

    /** The cart as the app reads it (the stand-in's own fields left out). */
    private static JsonObject answer(JsonObject cart) {
        JsonObject out = cart.deepCopy();
        out.remove("businessId");
        return out;
    }

    private static JsonObject operateCart(Request r) {
        JsonObject body = r.json();
        int operation = intOf(body, "operationType");
        int orderType = intOf(body, "orderType");
        String key = str(body, "operationKey");
        if (key == null || key.isBlank()) throw ApiException.badRequest("operationKey");
        int count = Math.max(1, intOf(body, "count"));
        String hash = str(body, "goodsHash");
        JsonObject goods = body.has("goods") && body.get("goods").isJsonObject() ? body.getAsJsonObject("goods") : null;
        JsonObject cart = cart(r, key, orderType, true);
        JsonArray lines = cart.getAsJsonArray("goodsList");
        JsonObject line = hash == null ? null : line(lines, hash);
        if (hash != null && line == null) throw ApiException.notFound("goods " + hash);
        switch (operation) {
            case 1 -> {
                if (line != null) {
                    checkSellable(r, longOf(line, "goodsId"));
                    line.addProperty("count", intOf(line, "count") + count);
                } else {
                    if (goods == null) throw ApiException.badRequest("goods");
                    addLine(lines, priced(r, cart, goods, count));
                }
            }
            case 2 -> {
                if (line == null || goods == null) throw ApiException.badRequest("goodsHash");
                removeLine(lines, line);
                addLine(lines, priced(r, cart, goods, Math.max(1, intOf(goods, "count"))));
            }
            case 0 -> {
                if (line == null) throw ApiException.badRequest("goodsHash");
                int left = intOf(line, "count") - count;
                if (left > 0) line.addProperty("count", left);
                else removeLine(lines, line);
            }
            default -> throw ApiException.badRequest("operationType");
        }
        cart.addProperty("lastOperationTime", longOf(body, "operationTime"));
        total(cart);
        return answer(cart);
    }

    private static JsonObject line(JsonArray lines, String hash) {
        for (JsonElement e : lines) {
            if (hash.equals(str(e.getAsJsonObject(), "goodsHash"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static void removeLine(JsonArray lines, JsonObject line) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i) == line) {
                lines.remove(i);
                return;
            }
        }
    }

    /** Adds a priced line, or its count to the line with the same goods, specs and combo items. */
    private static void addLine(JsonArray lines, JsonObject priced) {
        JsonObject same = line(lines, priced.get("goodsHash").getAsString());
        if (same != null) same.addProperty("count", intOf(same, "count") + intOf(priced, "count"));
        else lines.add(priced);
    }

    private static void checkSellable(Request r, long goodsId) {
        JsonObject g = seedGoods(r.state(), r.session().businessId(), goodsId);
        if (g == null) throw ApiException.notFound("goods " + goodsId);
        if (soldOut(g)) throw soldOutError(g.get("goodsName").getAsString());
    }

    /**
     * CombinationItem.sellStatus as the app reads it (1 sold out), from the seed's item (whose
     * sellStatus 1 is on sale, as the goods'): a combo's item is the goods of that id, sold out
     * with it.
     */
    private static int itemSellStatus(Request r, JsonObject goods, JsonObject item) {
        JsonObject itemGoods = intOf(goods, "goodsType") == 1
                ? seedGoods(r.state(), r.session().businessId(), item.get("id").getAsLong()) : null;
        return soldOut(itemGoods != null ? itemGoods : item) ? 1 : 0;
    }

    static ApiException soldOutError(String name) {
        return new ApiException(SOLD_OUT, name + "已售罄", name + " is sold out", name + "已售罄");
    }

    /**
     * A cart line (OperatorGoods) for the goods the app sent, priced from the seed: the goods price
     * (the member price when the cart has a member and the goods has one), plus the prices of the
     * chosen specs, plus for a combo each chosen item's price and specs times its count.
     */
    static JsonObject priced(Request r, JsonObject cart, JsonObject sent, int count) {
        long goodsId = longOf(sent, "goodsId");
        JsonObject g = seedGoods(r.state(), r.session().businessId(), goodsId);
        if (g == null) throw ApiException.notFound("goods " + goodsId);
        if (soldOut(g)) throw soldOutError(g.get("goodsName").getAsString());
        boolean member = !cart.get("memberUserId").isJsonNull() && intOf(g, "isMemberGoods") == 1
                && g.get("memberPrice") != null && !g.get("memberPrice").isJsonNull();
        BigDecimal price = member ? g.get("memberPrice").getAsBigDecimal() : g.get("goodsPrice").getAsBigDecimal();
        JsonArray groups = g.getAsJsonArray("goodsCombinationList");
        StringBuilder hash = new StringBuilder("g").append(goodsId);
        JsonArray rules = new JsonArray();
        JsonArray ruleIds = new JsonArray();
        if (intOf(g, "goodsType") == 0) {
            for (long ruleId : ruleIdsOf(sent)) {
                JsonObject rule = rule(groups, ruleId);
                if (rule == null) throw ApiException.badRequest("ruleId " + ruleId);
                price = price.add(rule.get("rulePrice").getAsBigDecimal());
                rules.add(rule);
                ruleIds.add(ruleId);
                hash.append("-r").append(ruleId);
            }
        }
        JsonArray children = new JsonArray();
        if (intOf(g, "goodsType") == 1 && sent.has("goodsList") && sent.get("goodsList").isJsonArray()) {
            Map<String, JsonObject> sorted = new TreeMap<>();
            for (JsonElement e : sent.getAsJsonArray("goodsList")) {
                JsonObject child = e.getAsJsonObject();
                int n = intOf(child, "count");
                if (n <= 0) continue;
                long itemId = longOf(child, "goodsId");
                String group = str(child, "combinationName");
                JsonObject found = null;
                JsonObject foundGroup = null;
                for (JsonElement ge : groups) {
                    JsonObject gr = ge.getAsJsonObject();
                    if (group != null && !group.equals(gr.get("combinationName").getAsString())) continue;
                    for (JsonElement ie : gr.getAsJsonArray("combinationItemList")) {
                        if (ie.getAsJsonObject().get("id").getAsLong() == itemId) {
                            found = ie.getAsJsonObject();
                            foundGroup = gr;
                        }
                    }
                }
                if (found == null) throw ApiException.badRequest("combo item " + itemId);
                JsonObject sub = new JsonObject();
                sub.add("combinationName", foundGroup.get("combinationName"));
                sub.add("goodsName", found.get("name"));
                sub.add("maxSelectedCount", foundGroup.get("maxSelectedCount"));
                sub.add("minSelectedCount", foundGroup.get("minSelectedCount"));
                sub.addProperty("type", intOf(foundGroup, "maxSelectedCount") == 1 ? 1 : 2);
                sub.addProperty("goodsType", 0);
                sub.addProperty("goodsId", itemId);
                sub.add("price", found.get("price"));
                sub.addProperty("count", n);
                sub.addProperty("selected", false);
                sub.add("haveLinke", found.get("hasRule"));
                sub.add("ruleList", new JsonArray());
                sub.add("ruleIdList", new JsonArray());
                sub.addProperty("sellStatus", itemSellStatus(r, g, found));
                sub.add("upStatus", found.get("upStatus"));
                sub.addProperty("combined", true);
                sub.addProperty("goodsStatus", 0);
                sub.addProperty("action", 0);
                price = price.add(found.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(n)));
                sorted.put(foundGroup.get("combinationName").getAsString() + "#" + itemId, sub);
            }
            for (Map.Entry<String, JsonObject> e : sorted.entrySet()) {
                children.add(e.getValue());
                hash.append("-c").append(e.getValue().get("goodsId").getAsLong()).append('x').append(intOf(e.getValue(), "count"));
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goodsId);
        line.add("goodsName", g.get("goodsName"));
        line.add("goodsType", g.get("goodsType"));
        line.addProperty("price", amount(price));
        line.addProperty("count", count);
        line.add("ruleIdList", ruleIds);
        line.add("ruleList", rules);
        line.add("goodsList", children);
        line.addProperty("selected", false);
        line.addProperty("goodsHash", hash.toString());
        line.add("combosGoodsType", g.get("combosGoodsType"));
        line.add("originPrice", amount(g.get("goodsPrice")));
        line.addProperty("operationGoods", 0);
        line.addProperty("goodsStatus", 2);
        line.add("haveLinke", g.get("haveLinke"));
        line.addProperty("action", 0);
        // A member good only when priced for the cart's member.
        line.addProperty("isMemberGoods", member ? 1 : 0);
        line.add("memberPrice", amount(g.get("memberPrice")));
        return line;
    }

    private static List<Long> ruleIdsOf(JsonObject sent) {
        List<Long> ids = new ArrayList<>();
        JsonElement list = sent.get("ruleIdList");
        if (list != null && list.isJsonArray() && !list.getAsJsonArray().isEmpty()) {
            list.getAsJsonArray().forEach(e -> ids.add(e.getAsLong()));
        } else if (sent.get("ruleList") != null && sent.get("ruleList").isJsonArray()) {
            sent.getAsJsonArray("ruleList").forEach(e -> ids.add(e.getAsJsonObject().get("ruleId").getAsLong()));
        }
        ids.sort(Long::compare);
        return ids;
    }

    /** SubProduct of a spec item of the goods' groups, or null. */
    private static JsonObject rule(JsonArray groups, long ruleId) {
        for (JsonElement ge : groups) {
            JsonObject gr = ge.getAsJsonObject();
            for (JsonElement ie : gr.getAsJsonArray("combinationItemList")) {
                JsonObject item = ie.getAsJsonObject();
                if (item.get("id").getAsLong() != ruleId) continue;
                JsonObject p = new JsonObject();
                p.add("combinationName", gr.get("combinationName"));
                p.add("maxSelectedCount", gr.get("maxSelectedCount"));
                p.add("minSelectedCount", gr.get("minSelectedCount"));
                p.addProperty("type", intOf(gr, "maxSelectedCount") == 1 ? 1 : 2);
                p.add("ruleName", item.get("name"));
                p.addProperty("ruleId", ruleId);
                p.add("rulePrice", item.get("price"));
                p.addProperty("count", 1);
                p.addProperty("selected", false);
                p.add("typeId", gr.get("typeId"));
                return p;
            }
        }
        return null;
    }

    /** Sets the cart's totalAmount to the sum of its lines. */
    static void total(JsonObject cart) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : cart.getAsJsonArray("goodsList")) {
            JsonObject l = e.getAsJsonObject();
            total = total.add(l.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(intOf(l, "count"))));
        }
        cart.addProperty("totalAmount", amount(total));
    }

    /** Sets (memberUserId given) or drops the cart's member, prices its lines again, and sets (or drops) the tag number. */
    private static JsonObject refreshCart(Request r) {
        JsonObject body = r.json();
        int orderType = intOf(body, "orderType");
        String key = str(body, "shoppingKey");
        if (key == null || key.isBlank()) throw ApiException.badRequest("shoppingKey");
        JsonObject cart = cart(r, key, orderType, true);
        String memberUserId = str(body, "memberUserId");
        if (memberUserId == null) {
            cart.add("memberUserId", JsonNull.INSTANCE);
            cart.add("memberInfo", JsonNull.INSTANCE);
        } else {
            setMember(r, cart, memberUserId);
        }
        // The app sends the tag number it keeps with every refresh; one left out (re-elected) is dropped.
        cart.add("tagNum", body.has("tagNum") ? body.get("tagNum") : JsonNull.INSTANCE);
        JsonArray repriced = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("goodsList")) {
            JsonObject l = e.getAsJsonObject();
            addLine(repriced, priced(r, cart, l, intOf(l, "count")));
        }
        cart.add("goodsList", repriced);
        total(cart);
        JsonObject seatNo = orderType == 0 ? seatNos(r.state()).getAsJsonObject(cart.get("cacheKey").getAsString()) : null;
        if (seatNo != null) {
            seatNo.add("memberUserId", cart.get("memberUserId"));
            seatNo.add("tagNum", cart.get("tagNum"));
        }
        return answer(cart);
    }

    private static void setMember(Request r, JsonObject cart, String memberUserId) {
        JsonObject m = memberByUserId(r.state(), r.session().businessId(), memberUserId);
        if (m == null) throw ApiException.notFound("member " + memberUserId);
        cart.add("memberUserId", m.get("userId"));
        JsonObject info = new JsonObject();
        info.add("memberNo", m.get("memberNo"));
        info.add("memberLevelName", m.get("memberLevelName"));
        info.add("exclusiveBusinessId", m.get("exclusiveBusinessId"));
        cart.add("memberInfo", info);
    }

    static JsonObject memberByUserId(State state, long businessId, String userId) {
        if (userId == null || userId.isBlank()) return null;
        for (JsonElement e : state.section("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("businessId").getAsLong() == businessId && m.get("userId").getAsString().equals(userId)) return m;
        }
        return null;
    }

    private static JsonArray queryMember(Request r) {
        String no = r.pathParam("memberNo").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.state().section("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("businessId").getAsLong() != r.session().businessId()) continue;
            if (no.equals(m.get("memberNo").getAsString()) || no.equals(m.get("phone").getAsString())) {
                JsonObject o = m.deepCopy();
                o.remove("businessId");
                o.remove("phone");
                o.addProperty("isEdit", false);
                o.addProperty("selected", false);
                out.add(o);
            }
        }
        if (out.isEmpty()) throw ApiException.notFound("会员 " + no);
        return out;
    }

    // ---------------------------------------------------------------- tables and seat numbers

    /** The seed seat (with its area) of the business, or an error. */
    static JsonObject[] seedSeat(Request r, long seatId) {
        for (JsonElement e : r.state().section("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("businessId").getAsLong() != r.session().businessId()) continue;
            for (JsonElement s : area.getAsJsonArray("seatList")) {
                if (s.getAsJsonObject().get("id").getAsLong() == seatId) return new JsonObject[]{area, s.getAsJsonObject()};
            }
        }
        throw ApiException.notFound("seat " + seatId);
    }

    static JsonObject order(State state, long businessId, long orderId) {
        for (JsonObject o : state.ordersOf(businessId)) {
            if (longOf(o, "id") == orderId) return o;
        }
        return null;
    }

    /**
     * The seat numbers of a seat, oldest first, brought in line with the stored orders: a live
     * order without one gets one, one whose order has ended goes.
     */
    static List<JsonObject> seatNosOf(Request r, long seatId) {
        State state = r.state();
        JsonObject all = seatNos(state);
        long businessId = r.session().businessId();
        for (String key : new ArrayList<>(all.keySet())) {
            JsonObject s = all.getAsJsonObject(key);
            if (longOf(s, "seatId") != seatId || str(s, "orderId") == null) continue;
            JsonObject o = order(state, businessId, Long.parseLong(str(s, "orderId")));
            if (o == null || !StoreFrontEndpoints.isLive(o) || longOf(o, "seatId") != seatId) all.remove(key);
        }
        for (JsonObject o : state.ordersOf(businessId)) {
            if (intOf(o, "orderType") != 0 || longOf(o, "seatId") != seatId || !StoreFrontEndpoints.isLive(o)) continue;
            String id = String.valueOf(longOf(o, "id"));
            boolean has = all.entrySet().stream().anyMatch(e -> id.equals(str(e.getValue().getAsJsonObject(), "orderId")));
            if (has) continue;
            JsonObject s = newSeatNo(r, seatId, all);
            s.addProperty("orderId", id);
            s.addProperty("personCount", intOf(o, "personCount"));
            s.addProperty("isNew", 0);
            s.add("memberUserId", o.has("memberUserId") ? o.get("memberUserId") : JsonNull.INSTANCE);
            o.addProperty("cacheKey", s.get("cacheKey").getAsString());
            o.addProperty("seatNo", s.get("seatNo").getAsString());
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            if (longOf(e.getValue().getAsJsonObject(), "seatId") == seatId) list.add(e.getValue().getAsJsonObject());
        }
        list.sort(Comparator.comparingInt(s -> intOf(s, "seatNo")));
        return list;
    }

    /** A new seat number (the next free number at the seat), stored. */
    private static JsonObject newSeatNo(Request r, long seatId, JsonObject all) {
        int no = 1;
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            JsonObject s = e.getValue().getAsJsonObject();
            if (longOf(s, "seatId") == seatId) no = Math.max(no, intOf(s, "seatNo") + 1);
        }
        JsonObject s = new JsonObject();
        String cacheKey = "S" + r.state().nextId("cacheKey");
        s.addProperty("businessId", String.valueOf(r.session().businessId()));
        s.addProperty("seatId", seatId);
        s.addProperty("cacheKey", cacheKey);
        s.addProperty("seatNo", String.valueOf(no));
        s.add("orderId", JsonNull.INSTANCE);
        s.addProperty("personCount", 0);
        s.addProperty("isNew", 1);
        s.add("memberUserId", JsonNull.INSTANCE);
        s.add("tagNum", JsonNull.INSTANCE);
        s.addProperty("operationTime", System.currentTimeMillis());
        all.add(cacheKey, s);
        return s;
    }

    /** SeatNoVO of a seat number. */
    static JsonObject seatNoVO(Request r, JsonObject s, int futurePay) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"businessId", "seatId", "cacheKey", "seatNo", "orderId", "personCount", "isNew",
                "memberUserId", "tagNum"}) {
            o.add(key, s.get(key));
        }
        JsonObject order = str(s, "orderId") == null ? null
                : order(r.state(), r.session().businessId(), Long.parseLong(str(s, "orderId")));
        o.addProperty("orderStatus", order == null ? 0 : intOf(order, "orderStatus"));
        o.addProperty("selected", false);
        o.addProperty("futurePay", futurePay);
        o.add("serialNo", order == null ? JsonNull.INSTANCE : order.get("orderNo"));
        return o;
    }

    private static JsonObject tableDetail(Request r) {
        long seatId = r.pathParamLong("seatId");
        JsonObject[] found = seedSeat(r, seatId);
        JsonObject seat = found[1];
        JsonObject business = r.state().find("businesses", "id", r.session().businessId());
        List<JsonObject> list = seatNosOf(r, seatId);
        // A free seat number (no order yet) for the next party; the lite counter always needs one.
        boolean lite = intOf(business, "isLiteMode") == 1;
        if (list.isEmpty() || lite && list.stream().allMatch(s -> str(s, "orderId") != null)) {
            list.add(newSeatNo(r, seatId, seatNos(r.state())));
        }
        int futurePay = intOf(business, "futurePay");
        JsonArray vos = new JsonArray();
        int persons = 0;
        for (JsonObject s : list) {
            vos.add(seatNoVO(r, s, futurePay));
            persons += intOf(s, "personCount");
        }
        JsonObject t = new JsonObject();
        t.add("seatName", seat.get("seatName"));
        long subscribeStart = subscribeStart(r, seatId);
        t.addProperty("subscribe", subscribeStart > 0 ? 1 : 0);
        t.addProperty("subStartTime", subscribeStart);
        t.addProperty("id", seatId);
        t.add("seatNoVOList", vos);
        t.addProperty("futurePay", futurePay);
        t.addProperty("onlinePay", intOf(business, "onlinePay"));
        t.addProperty("workStatus", intOf(business, "workStatus"));
        t.addProperty("groupDesk", intOf(business, "groupDesk"));
        t.addProperty("personCount", persons);
        t.add("seatCount", seat.get("seatCount"));
        stamp(t);
        t.addProperty("delFlag", 0);
        return t;
    }

    /** The start of the seat's earliest waiting reservation, or 0 (AppointmentEndpoints). */
    static long subscribeStart(Request r, long seatId) {
        return AppointmentEndpoints.subscribeStart(r.state(), r.session().businessId(), seatId);
    }

    /** Drops the seat's seat numbers that have neither an order nor goods in their cart. */
    private static String clearEmptySeatNos(Request r) {
        long seatId = r.pathParamLong("seatId");
        seedSeat(r, seatId);
        State state = r.state();
        for (JsonObject s : seatNosOf(r, seatId)) {
            if (str(s, "orderId") != null) continue;
            String key = s.get("cacheKey").getAsString();
            JsonElement cart = carts(state).get("0/" + key);
            if (cart == null || cart.getAsJsonObject().getAsJsonArray("goodsList").isEmpty()) {
                seatNos(state).remove(key);
                dropCart(state, key, 0);
            }
        }
        return "";
    }

    /** Drops a seat number that has no order yet, with its cart. */
    private static String cleanSeatNo(Request r) {
        State state = r.state();
        String key = r.pathParam("cacheKey");
        JsonObject s = seatNos(state).getAsJsonObject(key);
        if (s == null) throw ApiException.notFound("seat number " + key);
        if (str(s, "orderId") != null) throw ApiException.badRequest("cacheKey");
        seatNos(state).remove(key);
        dropCart(state, key, 0);
        return "";
    }

    /** A shared table: a new seat number for another party, while places are left. */
    private static JsonObject splitSeat(Request r) {
        long seatId = r.pathParamLong("seatId");
        JsonObject seat = seedSeat(r, seatId)[1];
        JsonObject business = r.state().find("businesses", "id", r.session().businessId());
        if (intOf(business, "groupDesk") != 1) throw ApiException.badRequest("groupDesk");
        List<JsonObject> list = seatNosOf(r, seatId);
        int persons = list.stream().mapToInt(s -> intOf(s, "personCount")).sum();
        if (persons >= intOf(seat, "seatCount")) {
            throw new ApiException(ApiException.FAILURE, "餐位已满", "The table is full", "餐位已滿");
        }
        return seatNoVO(r, newSeatNo(r, seatId, seatNos(r.state())), intOf(business, "futurePay"));
    }

    private static JsonObject liveSeatNo(Request r, String cacheKey) {
        JsonObject s = seatNos(r.state()).getAsJsonObject(cacheKey);
        if (s == null) throw ApiException.notFound("seat number " + cacheKey);
        return s;
    }

    /** Diner of a seat number; one whose count was never set answers an error (the app then asks for it). */
    private static JsonObject dinerCount(Request r) {
        JsonObject s = liveSeatNo(r, r.pathParam("cacheKey"));
        if (intOf(s, "personCount") <= 0) {
            throw new ApiException(ApiException.FAILURE, "未设置就餐人数", "The number of diners is not set", "未設置就餐人數");
        }
        JsonObject d = new JsonObject();
        d.addProperty("personCount", intOf(s, "personCount"));
        d.addProperty("operationTime", longOf(s, "operationTime"));
        d.addProperty("userId", r.session().accountId());
        return d;
    }

    private static String setDinerCount(Request r) {
        JsonObject body = r.json();
        int count = intOf(body, "personCount");
        if (count <= 0) throw ApiException.badRequest("personCount");
        JsonObject s = liveSeatNo(r, str(body, "cacheKey"));
        s.addProperty("personCount", count);
        s.addProperty("isNew", 0);
        s.addProperty("operationTime", System.currentTimeMillis());
        if (str(s, "orderId") != null) {
            JsonObject o = order(r.state(), r.session().businessId(), Long.parseLong(str(s, "orderId")));
            if (o != null) o.addProperty("personCount", count);
        }
        return "";
    }

    private static String setOrderPersonCount(Request r) {
        JsonObject body = r.json();
        int count = intOf(body, "personCount");
        if (count <= 0) throw ApiException.badRequest("personCount");
        long orderId = longOf(body, "orderId");
        JsonObject o = order(r.state(), r.session().businessId(), orderId);
        if (o == null) throw ApiException.notFound("order " + orderId);
        o.addProperty("personCount", count);
        for (Map.Entry<String, JsonElement> e : seatNos(r.state()).entrySet()) {
            JsonObject s = e.getValue().getAsJsonObject();
            if (String.valueOf(orderId).equals(str(s, "orderId"))) s.addProperty("personCount", count);
        }
        return "";
    }

    // ---------------------------------------------------------------- dine-in orders

    /**
     * The cart of a seat number becomes a new order (orderStatus 1, unpaid, on the table) or, when
     * the seat number already has a live order, is added to it as a new detail. The cart is then
     * emptied. A sold-out goods in the cart fails with SOLD_OUT.
     */
    private static JsonObject submitDineOrder(Request r) {
        JsonObject body = r.json();
        State state = r.state();
        String key = str(body, "shoppingKey");
        JsonObject s = liveSeatNo(r, key == null ? "" : cartKey(state, key, 0));
        JsonObject cart = cart(r, s.get("cacheKey").getAsString(), 0, false);
        JsonArray lines = cart.getAsJsonArray("goodsList");
        if (lines.isEmpty()) throw new ApiException(ApiException.FAILURE, "请添加商品", "Please add goods", "請添加商品");
        for (JsonElement e : lines) checkSellable(r, longOf(e.getAsJsonObject(), "goodsId"));
        long now = System.currentTimeMillis();
        long businessId = r.session().businessId();
        JsonObject order = str(s, "orderId") == null ? null : order(state, businessId, Long.parseLong(str(s, "orderId")));
        if (order != null && !StoreFrontEndpoints.isLive(order)) order = null;
        if (order == null) {
            long id = state.nextId("orders");
            order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("orderNo", "NO" + id);
            order.addProperty("businessId", businessId);
            order.addProperty("orderType", 0);
            order.addProperty("orderStatus", 1);
            order.addProperty("payStatus", 0);
            order.add("seatId", s.get("seatId"));
            order.addProperty("personCount", Math.max(1, intOf(s, "personCount")));
            order.addProperty("totalAmount", BigDecimal.ZERO);
            order.addProperty("takeMealNo", "");
            order.addProperty("orderTime", now);
            order.addProperty("cashierTime", now);
            order.add("finishTime", JsonNull.INSTANCE);
            order.addProperty("delFlag", 0);
            order.add("goodsList", new JsonArray());
            order.add("details", new JsonArray());
            order.add("cacheKey", s.get("cacheKey"));
            order.add("seatNo", s.get("seatNo"));
            // As the store had it when the order was placed.
            order.add("futurePay", r.state().find("businesses", "id", businessId).get("futurePay"));
            order.addProperty("userId", r.session().accountId());
            order.add("whoOrder", r.state().find("accounts", "id", r.session().accountId()).get("realname"));
            // The receipt is not printed yet (the submit's isPrint asks for the kitchen tickets).
            order.addProperty("isPrint", 0);
            state.addOrder(order);
            s.addProperty("orderId", String.valueOf(id));
            s.addProperty("isNew", 0);
        } else if (intOf(body, "submitType") == 1) {
            order.addProperty("orderStatus", 1);
        }
        order.add("memberUserId", cart.get("memberUserId"));
        order.add("tagNum", cart.get("tagNum"));
        TagNumberEndpoints.take(r, order);
        // Dishes added without a remark keep the order's remark.
        String remark = str(body, "remark");
        if (remark != null && !remark.isBlank() || !order.has("remark")) order.addProperty("remark", remark == null ? "" : remark);
        order.addProperty("updateTime", now);
        long detailId = state.nextId("orderDetails");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", detailId);
        detail.addProperty("orderStatus", 1);
        detail.addProperty("remark", remark == null ? "" : remark);
        detail.addProperty("orderTime", now);
        details(order).add(detail);
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("ordDetailId", detailId);
            l.addProperty("ordGoodsId", state.nextId("orderGoods"));
            l.addProperty("goodsStatus", 3);
            order.getAsJsonArray("goodsList").add(l);
        }
        orderTotal(order);
        dropCart(state, s.get("cacheKey").getAsString(), 0);
        pushOrder(r, order, "dine_in_submit_order");
        // The kitchen tickets of the dishes sent, when the submit asks for them.
        if (intOf(body, "isPrint") == 1) PrinterEndpoints.printOnHosts(state, businessId, 0, detailId, 0);
        JsonObject out = new JsonObject();
        out.addProperty("orderTime", longOf(order, "orderTime"));
        out.addProperty("orderId", String.valueOf(longOf(order, "id")));
        out.add("orderNo", order.get("orderNo"));
        out.addProperty("playStatus", false);
        out.addProperty("isPrint", intOf(body, "isPrint"));
        return out;
    }

    /** Tells the business's devices that a dine-in order changed (OrderResult under "ord_bus_rent_money"). */
    static void pushOrder(Request r, JsonObject order, String scope) {
        JsonObject p = new JsonObject();
        p.addProperty("ordBusNewOrder", "ord_bus_rent_money");
        p.add("orderType", order.get("orderType"));
        p.add("seatId", order.get("seatId"));
        p.add("takeOutOrderId", order.get("id"));
        p.addProperty("operator", 0);
        p.addProperty("scope", scope);
        p.add("data", JsonNull.INSTANCE);
        p.add("cacheKey", order.has("cacheKey") ? order.get("cacheKey") : JsonNull.INSTANCE);
        p.addProperty("takeOutOrderStatus", 0);
        p.add("seatNo", order.has("seatNo") ? order.get("seatNo") : JsonNull.INSTANCE);
        r.state().push(longOf(order, "businessId"), p);
    }

    /**
     * Without updateIds and goodsList: count units of the line are returned (the line goes when
     * none is left). Otherwise one unit becomes a new line with the specs (updateIds) or combo
     * items (goodsList) given, priced from the seed. The order's total follows.
     */
    private static String updateMenu(Request r) {
        JsonObject body = r.json();
        long orderId = longOf(body, "orderId");
        JsonObject order = order(r.state(), r.session().businessId(), orderId);
        if (order == null || !StoreFrontEndpoints.isLive(order)) throw ApiException.notFound("order " + orderId);
        JsonArray lines = order.getAsJsonArray("goodsList");
        JsonObject line = null;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = orderLine(order, lines.get(i).getAsJsonObject(), i);
            boolean same = body.has("orderGoodsId") && !body.get("orderGoodsId").isJsonNull()
                    ? longOf(l, "ordGoodsId") == longOf(body, "orderGoodsId")
                    : longOf(l, "goodsId") == longOf(body, "goodsId");
            if (same) {
                line = lines.get(i).getAsJsonObject();
                for (String key : new String[]{"ordDetailId", "ordGoodsId"}) line.add(key, l.get(key));
                break;
            }
        }
        if (line == null) throw ApiException.notFound("goods " + longOf(body, "goodsId"));
        int count = Math.max(1, intOf(body, "count"));
        JsonArray updateIds = body.has("updateIds") && body.get("updateIds").isJsonArray() ? body.getAsJsonArray("updateIds") : new JsonArray();
        boolean change = !updateIds.isEmpty() || (body.has("goodsList") && body.get("goodsList").isJsonArray());
        if (count > intOf(line, "count") || (change && count != 1)) throw ApiException.badRequest("count");
        if (change) {
            JsonObject sent = new JsonObject();
            sent.add("goodsId", line.get("goodsId"));
            sent.add("ruleIdList", updateIds);
            if (body.has("goodsList") && body.get("goodsList").isJsonArray()) sent.add("goodsList", body.get("goodsList"));
            JsonObject priceCart = new JsonObject();
            priceCart.add("memberUserId", order.has("memberUserId") ? order.get("memberUserId") : JsonNull.INSTANCE);
            JsonObject changed = priced(r, priceCart, sent, 1);
            changed.add("ordDetailId", line.get("ordDetailId"));
            changed.addProperty("ordGoodsId", r.state().nextId("orderGoods"));
            changed.addProperty("goodsStatus", 3);
            lines.add(changed);
        }
        int left = intOf(line, "count") - count;
        if (left > 0) line.addProperty("count", left);
        else removeLine(lines, line);
        orderTotal(order);
        order.addProperty("updateTime", System.currentTimeMillis());
        return "";
    }

    private static JsonObject changeSeat(Request r) {
        long orderId = parseLong(r.query("orderId"), "orderId");
        long seatId = parseLong(r.query("seatId"), "seatId");
        seedSeat(r, seatId);
        JsonObject order = order(r.state(), r.session().businessId(), orderId);
        if (order == null || !StoreFrontEndpoints.isLive(order) || intOf(order, "orderType") != 0) {
            throw ApiException.notFound("order " + orderId);
        }
        long from = longOf(order, "seatId");
        if (from == seatId) throw ApiException.badRequest("seatId");
        JsonObject moved = null;
        for (JsonObject s : seatNosOf(r, from)) {
            if (String.valueOf(orderId).equals(str(s, "orderId"))) moved = s;
        }
        JsonObject all = seatNos(r.state());
        seatNosOf(r, seatId);
        int no = 1;
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            JsonObject s = e.getValue().getAsJsonObject();
            if (longOf(s, "seatId") == seatId) no = Math.max(no, intOf(s, "seatNo") + 1);
        }
        order.addProperty("seatId", seatId);
        order.addProperty("seatNo", String.valueOf(no));
        order.addProperty("updateTime", System.currentTimeMillis());
        moved.addProperty("seatId", seatId);
        moved.addProperty("seatNo", String.valueOf(no));
        JsonObject out = new JsonObject();
        out.addProperty("orderId", orderId);
        out.addProperty("seatId", seatId);
        out.addProperty("seatNo", String.valueOf(no));
        out.add("cacheKey", moved.get("cacheKey"));
        return out;
    }

    /** A number of the request (query or body text), or a bad-request error naming it. */
    static long parseLong(String v, String name) {
        try {
            return Long.parseLong(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(name);
        }
    }

    private static String closeOrder(Request r) {
        String id = r.query("id");
        long orderId;
        try {
            orderId = Long.parseLong(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("id");
        }
        JsonObject order = order(r.state(), r.session().businessId(), orderId);
        if (order == null || !StoreFrontEndpoints.isLive(order)) throw ApiException.notFound("order " + orderId);
        if (intOf(order, "payStatus") == 1) {
            throw new ApiException(ApiException.FAILURE, "订单已支付，请退款", "The order is paid, refund it instead", "訂單已支付，請退款");
        }
        long now = System.currentTimeMillis();
        order.addProperty("orderStatus", 2);
        order.addProperty("finishTime", now);
        TagNumberEndpoints.release(r, order);
        order.addProperty("updateTime", now);
        return "";
    }

    /** The order's details (one per submit); a seed order without them gets one for its goods. */
    static JsonArray details(JsonObject order) {
        if (!order.has("details")) {
            JsonArray list = new JsonArray();
            JsonObject d = new JsonObject();
            d.addProperty("id", longOf(order, "id"));
            d.addProperty("orderStatus", intOf(order, "orderStatus"));
            d.addProperty("remark", "");
            d.addProperty("orderTime", longOf(order, "orderTime"));
            list.add(d);
            order.add("details", list);
        }
        return order.getAsJsonArray("details");
    }

    /** Sets the order's totalAmount to the sum of its goods. */
    static void orderTotal(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject l = e.getAsJsonObject();
            total = total.add(l.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(intOf(l, "count"))));
        }
        order.addProperty("totalAmount", amount(total));
    }

    /** An amount as the app shows it as it comes: two decimals. */
    static BigDecimal amount(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** A stored price (or null) as an amount. */
    static JsonElement amount(JsonElement v) {
        return v == null || v.isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive(amount(v.getAsBigDecimal()));
    }

    /** An order line as OperatorGoods (seed orders hold goodsId, goodsName, count, price and a spec dish its specs). */
    static JsonObject orderLine(JsonObject order, JsonObject stored, int index) {
        JsonObject l = stored.deepCopy();
        if (!l.has("goodsType")) l.addProperty("goodsType", 0);
        if (!l.has("haveLinke")) l.addProperty("haveLinke", 0);
        if (!l.has("ruleIdList")) l.add("ruleIdList", new JsonArray());
        if (!l.has("ruleList")) l.add("ruleList", new JsonArray());
        if (!l.has("goodsList")) l.add("goodsList", new JsonArray());
        if (!l.has("goodsHash")) l.addProperty("goodsHash", "g" + longOf(l, "goodsId"));
        if (!l.has("ordDetailId")) l.addProperty("ordDetailId", details(order).get(0).getAsJsonObject().get("id").getAsLong());
        if (!l.has("ordGoodsId")) l.addProperty("ordGoodsId", longOf(order, "id") * 100 + index);
        l.addProperty("goodsStatus", 3);
        l.addProperty("selected", false);
        l.addProperty("operationGoods", 0);
        l.addProperty("action", 0);
        l.add("orderStatus", order.get("orderStatus"));
        return l;
    }

    /** OrderDetail of a stored order: its goods, details and amounts. */
    static JsonObject orderDetailOf(Request r, JsonObject order) {
        State state = r.state();
        JsonObject business = state.find("businesses", "id", longOf(order, "businessId"));
        JsonObject d = new JsonObject();
        BigDecimal total = amount(order.get("totalAmount").getAsBigDecimal());
        boolean paid = intOf(order, "payStatus") == 1;
        for (String key : new String[]{"unRealAmount", "couponAmount", "couponPrice", "balance", "payMoney", "refund",
                "realAmount", "makeUpAmount", "totalServiceAmount", "realMoney", "serviceAmount", "discountAmount",
                "addDiscountAmount", "chargeRatio", "teaPositionAmount", "teaTotalAmount", "merchantCreditMoney", "payRate", "payRateMoney", "platformServiceRate",
                "platformServiceMoney", "platformSubsidyMoney", "userServiceMoney", "deliveryMerchantMoney",
                "deliveryUserMoney", "freightDiscount", "estimatedDeliveryFee", "actualFreightMoney",
                "platformFreightMoney", "refundFreightMoney", "redressFreightMoney"}) {
            d.addProperty(key, BigDecimal.ZERO);
        }
        d.addProperty("totalAmount", total);
        d.addProperty("totalRealAmount", total);
        d.addProperty("nowAmount", total);
        d.addProperty("unMoney", total);
        d.addProperty("unRealAmount", paid ? BigDecimal.ZERO : total);
        if (paid) {
            d.addProperty("payMoney", total);
            d.addProperty("realAmount", total);
            d.addProperty("realMoney", total);
        }
        for (String key : new String[]{"couponId", "couponType", "useminPrice", "onlinePayment", "orderSource", "subtotal",
                "delFlag", "tempOrderStatus", "canteenCharge", "payType", "chargeRatioSwitch", "teaPositionSwitch",
                "unifiedCharge", "firstOrder", "deliveryTimeType", "isWipeZero", "invoiceSwitchShowFlag",
                "changeToMerchantFlag", "invoicePrintButtonShowFlag", "refundFreightIdent", "invoiceFlag",
                "distanceUser", "merchantReceiveDeadline", "riderReceiveDeadline", "sendDeliveryOrderTime"}) {
            d.addProperty(key, 0);
        }
        // Fees waived at checkout: none unless the payment waived them.
        d.add("serviceAmountD", order.has("serviceAmountD") ? order.get("serviceAmountD") : JsonNull.INSTANCE);
        d.add("teaPositionUndone", order.has("teaPositionUndone") ? order.get("teaPositionUndone") : JsonNull.INSTANCE);
        d.add("whoOrder", order.has("whoOrder") ? order.get("whoOrder") : JsonNull.INSTANCE);
        JsonObject member = memberByUserId(state, longOf(order, "businessId"), str(order, "memberUserId"));
        d.addProperty("isMemberOrder", member == null ? 0 : 1);
        if (member != null) {
            JsonObject benefits = new JsonObject();
            benefits.add("memberNo", member.get("memberNo"));
            benefits.add("memberLevelName", member.get("memberLevelName"));
            benefits.add("exclusiveBusinessId", member.get("exclusiveBusinessId"));
            d.add("orderMemberBenefits", benefits);
        }
        d.addProperty("isNegativeSign", 0);
        d.add("takeMealNo", order.get("takeMealNo"));
        d.add("businessId", order.get("businessId"));
        d.add("orderTime", order.get("orderTime"));
        d.add("overTime", order.get("orderTime"));
        d.add("busNameEn", business.get("busNameEn"));
        d.add("busName", business.get("busName"));
        d.add("busAddress", business.get("busAddress"));
        d.add("busPhone", business.get("phone"));
        d.add("customerServiceUrl", state.object("platform").get("customerServiceUrl"));
        d.add("businessName", business.get("busName"));
        d.add("storeName", business.get("storeName"));
        d.add("id", order.get("id"));
        d.addProperty("futurePay", intOf(order, "futurePay"));
        d.add("onlinePay", business.get("onlinePay"));
        d.add("orderNo", order.get("orderNo"));
        d.add("orderStatus", order.get("orderStatus"));
        d.add("orderType", order.get("orderType"));
        d.add("payStatus", order.get("payStatus"));
        d.addProperty("payNo", "");
        d.add("serialNo", order.get("orderNo"));
        d.add("personCount", order.get("personCount"));
        JsonObject[] seat = longOf(order, "seatId") == 0 ? null : seedSeatOrNull(state, longOf(order, "seatId"));
        d.add("seatName", seat == null ? JsonNull.INSTANCE : seat[1].get("seatName"));
        d.add("areaName", seat == null ? JsonNull.INSTANCE : seat[0].get("areaName"));
        d.add("seatNo", order.has("seatNo") ? order.get("seatNo") : JsonNull.INSTANCE);
        d.add("seatId", order.get("seatId"));
        d.addProperty("refundRemark", "");
        d.addProperty("payProof", "");
        d.addProperty("refundOrderNo", "");
        d.add("updateTime", order.get("updateTime"));
        d.add("cashierTime", order.get("cashierTime"));
        d.add("takeFoodTime", order.get("orderTime"));
        d.add("finishTime", order.get("finishTime"));
        d.add("isPrint", order.has("isPrint") ? order.get("isPrint") : JsonNull.INSTANCE);
        d.addProperty("timestamp", System.currentTimeMillis());
        d.addProperty("isInvoice", false);
        JsonArray goods = new JsonArray();
        JsonArray stored = order.getAsJsonArray("goodsList");
        for (int i = 0; i < stored.size(); i++) goods.add(orderLine(order, stored.get(i).getAsJsonObject(), i));
        d.add("goodsList", goods);
        JsonArray detailVOs = new JsonArray();
        for (JsonElement e : details(order)) {
            JsonObject det = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray detGoods = new JsonArray();
            for (JsonElement g : goods) {
                JsonObject l = g.getAsJsonObject();
                if (longOf(l, "ordDetailId") != longOf(det, "id")) continue;
                detGoods.add(l);
                sum = sum.add(l.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(intOf(l, "count"))));
            }
            vo.addProperty("amountType", 0);
            vo.addProperty("couponAmount", 0);
            vo.add("id", det.get("id"));
            vo.add("list", new JsonArray());
            vo.add("orderId", order.get("id"));
            vo.add("orderNo", order.get("orderNo"));
            vo.add("orderStatus", det.get("orderStatus"));
            vo.addProperty("ordGoodsId", 0);
            vo.add("ordDetailId", det.get("id"));
            vo.addProperty("realAmount", amount(sum));
            vo.add("remark", det.get("remark"));
            vo.addProperty("serviceAmount", 0);
            vo.add("takeMealNo", order.get("takeMealNo"));
            vo.addProperty("totalAmount", amount(sum));
            vo.add("orderTime", det.get("orderTime"));
            vo.add("orderType", order.get("orderType"));
            vo.addProperty("deliveryType", 0);
            vo.addProperty("makeUpAmount", 0);
            vo.addProperty("takeOutDiscountRate", 0);
            vo.addProperty("takeOutDiscountRateSwitch", 0);
            vo.addProperty("takeoutType", 0);
            vo.addProperty("customerName", "");
            vo.add("goodsList", detGoods);
            detailVOs.add(vo);
        }
        d.add("detailVOList", detailVOs);
        d.add("seatList", new JsonArray());
        d.add("orderDynamicList", new JsonArray());
        JsonObject address = new JsonObject();
        address.addProperty("contactUserName", "");
        address.addProperty("phoneNum", "");
        address.addProperty("sex", 0);
        d.add("userAddressVO", address);
        JsonObject delivery = business.getAsJsonObject("businessDeliveryVO").deepCopy();
        delivery.add("businessName", business.get("busName"));
        delivery.addProperty("isSelf", 1);
        delivery.addProperty("isDoshoku", 1);
        delivery.addProperty("unifiedCharge", 0);
        delivery.addProperty("diningOutTime", intOf(delivery, "diningOutTime"));
        d.add("accBusinessDeliveryVO", delivery);
        JsonObject ext = new JsonObject();
        ext.add("orderId", order.get("id"));
        ext.add("tagNum", order.has("tagNum") ? order.get("tagNum") : JsonNull.INSTANCE);
        ext.add("isLiteMode", business.get("isLiteMode"));
        ext.add("tagNumId", order.has("tagNumId") ? order.get("tagNumId") : JsonNull.INSTANCE);
        d.add("orderExtensionInfo", ext);
        TakeAwayEndpoints.addTakeAwayFields(order, d);
        return d;
    }

    static JsonObject[] seedSeatOrNull(State state, long seatId) {
        for (JsonElement e : state.section("areas")) {
            JsonObject area = e.getAsJsonObject();
            for (JsonElement s : area.getAsJsonArray("seatList")) {
                if (s.getAsJsonObject().get("id").getAsLong() == seatId) return new JsonObject[]{area, s.getAsJsonObject()};
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    static int intOf(JsonObject o, String key) {
        return StoreFrontEndpoints.intOf(o, key);
    }

    static long longOf(JsonObject o, String key) {
        return StoreFrontEndpoints.longOf(o, key);
    }

    /** A field as text, or null when absent, null or blank-free empty. */
    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v == null || v.isJsonNull()) return null;
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }
}
