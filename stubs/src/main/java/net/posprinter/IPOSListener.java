// Stand-in for the Xprinter POS SDK (net.posprinter, vendor SDK, not served):
// told about the state of a printer connection (codes are the POSConnect constants).
package net.posprinter;

public interface IPOSListener {
    void onStatus(int code, String msg);
}
