// Stand-in for the Xprinter POS SDK (net.posprinter, vendor SDK, not served):
// receives a status read back from the printer.
package net.posprinter.posprinterface;

public interface IStatusCallback {
    void receive(int status);
}
