// Stand-in for the Sunmi printer library (com.sunmi:printerlibrary, not served; on a device it is an AIDL service):
// binds the device's printer service. The stand-in device has one built-in printer, a
// RecordingPrinterService, handed to the callback at once; tests read what it printed through
// getPrinterService().
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private final RecordingPrinterService printer = new RecordingPrinterService();
    private InnerPrinterCallback bound;

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /** Binds the printer service and calls callback.onConnected with it; true when bound. */
    public boolean bindService(Context context, InnerPrinterCallback callback) {
        if (context == null || callback == null) {
            return false;
        }
        bound = callback;
        callback.connected(printer);
        return true;
    }

    /** The built-in printer's service goes away (its bound callback is told), or comes back. */
    public void setServiceLost(boolean lost) {
        if (bound != null) {
            if (lost) {
                bound.disconnected();
            } else {
                bound.connected(printer);
            }
        }
    }

    /** Whether the service is this device's printer. */
    public boolean hasPrinter(SunmiPrinterService service) {
        return service == printer;
    }

    /** The device's printer, to read what was printed. */
    public RecordingPrinterService getPrinterService() {
        return printer;
    }
}
