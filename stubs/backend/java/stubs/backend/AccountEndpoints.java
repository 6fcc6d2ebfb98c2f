// Stand-in for the app's REST backend: account endpoints (UserApis): login, which issues the
// session tokens the other endpoints check, logout, which ends one, the login and lock-screen
// password changes and the lock-screen unlock.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

final class AccountEndpoints {

    private static final long DEFAULT_SESSION_HOURS = 24 * 7;

    private AccountEndpoints() {}

    static void register(Backend backend) {
        // UserApis.login -> NetResult<LoginRecord>; body {"mobile","password","jPushId"}.
        backend.publicRoute("POST", "/ms-food-pos/accounts/login", AccountEndpoints::login);
        // UserApis.logout -> NetResult<Any>; ends the session of the token header.
        backend.route("POST", "/account/accuser/loginOut", AccountEndpoints::logout);
        // UserApis.modifyPassword -> NetResult<Any>; body {"password","newPassword"} (MD5).
        backend.route("PUT", "/ms-food-pos/accounts/password/modify", AccountEndpoints::modifyPassword);
        // UserApis.modifyLockScreenPassword -> NetResult<Any>;
        // body {"password","lockScreenPassword","confirmLockScreenPassword"} (MD5).
        backend.route("PUT", "/ms-food-pos/accounts/lockscreen/password/modify",
                AccountEndpoints::modifyLockScreenPassword);
        // UserApis.lockScreenLogin -> NetResult<Any>; body {"password"} = MD5 of the lock-screen password.
        backend.route("POST", "/ms-food-pos/accounts/lockscreen/login", AccountEndpoints::lockScreenLogin);
    }

    /** The code the app's ResetPasswordViewModelImpl reads as "the original password is wrong". */
    static final int PASSWORD_WRONG = 72310;

    /**
     * Body (UserApisImpl.login): mobile = dialing code + phone ("8613800000000"; the bare phone is
     * accepted too), password = lower-case hex MD5 of the password, jPushId = push registration id.
     * The seed stores each account's password in plain text; its MD5 is compared (any case).
     */
    private static JsonObject login(Request r) {
        State state = r.state();
        String mobile = r.bodyString("mobile");
        String passwordMd5 = r.bodyString("password");
        String jPushId = r.bodyString("jPushId");
        if (mobile == null || mobile.isBlank() || passwordMd5 == null || passwordMd5.isBlank()) {
            throw new ApiException(ApiException.FAILURE, "请输入手机号和密码",
                    "Please enter the phone number and password", "請輸入手機號和密碼");
        }
        JsonObject account = state.accountByMobile(mobile);
        if (account == null || !passwordMd5(account, "password").equalsIgnoreCase(passwordMd5.trim())) {
            throw ApiException.wrongAccountOrPassword();
        }
        if (account.get("status").getAsInt() != 1) {
            throw new ApiException(ApiException.FAILURE, "账号已停用", "This account is disabled", "賬號已停用");
        }
        long businessId = account.get("businessId").getAsLong();
        JsonObject business = state.find("businesses", "id", businessId);
        if (business == null) throw ApiException.notFound("business " + businessId);
        if (business.get("busStatus").getAsInt() == 2) {
            throw new ApiException(ApiException.FAILURE, "门店已停用", "This store is disabled", "門店已停用");
        }
        JsonObject role = state.find("roles", "id", account.get("roleId").getAsLong());
        if (role == null) throw ApiException.notFound("role " + account.get("roleId"));

        long hours = state.setting("sessionHours", DEFAULT_SESSION_HOURS);
        State.Session session = state.newSession(account.get("id").getAsLong(), businessId, hours * 3_600_000L);
        account.addProperty("jPushId", jPushId == null ? "" : jPushId);

        JsonObject record = new JsonObject();
        record.addProperty("token", session.token());
        record.addProperty("tokenExp", session.expiresAt());
        record.add("user", user(state, account, businessId));
        record.add("userBusiness", userBusiness(business, account));
        record.add("userPermission", userPermission(role));
        record.addProperty("roleCode", String.valueOf(role.get("roleCode").getAsInt()));
        record.add("oneMachinePermissions", machinePermissions(state, role));
        return record;
    }

