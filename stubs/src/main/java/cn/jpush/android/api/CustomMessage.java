// Stand-in for the JPush / JCore push SDK (cn.jiguang.sdk:jpush + jcore, not served):
// a custom (pass-through) message as the push service delivers it to the receiver.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    /** JSON text of the extras. */
    public String extra;

    public CustomMessage() {
    }

    public CustomMessage(String title, String message, String extra) {
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
