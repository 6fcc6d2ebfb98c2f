/*
 * Gson type token whose captured generic type is PrinterDeviceUpdateBean, private to this file.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.print.PrinterDeviceUpdateBean

private class PrinterDeviceUpdateBeanToken12 : TypeToken<PrinterDeviceUpdateBean>()
