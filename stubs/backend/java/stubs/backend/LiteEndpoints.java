// Stand-in for the app's REST backend: the lite counter screen and sold-out goods (SellOutApis).
// Sold-out marks are kept on the seed's goods (isSellOut), so every goods list shows them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LiteEndpoints {

    private LiteEndpoints() {}

    static void register(Backend backend) {
        // PlaceOrderApi.liteMode -> Long: the lite store's single counter seat (its first area's first seat).
        backend.route("GET", "/food/merchant/seat/machine/seat/lite-mode", LiteEndpoints::liteSeat);
        // SellOutApis.goodsList -> List<GoodsType>: "all" (id 0) first, then the types by seq.
        backend.route("GET", "/food/goods/sold-out-goods-list", LiteEndpoints::soldOutGoodsList);
        // SellOutApis.changeGoodsStatus {sellOutStatus 1 sold out / 0 on sale again, goodsIdList}.
        backend.route("POST", "/food/goods/sold-out", LiteEndpoints::changeSoldOut);
    }

    private static long liteSeat(Request r) {
        String id = r.query("bussinessId");
        long businessId = id == null || id.isBlank() ? r.session().businessId() : Long.parseLong(id);
        JsonObject first = null;
        for (JsonElement e : r.state().section("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("businessId").getAsLong() != businessId || StoreFrontEndpoints.intOf(area, "delFlag") != 0) continue;
            if (area.getAsJsonArray("seatList").isEmpty()) continue;
            if (first == null || area.get("seq").getAsInt() < first.get("seq").getAsInt()) first = area;
        }
        if (first == null) throw ApiException.notFound(ApiException.pick(r.lang(), "座位", "Seat", "座位"));
        JsonObject seat = null;
        for (JsonElement e : first.getAsJsonArray("seatList")) {
            JsonObject s = e.getAsJsonObject();
            if (seat == null || s.get("seq").getAsInt() < seat.get("seq").getAsInt()) seat = s;
        }
        return seat.get("id").getAsLong();
    }

    /** The live goods types of the logged-in business, by seq. */
    static List<JsonObject> goodsTypes(Request r) {
        long businessId = r.session().businessId();
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : r.state().section("goodsTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("businessId").getAsLong() == businessId && StoreFrontEndpoints.intOf(t, "delFlag") == 0) types.add(t);
        }
        types.sort(Comparator.comparingInt(t -> t.get("seq").getAsInt()));
        return types;
    }

    private static JsonArray soldOutGoodsList(Request r) {
        List<JsonObject> types = goodsTypes(r);
        JsonArray all = new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonObject t : types) {
            JsonObject copy = t.deepCopy();
            for (JsonElement g : copy.getAsJsonArray("goodsList")) {
                JsonObject goods = g.getAsJsonObject();
                goods.addProperty("sellOutStatus", OrderingEndpoints.soldOut(goods) ? 1 : 0);
                all.add(goods.deepCopy());
            }
            out.add(copy);
        }
        JsonObject allType = new JsonObject();
        allType.addProperty("id", 0);
        allType.addProperty("businessId", r.session().businessId());
        allType.addProperty("typeName", ApiException.pick(r.lang(), "全部", "All", "全部"));
        allType.addProperty("seq", 0);
        allType.addProperty("isShow", 1);
        allType.addProperty("delFlag", 0);
        allType.add("goodsList", all);
        JsonArray list = new JsonArray();
        list.add(allType);
        list.addAll(out);
        return list;
    }

    /** Marks the listed goods of the business sold out (1) or on sale again (0). */
    private static Object changeSoldOut(Request r) {
        String status = r.bodyString("sellOutStatus");
        JsonElement ids = r.json().get("goodsIdList");
        if (status == null || !(status.equals("0") || status.equals("1"))) throw ApiException.badRequest("sellOutStatus");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw ApiException.badRequest("goodsIdList");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject found = null;
            for (JsonObject t : goodsTypes(r)) {
                for (JsonElement g : t.getAsJsonArray("goodsList")) {
                    if (g.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) found = g.getAsJsonObject();
                }
            }
            if (found == null) throw ApiException.notFound(ApiException.pick(r.lang(), "商品", "goods", "商品") + " " + id);
            goods.add(found);
        }
        for (JsonObject g : goods) g.addProperty("isSellOut", status.equals("1"));
        return null;
    }
}
