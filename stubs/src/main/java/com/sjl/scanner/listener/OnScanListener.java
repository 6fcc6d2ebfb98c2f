// Stand-in for the USB keyboard-wedge scanner helper (com.github.kellysong:scanner-master, JitPack only, not served):
// told the code of each finished scan.
package com.sjl.scanner.listener;

public interface OnScanListener {
    void onScanSuccess(String barcode);
}
