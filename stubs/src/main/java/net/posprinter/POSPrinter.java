// Stand-in for the Xprinter POS SDK (net.posprinter, vendor SDK, not served):
// the ESC/POS printer commands the app uses. Each command is written as text to the connection
// (and to one shared transcript): text as is, feeds as newlines, and barcodes, QR codes, cuts
// and the cash drawer as one bracketed line each, e.g. "[BARCODE {B123]", "[CUT]".
package net.posprinter;

import net.posprinter.posprinterface.IStatusCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class POSPrinter {
    private static final StringBuilder TRANSCRIPT = new StringBuilder();
    /** Cash drawer state that cashBoxCheck reports; 1 = drawer connected. */
    private static final int cashBoxStatus = 1;

    private final IDeviceConnection connection;

    public POSPrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    public IDeviceConnection getConnection() {
        return connection;
    }

    public POSPrinter printString(String text) {
        write(text == null ? "" : text);
        return this;
    }

    public POSPrinter feedLine() {
        return feedLine(1);
    }

    public POSPrinter feedLine(int lines) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lines; i++) {
            b.append('\n');
        }
        write(b.toString());
        return this;
    }

    public POSPrinter cutPaper() {
        writeMarker("[CUT]");
        return this;
    }

    public POSPrinter cutHalfAndFeed(int lines) {
        feedLine(lines);
        writeMarker("[CUT HALF]");
        return this;
    }

    public POSPrinter printBarCode(String data, int codeType, int width, int height, int textPosition) {
        writeMarker("[BARCODE " + data + "]");
        return this;
    }

    public POSPrinter printQRCode(String content, int moduleSize) {
        writeMarker("[QRCODE " + content + "]");
        return this;
    }

    public POSPrinter openCashBox(int pinNum) {
        writeMarker("[CASH BOX " + pinNum + "]");
        return this;
    }

    /** Reads the cash drawer state (1 = connected) and hands it to callback. */
    public POSPrinter cashBoxCheck(IStatusCallback callback) {
        if (callback != null) {
            callback.receive(cashBoxStatus);
        }
        return this;
    }

    // ---- what a test reads ----

    /** Everything printed by any POSPrinter since the last clearPrinted(). */
    public static String printedText() {
        synchronized (TRANSCRIPT) {
            return TRANSCRIPT.toString();
        }
    }

    /** printedText() split into lines. */
    public static List<String> printedLines() {
        return splitLines(printedText());
    }

    public static void clearPrinted() {
        synchronized (TRANSCRIPT) {
            TRANSCRIPT.setLength(0);
        }
    }

    static List<String> splitLines(String text) {
        if (text.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
        if (text.endsWith("\n")) {
            lines.remove(lines.size() - 1);
        }
        return lines;
    }

    /** Writes the marker on a line of its own. */
    private void writeMarker(String marker) {
        String printed = connection instanceof PrinterConnection
                ? ((PrinterConnection) connection).getPrintedText() : printedText();
        boolean lineStart = printed.isEmpty() || printed.charAt(printed.length() - 1) == '\n';
        write((lineStart ? "" : "\n") + marker + "\n");
    }

    private void write(String text) {
        if (connection instanceof PrinterConnection) {
            if (!((PrinterConnection) connection).print(text)) {
                return;
            }
        } else if (connection == null || !connection.isConnect()) {
            return;
        } else {
            connection.sendData(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        synchronized (TRANSCRIPT) {
            TRANSCRIPT.append(text);
        }
    }
}
