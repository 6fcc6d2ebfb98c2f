// Stand-in for the app's REST backend: the meal tag (table-sign) number of a dine-in order
// (PlaceOrderApi.editOrderTagNumber). The numbers are the seed's "tagNumbers"; one held by an order
// is marked in use (isUse 1), so the picker (GET /food/tag/number/page?isUse=0) offers the free ones;
// an order closed (cancelled, paid or finished) frees its number.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class TagNumberEndpoints {

    private TagNumberEndpoints() {}

    static void register(Backend backend) {
        // PlaceOrderApi.editOrderTagNumber {orderId, tagNumId (null drops the tag)} -> String.
        backend.route("POST", "/orders/dine-in/editOrderTagNumber", TagNumberEndpoints::editOrderTagNumber);
    }

    private static Object editOrderTagNumber(Request r) {
        JsonObject body = r.json();
        String orderId = OrderingEndpoints.str(body, "orderId");
        if (orderId == null) throw ApiException.badRequest("orderId");
        JsonObject order = OrderingEndpoints.order(r.state(), r.session().businessId(), Long.parseLong(orderId));
        if (order == null || !StoreFrontEndpoints.isLive(order)) {
            throw ApiException.notFound(ApiException.pick(r.lang(), "订单", "Order", "訂單") + " " + orderId);
        }
        String tagNumId = OrderingEndpoints.str(body, "tagNumId");
        JsonObject tag = null;
        if (tagNumId != null) {
            tag = tag(r, "id", tagNumId);
            if (tag == null) throw ApiException.notFound(ApiException.pick(r.lang(), "餐牌号", "Meal sign number", "餐牌號") + " " + tagNumId);
            if (tag.get("isUse").getAsInt() == 1 && !tagNumId.equals(OrderingEndpoints.str(order, "tagNumId"))) {
                throw new ApiException(ApiException.FAILURE, "餐牌号使用中", "This meal sign number is in use", "餐牌號使用中");
            }
        }
        hold(r, order, tag);
        // The party at the table keeps the tag for the dishes added later.
        String cacheKey = OrderingEndpoints.str(order, "cacheKey");
        JsonObject seatNo = cacheKey == null ? null : OrderingEndpoints.seatNos(r.state()).getAsJsonObject(cacheKey);
        if (seatNo != null) seatNo.add("tagNum", order.get("tagNum"));
        JsonObject cart = cacheKey == null ? null : r.state().store("carts").getAsJsonObject("0/" + cacheKey);
        if (cart != null) cart.add("tagNum", order.get("tagNum"));
        return null;
    }

    /** A submitted order takes the number its cart was given (by its text) and marks it in use. */
    static void take(Request r, JsonObject order) {
        String tagNum = OrderingEndpoints.str(order, "tagNum");
        JsonObject tag = tagNum == null ? null : tag(r, "tagNum", tagNum);
        if (tag != null || OrderingEndpoints.str(order, "tagNumId") != null) hold(r, order, tag);
    }

    /** The order holds {@code tag} (null: none); the number it held before is free again. */
    private static void hold(Request r, JsonObject order, JsonObject tag) {
        JsonElement old = order.get("tagNumId");
        if (old != null && !old.isJsonNull() && (tag == null || tag.get("id").getAsLong() != old.getAsLong())) release(r, order);
        order.add("tagNum", tag == null ? JsonNull.INSTANCE : tag.get("tagNum"));
        order.add("tagNumId", tag == null ? JsonNull.INSTANCE : tag.get("id"));
        if (tag != null) tag.addProperty("isUse", 1);
    }

    /** The number a closed order held is free again (the order keeps its text). */
    static void release(Request r, JsonObject order) {
        String id = OrderingEndpoints.str(order, "tagNumId");
        JsonObject tag = id == null ? null : tag(r, "id", id);
        if (tag != null) tag.addProperty("isUse", 0);
    }

    private static JsonObject tag(Request r, String field, String value) {
        for (JsonElement e : r.state().section("tagNumbers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("businessId").getAsLong() == r.session().businessId() && t.get(field).getAsString().equals(value)) return t;
        }
        return null;
    }
}
