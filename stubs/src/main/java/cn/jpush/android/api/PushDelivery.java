// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// delivery of push messages to a receiver the way the SDK does it, for tests and the start
// command: each method calls the receiver's callback and keeps the shown notifications up to date.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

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
}
