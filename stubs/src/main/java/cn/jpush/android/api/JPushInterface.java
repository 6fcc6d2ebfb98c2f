// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// registration of the device with the (absent) push service and the notifications it shows.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile String registrationId = "";
    /** Ids of the notifications shown and not yet cleared or opened. */
    static final Set<Integer> shownNotifications = new LinkedHashSet<>();

    /** The SDK's logging and location settings change nothing the stand-in does. */
    public static void setDebugMode(boolean enable) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    /**
     * Registers the device: the registration id is created once per app data directory and kept
     * in its preferences. Nothing happens while JCollectionAuth is off.
     */
    public static void init(Context context) {
        if (!JCollectionAuth.getAuth(context)) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        registrationId = id;
    }

    /** The registration id, or "" before init has registered the device. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void clearNotificationById(Context context, int notificationId) {
        synchronized (shownNotifications) {
            shownNotifications.remove(notificationId);
        }
    }

    public static void clearAllNotifications(Context context) {
        synchronized (shownNotifications) {
            shownNotifications.clear();
        }
    }
}
