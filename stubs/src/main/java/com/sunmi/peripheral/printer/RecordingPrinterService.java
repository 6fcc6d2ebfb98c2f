// Stand-in for the Sunmi printer library (com.sunmi:printerlibrary, not served; on a device it is an AIDL service):
// the printer of the stand-in device: it keeps the text it is told to print, with barcodes, QR
// codes, cuts and the cash drawer as bracketed lines ("[QRCODE ...]", "[CUT]").
package com.sunmi.peripheral.printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordingPrinterService implements SunmiPrinterService {
    private final StringBuilder output = new StringBuilder();
    private int state = 1;
    private final int paper = 2;

    @Override
    public synchronized void printerInit(InnerResultCallback callback) {
        done(callback);
    }

    @Override
    public synchronized void setAlignment(int alignment, InnerResultCallback callback) {
        done(callback);
    }

    @Override
    public synchronized void setFontSize(float fontSize, InnerResultCallback callback) {
        done(callback);
    }

    @Override
    public synchronized void setPrinterStyle(int key, int value) {
    }

    @Override
    public synchronized void printText(String text, InnerResultCallback callback) {
        if (state != 1) {
            fail(callback);
            return;
        }
        output.append(text == null ? "" : text);
        done(callback);
    }

    @Override
    public synchronized void printBarCode(String data, int symbology, int height, int width, int textPosition,
                                          InnerResultCallback callback) {
        marker("[BARCODE " + data + "]", callback);
    }

    @Override
    public synchronized void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) {
        marker("[QRCODE " + data + "]", callback);
    }

    @Override
    public synchronized void cutPaper(InnerResultCallback callback) {
        marker("[CUT]", callback);
    }

    @Override
    public synchronized int updatePrinterState() {
        return state;
    }

    @Override
    public synchronized int getPrinterPaper() {
        return paper;
    }

    @Override
    public synchronized void openDrawer(InnerResultCallback callback) {
        marker("[CASH DRAWER]", callback);
    }

    @Override
    public synchronized void printColumnsString(String[] texts, int[] widths, int[] aligns,
                                                InnerResultCallback callback) {
        if (state != 1) {
            fail(callback);
            return;
        }
        int lineWidth = paper == 1 ? 32 : 48;
        int total = 0;
        for (int w : widths) {
            total += w;
        }
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int width = total > 0 && i < widths.length ? lineWidth * widths[i] / total : lineWidth / texts.length;
            int align = aligns != null && i < aligns.length ? aligns[i] : 0;
            row.append(pad(texts[i] == null ? "" : texts[i], width, align));
        }
        lineStart();
        output.append(row.toString().replaceAll("\\s+$", "")).append('\n');
        done(callback);
    }

    // ---- what a test reads or sets ----

    public synchronized String getPrintedText() {
        return output.toString();
    }

    /** The printed text split into lines (a trailing unfinished line included). */
    public synchronized List<String> getPrintedLines() {
        String text = output.toString();
        if (text.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
        if (text.endsWith("\n")) {
            lines.remove(lines.size() - 1);
        }
        return lines;
    }

    public synchronized void clearPrinted() {
        output.setLength(0);
    }

    /** Sets the state updatePrinterState reports (1 ready; e.g. 4 out of paper). */
    public synchronized void setState(int state) {
        this.state = state;
    }

    // ---- internals ----

    private void marker(String marker, InnerResultCallback callback) {
        if (state != 1) {
            fail(callback);
            return;
        }
        lineStart();
        output.append(marker).append('\n');
        done(callback);
    }

    private void lineStart() {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }

    private static String pad(String text, int width, int align) {
        int space = width - text.length();
        if (space <= 0) {
            return text;
        }
        int left = align == 2 ? space : align == 1 ? space / 2 : 0;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < left; i++) {
            b.append(' ');
        }
        b.append(text);
        for (int i = 0; i < space - left; i++) {
            b.append(' ');
        }
        return b.toString();
    }

    private static void done(InnerResultCallback callback) {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    private void fail(InnerResultCallback callback) {
        if (callback != null) {
            callback.onRunResult(false);
            callback.onRaiseException(state, "printer state " + state);
        }
    }
}
