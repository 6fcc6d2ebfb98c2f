// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// the privacy switch; while it is off JPushInterface.init does not register the device.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth = true;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