    private static Object logout(Request r) {
        r.state().endSession(r.session().token());
        return null;
    }

    /**
     * The login password must match; the new one replaces it (kept as its MD5 from then on).
     */
    private static Object modifyPassword(Request r) {
        JsonObject account = r.state().liveAccount(r.session().accountId());
        checkLoginPassword(account, r.bodyString("password"));
        String newMd5 = r.bodyString("newPassword");
        if (newMd5 == null || newMd5.isBlank()) throw ApiException.badRequest("newPassword");
        account.addProperty("passwordMd5", newMd5.trim().toLowerCase());
        return null;
    }

    /**
     * The login password must match and the two lock-screen entries agree; the lock-screen
     * password is then replaced (kept as its MD5).
     */
    private static Object modifyLockScreenPassword(Request r) {
        JsonObject account = r.state().liveAccount(r.session().accountId());
        checkLoginPassword(account, r.bodyString("password"));
        String newMd5 = r.bodyString("lockScreenPassword");
        if (newMd5 == null || newMd5.isBlank()) throw ApiException.badRequest("lockScreenPassword");
        if (!newMd5.equalsIgnoreCase(String.valueOf(r.bodyString("confirmLockScreenPassword")))) {
            throw new ApiException(ApiException.FAILURE, "两次输入的密码不一致",
                    "The passwords do not match", "兩次輸入的密碼不一致");
        }
        account.addProperty("lockScreenPasswordMd5", newMd5.trim().toLowerCase());
        return null;
    }

    /** Unlocks when the MD5 sent matches the account's lock-screen password. */
    private static Object lockScreenLogin(Request r) {
        JsonObject account = r.state().liveAccount(r.session().accountId());
        String sent = r.bodyString("password");
        if (sent == null || !passwordMd5(account, "lockScreenPassword").equalsIgnoreCase(sent.trim())) {
            throw new ApiException(ApiException.FAILURE, "锁屏密码错误",
                    "Incorrect lock screen password", "鎖屏密碼錯誤");
        }
        return null;
    }

    private static void checkLoginPassword(JsonObject account, String sentMd5) {
        if (sentMd5 == null || !passwordMd5(account, "password").equalsIgnoreCase(sentMd5.trim())) {
            throw new ApiException(PASSWORD_WRONG, "原密码错误",
                    "The original password is incorrect", "原密碼錯誤");
        }
    }

    /**
     * The MD5 of one of the account's passwords: the changed one ({@code field + "Md5"}) if it was
     * changed, else the MD5 of the seed's plain text.
     */
    private static String passwordMd5(JsonObject account, String field) {
        JsonElement changed = account.get(field + "Md5");
        if (changed != null && !changed.isJsonNull()) return changed.getAsString();
        JsonElement plain = account.get(field);
        return plain == null || plain.isJsonNull() ? "" : md5Hex(plain.getAsString());
    }

