// Stand-in for the USB keyboard-wedge scanner helper (com.github.kellysong:scanner-master, JitPack only, not served):
// collects the characters a scanner types as key events; ENTER, or 500 ms without a key, ends
// the scan and the code is handed to the listener on the main thread.
package com.sjl.scanner;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.sjl.scanner.listener.OnScanListener;

public class UsbKeyboardAutoScan {
    private static final long END_DELAY_MS = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final StringBuilder buffer = new StringBuilder();
    private OnScanListener listener;

    private final Runnable endScan = new Runnable() {
        @Override
        public void run() {
            finishScan();
        }
    };

    public UsbKeyboardAutoScan() {
    }

    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }

    /** Whether key events should be passed here (true once a listener is set). */
    public boolean isIntercept() {
        return listener != null;
    }

    /** Takes one key event; only key-down events count. */
    public void analysisKeyEvent(KeyEvent event) {
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        mainHandler.removeCallbacks(endScan);
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                finishScan();
            } else {
                mainHandler.post(endScan);
            }
            return;
        }
        int ch = event.getUnicodeChar();
        if (ch != 0 && !Character.isISOControl(ch)) {
            synchronized (buffer) {
                buffer.appendCodePoint(ch);
            }
        }
        mainHandler.postDelayed(endScan, END_DELAY_MS);
    }

    /** Drops a scan in progress. */
    public void cancel() {
        mainHandler.removeCallbacks(endScan);
        synchronized (buffer) {
            buffer.setLength(0);
        }
    }

    private void finishScan() {
        String code;
        synchronized (buffer) {
            code = buffer.toString();
            buffer.setLength(0);
        }
        if (!code.isEmpty() && listener != null) {
            listener.onScanSuccess(code);
        }
    }
}
