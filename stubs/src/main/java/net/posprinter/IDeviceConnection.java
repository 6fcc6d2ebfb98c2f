// Stand-in for the Xprinter POS SDK (net.posprinter, vendor SDK, not served):
// one connection to a printer (USB, Bluetooth or network).
package net.posprinter;

public interface IDeviceConnection {
    /** Connects to the printer at address and reports the outcome to listener. */
    void connect(String address, IPOSListener listener);

    void close();

    boolean isConnect();

    /** Sends raw data to the printer. */
    void sendData(byte[] data);
}
