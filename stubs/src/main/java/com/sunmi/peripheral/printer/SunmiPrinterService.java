// Stand-in for the Sunmi printer library (com.sunmi:printerlibrary, not served; on a device it is an AIDL service):
// the printer service interface. The first eight methods are those the app calls; the last four
// are those its own (missing) SunmiPrintHelper needs for printerPaper, checkPrinterStatus,
// commandOpenCashBox and printTable.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public interface SunmiPrinterService {
    void printerInit(InnerResultCallback callback) throws RemoteException;

    /** 0 left, 1 centre, 2 right. */
    void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException;

    void setFontSize(float fontSize, InnerResultCallback callback) throws RemoteException;

    /** A style switch, e.g. key 1002 (bold) with 1 = on, 2 = off. */
    void setPrinterStyle(int key, int value) throws RemoteException;

    void printText(String text, InnerResultCallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition,
                      InnerResultCallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback)
            throws RemoteException;

    void cutPaper(InnerResultCallback callback) throws RemoteException;

    /** 1 = printer ready; other values are fault states. */
    int updatePrinterState() throws RemoteException;

    /** 1 = 58 mm paper, 2 = 80 mm paper. */
    int getPrinterPaper() throws RemoteException;

    void openDrawer(InnerResultCallback callback) throws RemoteException;

    /** One row of columns: widths are weights, aligns 0 left, 1 centre, 2 right. */
    void printColumnsString(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback)
            throws RemoteException;
}
