// Stand-in for the MHT printer SDK (com.mht.print.sdk, vendor jar, not served):
// a printer on USB or Bluetooth. openConnection reports to the handler as the SDK does
// (what 101 connected, 102 failed with the reason in obj, 103 disconnected); the text it is told
// to print is kept, with cuts as "[CUT]" lines, for a test to read.
package com.mht.print.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterInstance {
    public static final int CONNECT_SUCCESS = 101;
    public static final int CONNECT_FAILED = 102;
    public static final int CONNECT_CLOSED = 103;

    private static final StringBuilder TRANSCRIPT = new StringBuilder();

    private final Context context;
    private final Object device;
    private final Handler handler;
    private final StringBuilder output = new StringBuilder();
    private volatile boolean connected;

    public PrinterInstance(Context context, UsbDevice device, Handler handler) {
        this.context = context;
        this.device = device;
        this.handler = handler;
    }

    public PrinterInstance(Context context, BluetoothDevice device, Handler handler) {
        this.context = context;
        this.device = device;
        this.handler = handler;
    }

    /** Connects; the handler gets 101, or 102 when there is no device. */
    public void openConnection() {
        if (device == null) {
            send(CONNECT_FAILED, "no printer device");
            return;
        }
        connected = true;
        send(CONNECT_SUCCESS, null);
    }

    public void closeConnection() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Resets the printer's text style. */
    public void init() {
    }

    public void printText(String text) {
        write(text == null ? "" : text);
    }

    public void cutPaper() {
        String printed;
        synchronized (output) {
            printed = output.toString();
        }
        boolean lineStart = printed.isEmpty() || printed.endsWith("\n");
        write((lineStart ? "" : "\n") + "[CUT]\n");
    }

    /** Tells the handler the link was lost (103), as the SDK does when a printer goes away. */
    public void disconnect(String reason) {
        connected = false;
        send(CONNECT_CLOSED, reason);
    }

    // ---- what a test reads ----

    public String getPrintedText() {
        synchronized (output) {
            return output.toString();
        }
    }

    public List<String> getPrintedLines() {
        return split(getPrintedText());
    }

    /** Everything printed by any PrinterInstance since clearPrinted(). */
    public static List<String> printedLines() {
        synchronized (TRANSCRIPT) {
            return split(TRANSCRIPT.toString());
        }
    }

    public static void clearPrinted() {
        synchronized (TRANSCRIPT) {
            TRANSCRIPT.setLength(0);
        }
    }

    // ---- internals ----

    private void write(String text) {
        if (!connected) {
            return;
        }
        synchronized (output) {
            output.append(text);
        }
        synchronized (TRANSCRIPT) {
            TRANSCRIPT.append(text);
        }
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    private static List<String> split(String text) {
        if (text.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
        if (text.endsWith("\n")) {
            lines.remove(lines.size() - 1);
        }
        return lines;
    }
}
