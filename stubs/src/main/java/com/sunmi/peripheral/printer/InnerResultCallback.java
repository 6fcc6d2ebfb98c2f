// Stand-in for the Sunmi printer library (com.sunmi:printerlibrary, not served; on a device it is an AIDL service):
// the callback a print command reports its outcome to.
package com.sunmi.peripheral.printer;

public abstract class InnerResultCallback {
    public InnerResultCallback() {
    }

    /** Whether the command ran. */
    public abstract void onRunResult(boolean isSuccess);

    /** A string the command returned. */
    public abstract void onReturnString(String result);

    /** The command failed with this code and message. */
    public abstract void onRaiseException(int code, String msg);

    /** The result of a print job in transaction mode. */
    public abstract void onPrintResult(int code, String msg);
}
