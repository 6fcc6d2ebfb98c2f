// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// the receiver an app extends to hear about messages, notifications and alias results. Its
// onReceive turns Intents with cn.jpush.android.api.PushDelivery's actions into those callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.api.PushDelivery;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        Object payload = intent.getSerializableExtra(PushDelivery.EXTRA_PAYLOAD);
        if (PushDelivery.ACTION_MESSAGE_RECEIVED.equals(action) && payload instanceof CustomMessage) {
            PushDelivery.deliverMessage(context, this, (CustomMessage) payload);
        } else if (PushDelivery.ACTION_NOTIFICATION_RECEIVED.equals(action) && payload instanceof NotificationMessage) {
            PushDelivery.deliverNotification(context, this, (NotificationMessage) payload);
        } else if (PushDelivery.ACTION_NOTIFICATION_OPENED.equals(action) && payload instanceof NotificationMessage) {
            PushDelivery.openNotification(context, this, (NotificationMessage) payload);
        }
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /** A notification was shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user opened a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /** An alias operation finished. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
