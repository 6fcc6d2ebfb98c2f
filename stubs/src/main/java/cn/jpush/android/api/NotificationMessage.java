// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// a notification as the push service delivers it to the receiver.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public int notificationId;
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON text of the extras. */
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(int notificationId, String title, String content, String extras) {
        this.notificationId = notificationId;
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", msgId='" + msgId
                + "', notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
