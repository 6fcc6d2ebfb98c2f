// Stand-in for the Xprinter POS SDK (net.posprinter, vendor SDK, not served):
// the connection the stand-in hands out: it "connects" to any non-blank address, reporting
// CONNECT_SUCCESS on the main thread as the SDK does from its worker, and keeps what was printed
// through it. Also the place a test reads the printed output: getPrintedLines() here or
// POSPrinter.printedLines() for all printers together.
package net.posprinter;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class PrinterConnection implements IDeviceConnection {
    private final StringBuilder output = new StringBuilder();
    private volatile boolean connected;
    private String address;
    private IPOSListener listener;

    PrinterConnection() {
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void connect(String address, final IPOSListener listener) {
        this.address = address;
        this.listener = listener;
        final boolean ok = address != null && !address.trim().isEmpty();
        connected = ok;
        report(ok ? POSConnect.CONNECT_SUCCESS : POSConnect.CONNECT_FAIL,
                ok ? "connect success" : "connect fail: no address");
    }

    @Override
    public void close() {
        connected = false;
    }

    @Override
    public boolean isConnect() {
        return connected;
    }

    @Override
    public void sendData(byte[] data) {
        if (!connected) {
            report(POSConnect.SEND_FAIL, "send fail: not connected");
        }
    }

    /** Adds printed text; false (and SEND_FAIL to the listener) when not connected. */
    boolean print(String text) {
        if (!connected) {
            report(POSConnect.SEND_FAIL, "send fail: not connected");
            return false;
        }
        synchronized (output) {
            output.append(text);
        }
        return true;
    }

    /** Everything printed through this connection. */
    public String getPrintedText() {
        synchronized (output) {
            return output.toString();
        }
    }

    /** The printed text split into lines (a trailing unfinished line included). */
    public List<String> getPrintedLines() {
        return POSPrinter.splitLines(getPrintedText());
    }

    private void report(final int code, final String msg) {
        final IPOSListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStatus(code, msg);
            }
        });
    }
}
