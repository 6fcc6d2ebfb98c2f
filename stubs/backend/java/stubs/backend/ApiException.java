// Stand-in for the app's REST backend: a business error, answered as the NetResult envelope with
// a non-200 code and a message in the request's language (lang header).
package stubs.backend;

public final class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** The business code the app checks for an expired login (CheckTokenExpired). */
    public static final int TOKEN_EXPIRED = 401;
    /** The general business failure code; the app shows the message. */
    public static final int FAILURE = 500;

    private final int code;
    private final String zhCn;
    private final String enUs;
    private final String zhHk;

    public ApiException(int code, String zhCn, String enUs, String zhHk) {
        super(code + " " + zhCn);
        this.code = code;
        this.zhCn = zhCn;
        this.enUs = enUs;
        this.zhHk = zhHk;
    }

    public int code() { return code; }

    /** The message for a lang header value (as the app picks texts: zh_CN, en_US, else zh_HK). */
    public String message(String lang) {
        return pick(lang, zhCn, enUs, zhHk);
    }

    static String pick(String lang, String zhCn, String enUs, String zhHk) {
        if ("zh_CN".equals(lang)) return zhCn;
        if ("en_US".equals(lang)) return enUs;
        return zhHk;
    }

    static String okMessage(String lang) {
        return pick(lang, "操作成功", "Success", "操作成功");
    }

    public static ApiException tokenExpired() {
        return new ApiException(TOKEN_EXPIRED, "登录已过期，请重新登录",
                "Login expired, please log in again", "登錄已過期，請重新登錄");
    }

    public static ApiException wrongAccountOrPassword() {
        return new ApiException(FAILURE, "账号或密码错误",
                "Incorrect account or password", "賬號或密碼錯誤");
    }

    public static ApiException badRequest(String what) {
        return new ApiException(FAILURE, "参数错误：" + what,
                "Invalid parameter: " + what, "參數錯誤：" + what);
    }

    public static ApiException notFound(String what) {
        return new ApiException(FAILURE, what + "不存在", what + " not found", what + "不存在");
    }
}
