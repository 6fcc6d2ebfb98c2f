// Stand-in for the Xprinter POS SDK (net.posprinter, vendor SDK, not served):
// creates device connections and lists the attached USB devices.
package net.posprinter;

import android.content.Context;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class POSConnect {
    public static final int DEVICE_TYPE_USB = 1;
    public static final int DEVICE_TYPE_BLUETOOTH = 2;
    public static final int DEVICE_TYPE_ETHERNET = 3;
    public static final int DEVICE_TYPE_SERIAL = 4;

    public static final int CONNECT_SUCCESS = 1;
    public static final int CONNECT_FAIL = 2;
    public static final int SEND_FAIL = 3;
    public static final int CONNECT_INTERRUPT = 4;
    public static final int USB_ATTACHED = 5;
    public static final int USB_DETACHED = 6;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A new connection of the given type (1 USB, 2 Bluetooth, 3 network), not yet connected. */
    public static IDeviceConnection createDevice(int deviceType) {
        if (deviceType < DEVICE_TYPE_USB || deviceType > DEVICE_TYPE_SERIAL) {
            throw new IllegalArgumentException("unknown device type " + deviceType);
        }
        return new PrinterConnection();
    }

    /** The device names of the USB devices attached (from UsbManager). */
    public static List<String> getUsbDevices(Context context) {
        Context ctx = context != null ? context : appContext;
        List<String> names = new ArrayList<>();
        if (ctx == null) {
            return names;
        }
        UsbManager manager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        if (manager != null && manager.getDeviceList() != null) {
            names.addAll(manager.getDeviceList().keySet());
        }
        return names;
    }
}
