/*
 * Function object that reads printerPaper from the helper singleton again on every call.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object PrintPaperInitializer : () -> String by { SunmiPrintHelper.getInstance().printerPaper }
