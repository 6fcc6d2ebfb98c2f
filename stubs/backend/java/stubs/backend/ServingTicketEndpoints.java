// Stand-in for the app's REST backend: the serving-ticket print request of a dine-in order
// (PlaceOrderApi.printSeatOrder), which the server hands to the store's printers. The request is
// stored in the seed's "ticketPrintRequests", beside the checkout-slip requests BillEndpoints keeps.
package stubs.backend;

import com.google.gson.JsonObject;

final class ServingTicketEndpoints {

    private ServingTicketEndpoints() {}

    static void register(Backend backend) {
        // {orderId}, areaId (the printing area, all when absent) -> NetResult<String>.
        backend.route("POST", "/orders/food/printer/order-details/ticket-print-request/{orderId}",
                ServingTicketEndpoints::printRequest);
    }

    /** Records a serving ticket to print for a live order of the business (ticket "serving"). */
    private static String printRequest(Request r) {
        JsonObject o = TakeAwayEndpoints.order(r, r.pathParamLong("orderId"));
        if (!StoreFrontEndpoints.isLive(o)) throw ApiException.badRequest("orderId");
        JsonObject job = new JsonObject();
        job.add("orderId", o.get("id"));
        job.addProperty("ticket", "serving");
        String area = r.query("areaId");
        job.addProperty("areaId", area == null || area.isEmpty() ? null : Long.valueOf(area));
        job.addProperty("time", System.currentTimeMillis());
        r.state().section("ticketPrintRequests").add(job);
        return "ok";
    }
}
