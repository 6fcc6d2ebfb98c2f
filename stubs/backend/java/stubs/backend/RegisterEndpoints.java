// Stand-in for the app's REST backend: merchant registration (UserApis.registerModel,
// requestVerificationCode, register): the seed's dictionaries, SMS codes issued per phone and
// checked once, and the registrations kept for review.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RegisterEndpoints {

    private RegisterEndpoints() {}

    static void register(Backend backend) {
        // UserApis.registerModel -> NetResult<List<DictCodeBean>> {itemText, itemValue}.
        backend.publicRoute("GET", "/admin/sys/dict/getDictItemsBydictCode/{dictCode}", RegisterEndpoints::dictionary);
        // UserApis.requestVerificationCode -> NetResult<Any>; phone = dialing code + phone.
        backend.publicRoute("GET", "/base/sms/sendVerifiCode/{phone}/{type}/1", RegisterEndpoints::sendCode);
        // UserApis.register -> NetResult<Any>; body {phone, captcha, name, busName, password (MD5),
        // jpushId, storeType, fatherPhone, isLiteMode, userSource}.
        backend.publicRoute("POST", "/account/merchant/info/registerMerchant", RegisterEndpoints::registerMerchant);
    }

    /** The entries of the seed's dictionary of that code; an unknown code has none. */
    private static JsonArray dictionary(Request r) {
        JsonObject dictionaries = r.state().object("dictionaries");
        JsonElement items = dictionaries.get(r.pathParam("dictCode"));
        return items == null ? new JsonArray() : items.getAsJsonArray().deepCopy();
    }

    /** Issues a new six-digit code for the phone and purpose (type), replacing an earlier one. */
    private static Object sendCode(Request r) {
        String phone = r.pathParam("phone");
        if (!phone.matches("\\d{5,20}")) throw ApiException.badRequest("phone");
        r.state().issueSmsCode(phone + "/" + r.pathParam("type"));
        return null;
    }

    /**
     * Checks the registration code (type 7, used once) and that the phone has no account or
     * registration yet, then keeps the registration for review.
     */
    private static Object registerMerchant(Request r) {
        State state = r.state();
        String phone = r.bodyString("phone");
        String captcha = r.bodyString("captcha");
        if (phone == null || phone.isBlank()) throw ApiException.badRequest("phone");
        if (captcha == null || !state.takeSmsCode(phone + "/7", captcha.trim())) {
            throw new ApiException(ApiException.FAILURE, "验证码错误或已失效",
                    "The verification code is wrong or has expired", "驗證碼錯誤或已失效");
        }
        if (state.accountByMobile(phone) != null || state.find("merchantRegistrations", "phone", phone) != null) {
            throw new ApiException(ApiException.FAILURE, "该手机号已注册",
                    "This phone number is already registered", "該手機號已註冊");
        }
        JsonObject registration = new JsonObject();
        registration.addProperty("id", state.nextId("merchantRegistrations"));
        for (String key : new String[] {"phone", "name", "busName", "password", "jpushId", "fatherPhone"}) {
            registration.addProperty(key, String.valueOf(r.bodyString(key) == null ? "" : r.bodyString(key)));
        }
        for (String key : new String[] {"storeType", "isLiteMode", "userSource"}) {
            String v = r.bodyString(key);
            registration.addProperty(key, v == null ? 0 : (int) Double.parseDouble(v));
        }
        registration.addProperty("status", "pending_review");
        state.section("merchantRegistrations").add(registration);
        return null;
    }
}
