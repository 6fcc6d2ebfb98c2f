// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// delivery of push messages to a receiver the way the SDK does it, for tests and the start
// command: each method calls the receiver's callback (directly, or through an Intent that the
// receiver's onReceive dispatches) and keeps the shown notifications up to date.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

public final class PushDelivery {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_PAYLOAD = "cn.jpush.android.EXTRA_PAYLOAD";

    private PushDelivery() {
    }

    /** A custom message arrives: onMessage. */
    public static void deliverMessage(Context context, JPushMessageReceiver receiver, CustomMessage message) {
        receiver.onMessage(context, message);
    }

    /** A notification is shown: onNotifyMessageArrived. */
    public static void deliverNotification(Context context, JPushMessageReceiver receiver,
                                           NotificationMessage message) {
        synchronized (JPushInterface.shownNotifications) {
            JPushInterface.shownNotifications.add(message.notificationId);
        }
        receiver.onNotifyMessageArrived(context, message);
    }

    /** The user taps a notification: it is dismissed and onNotifyMessageOpened is called. */
    public static void openNotification(Context context, JPushMessageReceiver receiver,
                                        NotificationMessage message) {
        synchronized (JPushInterface.shownNotifications) {
            JPushInterface.shownNotifications.remove(message.notificationId);
        }
        receiver.onNotifyMessageOpened(context, message);
    }

    /** The result of an alias operation comes back: onAliasOperatorResult. */
    public static void deliverAliasResult(Context context, JPushMessageReceiver receiver, JPushMessage result) {
        receiver.onAliasOperatorResult(context, result);
    }

    /** An Intent that a JPushMessageReceiver turns into the matching callback in onReceive. */
    public static Intent messageIntent(Context context, CustomMessage message) {
        return intent(context, ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_PAYLOAD, message);
    }

    public static Intent notificationIntent(Context context, NotificationMessage message) {
        return intent(context, ACTION_NOTIFICATION_RECEIVED).putExtra(EXTRA_PAYLOAD, message);
    }

    public static Intent openedIntent(Context context, NotificationMessage message) {
        return intent(context, ACTION_NOTIFICATION_OPENED).putExtra(EXTRA_PAYLOAD, message);
    }

    /** Ids of the notifications shown and not yet opened or cleared. */
    public static List<Integer> shownNotificationIds() {
        synchronized (JPushInterface.shownNotifications) {
            return new ArrayList<>(JPushInterface.shownNotifications);
        }
    }

    private static Intent intent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
