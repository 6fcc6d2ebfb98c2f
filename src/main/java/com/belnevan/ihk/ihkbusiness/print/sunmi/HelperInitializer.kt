/*
 * Function object that returns SunmiPrintHelper.getInstance() whenever it is invoked.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object HelperInitializer : () -> SunmiPrintHelper by { SunmiPrintHelper.getInstance() }