    /** UserRecord (mercer.authenticator.model.UserRecord's fields). */
    private static JsonObject user(State state, JsonObject account, long businessId) {
        List<JsonObject> orders = state.ordersOf(businessId);
        int commodities = 0;
        for (JsonObject o : orders) {
            JsonElement goods = o.get("goodsList");
            if (goods == null || !goods.isJsonArray()) continue;
            for (JsonElement g : goods.getAsJsonArray()) {
                JsonElement count = g.getAsJsonObject().get("count");
                commodities += count == null ? 1 : count.getAsInt();
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", account.get("id").getAsLong());
        u.addProperty("username", account.get("username").getAsString());
        u.addProperty("password", "");          // never sent back
        u.addProperty("salt", "");
        u.addProperty("avatar", account.get("avatar").getAsString());
        u.addProperty("phone", account.get("phone").getAsString());
        u.addProperty("realname", account.get("realname").getAsString());
        u.addProperty("sex", account.get("sex").getAsInt());
        u.addProperty("status", account.get("status").getAsInt());
        u.addProperty("address", account.get("address").getAsString());
        u.addProperty("city", account.get("city").getAsString());
        u.addProperty("orderNums", orders.size());
        u.addProperty("clientToken", account.get("jPushId").getAsString());
        u.addProperty("commodityNum", commodities);
        u.addProperty("accountType", account.get("accountType").getAsInt());
        u.addProperty("accountFromPlatform", account.get("accountFromPlatform").getAsInt());
        u.addProperty("depositStatus", account.get("depositStatus").getAsInt());
        u.addProperty("memberStatus", account.get("memberStatus").getAsInt());
        return u;
    }

    /**
     * AccUserBusinessVO: the seed's business as stored (its fields are already the model's), with
     * runTime/stopTime (epoch ms, today at the seed's openTime/closeTime), isWorkTime (now within
     * those hours, also across midnight) and the logged-in user's userId/userName computed.
     */
    private static JsonObject userBusiness(JsonObject business, JsonObject account) {
        JsonObject b = business.deepCopy();
        b.remove("openTime");
        b.remove("closeTime");
        JsonObject hours = workHours(business);
        for (String key : hours.keySet()) b.add(key, hours.get(key));
        b.addProperty("userId", account.get("id").getAsString());
        b.addProperty("userName", account.get("realname").getAsString());
        return b;
    }

    /** runTime/stopTime (epoch ms, today at the business's openTime/closeTime) and isWorkTime. */
    static JsonObject workHours(JsonObject business) {
        ZoneId zone = ZoneId.systemDefault();
        LocalTime open = LocalTime.parse(business.get("openTime").getAsString());
        LocalTime close = LocalTime.parse(business.get("closeTime").getAsString());
        LocalDate today = LocalDate.now(zone);
        JsonObject h = new JsonObject();
        h.addProperty("runTime", today.atTime(open).atZone(zone).toInstant().toEpochMilli());
        h.addProperty("stopTime", today.atTime(close).atZone(zone).toInstant().toEpochMilli());
        LocalTime now = LocalTime.now(zone);
        boolean inHours = open.isBefore(close)
                ? !now.isBefore(open) && now.isBefore(close)
                : !now.isBefore(open) || now.isBefore(close);   // e.g. 18:00-02:00
        h.addProperty("isWorkTime", inHours);
        return h;
    }

    /** PermissionRecord: the role's menu and function codes as comma-separated keys. */
    private static JsonObject userPermission(JsonObject role) {
        JsonObject p = new JsonObject();
        p.addProperty("id", role.get("id").getAsLong());
        p.addProperty("permission", role.get("permission").getAsString());
        p.addProperty("machineFunctionAuthority", join(role.getAsJsonArray("functions")));
        p.addProperty("machineMenuAuthority", join(role.getAsJsonArray("menus")));
        p.addProperty("roleCode", role.get("roleCode").getAsInt());
        p.addProperty("roleName", role.get("roleName").getAsString());
        p.addProperty("machinePermission", role.get("machinePermission").getAsString());
        return p;
    }

    /** MachinePermission {button, menu}: the catalogue entries (OneMachinePermissions) the role has. */
    private static JsonObject machinePermissions(State state, JsonObject role) {
        JsonObject catalog = state.object("permissionCatalog");
        JsonObject m = new JsonObject();
        m.add("button", granted(catalog.getAsJsonArray("buttons"), role.getAsJsonArray("functions")));
        m.add("menu", granted(catalog.getAsJsonArray("menus"), role.getAsJsonArray("menus")));
        return m;
    }

    private static JsonArray granted(JsonArray catalog, JsonArray codes) {
        Set<Integer> allowed = new HashSet<>();
        codes.forEach(c -> allowed.add(c.getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog) {
            if (allowed.contains(e.getAsJsonObject().get("code").getAsInt())) out.add(e.deepCopy());
        }
        return out;
    }

    private static String join(JsonArray codes) {
        List<String> parts = new ArrayList<>();
        codes.forEach(c -> parts.add(c.getAsString()));
        return String.join(",", parts);
    }

    static String md5Hex(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return HexFormat.of().formatHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
