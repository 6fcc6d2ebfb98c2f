/*
 * Private TypeToken subclass fixing PrinterDisconnectBean as the Gson target type.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.PrinterDisconnectBean

private class PrinterDisconnectBeanToken9 : TypeToken<PrinterDisconnectBean>()
